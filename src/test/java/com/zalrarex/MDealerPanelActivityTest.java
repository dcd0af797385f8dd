/*
 * Checks the master distributor panel: which screen each entry opens, the role each list entry
 * passes, and how stored settings hide or relabel entries. start copies the portal's settings
 * object into preferences and then builds a new activity, which reads them during setup. A test
 * therefore changes portal.data first and starts a fresh activity to see the effect.
 */
package com.zalrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.zalrarex.activity.CreateUserActivity;
import com.zalrarex.activity.CreditandDebitActivity;
import com.zalrarex.activity.MDealerPanelActivity;
import com.zalrarex.activity.UserListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class MDealerPanelActivityTest extends TestSupport {

    MDealerPanelActivity start() throws Exception {
        // The settings are stored straight from portal.data, so a test's edits to that object take
        // effect on the next start.
        preferences.storeFields(portal.data.getJSONObject("settings"));
        return Robolectric.buildActivity(MDealerPanelActivity.class).setup().get();
    }

    Intent click(MDealerPanelActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked on its
        // own.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreensWithTheirRoles() throws Exception {
        MDealerPanelActivity activity = start();
        assertEquals(AppConstants.MasterDistributorPanelLabel, activity.toolbar.getTitle().toString());
        assertEquals(app.getString(R.string.credit), activity.creditDebitText.getText().toString());
        assertEquals(CreateUserActivity.class.getName(), click(activity, R.id.add_user).getComponent().getClassName());
        assertEquals(CreditandDebitActivity.class.getName(), click(activity, R.id.credit_debit).getComponent().getClassName());
        int[] lists = {R.id.retailer_list, R.id.distributor_list, R.id.masterdistributor_list};
        // Roles are paired with the list entries by index: retailer gives "Vendor", distributor
        // gives "Dealer" and master distributor gives "MDealer".
        String[] roles = {"Vendor", "Dealer", "MDealer"};
        for (int i = 0; i < lists.length; i++) {
            Intent intent = click(activity, lists[i]);
            assertEquals(UserListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(roles[i], intent.getStringExtra(AppConstants.RoleKey));
        }
        // The toolbar's navigation button is found among its children as an ImageButton, and
        // clicking it finishes the activity.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++)
            if (activity.toolbar.getChildAt(i) instanceof ImageButton)
                activity.toolbar.getChildAt(i).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsHideAndRelabelEntries() throws Exception {
        portal.data.getJSONObject("settings").put("creditDebitOnlyAdmin", "true")
                .put("retailerList", "false").put("masterDistributorList", "false");
        MDealerPanelActivity activity = start();
        // With creditDebitOnlyAdmin set, the entry keeps its place but its label changes from
        // credit to credit_debit.
        assertEquals(app.getString(R.string.credit_debit), activity.creditDebitText.getText().toString());
        assertEquals(View.VISIBLE, activity.creditDebitText.getVisibility());
        // Disabled lists become INVISIBLE, not GONE, so they keep their layout space. The
        // distributor list has no setting changed here and stays visible.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.retailer_list).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.distributor_list).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.masterdistributor_list).getVisibility());

        // This edit adds to the earlier ones on the same object. Turning credit and debit off
        // removes the entry entirely as GONE.
        portal.data.getJSONObject("settings").put("creditDebitEnabled", "false");
        activity = start();
        assertEquals(View.GONE, activity.creditDebitText.getVisibility());
    }
}
