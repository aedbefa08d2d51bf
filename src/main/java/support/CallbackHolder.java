package support;

import android.content.Context;

import callbacks.SignalCallback;

import org.json.JSONException;
import org.json.JSONObject;

import request.BuiltRequest;

public class CallbackHolder {
    public Object callback;

    /** Builds the signals, the request's format and extras as JSON, and hands them to the callback. */
    public static void loadSignals(Context context, BuiltRequest request, SignalCallback callback) {
        JSONObject signals = new JSONObject();
        try {
            // format goes in first, so an extra named "format" overwrites it.
            signals.put("format", request.format);
            for (String key : request.extras.keySet()) {
                // A value wrap cannot convert becomes null, and putting null removes the key.
                signals.put(key, JSONObject.wrap(request.extras.get(key)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        callback.onSignals(signals.toString());
    }
}
