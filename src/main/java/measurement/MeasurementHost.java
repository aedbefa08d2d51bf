package measurement;

import android.content.Context;

/** The measurement side's root: its context, worker thread and logger. */
public class MeasurementHost {
    public final Context context;
    /**
     * Built with the host, so every user of this host shares one worker thread.
     */
    public final Worker worker = new Worker();
    public final Logger logger = new Logger();

    public MeasurementHost(Context context) {
        this.context = context;
    }

    /**
     * Only null throws IllegalStateException; any other object passes.
     */
    public static void checkReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
