/*
 * Holds the MeasurementHost that a referrer query runs against.
 */
package measurement;

public class ReferrerConnection {
    public final MeasurementHost host;

    public ReferrerConnection(MeasurementHost host) {
        this.host = host;
    }
}
