package unnamed;

/**
 * Answer of the settings request: the updated store, or null when the request failed.
 */
public interface ProfileListener {
    void onProfileResult(AppPreferences preferences, ProfileData profileData, String status, String code);
}
