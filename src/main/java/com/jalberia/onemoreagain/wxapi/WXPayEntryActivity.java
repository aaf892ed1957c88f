package com.jalberia.onemoreagain.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_Errand;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_BillPay;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.v3.eventbus.Trigger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * The WeChat SDK opens this activity with payment results.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().getIWXAPI().handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Type 5 is a payment response. Any other response only closes the activity.
		if (resp.getType() == 5) {
			// Only errCode 0 counts as success. Every other code, cancel included, shows the
			// failure toast and posts Trigger.WXPAY_FAIL.
			if (resp.errCode == 0) {
				// The pay mode was stored before payment started and selects which screen to
				// refresh. A mode matching no branch refreshes nothing but still shows the success
				// toast and posts Trigger.WXPAY_SUCCESS.
				String PayMode = FileUtil.readSharedString("xiayidan_client_system", "WeiXinPay");
				if (PayMode.equals("TakeOutPayByWX")) {
					if (Activity_BillPay.instance != null) Activity_BillPay.instance.doPaySuccess();
				} else if (PayMode.equals("TakeOutFragment2PayByWX")) {
					if (Activity_Main.instance != null) Activity_Main.instance.RefreshTab2();
				} else if (PayMode.equals("TakeOutDetalPayByWX")) {
					if (Activity_BillDetail_TakeOut.instance != null) Activity_BillDetail_TakeOut.instance.Refresh();
				} else if (PayMode.equals("ErrandPayByWX")) {
					if (Activity_BillDetail_Errand.instance != null) Activity_BillDetail_Errand.instance.Refresh();
				}

				MsgToastUtil.MsgBox(this, "支付成功");
				EventBus.getDefault().post(new Trigger(Trigger.WXPAY_SUCCESS));
			} else {
				MsgToastUtil.MsgBox(this, "支付失败");
				EventBus.getDefault().post(new Trigger(Trigger.WXPAY_FAIL));
			}
		}
		finish();
	}

}
