package com.jalberia.onemoreagain;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The account jobs against the backend stand-in, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void server() throws Exception {
        AppHost.ensureServer();
    }

    static Activity open(Class<?> screen) throws Exception {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        AppHost.runFor(800);
    }

    @Test
    public void logInWithAccountAndPassword() throws Exception {
        Activity login = open(Activity_Login.class);
        click(login, R.id.btn_bar_right);
        type(login, R.id.txt_account, "13800000000");
        type(login, R.id.txt_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals("小一", MyApplication.getInstance().getUser_2().getUserName());
    }
}
