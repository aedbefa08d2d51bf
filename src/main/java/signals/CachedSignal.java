/*
 * A signal value paired with the time it expires.
 */
package signals;

public class CachedSignal {
    public final String value;
    public final long expiresAt;

    public CachedSignal(String value, long expiresAt) {
        this.value = value;
        this.expiresAt = expiresAt;
    }
}
