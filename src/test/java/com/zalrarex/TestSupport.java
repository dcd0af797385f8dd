package com.zalrarex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.zalrarex.activity.CustomActivity;
import com.zalrarex.activity.LoginActivity;
import com.zalrarex.service.LocationUpdatesService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import portal.PortalServer;
import unnamed.AdManager;
import unnamed.ApiClient;
import unnamed.AppConstants;
import unnamed.AppHolder;
import unnamed.AppPreferences;
import unnamed.ConfigRequester;
import unnamed.LoginRequester;
import unnamed.SettingsClient;

/** Each test gets the stand-in portal, a fresh process state and the host's part of start and binding. */
public abstract class TestSupport {
    public Application app;
    public PortalServer portal;
    public AppPreferences preferences;

    @Before
    public void startPortal() throws Exception {
        app = RuntimeEnvironment.getApplication();
        preferences = new AppPreferences(app);
        // statics outlive a test's Application in Robolectric's shared sandbox
        LoginRequester.instance = null;
        ConfigRequester.instance = null;
        SettingsClient.instance = null;
        ApiClient.instance = null;
        AppHolder.appState = null;
        AppConstants.cacheEnabledFlag = true;
        AdManager.getInstance().config = null;
        AdManager.getInstance().initializations = 0;
        LoginActivity.lastBackPressTime = 0;
        CustomActivity.lastBackPressTime = 0;
        portal = PortalServer.startForApp();
        startHost(app);
    }

    /**
     * The host's part, which Robolectric does not do by itself: at process start it creates the
     * manifest's content providers, and it binds the app's own service when asked.
     */
    public static void startHost(Application app) {
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Intent intent = new Intent(app, LocationUpdatesService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, LocationUpdatesService.class),
                Robolectric.setupService(LocationUpdatesService.class).onBind(intent));
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    public void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds (answers come from a background thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages of the SweetAlert dialogs now showing. */
    public static List<String> dialogMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof SweetAlertDialog && dialog.isShowing())
                messages.add(((SweetAlertDialog) dialog).getContentText());
        return messages;
    }

    public static boolean dialogStartingWith(String prefix) {
        return dialogMessages().stream().anyMatch(message -> message.startsWith(prefix));
    }

    /** Back once warns with the exit snackbar; back again within two seconds leaves. */
    public void assertBackTwiceExits(Activity activity, View coordinator) {
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertNotNull(findText(coordinator, app.getString(R.string.exit)));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The shown view whose text is exactly the given one, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown())
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
