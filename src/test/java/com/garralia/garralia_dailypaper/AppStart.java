/*
 * Starts HomeActivity and settles it. If that screen started another, the intent it started is
 * rebuilt as LoginActivity. With a mobile number the test types it and taps either the code
 * request or the submit, settles again, and builds HomeActivity from whatever that step started.
 * The last screen reached is printed as the text it shows.
 */
package com.garralia.garralia_dailypaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.ui.main.activity.HomeActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as its launcher does, against the server that the "api.host" setting names, and prints
 * the screen it lands on. With -Dmobile it asks that number's SMS code (the stand-in prints it); with
 * -Dmobile and -Dcode it signs in and prints the home screen. Run by the README's start command, not by
 * the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        // Fails before any screen is built, because without the host the screens' requests have no
        // server to go to.
        if (System.getProperty(Api.HOST_PROPERTY) == null) {
            throw new IllegalStateException("set -D" + Api.HOST_PROPERTY + "=http://127.0.0.1:<port of the server>");
        }
        // setup() runs create, start, resume and visible, so the screen's first requests are
        // already sent when settle starts.
        Activity screen = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = settle(screen);
        if (next != null) {
            // The intent HomeActivity started is handed to LoginActivity whatever screen it names.
            screen = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            String mobile = System.getProperty("mobile");
            String code = System.getProperty("code");
            // Without a mobile number the sign-in screen is printed as first shown.
            if (mobile != null) {
                ((EditText) screen.findViewById(R.id.et_login_Count)).setText(mobile);
                if (code == null) {
                    // With a number but no code, the test only asks for the SMS code and then
                    // prints the sign-in screen.
                    screen.findViewById(R.id.tv_login_WaitCode).performClick();
                } else {
                    ((EditText) screen.findViewById(R.id.et_login_Pwd)).setText(code);
                    screen.findViewById(R.id.tv_login_Commit).performClick();
                }
                next = settle(screen);
                if (next != null) {
                    // Only a sign-in that starts another screen reaches the home screen again;
                    // otherwise the sign-in screen is printed, along with any dialog it showed.
                    screen = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
                    settle(screen);
                }
            }
        }
        print(screen);
    }

    /** Lets the screen's requests answer; returns the screen it opened, if any. */
    private static Intent settle(Activity screen) throws InterruptedException {
        // Gives the IO threads at least about two seconds (100 rounds of 20 ms) to post their
        // answers, and runs each answer on the main looper as it arrives.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // getNextStartedActivity takes the intent off the shadow's queue, and returns null when
        // the screen started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        printShown(screen.getWindow().getDecorView());
        // The latest alert of the whole run is shown only while it is still open, so a dialog that
        // was already dismissed is not printed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getMessage());
        }
    }

    private static void printShown(View view) {
        // A hidden view ends the walk for its whole subtree, since isShown is false for every
        // child of a hidden parent as well.
        if (!view.isShown()) {
            return;
        }
        // EditText is tested before TextView because it is a TextView; for an EditText the hint is
        // printed in brackets even when the field is empty.
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // The walk is depth-first in child order, so the lines come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printShown(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
