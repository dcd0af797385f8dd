package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the app settings from the portal and stores them. The listener gets the store on
 * SUCCESS, or null with "ERROR" and the reason (or the portal's status and message) on failure.
 */
public class SettingsClient {
    public static SettingsClient instance;
    public final AppPreferences preferences;

    public SettingsClient(Context context) {
        preferences = new AppPreferences(context.getApplicationContext());
    }

    public static synchronized SettingsClient getInstance(Context context) {
        if (instance == null)
            instance = new SettingsClient(context);
        return instance;
    }

    public void request(final ProfileListener listener, String url, Map<String, String> headers) {
        HttpHelper.post(url, headers, new HashMap<String, String>(), new HttpHelper.Callback() {
            @Override
            public void onAnswer(JSONObject answer, String error) {
                if (answer == null) {
                    listener.onProfileResult(null, null, "ERROR", error);
                } else if (!answer.optString(AppConstants.StatusKey).equals("SUCCESS")) {
                    listener.onProfileResult(null, null, answer.optString(AppConstants.StatusKey), answer.optString(AppConstants.MessageKey));
                } else {
                    preferences.storeFields(answer);
                    listener.onProfileResult(preferences, new ProfileData(), "SUCCESS", answer.optString("code"));
                }
            }
        });
    }
}
