/*
 * Robolectric tests for the sign-in and home screens: a phone number and SMS code sign a user in
 * and store the session in shared preferences, and the home menu shows only the sections that user
 * has. They also cover bad input raising alerts and an unrecognised stored token being cleared on
 * the way to the login screen. pref reads back what the sign-in stored, and loginFromLauncher
 * reaches the login screen the way a user with no session does.
 */
package com.garralia.garralia_dailypaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.garralia.garralia_dailypaper.ui.main.activity.HomeActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.LoginActivity;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign in and home menu. */
public class LoginAndHomeTest extends BackendTestBase {

    /**
     * Reads a string the app stored through SPUtils in the application's shared preferences.
     */
    private static String pref(String key) {
        return SPUtils.getSharedStringData(RuntimeEnvironment.getApplication(), key);
    }

    /**
     * Starts home with no session and waits until it launches another activity. That launch must
     * be LoginActivity, and its intent then starts the login screen.
     */
    private static LoginActivity loginFromLauncher() {
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return start(LoginActivity.class, started(home, LoginActivity.class));
    }

    @Test
    public void signsInWithTheSmsCode() {
        LoginActivity login = loginFromLauncher();
        ((EditText) login.findViewById(R.id.et_login_Count)).setText("138 0000 0001");
        // Requesting a code shows a wait dialog. The countdown suffix on the button marks the
        // request as finished, and by then the dialog must be closed.
        click(login, R.id.tv_login_WaitCode);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        waitFor(() -> text(login, R.id.tv_login_WaitCode).endsWith("秒后重新获取"));
        assertTrue(!wait.isShowing());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_login_Pwd)).setText(server.smsCode(MOBILE));
        // The code typed in is the one the test server issued for MOBILE, so the commit must
        // finish the login and open home.
        click(login, R.id.tv_login_Commit);
        waitFor(login::isFinishing);
        started(login, HomeActivity.class);
        // A successful login stores a 32-character token, the numeric uid and the profile fields
        // the server returned for this account.
        assertEquals(32, pref("token").length());
        assertEquals(1001, SPUtils.getSharedIntData(RuntimeEnvironment.getApplication(), "uid"));
        assertEquals(MOBILE, pref("userCount"));
        assertEquals("张三", pref("userName"));
        assertEquals("zs123456", pref("pwd"));
    }

    @Test
    public void homeShowsJustTheUsersSections() {
        signIn(MOBILE_DAY_ONLY);
        HomeActivity home = start(HomeActivity.class);
        View day = home.findViewById(R.id.Rl_dayPager);
        waitFor(() -> day.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.Rl_weekPager).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.Rl_checkMy).getVisibility());
    }

    @Test
    public void refusesAMissingOrShortNumberAndAWrongCode() {
        LoginActivity login = start(LoginActivity.class);
        EditText number = login.findViewById(R.id.et_login_Count);
        click(login, R.id.tv_login_WaitCode);
        assertEquals("请输入手机号", alertMessage());
        // The condition is already true, so this only gives waitFor one pass, letting the alert
        // just shown settle before the next tap.
        waitFor(() -> true);
        // Seven digits are too short, and the number check answers with a different message from
        // the empty case.
        number.setText("1380000");
        click(login, R.id.tv_login_WaitCode);
        assertEquals("请输入正确的手机号", alertMessage());
        waitFor(() -> true);
        number.setText(MOBILE);
        ((EditText) login.findViewById(R.id.et_login_Pwd)).setText("000000x");
        click(login, R.id.tv_login_Commit);
        // A code the server did not issue is refused: the screen stays open and no token is
        // stored.
        waitFor(() -> "验证码错误".equals(alertMessage()));
        assertFalse(login.isFinishing());
        assertEquals("", pref("token"));
    }

    @Test
    public void anUnknownTokenIsClearedAndLeadsToTheLogin() {
        // The backend does not know this token, so starting home must clear it and launch the
        // login screen.
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "token", "stale");
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        started(home, LoginActivity.class);
        assertEquals("", pref("token"));
    }
}
