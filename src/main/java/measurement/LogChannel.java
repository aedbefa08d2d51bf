/*
 * Log writer fixed to one priority; every public method funnels into write, which tags lines
 * "Measurement".
 */
package measurement;

import android.util.Log;

/** Writes a message, followed by its arguments, to android.util.Log at one level. */
public class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        write(message);
    }

    public void logArg(Object arg, String message) {
        write(message, arg);
    }

    public void logArgs(Object first, Object second, String message) {
        write(message, first, second);
    }

    public void logFormat(String message, Object first, Object second, Object third) {
        write(message, first, second, third);
    }

    /**
     * Joins the message and its arguments, e.g. write("x", 1, 2) gives "x: 1, 2". logArg and
     * logArgs take the message last and logFormat takes it first, yet the printed order is always
     * the message followed by the arguments.
     */
    private void write(String message, Object... args) {
        StringBuilder text = new StringBuilder(message);
        for (int i = 0; i < args.length; i++) {
            text.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        Log.println(priority, "Measurement", text.toString());
    }
}
