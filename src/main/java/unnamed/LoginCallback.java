package unnamed;

/**
 * Answer of a login or config request: the portal's status ("SUCCESS", "LOGINOTP", "FAILED",
 * "ERROR", ...) and its message.
 */
public interface LoginCallback {
    void onLoginResult(String result, String message);
}
