/*
 * One instance, which holds an AppPreferences over the application context, is shared through
 * getInstance. Each login call builds a new field map and makes its own HttpHelper request, so the
 * callback runs later on the main thread, after the method has returned. The answer's status
 * decides whether the store is written before the caller hears the outcome.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the login to the portal: the map as headers, the arguments as form fields. On SUCCESS the
 * user's fields are stored before the callback hears the status and message.
 */
public class LoginRequester {
    public static LoginRequester instance;
    public final AppPreferences preferences;

    public LoginRequester(Context context) {
        // Using the application context means the shared instance does not keep an activity alive.
        preferences = new AppPreferences(context.getApplicationContext());
    }

    public static synchronized LoginRequester getInstance(Context context) {
        if (instance == null)
            instance = new LoginRequester(context);
        return instance;
    }

    public void login(final LoginCallback callback, String username, String password, boolean remember, String url, Map<String, String> headers) {
        Map<String, String> fields = new HashMap<>();
        fields.put(AppConstants.UidKey, username);
        fields.put(AppConstants.PasswordKey, password);
        // The flag is sent as the text "true" or "false".
        fields.put("remember", String.valueOf(remember));
        HttpHelper.post(url, headers, fields, new HttpHelper.Callback() {
            @Override
            public void onAnswer(JSONObject answer, String error) {
                if (answer == null) {
                    // Network, HTTP and JSON failures all arrive here as "ERROR" with HttpHelper's
                    // reason text.
                    callback.onLoginResult("ERROR", error);
                    return;
                }
                String status = answer.optString(AppConstants.StatusKey);
                // Only an exact "SUCCESS" writes the store. Statuses such as "LOGINOTP" or
                // "FAILED" leave the stored fields as they were.
                if (status.equals("SUCCESS"))
                    preferences.storeFields(answer);
                // A missing status or message reaches the callback as "" because optString is
                // used.
                callback.onLoginResult(status, answer.optString(AppConstants.MessageKey));
            }
        });
    }
}
