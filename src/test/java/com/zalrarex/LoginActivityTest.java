/*
 * Drives the login screen under Robolectric against the local portal server that TestSupport
 * starts and points the app's URLs at before each test. The tests cover the startup work (settings
 * fetch, installation id, permission dialogs), the login request and the headers it sends, the
 * routing of each login result, input validation and back handling. Portal answers arrive on
 * background threads and are only delivered when the main looper is run. For that reason the
 * helpers start the activity, fill and submit the form, and then wait through TestSupport.waitFor
 * or idle instead of asserting at once.
 */
package com.zalrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.installations.FirebaseInstallations;
import com.zalrarex.activity.CustomActivity;
import com.zalrarex.activity.ForgotActivity;
import com.zalrarex.activity.LoginActivity;
import com.zalrarex.activity.OTPActivity;
import com.zalrarex.activity.ProfileActivity;
import com.zalrarex.activity.RegisterActivity;
import com.zalrarex.service.LocationUpdatesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends TestSupport {

    LoginActivity start() throws InterruptedException {
        // setup() runs create, start and resume. idle() then runs what startup posted to the main
        // looper, so dialogs and permission requests are in place when the caller looks.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return activity;
    }

    LoginActivity startWithSettings() throws InterruptedException {
        LoginActivity activity = start();
        // Waits until the stored domain suffix matches, and uses that as the sign that the
        // settings answer has been received and saved, rather than sleeping for a fixed time.
        waitFor(() -> preferences.getDomainSuffix().equals("@zalrarex"));
        return activity;
    }

    /** The id that Firebase made for this installation, once the app has stored it. */
    String storedInstallationId() throws InterruptedException {
        Task<String> id = FirebaseInstallations.getInstance().getId();
        // The app stores the id as its registration id separately from this task. The wait
        // therefore needs both the task to finish and the stored copy to equal its result.
        waitFor(() -> id.isComplete() && id.getResult().equals(preferences.getRegistrationId()));
        return id.getResult();
    }

    void logIn(LoginActivity activity, String username, String password) {
        activity.usernameInput.setText(username);
        activity.passwordInput.setText(password);
        // Clicking the real button runs the activity's own validation and request path, as a user
        // tap would.
        activity.findViewById(R.id.btn_login).performClick();
    }

    Intent nextStarted(LoginActivity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // peekNextStartedActivity leaves the intent queued while polling. getNextStartedActivity
        // then removes it, so each call uses up one started activity.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void opensWithFormStoresSettingsAndInstallationId() throws Exception {
        LoginActivity activity = startWithSettings();
        assertEquals("Welcome to Zalrarex", activity.toolbar.getTitle().toString());
        assertNotNull(findText(activity.getWindow().getDecorView(), "Login"));
        assertNotNull(activity.findViewById(R.id.remember));
        assertEquals("true", preferences.getUsernameValidation());
        assertEquals("true", preferences.isMasterDistributorListVisible());
        assertFalse(storedInstallationId().isEmpty());
    }

    @Test
    public void settingsFailureShowsItsReason() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the settings request fails to
        // connect. The app's dialog text then begins with the exception's name.
        AppConstants.SettingsUrl = "http://127.0.0.1:1/getsettings";
        start();
        waitFor(() -> dialogStartingWith("ConnectException"));
    }

    @Test
    public void offlineShowsNetworkDialogAndSendsNothing() throws Exception {
        goOffline();
        LoginActivity activity = start();
        // Counting equal messages, not just checking that one exists, proves the login tap below
        // adds a second network dialog rather than reusing the startup one.
        assertEquals(1, Collections.frequency(dialogMessages(), app.getString(R.string.network_conn)));
        logIn(activity, "9876543210", "secret");
        assertEquals(2, Collections.frequency(dialogMessages(), app.getString(R.string.network_conn)));
        // A null lastLoginHeaders shows that no login request reached the portal.
        assertNull(portal.lastLoginHeaders);
    }

    @Test
    public void locationDialogGrantAsksOrExplainsAndCancelDoesNothing() throws Exception {
        LoginActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location permission", shadowOf(dialog).getTitle().toString());
        // Before any button is pressed, the last permission request made at start is for
        // notifications.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // After the negative button, the last request still has code 100 rather than the location
        // request's 34, so cancelling asks for nothing new.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

        activity = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // With no rationale flagged, the positive button asks straight away for fine location with
        // request code 34.
        assertEquals(34, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // Flagging a rationale makes the positive button show an explanation snackbar instead of
        // requesting. The last request stays at 100 until the snackbar's OK action makes the
        // code-34 request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        activity = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNotNull(findText(activity.coordinatorLayout, app.getString(R.string.permission_rationale)));
        findText(activity.coordinatorLayout, "OK").performClick();
        assertEquals(34, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void permissionResultChecksSettingsOrOffersAppDetails() throws Exception {
        LoginActivity activity = start();
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        activity.onRequestPermissionsResult(34, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // While online, a granted result leaves locationSettingsRequest unset. After goOffline the
        // same result sets it.
        assertNull(activity.locationSettingsRequest);
        goOffline();
        activity.onRequestPermissionsResult(34, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(activity.locationSettingsRequest);
        // no Play services on this host: the check fails with a status that has no resolution
        Thread.sleep(500);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        activity.onRequestPermissionsResult(34, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertNotNull(findText(activity.coordinatorLayout, app.getString(R.string.permission_denied_explanation)));
        findText(activity.coordinatorLayout, "Settings").performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // A denied result offers the app details page for this package, addressed by a "package:"
        // URI.
        assertEquals("package:com.zalrarex", details.getDataString());
    }

    @Test
    public void settingsResolutionResultStartsLocationUpdates() throws Exception {
        // The permission is granted before start, so the resolution result with code 100 and
        // RESULT_OK can begin location updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LoginActivity activity = start();
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        shadowOf(locationManager).simulateLocation(fix);
        idle();
        // A fix is stored as "latitude,longitude": 12.5 and 77.25 give "12.5,77.25".
        assertEquals("12.5,77.25", preferences.getLocation());
    }

    @Test
    public void loginSendsDeviceDataStoresUserAndOpensMainScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LoginActivity activity = startWithSettings();
        String installationId = storedInstallationId();
        activity.usernameInput.setText("9876543210");
        activity.passwordInput.setText("secret");
        activity.findViewById(R.id.btn_login).performClick();
        // The progress dialog shows as soon as the tap is made, before the portal has answered.
        assertTrue(activity.progressDialog.isShowing());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.5);
        fix.setLongitude(77.125);
        // The fix is simulated after the tap, and the asserts below show that it ends up in the
        // stored location.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);

        assertEquals(CustomActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("9876543210@zalrarex", preferences.get(AppConstants.UsernameKey));
        assertEquals("MDealer", preferences.getUserType());
        // The regid header carries the Firebase installation id that the app saved, and the ip
        // header carries the stored IP address.
        assertEquals(installationId, portal.lastLoginHeaders.getFirst("regid"));
        assertFalse(preferences.getIpAddress().isEmpty());
        assertEquals(preferences.getIpAddress(), portal.lastLoginHeaders.getFirst("ip"));
        assertEquals("28.5,77.125", preferences.getLocation());

        // a second login carries the fix that the first one started
        activity = startWithSettings();
        logIn(activity, "9876543210", "secret");
        nextStarted(activity);
        // The location header of this second request holds the fix stored during the first login.
        assertEquals("28.5,77.125", portal.lastLoginHeaders.getFirst("location"));
    }

    @Test
    public void loginResultsRouteToTheirScreensAndDialogs() throws Exception {
        LoginActivity activity = startWithSettings();
        logIn(activity, "9000000001", "secret");
        Intent profile = nextStarted(activity);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // This user's success answer routes to ProfileActivity with the PAN flag set to true.
        assertTrue(profile.getBooleanExtra(AppConstants.PanCardKey, false));

        activity = startWithSettings();
        logIn(activity, "9555555555", "secret");
        // This user's login routes to OTPActivity.
        assertEquals(OTPActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        activity = startWithSettings();
        logIn(activity, "9876543210", "wrong-password");
        waitFor(() -> dialogMessages().contains("Invalid username or password"));
        // A failed login shows the portal's message in a dialog and leaves the activity open for
        // another try.
        assertFalse(activity.isFinishing());

        // The URL is changed on the same activity, so the next tap fails to connect and the
        // exception name appears in a dialog.
        AppConstants.LoginUrl = "http://127.0.0.1:1/login";
        logIn(activity, "9876543210", "secret");
        waitFor(() -> dialogStartingWith("ConnectException"));

        // Calling onLoginResult directly with a status other than those above shows the generic
        // server error string.
        activity.onLoginResult("BLOCKED", "ignored");
        assertTrue(dialogMessages().contains(app.getString(R.string.server)));
    }

    @Test
    public void profileCheckWithoutCompletedProfileSendsAMissingPanToTheProfileScreen() throws Exception {
        LoginActivity activity = startWithSettings();
        // These preferences are seeded as if a login had stored them, and onLoginResult is then
        // called without any request.
        preferences.put("access", "true");
        preferences.put("verified", "true");
        preferences.put("profilecompleted", "false");
        preferences.put(AppConstants.FirstNameKey, "Asha");
        preferences.put(AppConstants.PanCardKey, "");
        activity.onLoginResult("SUCCESS", "");
        // With the profile not completed, an empty PAN sends the user to ProfileActivity.
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = startWithSettings();
        preferences.put(AppConstants.PanCardKey, "ABCDE1234F");
        activity.onLoginResult("SUCCESS", "");
        // A PAN that is not empty goes on to the main screen instead.
        assertEquals(CustomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginTappedBeforeTheLocationServiceIsBoundStillGoesOut() throws Exception {
        // Binding to the location service is made to fail. The login must still be sent and reach
        // the main screen without the service connection.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, LocationUpdatesService.class));
        LoginActivity activity = startWithSettings();
        logIn(activity, "9876543210", "secret");
        assertEquals(CustomActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    String usernameError(LoginActivity activity, String username) {
        logIn(activity, username, "secret");
        CharSequence error = ((TextInputLayout) activity.findViewById(R.id.input_layout_name)).getError();
        // A null error means the username passed its checks.
        return error == null ? null : error.toString();
    }

    @Test
    public void usernameAndPasswordRulesFollowTheStoredSetting() throws Exception {
        LoginActivity activity = startWithSettings();
        // A username of only spaces counts as empty.
        assertEquals(app.getString(R.string.err_msg_name), usernameError(activity, "   "));
        activity.usernameInput.setText("9876543210");
        activity.passwordInput.setText(" ");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(app.getString(R.string.err_msg_password), String.valueOf(activity.passwordLayout.getError()));
        Thread.sleep(200);
        // The sleep gives any wrongly sent request time to arrive. Null headers then show that the
        // blank password stopped the login.
        assertNull(portal.lastLoginHeaders);

        // "true": more than nine characters
        assertEquals(app.getString(R.string.err_v_msg_name), usernameError(activity, "123456789"));
        assertNull(usernameError(activity, "9999999999"));
        preferences.put("usernameValidation", "false");
        assertNull(usernameError(activity, "ab"));
        // The key is removed rather than overwritten, so the check runs with no stored setting. A
        // missing setting, like "false", applies no length rule.
        preferences.preferences.edit().remove("usernameValidation").apply();
        assertNull(usernameError(activity, "ab"));
    }

    @Test
    public void forgotAndRegisterOpenTheirScreens() throws Exception {
        LoginActivity activity = start();
        activity.findViewById(R.id.btn_forgot).performClick();
        assertEquals(ForgotActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_reg).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceExitsOnceWarns() throws Exception {
        LoginActivity activity = start();
        // A single back press only warns. A second one exits, which relies on TestSupport
        // resetting lastBackPressTime before each test.
        assertBackTwiceExits(activity, activity.coordinatorLayout);
    }
}
