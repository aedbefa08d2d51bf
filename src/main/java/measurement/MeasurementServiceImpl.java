/*
 * Forwards each dispatched event to MeasurementEngine.logEvent under the app's id, so it must run
 * on the worker thread.
 */
package measurement;

public class MeasurementServiceImpl {
    public final MeasurementEngine engine;

    public MeasurementServiceImpl(MeasurementEngine engine) {
        this.engine = engine;
    }

    public void dispatchEvent(Event event, AppInfo app) {
        engine.logEvent(event, app.appId);
    }
}
