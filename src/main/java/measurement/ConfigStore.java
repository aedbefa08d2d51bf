package measurement;

import com.google.android.gms.internal.measurement.EvaluatorCache;
import com.google.android.gms.internal.measurement.b1_2;

import java.util.HashMap;
import java.util.Map;

/** Per-app configs and the event evaluators loaded for them. */
public class ConfigStore {
    /**
     * A plain HashMap keyed by app id; use it from one thread at a time.
     */
    public final Map<String, b1_2> configs = new HashMap<>();
    public final EvaluatorCache evaluators = new EvaluatorCache();
}
