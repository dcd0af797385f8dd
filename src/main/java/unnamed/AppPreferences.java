/*
 * Every instance reads and writes the same private SharedPreferences file and keeps every value as
 * a string. get returns "" for a missing key, and put writes one key with apply. storeFields
 * copies all of a portal answer's user fields in one edit, and most named getters read a single
 * key through get. restore is the one place that touches AppHolder: it creates the shared AppState
 * if the process no longer has one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The one store of the signed-in user and the app settings. The portal's answers are stored under
 * their own field names; unset strings read "".
 */
public class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // Each call with the same file name returns the process's shared SharedPreferences, so
        // values written through one instance are visible to any other instance.
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public final String get(String key) {
        // Because missing keys read as "", callers cannot tell an unset value from one stored as
        // empty.
        return preferences.getString(key, "");
    }

    public final void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get made right
        // afterwards already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Stores every field of a portal answer but its status, message and code.
     */
    public final void storeFields(JSONObject answer) {
        SharedPreferences.Editor editor = preferences.edit();
        // Each value is stored as its optString text; for example, JSON true is kept as "true" and
        // the number 95 as "95".
        for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Status, message and code belong to the request, not to the user, so they are
            // skipped. Any other key overwrites a stored value of the same name, and keys missing
            // from the answer keep their old values.
            if (!key.equals(AppConstants.StatusKey) && !key.equals(AppConstants.MessageKey) && !key.equals("code"))
                editor.putString(key, answer.optString(key));
        }
        // The whole answer is written as one edit, so other readers never see only some of the
        // fields applied.
        editor.apply();
    }

    /**
     * Puts a fresh AppState in AppHolder when the process lost it.
     */
    public void restore() {
        // It only creates an AppState when none exists, so an operator list that is already loaded
        // is not lost.
        if (AppHolder.appState == null)
            AppHolder.appState = new AppState();
    }

    public void setVersionInfo(String key, String code, String name) {
        // Joins the code and the name with a dot, e.g. code "12" and name "1.4" store "12.1.4"
        // under the given key.
        put(key, code + "." + name);
    }

    public void setInstallationId(String id) {
        // The installation id is stored under the registration-id key, which is why
        // getRegistrationId reads it back.
        put(AppConstants.RegistrationIdKey, id);
    }

    public String getRegistrationId() {
        return get(AppConstants.RegistrationIdKey);
    }

    public void setIpAddress(String ip) {
        put(AppConstants.IpKey, ip);
    }

    public String getIpAddress() {
        return get(AppConstants.IpKey);
    }

    public void setLocation(String location) {
        put(AppConstants.LocationKey, location);
    }

    public String getLocation() {
        return get(AppConstants.LocationKey);
    }

    public void setUsername(String username) {
        put(AppConstants.UsernameKey, username);
    }

    /**
     * Null when the settings never set it.
     */
    public String getUsernameValidation() {
        return preferences.getString("usernameValidation", null);
    }

    public String getDomainSuffix() {
        return get("domainSuffix");
    }

    public String getShowBalance() {
        return get("showBalance");
    }

    public String getCreditDebitEnabled() {
        return get("creditDebitEnabled");
    }

    public String getCreditDebitOnlyAdmin() {
        return get("creditDebitOnlyAdmin");
    }

    /**
     * This getter and the next two return the stored string, or "" when unset, not a boolean, so
     * callers must compare text.
     */
    public String isRetailerListVisible() {
        return get("retailerList");
    }

    public String isDistributorListVisible() {
        return get("distributorList");
    }

    public String isMasterDistributorListVisible() {
        return get("masterDistributorList");
    }

    public String getFirstName() {
        return get(AppConstants.FirstNameKey);
    }

    public String getLastName() {
        return get(AppConstants.LastNameKey);
    }

    public String getMobileNumber() {
        return get(AppConstants.MobileKey);
    }

    public String getPanCard() {
        return get(AppConstants.PanCardKey);
    }

    public String getApiToken() {
        return get(AppConstants.ApiTokenKey);
    }

    /**
     * CustomActivityTest shows this value choosing the tabs, e.g. "API Member" gets only Home and
     * More.
     */
    public String getUserType() {
        return get("usertype");
    }

    public String getMainBalance() {
        return get("balance");
    }

    public String getDmrBalance() {
        return get("dmrbalance");
    }

    public String getAccessFlag() {
        return get("access");
    }

    public String getVerifiedFlag() {
        return get("verified");
    }

    public String getProfileCompletedFlag() {
        return get("profilecompleted");
    }
}
