/*
 * Robolectric tests that drive the account screens through their views, as a user would, and then
 * check the outcome in toasts, started screens and a direct server query through api(). Shared
 * static helpers open screens, type and click by view id, read the last SMS code from a system
 * property, and sign a phone in over the API. Signing in stores the result in the user held by
 * MyApplication. That user is state shared across calls, so most tests sign in first, and the
 * logout tests check its token afterwards.
 */
package com.jalberia.onemoreagain;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_ModifyPwdPay;
import com.jalberia.onemoreagain.activity.Activity_Person;
import com.jalberia.onemoreagain.feature.setting.SettingActivity;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.ApiStores;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.api.AppClient;
import com.jalberia.onemoreagain.utils.rxjava.HttpResult;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs against the backend stand-in, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AccountTest {

    @Before
    public void server() throws Exception {
        AppHost.ensureServer();
        // Granted before each test, so permission checks for storage and the camera come back
        // granted in every test of this class.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    static Activity open(Class<?> screen) throws Exception {
        // The Intent is built against the Robolectric application context, and AppHost.start hands
        // back the activity it creates.
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Sets the text directly without key events, so only listeners that react to text changes
     * fire. The cast fails if the id is not an EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) throws InterruptedException {
        // Every click is followed by an 800 ms AppHost.runFor, so a caller can assert on toasts or
        // started activities as soon as click returns.
        a.findViewById(id).performClick();
        AppHost.runFor(800);
    }

    /** The code of the last text message the stand-in sent to the phone, read as its owner reads it. */
    static String smsCode(String phone) {
        // Keeps the six digits that follow the leading non-digits; for example, "code: 482913,
        // valid 5 min" becomes "482913". A code must have been sent to that phone first, or
        // getProperty returns null and this call throws.
        return System.getProperty("stub.sms." + phone).replaceAll("\\D*(\\d{6}).*", "$1");
    }

    static ApiStores api() {
        // Builds a fresh API client from AppClient's Retrofit on each call. Its calls return
        // RxJava observables, which the tests block on with toBlocking().first().
        return AppClient.retrofit().create(ApiStores.class);
    }

    /** The user of that phone has logged in by SMS code (registered on first use): what Activity_Login stores. */
    static UserModel signedIn(String phone) {
        Map<String, String> send = new HashMap<>();
        send.put("mobilePhone", phone);
        // msgToken is a fixed "t". The code is read through smsCode only after this send returns,
        // so it is the code just sent.
        send.put("msgToken", "t");
        api().sendMsgCode(send).toBlocking().first();
        Map<String, String> login = new HashMap<>();
        login.put("mobilePhone", phone);
        login.put("msgCode", smsCode(phone));
        HttpResult<LoginModel> answer = api().mobileLogin(login).toBlocking().first();
        UserModel user = MyApplication.getInstance().getUser_2();
        // The token goes into the user before member() runs, because member() asks the server
        // about whichever token is stored.
        user.initWithToken(answer.getData());
        MyApplication.getInstance().initWithCookie(answer.getCookies());
        // Overwrites the user with the server's member record, so fields such as name and phone
        // match what the server holds.
        user.initWithUserModel(member());
        return user;
    }

    /** The member as the server now holds it for the stored token. */
    static UserModel member() {
        // Blocks on the request and returns its data without checking the status.
        return api().getMember(MyApplication.getInstance().getDefaultParamsUseToken()).toBlocking().first().getData();
    }

    /** WeChat, after the user allowed the login, answers the app's SendAuth request as WeChat sends it. */
    static void weChatAnswers(String code, String state) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        // code and state are the values the app receives; the state strings used in these tests
        // select either the login flow or the binding flow.
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        // Delivering the message starts an activity in this app. Robolectric only records that
        // start, so the next line starts the recorded intent itself.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // The SDK's token extra is added so the started activity treats the intent as a WeChat
        // message.
        AppHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG));
        AppHost.runFor(800);
    }

    static ExpandableListView clickRow(Activity person, int group, int child) throws InterruptedException {
        ExpandableListView list = person.findViewById(R.id.list);
        // Converts group and child to a flat row index. For example, with group 0 expanded and
        // holding two children, group 1 child 1 is flat position 5: header 0, children 1 and 2,
        // header 3, then children 4 and 5.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // performItemClick with a null view and id 0 fires the list's click handlers as a tap on
        // that row would.
        list.performItemClick(null, flat, 0);
        AppHost.runFor(800);
        return list;
    }

    @Test
    public void logInWithAccountAndPassword() throws Exception {
        Activity login = open(Activity_Login.class);
        // The right bar button is pressed before the account and password fields are used, as in
        // the other password-login tests here.
        click(login, R.id.btn_bar_right);
        type(login, R.id.txt_account, "13800000000");
        type(login, R.id.txt_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // The name comes from the server's record for this account and is read back through the
        // stored user.
        assertEquals("小一", MyApplication.getInstance().getUser_2().getUserName());
    }

    @Test
    public void sendSmsCodeThenLogInWithItRegistersANewNumber() throws Exception {
        Activity login = open(Activity_Login.class);
        type(login, R.id.txt_phone, "13700000001");
        click(login, R.id.btn_getvarcode);
        // The toast keeps the first three and last four digits of the number and masks the middle
        // four.
        assertEquals("验证码已经发送至手机137****0001", ShadowToast.getTextOfLatestToast());
        type(login, R.id.txt_varcode, smsCode("13700000001"));
        click(login, R.id.btn_login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // member() confirms that the server now holds an account for the new number.
        assertEquals("13700000001", member().getMobilePhone());
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhoneThenLogsInDirectly() throws Exception {
        Activity login = open(Activity_Login.class);
        weChatAnswers("wx-auth-new", "xiayidan_wx_login");
        // A first WeChat answer for an unknown account asks for a phone binding and starts the
        // bind screen instead of logging in.
        assertEquals("需要绑定手机号码", ShadowToast.getTextOfLatestToast());
        Intent bindIntent = shadowOf(login).getNextStartedActivity();
        Activity bind = AppHost.start(bindIntent);
        type(bind, R.id.txt_phone, "13700000002");
        click(bind, R.id.btn_getvarcode);
        type(bind, R.id.txt_varcode, smsCode("13700000002"));
        click(bind, R.id.btn_ok);
        assertTrue(bind.isFinishing());
        // Feeding RESULT_OK back to the login screen is what completes the WeChat login after
        // binding.
        shadowOf(login).receiveResult(bindIntent, Activity.RESULT_OK, null);
        AppHost.runFor(800);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The bound account now carries the openid the server gives for this code.
        assertEquals("oWx0002", member().getOpenId());

        Activity again = open(Activity_Login.class);
        // The same code answered again logs in at once, because the account is already bound.
        weChatAnswers("wx-auth-new", "xiayidan_wx_login");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    @Test
    public void qqLoginSignsNobodyIn() throws Exception {
        Activity login = open(Activity_Login.class);
        click(login, R.id.layout_qqlogin);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("QQ登录失败"));
        // An empty token shows that no session was stored.
        assertEquals("", MyApplication.getInstance().getUser_2().getToken());
    }

    @Test
    public void bindThenUnbindWeChatFromTheProfile() throws Exception {
        signedIn("13700000012");
        Activity person = open(Activity_Person.class);
        AppHost.runFor(800);
        // Group 1 child 1 of the profile list is the WeChat binding row; once bound, the same row
        // unbinds.
        clickRow(person, 1, 1);
        weChatAnswers("wx-auth-xiaoyi", "xiayidan_wx_binding");
        assertTrue(ShadowToast.showedToast("微信账号绑定成功"));
        assertEquals("oWx0001", member().getOpenId());
        assertTrue(AppHost.visibleTexts(person.findViewById(R.id.list)).contains("已绑定"));

        // A second click on the bound row asks for confirmation in a MaterialDialog, and its
        // positive button sends the unbind.
        clickRow(person, 1, 1);
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        AppHost.runFor(800);
        assertTrue(ShadowToast.showedToast("微信账号解除绑定成功"));
        // An empty openid on the server record shows that the unbind took effect.
        assertEquals("", member().getOpenId());
    }

    @Test
    public void qqBindingFromTheProfileBindsNothing() throws Exception {
        signedIn("13700000013");
        Activity person = open(Activity_Person.class);
        AppHost.runFor(800);
        // Group 1 child 2 is the QQ row. The failure toast and the still-empty QQ openid show that
        // nothing was bound.
        clickRow(person, 1, 2);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("QQ绑定失败"));
        assertEquals("", member().getQqopenId());
    }

    @Test
    public void changeTheBoundPhoneFromTheProfile() throws Exception {
        signedIn("13700000003");
        Activity person = open(Activity_Person.class);
        AppHost.runFor(800);
        // Group 1 child 0 starts the phone binding screen, which the test then runs by starting
        // the recorded intent.
        clickRow(person, 1, 0);
        Activity bind = AppHost.start(shadowOf(person).getNextStartedActivity());
        type(bind, R.id.txt_phone, "13700000004");
        click(bind, R.id.btn_getvarcode);
        type(bind, R.id.txt_varcode, smsCode("13700000004"));
        click(bind, R.id.btn_ok);
        assertEquals("绑定手机成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000004", member().getMobilePhone());
    }

    @Test
    public void resetForgottenPasswordFromTheLoginScreen() throws Exception {
        // The number is signed in first so that an account exists to reset.
        signedIn("13700000005");
        Activity login = open(Activity_Login.class);
        click(login, R.id.btn_bar_right);
        click(login, R.id.btn_forgetpwd);
        Activity reset = AppHost.start(shadowOf(login).getNextStartedActivity());
        type(reset, R.id.txt_phone, "13700000005");
        click(reset, R.id.btn_getvarcode);
        type(reset, R.id.txt_varcode, smsCode("13700000005"));
        type(reset, R.id.txt_pwd, "newpass1");
        click(reset, R.id.btn_ok);
        assertEquals("密码设置成功！", ShadowToast.getTextOfLatestToast());
        Map<String, String> check = new HashMap<>();
        check.put("userName", "13700000005");
        check.put("passWord", "newpass1");
        // Proves the reset by logging in over the API with the new password and expecting status
        // 1.
        assertEquals(1, api().login(check).toBlocking().first().getStatus());
    }

    @Test
    public void changePasswordWithTheOldOneFromSettings() throws Exception {
        signedIn("13700000006");
        // the user set a password by phone earlier (the stand-in gave the new number a random one)
        assertEquals(1, api().resetPwd(resetParams("13700000006", "oldpass1")).toBlocking().first().getStatus());
        Activity setting = open(SettingActivity.class);
        click(setting, R.id.login_pwd);
        // The dialog's way1 option leads to the old-password change screen, which is started for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.way1).performClick();
        Intent started = shadowOf(setting).getNextStartedActivityForResult().intent;
        Activity change = AppHost.start(started);
        type(change, R.id.txt_oldpwd, "oldpass1");
        type(change, R.id.txt_newpwd, "newpass2");
        click(change, R.id.btn_ok);
        assertEquals("密码保存成功", ShadowToast.getTextOfLatestToast());
        // Returning RESULT_OK to settings sends the user to login and clears the token, as the
        // next two assertions check.
        shadowOf(setting).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals(Activity_Login.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MyApplication.getInstance().getUser_2().getToken());
    }

    /**
     * Sends a fresh SMS code, then builds the reset parameters with that code, which is read only
     * after the send.
     */
    static Map<String, String> resetParams(String phone, String pwd) {
        Map<String, String> send = new HashMap<>();
        send.put("mobilePhone", phone);
        send.put("msgToken", "t");
        api().sendMsgCode(send).toBlocking().first();
        Map<String, String> reset = new HashMap<>();
        reset.put("mobilePhone", phone);
        reset.put("passWord", pwd);
        reset.put("msgCode", smsCode(phone));
        return reset;
    }

    @Test
    public void setThePayPassword() throws Exception {
        signedIn("13700000007");
        Activity pay = open(Activity_ModifyPwdPay.class);
        click(pay, R.id.btn_getvarcode);
        type(pay, R.id.txt_varcode, smsCode("13700000007"));
        ((EditText) ((android.view.ViewGroup) pay.findViewById(R.id.gridpasswordview)).getChildAt(0)).setText("246810");
        // The six digits were already written into the first child of the password grid, cast to
        // an EditText, before this submit.
        click(pay, R.id.btn_ok);
        assertEquals("支付密码设置成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void changeTheAvatarWithAPhotoFromTheGallery() throws Exception {
        signedIn("13700000008");
        Activity person = open(Activity_Person.class);
        AppHost.runFor(800);
        // Group 0 child 0 opens the avatar popup, and btn_from1 there starts the gallery pick for
        // a result.
        clickRow(person, 0, 0);
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.btn_from1).performClick();
        AppHost.runFor(300);
        Intent pick = shadowOf(person).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64x64 bitmap compressed to JPEG at quality 90 gives a real image file to return as
            // the picked Uri.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.runFor(1500);
        assertTrue(ShadowToast.showedToast("头像上传成功"));
        // The avatar URL must match the server's resource path pattern, and the bytes served there
        // must equal the file's bytes, so the image arrives unchanged end to end.
        assertTrue(member().getHeadImageUrl(), member().getHeadImageUrl().matches("http://127\\.0\\.0\\.1:\\d+/res/res\\d+\\.jpg"));
        byte[] served = OrderTest.readAll(new java.net.URL(member().getHeadImageUrl()).openStream());
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(photo.toPath()), served));
    }

    @Test
    public void editTheNicknameFromTheProfile() throws Exception {
        signedIn("13700000009");
        Activity person = open(Activity_Person.class);
        AppHost.runFor(800);
        clickRow(person, 0, 1);
        Activity edit = AppHost.start(shadowOf(person).getNextStartedActivity());
        // The default nickname is 用户 plus the last four digits of the phone, so a phone ending in
        // 0009 shows 用户0009.
        assertEquals("用户0009", ((TextView) edit.findViewById(R.id.txt_nickname)).getText().toString());
        type(edit, R.id.txt_nickname, "小九");
        click(edit, R.id.btn_ok);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小九", member().getUserName());
    }

    @Test
    public void meTabShowsTheMemberAndTheProfileLogsOut() throws Exception {
        signedIn("13700000010");
        Activity main = open(Activity_Main.class);
        AppHost.runFor(1500);
        // After the 1500 ms wait, the Me tab shows the default nickname of the signed-in member.
        assertEquals("用户0010", ((TextView) meTab(main).findViewById(R.id.lbl_nickname)).getText().toString());

        // The token parameters are saved before logout so that the old session can be checked
        // afterwards.
        Map<String, String> oldToken = MyApplication.getInstance().getDefaultParamsUseToken();
        Activity person = open(Activity_Person.class);
        AppHost.runFor(800);
        click(person, R.id.btn_loginout);
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        AppHost.runFor(800);
        assertTrue(person.isFinishing());
        assertEquals("", MyApplication.getInstance().getUser_2().getToken());
        // The server answers the old token with status 4, so logout ended the session on the
        // server as well as in the app.
        assertEquals(4, api().getMember(oldToken).toBlocking().first().getStatus());
    }

    /** The view of the "Me" tab (PersonCenterFragment) of the main screen. */
    static android.view.View meTab(Activity main) {
        // Returns null when no PersonCenterFragment is among the fragments, and callers then get a
        // NullPointerException on the view.
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jalberia.onemoreagain.feature.personcenter.PersonCenterFragment) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void settingsReachedFromTheMeTabLogOut() throws Exception {
        signedIn("13700000011");
        Map<String, String> oldToken = MyApplication.getInstance().getDefaultParamsUseToken();
        Activity main = open(Activity_Main.class);
        AppHost.runFor(800);
        android.support.v7.widget.RecyclerView rows = meTab(main).findViewById(R.id.center_recycler);
        // Scrolling first lays out row 8, because findViewHolderForAdapterPosition returns null
        // for a row that has no bound view.
        rows.scrollToPosition(8);
        AppHost.runFor(200);
        rows.findViewHolderForAdapterPosition(8).itemView.performClick();
        // AppHost.nextStarted(1000) supplies the intent of the settings screen that the row
        // opened.
        Activity setting = AppHost.start(AppHost.nextStarted(1000));
        click(setting, R.id.exit_btn);
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        AppHost.runFor(800);
        assertTrue(setting.isFinishing());
        // As with the profile logout, the old token must now be refused with status 4.
        assertEquals(4, api().getMember(oldToken).toBlocking().first().getStatus());
    }

    @Test
    public void updateCheckOffersTheServedVersionWhenItIsNewer() throws Exception {
        android.content.pm.PackageInfo installed = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // Lowering the installed versionCode to 225 makes the served version the newer one, so the
        // check offers an update instead of reporting that this is the latest version.
        installed.versionCode = 225;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        Activity setting = open(SettingActivity.class);
        click(setting, R.id.version_item);
        AppHost.runFor(800);
        android.app.AlertDialog offer = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V2.2.6", shadowOf(offer).getTitle().toString());
    }
}
