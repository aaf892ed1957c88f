/*
 * Receives the response the WeChat SDK delivers, passes its auth code to the waiting login or
 * binding screen, and closes itself.
 */
package com.jalberia.onemoreagain.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Person;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches the incoming intent to onReq or onResp on this handler.
        MyApplication.getInstance().getIWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only type 1 responses are read, and they are cast to SendAuth.Resp. The state tag
        // chooses the receiver, and an unmatched tag or an absent screen instance drops the code.
        if (baseResp.getType() == 1) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if (resp.state.equals("xiayidan_wx_login")) {
                if (Activity_Login.instance != null) {
                    Activity_Login.instance.doWXlogin(resp.code);
                }
            } else if (resp.state.equals("xiayidan_wx_binding")) {
                if (Activity_Person.instance != null) {
                    Activity_Person.instance.doWXbinding(resp.code);
                }
            }
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows every onCreate, so the activity finishes even when no response is
        // delivered.
        finish();
    }
}
