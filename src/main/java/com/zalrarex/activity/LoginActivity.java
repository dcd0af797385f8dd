/*
 * Builds the sign-in screen: it validates the username and password fields, sends them with stored
 * device data through LoginRequester, and routes the user to another screen according to the
 * result string returned to onLoginResult. On creation it also asks ConfigRequester for the app
 * config, fetches the messaging token and installation id, and binds LocationUpdatesService. It
 * then walks the user through the fine location permission and the device location settings. Both
 * requesters report back through the same LoginCallback, so onLoginResult handles config failures
 * as well as login outcomes.
 */
package com.zalrarex.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalrarex.R;
import com.zalrarex.service.LocationUpdatesService;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.AppHolder;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.ConfigRequester;
import unnamed.CrashReporter;
import unnamed.DialogListener;
import unnamed.AnimationType;
import unnamed.FancyDialog;
import unnamed.LoginCallback;
import unnamed.LoginRequester;
import unnamed.NetworkHelper;
import unnamed.Visibility;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginCallback {
    /**
     * Static, so the time of the last back press outlives this activity instance and is shared by
     * every instance; onBackPressed compares against it.
     */
    public static long lastBackPressTime = 0;
    public static final String logTag = LoginActivity.class.getSimpleName();
    public Context context;
    public CoordinatorLayout coordinatorLayout;
    public String addressLabel = "address";
    public EditText usernameInput, passwordInput;
    public ImageView logoView;
    public Button loginButton;
    public TextInputLayout usernameLayout, passwordLayout;
    /**
     * Set to this activity in onCreate and handed to both ConfigRequester and LoginRequester, so
     * every network result arrives in onLoginResult.
     */
    public LoginCallback loginCallback;
    public AppState appState;
    public AppPreferences preferences;
    public NetworkHelper networkHelper;
    public ProgressDialog progressDialog;
    public Toolbar toolbar;
    /**
     * Mirrors the remember checkbox through its change listener and is passed to
     * LoginRequester.login as is.
     */
    public boolean rememberMe = false;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; callers check isBound
     * before using it.
     */
    public LocationUpdatesService locationService = null;
    /**
     * Guards both startLocationUpdates in onClick and unbindService in onDestroy.
     */
    public boolean isBound = false;
    public SettingsClient locationClient;
    public LocationSettingsRequest locationSettingsRequest;

    /**
     * Casts the binder to LocationUpdatesService.LocationBinder to reach the service instance, so
     * the service must return that binder type from onBind.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationUpdatesService.LocationBinder binder = (LocationUpdatesService.LocationBinder) service;
            locationService = binder.getService();
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            locationService = null;
            isBound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry; focusAndShowKeyboard switches the mode to always
        // visible when a field fails validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_login);
        context = this;
        // Must be assigned before fetchAppConfig runs below, because that call passes
        // loginCallback to ConfigRequester and would otherwise pass null.
        loginCallback = this;
        // Resets two shared static values in AppConstants each time this screen is created, so
        // state left by an earlier session does not carry over.
        AppConstants.OneValue = null;
        AppConstants.OtcEnabledFlag = true;
        preferences = new AppPreferences(getApplicationContext());
        networkHelper = new NetworkHelper(getApplicationContext());
        preferences.setVersionInfo(AppConstants.VersionKey, AppConstants.DoubleZero, AppConstants.DoubleZero);
        // A fresh AppState replaces whatever AppHolder held, so each visit to the login screen
        // starts other screens from an empty state.
        AppHolder.appState = appState = new AppState();
        progressDialog = new ProgressDialog(context);
        // The progress dialog cannot be dismissed by the user; only dismissProgress, called from
        // onLoginResult, closes it.
        progressDialog.setCancelable(false);
        coordinatorLayout = findViewById(R.id.coordinator2);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.Welcometo));
        setSupportActionBar(toolbar);
        usernameLayout = findViewById(R.id.input_layout_name);
        passwordLayout = findViewById(R.id.input_layout_password);
        usernameInput = findViewById(R.id.input_username);
        passwordInput = findViewById(R.id.input_password);
        logoView = findViewById(R.id.logo);
        loginButton = findViewById(R.id.btn_login);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_forgot).setOnClickListener(this);
        findViewById(R.id.btn_reg).setOnClickListener(this);
        CheckBox checkBox = findViewById(R.id.remember);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rememberMe = isChecked;
            }
        });

        // Any exception from the config fetch, Firebase calls, binding or the dialogs is logged
        // and reported to CrashReporter, and the rest of the setup is skipped.
        try {
            fetchAppConfig();
            // The messaging token is only logged when debugEnabled is set; it is not stored here.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        if (AppConstants.debugEnabled)
                            Log.w("TOKEN Failed", task.getException());
                        return;
                    }

                    // Get the messaging token
                    String token = task.getResult();

                    if (AppConstants.debugEnabled)
                        Log.e("TOKEN", token);
                }
            });

            // Unlike the token, the installation id is saved to preferences once the task
            // succeeds; on failure nothing is stored.
            FirebaseInstallations.getInstance().getId().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        if (AppConstants.debugEnabled)
                            Log.w("ID Failed", task.getException());
                        return;
                    }

                    // Get the installation id and store it
                    String id = task.getResult();
                    if (AppConstants.debugEnabled)
                        Log.e("ID", id);
                    preferences.setInstallationId(id);
                }
            });

            // BIND_AUTO_CREATE starts the service if needed; the connection is unbound in
            // onDestroy when isBound is true.
            Intent intent = new Intent(this, LocationUpdatesService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

            // Without fine location permission, a non-cancelable dialog explains why it is needed;
            // with permission already granted, the device location settings are checked instead,
            // but only when no network is available.
            if (!hasFineLocationPermission()) {
                new FancyDialog.Builder(context)
                        .setHeaderColor(Color.parseColor(AppConstants.WhiteColor))
                        .setTitle(getString(R.string.location_permission))
                        .setMessage(getString(R.string.location_des))
                        .setNegativeText(getResources().getString(R.string.cancel))
                        .setNegativeColor(Color.parseColor(AppConstants.GrayColor))
                        .setPositiveText(getResources().getString(R.string.grant_permission))
                        .setPositiveColor(Color.parseColor(AppConstants.SuccessColor))
                        .setAnimation(AnimationType.POP)
                        .setCancelable(false)
                        .setIcon(ContextCompat.getDrawable(context, R.drawable.location), Visibility.Visible)
                        .setPositiveListener(new DialogListener() {
                            @Override
                            public void onAction() {
                                // The permission is checked again when the user taps the positive
                                // button, since it may have been granted meanwhile; in that case
                                // the flow moves on to the location settings check.
                                if (!hasFineLocationPermission()) {
                                    promptLocationPermission();
                                } else if (!NetworkHelper.isNetworkAvailable(context)) {
                                    promptLocationSettings();
                                }
                            }
                        }).setNegativeListener(new DialogListener() {
                            @Override
                            public void onAction() {

                            }
                        }).show();
                // Ask for the notification permission where the platform requires it
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Request code 100 here is a permission request, so its result goes to
                    // onRequestPermissionsResult, which only acts on code 34; the notification
                    // result is not handled.
                    boolean hasPostNotificationPermission =
                            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
                    if (!hasPostNotificationPermission) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
                    }
                }
            } else if (!NetworkHelper.isNetworkAvailable(context)) {
                promptLocationSettings();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag);
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Checks only ACCESS_FINE_LOCATION; coarse location alone counts as not granted.
     */
    public final boolean hasFineLocationPermission() {
        int permissionState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checking isShowing first makes repeated calls harmless, for example when a config failure
     * and a login result both arrive.
     */
    public final void dismissProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * The keyboard mode only changes if the view actually took focus.
     */
    public final void focusAndShowKeyboard(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.
                    SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Code 34 is the request code that onRequestPermissionsResult matches on.
     */
    public final void promptLocationPermission() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Snackbar.make(findViewById(R.id.coordinator2), R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 34);
                        }
                    }).show();
        } else {
            // Without a rationale, the system prompt appears directly; if the user had chosen not
            // to be asked again, the system may deny at once and the result arrives as a denial.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 34);
        }
    }

    /**
     * Showing only when hidden keeps one dialog on screen even if submitLogin runs twice before a
     * result arrives.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Asks SettingsClient whether the device settings satisfy a high-accuracy request. No updates
     * start here. Success does nothing; RESOLUTION_REQUIRED opens the system resolution dialog,
     * whose result returns to onActivityResult with code 100.
     */
    public final void promptLocationSettings() {
        // Check the device location settings for high accuracy updates
        locationClient = LocationServices.getSettingsClient(context);
        // Asks for updates every 10000 ms, at most every 5000 ms, at high accuracy; the settings
        // check compares the device against these values.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
        try {
            Task<LocationSettingsResponse> task = locationClient.checkLocationSettings(locationSettingsRequest);
            task.addOnSuccessListener(this, new  OnSuccessListener<LocationSettingsResponse>() {
                @Override
                @SuppressLint("MissingPermission")
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                }
            }).addOnFailureListener(this, new  OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // The failure is cast to ApiException to read the status code and, for
                    // RESOLUTION_REQUIRED, to ResolvableApiException to start the resolution.
                    int statusCode = ((ApiException) e).getStatusCode();
                    // Status codes other than RESOLUTION_REQUIRED are ignored. A SendIntentException
                    // leaves the settings unchanged, with no retry.
                    switch (statusCode) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog by calling startResolutionForResult(), and check the result
                                // in onActivityResult().
                                ResolvableApiException rse = (ResolvableApiException) e;
                                rse.startResolutionForResult(LoginActivity.this, 100);
                            } catch (IntentSender.SendIntentException sie) {
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag);
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Sends the trimmed username and password both as arguments and inside the header map. The
     * progress dialog stays up until onLoginResult dismisses it.
     */
    public final void submitLogin() {
        try {
            if (NetworkHelper.isNetworkAvailable(getApplicationContext())) {
                progressDialog.setMessage(AppConstants.PleaseWaitMessage);
                showProgress();
                // The header map carries the credentials plus IP, location and registration id
                // read from preferences, and asks for a JSON response.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put(AppConstants.UidKey, usernameInput.getText().toString().trim());
                extraHeaders.put(AppConstants.PasswordKey, passwordInput.getText().toString().trim());
                extraHeaders.put(AppConstants.IpKey, preferences.getIpAddress());
                extraHeaders.put(AppConstants.LocationKey, preferences.getLocation());
                extraHeaders.put(AppConstants.RegistrationIdKey, preferences.getRegistrationId());
                extraHeaders.put(AppConstants.FormatKey, AppConstants.JsonKey);
                LoginRequester.getInstance(getApplicationContext()).login(loginCallback, usernameInput.getText().toString().trim(), passwordInput.getText().toString().trim(), rememberMe, AppConstants.LoginUrl, extraHeaders);
            } else {
                // With no network, only an error dialog appears; no progress dialog is shown and
                // no request is made.
                SweetAlertDialog messageDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                messageDialog.setTitle(getString(R.string.oops));
                messageDialog.setContentText(getString(R.string.network_conn));
                messageDialog.show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(logTag);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Runs before any permission prompt, with no progress dialog. The config is stored; only a
     * failed fetch reaches loginCallback, as "ERROR".
     */
    public final void fetchAppConfig() {
        try {
            if (NetworkHelper.isNetworkAvailable(context)) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put(AppConstants.FormatKey, AppConstants.JsonKey);
                // Only the format header is sent; the result returns through loginCallback to
                // onLoginResult.
                ConfigRequester.getInstance(context).fetchConfig(loginCallback, AppConstants.SettingsUrl, extraHeaders);
            } else {
                // A warning dialog, not an error dialog, is shown when the config cannot be
                // fetched for lack of network.
                SweetAlertDialog messageDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                messageDialog.setTitle(getString(R.string.oops));
                messageDialog.setContentText(getString(R.string.network_conn));
                messageDialog.show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(logTag);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the username passes. An empty trimmed value always fails first; after that
     * the rule depends on the stored username validation setting, and on an exception the method
     * reports it and returns false.
     */
    public final boolean validateUsername() {
        try {
            if (usernameInput.getText().toString().trim().length() < 1) {
                usernameLayout.setError(getString(R.string.err_msg_name));
                focusAndShowKeyboard(usernameInput);
                return false;
            } else if (preferences.getUsernameValidation() != null && preferences.getUsernameValidation().equals("true")) {
                if (usernameInput.getText().toString().trim().length() > 9) {
                    usernameLayout.setErrorEnabled(false);
                    return true;
                } else {
                    usernameLayout.setError(getString(R.string.err_v_msg_name));
                    focusAndShowKeyboard(usernameInput);
                    return false;
                }
            } else if (preferences.getUsernameValidation() != null && preferences.getUsernameValidation().equals("false")) {
                if (usernameInput.getText().toString().trim().length() < 1) {
                    usernameLayout.setError(getString(R.string.err_v_msg_name));
                    focusAndShowKeyboard(usernameInput);
                    return false;
                } else {
                    usernameLayout.setErrorEnabled(false);
                    return true;
                }
            } else {
                usernameLayout.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag);
            CrashReporter.getInstance().recordException(e);
        }
        // Reached only after an exception, so a failure while validating blocks the login.
        return false;
    }

    /**
     * Only checks that the trimmed password is non-empty; there is no length or format rule.
     */
    public final boolean validatePassword() {
        try {
            if (passwordInput.getText().toString().trim().length() < 1) {
                passwordLayout.setError(getString(R.string.err_msg_password));
                focusAndShowKeyboard(passwordInput);
                return false;
            } else {
                passwordLayout.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            CrashReporter.getInstance().log(logTag);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Receives results from both the login and the config request. The progress dialog is
     * dismissed first, and any exception in the routing below is reported to CrashReporter.
     */
    @Override
    public void onLoginResult(String result, String message) {
        try {
            dismissProgress();
            if (result.equals("SUCCESS")) {
                // Only when both access and verified flags are "true" does the profile check
                // apply; otherwise a successful login goes straight to CustomActivity.
                if (preferences.getAccessFlag().equals("true") && preferences.getVerifiedFlag().equals("true")) {
                    if (preferences.getProfileCompletedFlag().equals("true")) {
                        // Both branches of the profile-completed flag apply the same test: an
                        // empty first name or PAN card sends the user to ProfileActivity with
                        // PanCardKey set, and the method returns before the finish below.
                        if (preferences.getFirstName().equals("") || preferences.getFirstName().length() < 1 || preferences.getPanCard().length() < 1 || preferences.getPanCard().equals("")) {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            intent.putExtra(AppConstants.PanCardKey, true);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            return;
                        } else {
                            startActivity(new Intent(this, CustomActivity.class));
                        }
                    } else {
                        if (preferences.getFirstName().equals("") || preferences.getFirstName().length() < 1 || preferences.getPanCard().length() < 1 || preferences.getPanCard().equals("")) {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            intent.putExtra(AppConstants.PanCardKey, true);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            return;
                        } else {
                            startActivity(new Intent(this, CustomActivity.class));
                        }
                    }
                } else {
                    startActivity(new Intent(this, CustomActivity.class));
                }
                // Closes the login screen after CustomActivity is started, so back does not return
                // here.
                finish();
            } else if (result.equals("LOGINOTP")) {
                startActivity(new Intent(this, OTPActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (result.equals("FAILED")) {
                SweetAlertDialog messageDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                messageDialog.setTitle(getString(R.string.oops));
                messageDialog.setContentText(message);
                messageDialog.show();
            } else if (result.equals("ERROR")) {
                SweetAlertDialog messageDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                messageDialog.setTitle(getString(R.string.oops));
                messageDialog.setContentText(message);
                messageDialog.show();
            } else {
                SweetAlertDialog messageDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                messageDialog.setTitle(getString(R.string.oops));
                messageDialog.setContentText(getString(R.string.server));
                messageDialog.show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(logTag);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the startResolutionForResult call in promptLocationSettings; if the
        // user turns the settings on, location updates start right away.
        switch (requestCode) {
            // result of the location settings resolution
            case 100:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        try {
                            locationService.startLocationUpdates();
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashReporter.getInstance().log(logTag);
                            CrashReporter.getInstance().recordException(e);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unbinding only when bound matters because unbindService throws for a connection that is
        // not registered.
        super.onDestroy();
        if (isBound)
            unbindService(serviceConnection);
    }

    @Override
    public void onBackPressed() {
        // Exits only if the previous press was under 2000 ms ago: a press at 10000 shows the
        // snackbar, a second at 11500 exits, one at 12500 would show the snackbar again.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Snackbar.make(coordinatorLayout, getString(R.string.exit), Snackbar.LENGTH_LONG).show();
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onClick(View v) {
        try {
            // Dispatches the three buttons wired in onCreate; exceptions from validation or
            // navigation are reported to CrashReporter.
            switch (v.getId()) {
                case R.id.btn_login:
                    // The && stops after a username failure, so only one field shows an error and
                    // takes focus at a time.
                    if (validateUsername() && validatePassword()) {
                        // Location updates start before the request goes out, once the service
                        // is bound. The stored username gets getDomainSuffix() appended, but
                        // submitLogin sends the bare trimmed input.
                        if (isBound)
                            locationService.startLocationUpdates();
                        preferences.setUsername(usernameInput.getText().toString().trim() + preferences.getDomainSuffix());
                        submitLogin();
                    }
                    break;
                // Forgot and register open on top of this screen without finishing it, so back
                // returns here.
                case R.id.btn_forgot:
                    startActivity(new Intent(this, ForgotActivity.class));
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    break;
                case R.id.btn_reg:
                    startActivity(new Intent(this, RegisterActivity.class));
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().log(logTag);
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AppConstants.debugEnabled)
            Log.e(logTag, "onRequestPermissionResult");
        if (requestCode == 34) {
            // An empty result array means the permission prompt was interrupted, so nothing is
            // done.
            if (grantResults.length <= 0) {
                if (AppConstants.debugEnabled)
                    Log.e(logTag, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!NetworkHelper.isNetworkAvailable(context)) {
                    promptLocationSettings();
                }
            } else {
                // On denial an indefinite snackbar offers to open this app's details page in
                // system settings, where the user can grant the permission by hand.
                Snackbar.make(findViewById(R.id.coordinator2), R.string.permission_denied_explanation, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", "com.zalrarex", null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
            }
        }
    }
}
