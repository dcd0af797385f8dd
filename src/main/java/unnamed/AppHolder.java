/*
 * Holds the single process-wide AppState: AppPreferences.restore creates it, and ApiClient writes
 * the operators into it.
 */
package unnamed;

public class AppHolder {
    public static AppState appState;
}
