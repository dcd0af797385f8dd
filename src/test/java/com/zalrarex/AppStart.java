/*
 * start launches the local PortalServer and builds LoginActivity. It then calls settle, which
 * keeps idling the main looper so that HttpHelper answers arrive, and builds each activity the
 * current screen starts. Each time settle leaves or ends on a screen it calls show, which prints
 * the visible text views of that screen and of its open dialogs and saves a numbered PNG. The user
 * path runs in a fixed order: it accepts the last dialog, grants permission, fills the fields and
 * logs in, then clicks each listed text on whatever screen settle returned.
 */
package com.zalrarex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrarex.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import portal.PortalServer;

/**
 * The app's start (not a test): the stand-in portal on this machine, the launcher activity in
 * Robolectric as its host. It prints each screen the user reaches and saves a picture of it under
 * target/. With -Dstart.user and -Dstart.password it grants location, logs in and follows the app;
 * -Dstart.clicks="More,Master Distributor Panel" then clicks those texts in turn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    /**
     * This counter runs across the whole session so that picture names stay unique and ordered,
     * e.g. screen-1-LoginActivity.png comes first.
     */
    int screens = 0;

    @Test
    public void start() throws Exception {
        PortalServer portal = PortalServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.startHost(app);
        // setup drives the activity through create, start and resume, so its views are laid out
        // before the first settle.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity screen = settle(login);
        // Without start.user, only the opening screen is printed and saved.
        String user = System.getProperty("start.user");
        if (user != null) {
            // the user grants location in the explanation dialog and in the system prompt
            ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1)
                    .findViewById(android.R.id.button1).performClick();
            // Granting through the shadow application makes later permission checks pass. The
            // activity's result method is then called directly, since no system prompt appears
            // under Robolectric.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            login.onRequestPermissionsResult(34, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
            login.usernameInput.setText(user);
            login.passwordInput.setText(System.getProperty("start.password", ""));
            System.out.println("> log in as " + user);
            login.loginButton.performClick();
            screen = settle(login);
            // An unset property splits into a single empty string, which the isEmpty check skips.
            for (String text : System.getProperty("start.clicks", "").split(",")) {
                if (text.isEmpty())
                    continue;
                System.out.println("> click " + text);
                View view = TestSupport.findText(screen.getWindow().getDecorView(), text);
                // The search walks up from the matched text to the nearest clickable ancestor,
                // such as a tab view that wraps its label.
                while (view != null && !view.isClickable())
                    view = (View) view.getParent();
                if (view == null)
                    throw new IllegalStateException("no " + text + " on the screen");
                view.performClick();
                screen = settle(screen);
            }
        }
        portal.stop();
    }

    /** Lets answers arrive, follows the screens the app starts, shows the last one. */
    Activity settle(Activity screen) throws Exception {
        // Polls for 2500 ms of wall time in 50 ms steps. Each newly started activity moves the
        // deadline, so settle returns 2.5 s after the last screen change.
        for (long end = System.currentTimeMillis() + 2500; System.currentTimeMillis() < end; ) {
            // The real sleep gives HttpHelper's thread time to finish, and idling the main looper
            // then runs the callback it posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Intents without a component are ignored, so only explicit activity starts are
            // followed.
            if (next != null && next.getComponent() != null) {
                // The screen being left is shown before it is replaced, so every screen reached
                // gets its own printout and picture.
                show(screen);
                // The activity is built with the intent it was started with, so the extras reach
                // its onCreate.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                end = System.currentTimeMillis() + 2500;
            }
        }
        show(screen);
        return screen;
    }

    void show(Activity screen) throws Exception {
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : "") + " ==");
        View root = screen.getWindow().getDecorView();
        print(root, "  ");
        // The picture takes the decor view's laid-out size, which the w360dp-h640dp qualifier
        // sets.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        root.draw(canvas);
        // Only dialogs that are still showing and were created from this screen's context are
        // printed and drawn.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || !ownedBy(dialog, screen))
                continue;
            View window = dialog.getWindow().getDecorView();
            System.out.println("  dialog:");
            print(window, "    ");
            // A 50%-transparent black layer dims what lies below each dialog; a second dialog dims
            // the first again.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            // The dialog window is centred by moving the canvas by half the size difference, e.g.
            // a 300-wide dialog on a 360-wide screen shifts by 30.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // The file goes under target/, and the ++ runs first, so the first picture is numbered 1.
        File file = new File("target", "screen-" + (++screens) + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file.getPath());
    }

    static void print(View view, String indent) {
        // A view that is not shown is skipped along with everything below it.
        if (!view.isShown())
            return;
        // TextView subclasses are printed but not descended into. Children of any other ViewGroup
        // are printed at the same indent, so the output is flat.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // CheckBox is tested before Button because CheckBox extends Button, and both extend
            // TextView.
            String kind = view instanceof EditText ? "field" : view instanceof CheckBox ? "checkbox" : view instanceof Button ? "button" : "text";
            // A password field prints one * per character, so typed passwords never reach the
            // output.
            CharSequence shown = text.getTransformationMethod() instanceof PasswordTransformationMethod ? "*".repeat(text.length()) : text.getText();
            // An empty view without a hint prints nothing. An empty field with a hint prints it in
            // brackets, e.g. "field: [Username]".
            if (text.getText().length() > 0 || text.getHint() != null)
                System.out.println(indent + kind + ": " + shown + (text.getHint() != null && text.getText().length() == 0 ? "[" + text.getHint() + "]" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    static boolean ownedBy(Dialog dialog, Activity screen) {
        Context context = dialog.getContext();
        // The loop unwraps ContextWrapper layers, such as a theme wrapper around the activity,
        // until it reaches the screen or a context that is not a wrapper.
        while (context instanceof ContextWrapper && context != screen)
            context = ((ContextWrapper) context).getBaseContext();
        return context == screen;
    }
}
