/*
 * Gives LoginCallback users a way to run a settings fetch: the URL and headers go to
 * SettingsClient, which stores a successful answer itself. The single instance is created lazily
 * and keeps only the application context.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * The login screen's settings fetch, made by SettingsClient. The callback hears only a failure,
 * as "ERROR" with its reason.
 */
public class ConfigRequester {
    public static ConfigRequester instance;
    public final Context context;

    public ConfigRequester(Context context) {
        // The application context is kept so the shared instance does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ConfigRequester getInstance(Context context) {
        if (instance == null)
            instance = new ConfigRequester(context);
        return instance;
    }

    public void fetchConfig(final LoginCallback callback, String url, Map<String, String> headers) {
        SettingsClient.getInstance(context).request(new ProfileListener() {
            @Override
            public void onProfileResult(AppPreferences preferences, ProfileData profileData, String status, String code) {
                // On failure the code argument carries SettingsClient's reason text or the
                // portal's message, while the portal's own status is replaced by "ERROR". On
                // success the callback is not called at all.
                if (preferences == null)
                    callback.onLoginResult("ERROR", code);
            }
        }, url, headers);
    }
}
