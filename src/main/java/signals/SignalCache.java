package signals;

import android.util.Pair;

import callbacks.SignalCallback;

import java.util.HashMap;
import java.util.List;

/** Signals cached, and callers waiting, per third-party-cookie setting. */
public class SignalCache {
    /**
     * Keyed by Boolean, one entry per cookie setting; not synchronized.
     */
    public final HashMap<Boolean, CachedSignal> cached = new HashMap<>();
    /**
     * Each pair's first must be a SignalCallback, since deliver casts it.
     */
    public final HashMap<Boolean, List<Pair>> pending = new HashMap<>();

    /** Hands the signal to the waiting caller, the pair's first. */
    public void deliver(CachedSignal signal, Pair pair, boolean fromCache) {
        ((SignalCallback) pair.first).onSignals(signal.value);
    }
}
