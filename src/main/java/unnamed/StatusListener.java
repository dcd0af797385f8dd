package unnamed;

/**
 * Answer of the operators request: the portal's status ("OP" when the list arrived) and code.
 */
public interface StatusListener {
    void onStatusResult(String status, String code);
}
