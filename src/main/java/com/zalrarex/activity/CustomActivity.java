/*
 * Main screen that shows the user's name, mobile number and, if enabled, two wallet balances,
 * above a tabbed pager whose pages depend on the stored user type. When
 * AppConstants.cacheEnabledFlag is set, onCreate only requests operator data through ApiClient and
 * waits for onStatusResult; a status of "OP" clears the flag and relaunches this activity, which
 * then takes the other branch. That branch requests settings through SettingsClient, builds the
 * pager and decorates the tabs. onProfileResult refreshes the header and initializes AdManager
 * once. Leaving the screen takes two back presses within two seconds.
 */
package com.zalrarex.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.zalrarex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdConfigFactory;
import unnamed.AdManager;
import unnamed.ApiClient;
import unnamed.ApiMemberMoreFragment;
import unnamed.AppConstants;
import unnamed.AppPreferences;
import unnamed.CrashReporter;
import unnamed.DealerMoreFragment;
import unnamed.HomeFragment;
import unnamed.MDealerMoreFragment;
import unnamed.MoreFragment;
import unnamed.NetworkHelper;
import unnamed.ProfileData;
import unnamed.ProfileListener;
import unnamed.RechargeFragment;
import unnamed.SDealerMoreFragment;
import unnamed.SettingsClient;
import unnamed.StatusListener;

/**
 * Implements both listener interfaces so it can pass itself as the callback for the operator
 * request (onStatusResult) and the settings request (onProfileResult).
 */
public class CustomActivity extends AppCompatActivity implements ProfileListener, StatusListener {

    public static final String TAG = "CustomActivity";

    public Context context;
    public Toolbar toolbar;
    public ProgressDialog progressDialog;
    /**
     * Both listener fields are set to this activity in onCreate and are what loadStatus and
     * loadOperators hand to their clients.
     */
    public ProfileListener profileListener;
    public StatusListener statusListener;
    public CoordinatorLayout coordinatorLayout;
    public FloatingActionButton fab;
    public AppPreferences session;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView nameText, numberText;
    public TextView balanceText, dmrBalanceText;
    public LinearLayout balDmrLayout;

    public Bundle savedState;
    /**
     * Static, so the timestamp is shared by every instance and survives the relaunch done in
     * onStatusResult.
     */
    public static long lastBackPressTime;



    /**
     * Example: a press at 10000 ms shows the snackbar and stores 10000; a press at 11500 passes
     * 12000 > 11500 and exits; a press at 12500 instead shows the snackbar again. With the initial
     * value 0 the first press only shows the snackbar.
     */
    @Override
    public void onBackPressed() {

        // Exit only on a second back press within two seconds
         if (lastBackPressTime + 2000 > System.currentTimeMillis())
        {
            super.onBackPressed();
        }
        else {
            Snackbar.make(coordinatorLayout, getString(R.string.exit), Snackbar.LENGTH_LONG).show();
        }
        // Updated after both branches, so every press starts a fresh two-second window.
        lastBackPressTime = System.currentTimeMillis();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Keeps the soft keyboard hidden when the window first shows; it is set before
        // super.onCreate and the content view.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_view_icon_text_tabs);

        context = this;
        // Publishes this activity through static AppConstants fields, where other code can reach
        // it.
        AppConstants.appContext = this;
        savedState = savedInstanceState;
        profileListener = this;
        statusListener = this;
        AppConstants.secondaryDialogHolder = this;

        session = new AppPreferences(getApplicationContext());
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);

        coordinatorLayout = findViewById(R.id.coordinator);

        fab = findViewById(R.id.fab);

        nameText = findViewById(R.id.name);
        nameText.setText(session.getFirstName() + " " + session.getLastName());
        numberText = findViewById(R.id.no);
        numberText.setText(session.getMobileNumber());

        balDmrLayout = findViewById(R.id.bal_dmr_layout);
        balanceText = findViewById(R.id.bal);
        dmrBalanceText = findViewById(R.id.dmr_bal);
        // Only the exact string "true" shows the balances; any other value hides both. Balances go
        // through Double.valueOf(...).toString(), so a stored 150 shows as 150.0 after the label
        // and prefix.
        if (session.getShowBalance().equals("true")) {
            balanceText.setVisibility(View.VISIBLE);
            dmrBalanceText.setVisibility(View.VISIBLE);
            balanceText.setText(AppConstants.MainWalletLabel + AppConstants.RupeePrefix + Double.valueOf(session.getMainBalance()).toString());
            dmrBalanceText.setText(AppConstants.DmrWalletLabel + AppConstants.RupeePrefix + Double.valueOf(session.getDmrBalance()).toString());
        } else {
            balanceText.setVisibility(View.GONE);
            dmrBalanceText.setVisibility(View.GONE);
        }

       toolbar =  findViewById(R.id.toolbar);
       // Clears the title before the toolbar becomes the action bar, so no default title shows.
       toolbar.setTitle("");
       setSupportActionBar(toolbar);


        try {

            session.restore();

            // In the cache branch the pager and tabs are not built, so viewPager and tabLayout
            // stay null until the relaunch in onStatusResult. setupTabIcons must not run on that
            // path.
            if (AppConstants.cacheEnabledFlag) {
                loadOperators();
            } else {

                loadStatus();
                // The adapter must be set before setupWithViewPager, which creates one tab per
                // page. setupTabIcons then addresses those tabs by index, so this order is
                // required.
                viewPager = findViewById(R.id.viewpager);
                setupViewPager(viewPager);

                tabLayout = findViewById(R.id.tabs);
                tabLayout.setupWithViewPager(viewPager);

                setupTabIcons();

            }


            // POST_NOTIFICATIONS is a runtime permission only from Android 13 on. It is requested
            // with code 100, and only when it is not yet granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            100);
                }
            }



        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }

        // The button retries the operator load; onStatusResult makes it visible after a failed
        // status.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadOperators();
            }
        });

    }

    /**
     * Tab indexes must match the pages from setupViewPager. "API Member" has two pages (home,
     * more), while every other type has three (home, recharge, more). getTabAt returns null for a
     * missing index, which would fail on setCustomView.
     */
    public final void setupTabIcons() {

        TextView tabOne;
        TextView tabTwo;
        TextView tabThree;
        if (session.getUserType().equals("API Member")) {

            tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            tabOne.setText(getApplicationContext().getResources().getString(R.string.icon_home));
            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_white, 0, 0);
            tabLayout.getTabAt(0).setCustomView(tabOne);

            tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            tabThree.setText(getApplicationContext().getResources().getString(R.string.icon_more));
            tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_more_horiz_white, 0, 0);
            tabLayout.getTabAt(1).setCustomView(tabThree);

        } else {

            tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            tabOne.setText(getApplicationContext().getResources().getString(R.string.icon_home));
            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_white, 0, 0);
            tabLayout.getTabAt(0).setCustomView(tabOne);

            tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            tabTwo.setText(getApplicationContext().getResources().getString(R.string.icon_recharge));
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_flash_on_white, 0, 0);
            tabLayout.getTabAt(1).setCustomView(tabTwo);

            tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            tabThree.setText(getApplicationContext().getResources().getString(R.string.icon_more));
            tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_more_horiz_white, 0, 0);
            tabLayout.getTabAt(2).setCustomView(tabThree);

        }

    }

    /**
     * Pages are always Home first and More last. Recharge sits between them for every type except
     * "API Member". Example: "Dealer" gives Home, Recharge, DealerMoreFragment; an unrecognized
     * type gives Home, Recharge, MoreFragment.
     */
    public final void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment(), "Home");
        Fragment moreFragment;
        if (session.getUserType().equals("Dealer")) {
            adapter.addFragment(new RechargeFragment(), "Recharge");
            moreFragment = new DealerMoreFragment();
        } else if (session.getUserType().equals("MDealer")) {
            adapter.addFragment(new RechargeFragment(), "Recharge");
            moreFragment = new MDealerMoreFragment();
        } else if (session.getUserType().equals("SDealer")) {
            adapter.addFragment(new RechargeFragment(), "Recharge");
            moreFragment = new SDealerMoreFragment();
        } else if (session.getUserType().equals("API Member")) {
            moreFragment = new ApiMemberMoreFragment();
        } else {
            adapter.addFragment(new RechargeFragment(), "Recharge");
            moreFragment = new MoreFragment();
        }

        adapter.addFragment(moreFragment, "More");
        viewPager.setAdapter(adapter);
    }

    /**
     * Sends the stored API token and the JSON format key to OperatorsUrl. The progress dialog
     * shown here is dismissed in onStatusResult. Without a network it only shows a warning, so no
     * request is made and no dialog appears.
     */
    public void loadOperators() {

        try {

            if (NetworkHelper.isNetworkAvailable(getApplicationContext())) {

                progressDialog.setMessage("Please wait Loading.....");
                showProgress();

                Map<String, String> data = new HashMap<>();
                data.put(AppConstants.ApiTokenKey, session.getApiToken());
                data.put(AppConstants.FormatKey, AppConstants.JsonKey);

                ApiClient.getInstance(getApplicationContext()).request(statusListener, AppConstants.OperatorsUrl, data);

            } else {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Unlike loadOperators it sends no token and shows no progress dialog; the reply arrives in
     * onProfileResult.
     */
    public final void loadStatus() {

        try {

            if (NetworkHelper.isNetworkAvailable(context)) {

                Map<String, String> data = new HashMap<>();
                data.put(AppConstants.FormatKey, AppConstants.JsonKey);

                SettingsClient.getInstance(context).request(profileListener, AppConstants.SettingsUrl, data);

            } else {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * status and code are not read here. A null updated falls back to the values already in
     * session, so the header is refreshed either way.
     */
    @Override
    public void onProfileResult(AppPreferences updated, ProfileData userInfo, String status, String code) {
        if (updated != null) {
            if (updated.getShowBalance().equals("true")) {
                balanceText.setVisibility(View.VISIBLE);
                dmrBalanceText.setVisibility(View.VISIBLE);
                balanceText.setText(AppConstants.MainWalletLabel + AppConstants.RupeePrefix + Double.valueOf(updated.getMainBalance()).toString());
                dmrBalanceText.setText(AppConstants.DmrWalletLabel + AppConstants.RupeePrefix + Double.valueOf(updated.getDmrBalance()).toString());
            } else {
                balanceText.setVisibility(View.GONE);
                dmrBalanceText.setVisibility(View.GONE);
            }
            nameText.setText(updated.getFirstName() + " " + updated.getLastName());
            numberText.setText(updated.getMobileNumber());
        } else {
            if (session.getShowBalance().equals("true")) {
                balanceText.setVisibility(View.VISIBLE);
                dmrBalanceText.setVisibility(View.VISIBLE);
                balanceText.setText(AppConstants.MainWalletLabel + AppConstants.RupeePrefix + Double.valueOf(session.getMainBalance()).toString());
                dmrBalanceText.setText(AppConstants.DmrWalletLabel + AppConstants.RupeePrefix + Double.valueOf(session.getDmrBalance()).toString());
            } else {
                balanceText.setVisibility(View.GONE);
                dmrBalanceText.setVisibility(View.GONE);
            }
            nameText.setText(session.getFirstName() + " " + session.getLastName());
            numberText.setText(session.getMobileNumber());
        }


        // The isInitialized check makes repeated profile results initialize the shared AdManager
        // only once.
        AdManager adManager = AdManager.getInstance();
        if (!adManager.isInitialized()) {
            adManager.initialize(AdConfigFactory.create(this));
        }
    }

    /**
     * Two parallel lists kept in step by addFragment, so a page's position indexes both its
     * fragment and its title. Pages appear in the order they were added.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /**
     * Both helpers check isShowing first, so repeated calls to either one are harmless.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * "OP" means success. The flag is cleared, the button hidden, and the same intent relaunched
     * before this instance finishes, so the new instance builds the pager. Any other status shows
     * a warning, sets the no_internet background and reveals the retry button. A null status
     * throws inside the try and is only logged.
     */
    @Override
    public void onStatusResult(String status, String code) {
        try {
            hideProgress();
            if (status.equals("OP")) {
                AppConstants.cacheEnabledFlag = false;
                fab.setVisibility(View.GONE);
                // The new instance starts before this one finishes; onCreate there sees the
                // cleared static flag.
                startActivity(getIntent());
                finish();
            } else {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
                coordinatorLayout.setBackgroundResource(R.drawable.no_internet);
                fab.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

}
