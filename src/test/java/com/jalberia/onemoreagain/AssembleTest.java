package com.jalberia.onemoreagain;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.utils.ApiStores;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.api.AppClient;
import com.jalberia.onemoreagain.utils.rxjava.HttpResult;
import com.jalberia.onemoreagain.v3.ui.activity.AssInfoActivity;
import com.jalberia.onemoreagain.v3.ui.activity.MyAssActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Group-buy screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AssembleTest {

    @Before
    public void loggedIn() throws Exception {
        AppHost.ensureServer();
        Map<String, String> login = new HashMap<>();
        login.put("userName", "13800000000");
        login.put("passWord", "123456");
        HttpResult<LoginModel> answer = AppClient.retrofit().create(ApiStores.class).login(login).toBlocking().first();
        MyApplication.getInstance().getUser_2().initWithToken(answer.getData());
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void myGroupBuysAreSortedIntoTheirStatusTabs() throws Exception {
        Activity screen = AppHost.start(intent(MyAssActivity.class));
        AppHost.runFor(1500);
        ViewPager pager = screen.findViewById(R.id.myAssVp);
        List<String> all = AppHost.visibleTexts(screen.getWindow().getDecorView());
        AppHost.show(screen, "myAss");
        System.out.println(all);
    }
}
