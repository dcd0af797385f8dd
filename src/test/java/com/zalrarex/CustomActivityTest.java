/*
 * These Robolectric tests exercise CustomActivity against TestSupport's local portal and shared
 * preferences. Each test seeds the store through signIn as a completed login would, starts the
 * activity, and uses waitFor to poll for states that depend on background HTTP answers. Some tests
 * change the portal data, the token, the settings URL or the network state before or after the
 * start, and then check the header text, dialogs, tabs, started intents and AdManager. Tests that
 * set cacheEnabledFlag to false skip the operator load, and the others exercise it.
 */
package com.zalrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalrarex.activity.CustomActivity;
import com.zalrarex.activity.MDealerPanelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdManager;
import unnamed.ApiMemberMoreFragment;
import unnamed.AppConstants;
import unnamed.AppHolder;
import unnamed.DealerMoreFragment;
import unnamed.MDealerMoreFragment;
import unnamed.MoreFragment;
import unnamed.SDealerMoreFragment;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest extends TestSupport {

    /** What a successful login and the settings fetch leave in the store. */
    void signIn(String uid) throws Exception {
        // Settings are stored first, so a profile field with the same name overwrites the setting.
        preferences.storeFields(portal.data.getJSONObject("settings"));
        preferences.storeFields(portal.data.getJSONObject("users").getJSONObject(uid).getJSONObject("profile"));
    }

    CustomActivity start() {
        return Robolectric.buildActivity(CustomActivity.class).setup().get();
    }

    @Test
    public void cacheModeLoadsOperatorsAndRelaunches() throws Exception {
        // The activity is started without clearing cacheEnabledFlag, so it shows its progress
        // dialog at once and loads the operators.
        signIn("9876543210");
        CustomActivity activity = start();
        assertEquals("Asha Rao", activity.nameText.getText().toString());
        assertEquals("9876543210", activity.numberText.getText().toString());
        // The header shows the stored balance read as a number with one decimal place, e.g. "Main
        // ₹ 150.0".
        assertEquals("Main \u20b9 150.0", activity.balanceText.getText().toString());
        assertEquals("DMR \u20b9 20.5", activity.dmrBalanceText.getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Finishing marks the end of the operator load. At that point the cache flag is cleared,
        // the dialog is dismissed, the retry button is hidden, three operators are in AppState and
        // a relaunch intent is queued.
        waitFor(activity::isFinishing);
        assertFalse(AppConstants.cacheEnabledFlag);
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(View.GONE, activity.fab.getVisibility());
        assertEquals(3, AppHolder.appState.operators.length());
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), relaunch.getComponent().getClassName());

        // The activity is rebuilt from the queued intent, as settle does in AppStart, and now
        // shows three tabs for this user.
        CustomActivity relaunched = Robolectric.buildActivity(CustomActivity.class, relaunch).setup().get();
        assertEquals(3, relaunched.tabLayout.getTabCount());
    }

    @Test
    public void refusedTokenShowsRetryWhichRequestsAgain() throws Exception {
        signIn("9876543210");
        // A token the portal refuses makes the operator load fail, so the retry button appears,
        // the network message is shown and the operator list stays empty.
        preferences.put(AppConstants.ApiTokenKey, "unknown-token");
        CustomActivity activity = start();
        waitFor(() -> activity.fab.getVisibility() == View.VISIBLE);
        assertTrue(dialogMessages().contains(app.getString(R.string.network_conn)));
        assertTrue(AppConstants.cacheEnabledFlag);
        assertEquals(0, AppHolder.appState.operators.length());

        // Restoring this user's valid token lets the retry click show the dialog again, reload and
        // finish.
        preferences.put(AppConstants.ApiTokenKey, "md-token-9876543210");
        activity.fab.performClick();
        assertTrue(activity.progressDialog.isShowing());
        waitFor(activity::isFinishing);
        assertFalse(AppConstants.cacheEnabledFlag);
    }

    @Test
    public void offlineCacheModeShowsNetworkDialogOnly() throws Exception {
        signIn("9876543210");
        // With no network, starting the activity shows only the network message and never raises
        // the progress dialog.
        goOffline();
        CustomActivity activity = start();
        assertTrue(dialogMessages().contains(app.getString(R.string.network_conn)));
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void tabsFollowTheUserType() throws Exception {
        // Clearing the cache flag skips the operator load, so the tabs are built directly from the
        // stored usertype.
        AppConstants.cacheEnabledFlag = false;
        signIn("9876543210");
        Object[][] cases = {
                {"Dealer", "Home Recharge More", DealerMoreFragment.class},
                {"MDealer", "Home Recharge More", MDealerMoreFragment.class},
                {"SDealer", "Home Recharge More", SDealerMoreFragment.class},
                {"API Member", "Home More", ApiMemberMoreFragment.class},
                {"Vendor", "Home Recharge More", MoreFragment.class}};
        for (Object[] expected : cases) {
            // Only usertype changes between cases, and each case builds a new activity from the
            // same store.
            preferences.put("usertype", (String) expected[0]);
            CustomActivity activity = start();
            CustomActivity.ViewPagerAdapter adapter = (CustomActivity.ViewPagerAdapter) activity.viewPager.getAdapter();
            StringBuilder tabs = new StringBuilder();
            for (int i = 0; i < activity.tabLayout.getTabCount(); i++)
                tabs.append(i > 0 ? " " : "").append(((TextView) activity.tabLayout.getTabAt(i).getCustomView()).getText());
            assertEquals(expected[0].toString(), expected[1], tabs.toString());
            // The adapter's last page is the More fragment for the user type. "Vendor", which has
            // no fragment of its own, gets the plain MoreFragment.
            assertEquals(expected[2], adapter.getItem(adapter.getCount() - 1).getClass());
        }
    }

    @Test
    public void settingsRefreshUpdatesHeaderAndStartsAdsOnce() throws Exception {
        AppConstants.cacheEnabledFlag = false;
        signIn("9876543210");
        // Changing the portal data before the start makes the first settings fetch return
        // showBalance "false", which hides both balances.
        portal.data.getJSONObject("settings").put("showBalance", "false");
        CustomActivity activity = start();
        waitFor(() -> AdManager.getInstance().isInitialized());
        assertEquals(View.GONE, activity.balanceText.getVisibility());
        assertEquals(View.GONE, activity.dmrBalanceText.getVisibility());
        assertEquals("com.zalrarex", AdManager.getInstance().config);

        portal.data.getJSONObject("settings").put("showBalance", "true");
        // A second fetch with showBalance "true" brings both balances back, yet the initialization
        // count stays at 1.
        activity.loadStatus();
        waitFor(() -> activity.balanceText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.dmrBalanceText.getVisibility());
        assertEquals(1, AdManager.getInstance().initializations);
    }

    @Test
    public void failedSettingsRefreshFallsBackToStoredValues() throws Exception {
        AppConstants.cacheEnabledFlag = false;
        // No portal listens at this address, so the activity's settings fetch fails.
        AppConstants.SettingsUrl = "http://127.0.0.1:1/getsettings";
        signIn("9123456780");
        CustomActivity activity = start();
        waitFor(() -> AdManager.getInstance().isInitialized());
        // Values changed after the start are read from the store when a failed refresh reaches
        // onProfileResult.
        preferences.put(AppConstants.FirstNameKey, "Vik");
        preferences.put("balance", "95");
        activity.onProfileResult(null, null, "ERROR", "unreachable");
        assertEquals("Vik Shah", activity.nameText.getText().toString());
        // The stored text "95" is shown as the number 95.0, the same format as a portal value.
        assertEquals("Main \u20b9 95.0", activity.balanceText.getText().toString());
    }

    @Test
    public void moreTabOpensTheMasterDistributorPanel() throws Exception {
        AppConstants.cacheEnabledFlag = false;
        signIn("9876543210");
        CustomActivity activity = start();
        // Index 2 is the third tab, More, which for this user holds MDealerMoreFragment.
        activity.viewPager.setCurrentItem(2);
        // Idling lets the pager create the fragment's view before its text is searched for.
        idle();
        findText(activity.viewPager, AppConstants.MasterDistributorPanelTitle).performClick();
        assertEquals(MDealerPanelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceExitsOnceWarns() throws Exception {
        AppConstants.cacheEnabledFlag = false;
        signIn("9876543210");
        CustomActivity activity = start();
        // The check runs on the coordinator layout, which is where the activity shows its exit
        // warning.
        assertBackTwiceExits(activity, activity.coordinatorLayout);
    }
}
