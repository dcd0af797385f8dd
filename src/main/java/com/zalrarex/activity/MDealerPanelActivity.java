/*
 * Shows the master distributor panel: actions to add a user, credit or debit an account, and open
 * user lists for three roles. Which entries appear is decided once in onCreate from string flags
 * in AppPreferences compared with "true" or "false". Every entry routes through onClick, which
 * opens the matching screen, and the three list entries all open UserListActivity with a different
 * role extra.
 */
package com.zalrarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalrarex.R;

import unnamed.AppConstants;
import unnamed.AppPreferences;
import unnamed.CrashReporter;

public class MDealerPanelActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String logTag = MDealerPanelActivity.class.getSimpleName();
    public AppPreferences preferences;
    public Context context;
    public Toolbar toolbar;
    /**
     * Holds the credit/debit entry so onCreate can relabel or hide it based on preferences.
     */
    public TextView creditDebitText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_mdealer);
        context = this;
        preferences = new AppPreferences(getApplicationContext());
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.MasterDistributorPanelLabel);
        setSupportActionBar(toolbar);
        // The navigation icon acts as the back button by calling onBackPressed.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        creditDebitText = findViewById(R.id.credit_debit);
        // If credit/debit is enabled and not restricted to admin, the entry is relabelled to the
        // credit string; if enabled but restricted, the layout text stays; if not enabled, the
        // entry is removed with GONE.
        if (preferences.getCreditDebitEnabled().equals("true")) {
            if (preferences.getCreditDebitOnlyAdmin().equals("false")) {
                creditDebitText.setText(getString(R.string.credit));
            }
        } else {
            creditDebitText.setVisibility(View.GONE);
        }
        findViewById(R.id.add_user).setOnClickListener(this);
        findViewById(R.id.credit_debit).setOnClickListener(this);
        // Each list entry is hidden with INVISIBLE only when its flag is exactly "false", so it
        // keeps its space in the layout; any other value leaves it visible.
        if (preferences.isRetailerListVisible().equals("false")) {
            findViewById(R.id.retailer_list).setVisibility(View.INVISIBLE);
        }
        if (preferences.isDistributorListVisible().equals("false")) {
            findViewById(R.id.distributor_list).setVisibility(View.INVISIBLE);
        }
        if (preferences.isMasterDistributorListVisible().equals("false")) {
            findViewById(R.id.masterdistributor_list).setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.retailer_list).setOnClickListener(this);
        findViewById(R.id.distributor_list).setOnClickListener(this);
        findViewById(R.id.masterdistributor_list).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.add_user:
                    startActivity(new Intent(context, CreateUserActivity.class));
                    overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    break;
                case R.id.credit_debit:
                    startActivity(new Intent(context, CreditandDebitActivity.class));
                    overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    break;
                // The list entries share one screen and differ only in the role extra: "Vendor",
                // "Dealer" or "MDealer".
                case R.id.retailer_list:
                    Intent intent = new Intent(context, UserListActivity.class);
                    intent.putExtra(AppConstants.RoleKey, "Vendor");
                    startActivity(intent);
                    overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    break;
                case R.id.distributor_list:
                    intent = new Intent(context, UserListActivity.class);
                    intent.putExtra(AppConstants.RoleKey, "Dealer");
                    startActivity(intent);
                    overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    break;
                case R.id.masterdistributor_list:
                    intent = new Intent(context, UserListActivity.class);
                    intent.putExtra(AppConstants.RoleKey, "MDealer");
                    startActivity(intent);
                    overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    break;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(logTag);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
