package com.jalberia.onemoreagain;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.jalberia.onemoreagain.activity.Activity_AddressEdit;
import com.jalberia.onemoreagain.activity.Activity_AddressList;
import com.jalberia.onemoreagain.activity.Activity_SelectLocation;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.utils.ApiStores;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.api.AppClient;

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
import static org.robolectric.Shadows.shadowOf;

/** The personal centre's jobs against the backend stand-in, each reached as the "Me" tab reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class PersonTest {

    @Before
    public void loggedInUser() throws Exception {
        AppHost.ensureServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Map<String, String> login = new HashMap<>();
        login.put("userName", "13800000000");
        login.put("passWord", "123456");
        LoginModel m = AppClient.retrofit().create(ApiStores.class).login(login).toBlocking().first().getData();
        MyApplication.getInstance().getUser_2().initWithToken(m);
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static List<String> texts(Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView());
    }

    @Test
    public void addsAnAddressPickedOnTheMapAndListsIt() throws Exception {
        Activity list = AppHost.start(intent(Activity_AddressList.class));
        AppHost.runFor(800);
        list.findViewById(R.id.layout_add).performClick();
        Intent toEdit = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity edit = AppHost.start(toEdit);
        ((EditText) edit.findViewById(R.id.txt_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.txt_phone)).setText("13900000001");
        edit.findViewById(R.id.layout_area).performClick();
        Intent toMap = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity map = AppHost.start(toMap);
        AppHost.runFor(1500);
        ExpandableListView places = map.findViewById(R.id.list);
        places.performItemClick(places.getChildAt(1), 1, places.getItemIdAtPosition(1));
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        shadowOf(edit).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        edit.findViewById(R.id.btn_save).performClick();
        AppHost.runFor(800);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(list).receiveResult(toEdit, Activity.RESULT_OK, null);
        AppHost.runFor(800);
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("王五 先生", "13900000001")));
    }
}
