/*
 * Robolectric tests for the failure paths of the account screens: a rejected password or SMS code,
 * a session the server has ended while the app still holds its token, the logged-out Me tab, and
 * the update check against the served version. They reuse AccountTest's static helpers, which act
 * through real views and wait with AppHost.runFor. sessionEndedOnServer is the shared way to end a
 * session on the server without the app noticing before the screen under test acts.
 */
package com.jalberia.onemoreagain;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.jalberia.onemoreagain.activity.Activity_EditNickName;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_Person;
import com.jalberia.onemoreagain.feature.setting.SettingActivity;
import com.jalberia.onemoreagain.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.jalberia.onemoreagain.AccountTest.api;
import static com.jalberia.onemoreagain.AccountTest.click;
import static com.jalberia.onemoreagain.AccountTest.member;
import static com.jalberia.onemoreagain.AccountTest.open;
import static com.jalberia.onemoreagain.AccountTest.signedIn;
import static com.jalberia.onemoreagain.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the account jobs rest on: wrong password or code, expired sessions and their renewal, the update check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AccountRulesTest {

    @Before
    public void server() throws Exception {
        AppHost.ensureServer();
    }

    /** The server ends the session (as after a login elsewhere); the app still holds the token and the credentials. */
    static String sessionEndedOnServer() {
        // Logs out through the API with the app's own token parameters, so the server drops that
        // session while MyApplication keeps the token. The returned value lets a test tell the old
        // token from a renewed one.
        Map<String, String> token = MyApplication.getInstance().getDefaultParamsUseToken();
        api().loginout(token).toBlocking().first();
        return token.get("token");
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = open(Activity_Login.class);
        click(login, R.id.btn_bar_right);
        type(login, R.id.txt_account, "13800000000");
        // Uses a password other than the 123456 that logs this account in within AccountTest, so
        // the server answers with its rejection text and the screen stays open.
        type(login, R.id.txt_pwd, "654321");
        click(login, R.id.btn_login);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessage() throws Exception {
        Activity login = open(Activity_Login.class);
        type(login, R.id.txt_phone, "13700000020");
        click(login, R.id.btn_getvarcode);
        String right = AccountTest.smsCode("13700000020");
        // Picks a code that is sure to differ from the one sent: 000000, unless that is the sent
        // code, in which case 111111.
        type(login, R.id.txt_varcode, right.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void expiredSessionOnAnOldStackScreenSendsTheUserToLogin() throws Exception {
        signedIn("13700000021");
        // The session is ended after signing in but before the screen opens, so the screen starts
        // with a token the server no longer accepts.
        sessionEndedOnServer();
        Activity edit = open(Activity_EditNickName.class);
        type(edit, R.id.txt_nickname, "新名字");
        click(edit, R.id.btn_ok);
        assertEquals(edit.getString(R.string.offline), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity reads the intent the edit screen fired, which must target the
        // login screen.
        assertEquals(Activity_Login.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionOnTheProfileLogsInAgainWithTheStoredCredentials() throws Exception {
        signedIn("13700000022");
        String stale = sessionEndedOnServer();
        open(Activity_Person.class);
        // The longer wait leaves room for both the failing request and the new login before the
        // token is checked.
        AppHost.runFor(1500);
        String renewed = MyApplication.getInstance().getUser_2().getToken();
        // Passes only if a non-empty token different from the stale one is stored. member() must
        // then find the same phone, so the renewed session belongs to the same account.
        assertFalse(renewed.isEmpty() || renewed.equals(stale));
        assertEquals("13700000022", member().getMobilePhone());
    }

    @Test
    public void expiredSessionOnAV3RequestLogsInAgainAndReplaysIt() throws Exception {
        signedIn("13700000023");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        AppCompatActivity main = (AppCompatActivity) open(Activity_Main.class);
        AppHost.runFor(2500);
        // Looks up the dialog the main screen showed under the couponDialogFragment tag, after the
        // 2500 ms wait.
        android.support.v4.app.DialogFragment popup = (android.support.v4.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("couponDialogFragment");
        // The session is ended only after the dialog is up, so the claim click is the first
        // request to meet the dead session.
        String stale = sessionEndedOnServer();
        popup.getDialog().findViewById(R.id.getAllCoupon).performClick();
        AppHost.runFor(1500);
        String renewed = MyApplication.getInstance().getUser_2().getToken();
        assertFalse(renewed.isEmpty() || renewed.equals(stale));
        // the replayed claim went through with the new session
        assertTrue(popup.isDetached() || !popup.isAdded());
    }

    @Test
    public void meTabWithoutALoginAsksForOneAndOpensTheLoginScreen() throws Exception {
        AppCompatActivity main = (AppCompatActivity) open(Activity_Main.class);
        AppHost.runFor(800);
        android.view.View me = AccountTest.meTab(main);
        assertEquals("请点击登录", ((android.widget.TextView) me.findViewById(R.id.lbl_nickname)).getText().toString());
        // getNextStartedActivity removes each intent it returns, so this empty loop drains the
        // queue, and the next assertion sees only the intent from the header click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened before (permission requests)
        }
        me.findViewById(R.id.content_head).performClick();
        AppHost.runFor(100);
        assertEquals(Activity_Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckOfTheServedVersionSaysItIsTheLatest() throws Exception {
        Activity setting = open(SettingActivity.class);
        // Uses the installed version as it is; AccountTest lowers that version to get the opposite
        // answer.
        click(setting, R.id.version_item);
        AppHost.runFor(800);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
