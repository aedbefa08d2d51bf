package measurement;

/** Retries of one failed upload: the attempts so far and when the next may start. */
public class RetryState {
    public int attempts = 1;
    public long nextAttemptTime;

    public RetryState(MeasurementEngine engine) {
        // attempts starts at 1, so the first wait is 1000 << 1 = 2000 ms.
        nextAttemptTime = computeNextAttemptTime();
    }

    /** Now plus a backoff that doubles with each attempt, from two seconds up to some 18 hours. */
    public long computeNextAttemptTime() {
        // The shift is capped at 16: 1000 << 16 = 65,536,000 ms, about 18.2 hours.
        return System.currentTimeMillis() + (1000L << Math.min(attempts, 16));
    }
}
