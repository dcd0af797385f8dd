/*
 * Stand-in for the ad service: it records that it was initialised, and with what, and shows no ads.
 */
package unnamed;

public class AdManager {
    public static final AdManager instance = new AdManager();
    public String config;
    public int initializations;

    public static AdManager getInstance() {
        return instance;
    }

    public boolean isInitialized() {
        return config != null;
    }

    public void initialize(String config) {
        this.config = config;
        initializations++;
    }
}
