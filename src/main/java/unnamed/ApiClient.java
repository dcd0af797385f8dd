/*
 * Each request posts the given form fields to the URL with an empty header map through HttpHelper,
 * so the callback runs on the main thread. A failed request reports "ERROR" with HttpHelper's
 * reason text. A JSON answer may replace the shared operator array in AppHolder.appState before
 * the listener is told the status and code. getInstance hands out one lazily created client.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the operator list from the portal into the AppState and reports the status and code.
 */
public class ApiClient {
    public static ApiClient instance;

    /**
     * Creates the shared client on first use; the method is synchronized, so two threads cannot
     * both create one.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    public void request(final StatusListener listener, String url, Map<String, String> fields) {
        HttpHelper.post(url, new HashMap<String, String>(), fields, new HttpHelper.Callback() {
            @Override
            public void onAnswer(JSONObject answer, String error) {
                if (answer == null) {
                    listener.onStatusResult("ERROR", error);
                    return;
                }
                // An answer without "operators" leaves the earlier list as it was;
                // AppHolder.appState must already exist, which AppPreferences.restore ensures.
                if (answer.has("operators"))
                    AppHolder.appState.operators = answer.optJSONArray("operators");
                // optString gives "" for a missing key, so the listener receives "" rather than
                // null for an absent status or code.
                listener.onStatusResult(answer.optString(AppConstants.StatusKey), answer.optString("code"));
            }
        });
    }
}
