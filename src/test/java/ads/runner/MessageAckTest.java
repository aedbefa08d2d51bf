/*
 * Checks that AdTaskRunner kind 10, given a latch, the application context and an IncomingMessage,
 * acknowledges the message by starting the MessengerClient send service. The latch is counted down
 * whether or not the message has an id. Robolectric records started services, so shadowOf(context)
 * reads back the intent that was sent.
 */
package ads.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.concurrent.CountDownLatch;

import messaging.IncomingMessage;
import messaging.MessengerClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageAckTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The count starts at one, so a count of 0 afterwards shows the runner counted it down.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    @Test
    public void sendsIdsAsRequestTwoAndCountsDown() {
        // The runner is expected to forward message_id as google.message_id, copy product_id, set
        // what to 2 and add supports_message_handled.
        Intent intent = new Intent().putExtra("message_id", "m1").putExtra("google.product_id", 42);
        new AdTaskRunner(latch, context, new IncomingMessage(intent), 10).run();
        Intent sent = shadowOf(context).getNextStartedService();
        assertEquals(MessengerClient.ACTION_SEND, sent.getAction());
        assertEquals(2, sent.getIntExtra("what", 0));
        assertEquals("m1", sent.getStringExtra("google.message_id"));
        assertEquals(42, sent.getIntExtra("google.product_id", 0));
        assertTrue(sent.getBooleanExtra("supports_message_handled", false));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void withoutIdSendsNothingAndCountsDown() {
        // With no message_id extra no service is started, yet the latch still reaches 0.
        new AdTaskRunner(latch, context, new IncomingMessage(new Intent()), 10).run();
        assertNull(shadowOf(context).getNextStartedService());
        assertEquals(0, latch.getCount());
    }
}
