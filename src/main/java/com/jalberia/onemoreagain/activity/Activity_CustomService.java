/*
 * Help screen with four topic rows and a phone row. Each topic row opens Activity_WebView on one
 * HTML page from the app's assets, built as assetsUrl plus a page name. The phone row opens the
 * dialer with R.string.customerPhone filled in.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

public class Activity_CustomService extends BaseActivity {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customPhone)
    RelativeLayout customPhone;
    /**
     * Prefix for files in the APK's assets folder; joined with target it gives a full page URL.
     */
    private String assetsUrl = "file:///android_asset/";
    /**
     * Holds the last chosen page; starts as order.html, which is also the page for item_problem.
     */
    private String target = "order.html";

    public void backBtnOnClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_custom_service);
        ButterKnife.bind(this);
        // Colours the status bar with mainBgColor through UiUtil.
        UiUtil.setBarColor(this,getResources().getColor(R.color.mainBgColor));
        btnBarLeft.setImageResource(R.drawable.svg_back);
        title.setText("我的客服");
    }

    /**
     * Lets callers open this screen with only a Context.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, Activity_CustomService.class));
    }

    @OnClick({R.id.item_refund, R.id.item_quality, R.id.item_problem, R.id.item_discount})
    public void onclickTab(View view) {
        switch (view.getId()) {
            case R.id.item_discount:
                target = "discount.html";
                break;
            case R.id.item_problem:
                target = "order.html";
                break;
            case R.id.item_refund:
                target = "refund.html";
                break;
            case R.id.item_quality:
                target = "quality.html";
                break;
        }
        startActivity(new Intent(this, Activity_WebView.class).putExtra("url", assetsUrl + target));
    }

    @OnClick(R.id.btn_bar_left)
    public void clickOutCurrent() {
        finish();
    }

    @OnClick(R.id.customPhone)
    public void onViewClicked() {
        // ACTION_DIAL only fills in the number in the dialer and does not place the call, so no
        // call permission is needed.
        Intent intent= new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.customerPhone)));
        startActivity(intent);
    }
}
