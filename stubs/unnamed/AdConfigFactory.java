/*
 * Stand-in for the ad service's configuration: the app's package name.
 */
package unnamed;

import android.content.Context;

public class AdConfigFactory {
    public static String create(Context context) {
        return context.getPackageName();
    }
}
