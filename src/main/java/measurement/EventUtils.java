package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.measurement.c_2;

import java.util.HashMap;
import java.util.Map;

/** Converts events between their stored form and the evaluator's. */
public class EventUtils {
    /** The bundle's entries as a map; when deep, nested bundles become maps too. */
    public static HashMap<String, Object> toParamMap(Bundle bundle, boolean deep) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only direct Bundle values recurse; bundles inside arrays or lists stay as they are.
            map.put(key, deep && value instanceof Bundle ? toParamMap((Bundle) value, true) : value);
        }
        return map;
    }

    /** The evaluator's event as an app event, under its internal name when it has one. */
    public static Event toEvent(c_2 event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> param : event.c.entrySet()) {
            Object value = param.getValue();
            // Longs and doubles keep their type, any other non-null value becomes its toString
            // text, and null values are dropped.
            if (value instanceof Long) {
                bundle.putLong(param.getKey(), (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(param.getKey(), (Double) value);
            } else if (value != null) {
                bundle.putString(param.getKey(), value.toString());
            }
        }
        String name = kx.d0(event.a, EventNames.ALIASES, EventNames.NAMES);
        // When the lookup gives null, the evaluator's own name is used; origin is always "app".
        return new Event(name == null ? event.a : name, new EventParams(bundle), "app", event.b);
    }
}
