package callbacks;

/** Receives the signals built for an ad request. */
public interface SignalCallback {
    /**
     * Called with the signals as one string; CallbackHolder passes JSON text.
     */
    void onSignals(String signals);
}
