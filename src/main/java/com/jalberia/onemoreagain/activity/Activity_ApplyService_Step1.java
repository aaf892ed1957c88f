/*
 * First step of an after-sale request for one order: a notice dialog is shown on entry, then the
 * user chooses between applying for a refund, calling the shop or calling the fixed service line.
 * The refund choice passes orderId and allAmount on to Activity_ApplyService_Step2 and closes this
 * screen. Both call choices need the CALL_PHONE permission as checked by MyApplication. When it is
 * missing, the number is saved in telPhone and the permission is requested with code 321, and
 * onRequestPermissionsResult dials the saved number once it is granted.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

public class Activity_ApplyService_Step1 extends BaseActivity {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    /**
     * Defaults to empty, but Bundle.getString returns null when the key is absent, so the call
     * choice checks both.
     */
    private String shopMobilePhone = "";
    private double allAmount;
    private long orderId;


    /**
     * Permission set checked before dialing and requested under code 321.
     */
    private String[] permissions = {Manifest.permission.CALL_PHONE};
    /**
     * Number waiting to be dialed after the permission request returns; it is set just before each
     * request.
     */
    private String telPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyservice_step1);
        UiUtil.setBarColor(this, getResources().getColor(R.color.titlebarColor));
        title.setText("申请售后");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        Bundle extras = getIntent().getExtras();
        // Without extras the order id and amount stay 0 and the shop number stays empty.
        if (extras != null) {
            shopMobilePhone = extras.getString("shopMobilePhone");//商家电话
            allAmount = extras.getDouble("allAmount");//订单金额
            orderId = extras.getLong("orderId");//订单号
        }

        // Shown once per creation; its only button closes it.
        MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .title("建议您优先联系商家协商处理，如因你自身原因导致的申请，商家和客服有权拒绝。")
                .positiveText("知道了")
                .build();
        mDialog.show();

    }


    @OnClick({R.id.btn_bar_left, R.id.layout_money, R.id.layout_trader, R.id.layout_qishi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.layout_money:
                Intent intent = new Intent(Activity_ApplyService_Step1.this, Activity_ApplyService_Step2.class);
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", orderId);
                bundle.putDouble("allAmount", allAmount);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishes so that going back from step 2 does not return to this step.
                finish();
                break;
            case R.id.layout_trader:
                // An empty or missing shop number shows a toast instead of dialing.
                if (shopMobilePhone == null || shopMobilePhone.isEmpty()) {
                    toastShow("无效的联系号码");
                } else {

                    if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                        telPhone = shopMobilePhone;
                        ActivityCompat.requestPermissions(this, permissions, 321);
                    } else {
                        Intent intent1 = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + shopMobilePhone);
                        intent1.setData(data);
                        startActivity(intent1);
                    }

                }

                break;
            case R.id.layout_qishi:

                if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                    telPhone = "4000000000";
                    ActivityCompat.requestPermissions(this, permissions, 321);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "4000000000");
                    intent1.setData(data);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Re-checks the permission rather than reading grantResults. When it is held, it dials
     * telPhone from whichever call choice started the request; otherwise it shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 321: {
                if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + telPhone);
                    intent1.setData(data);
                    startActivity(intent1);
                } else {
                    toastShow("无法获取拨打电话权限");
                }
            }
        }
    }

}
