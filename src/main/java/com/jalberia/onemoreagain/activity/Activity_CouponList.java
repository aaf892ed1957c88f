/*
 * Shows the user's coupons in an ExpandableListView under two tabs, and rebuilds the list whenever
 * a tab is selected or reselected. onCreate and both tab callbacks call getData. getData reads the
 * current tab, fills the matching group list and installs a new Adapter_CouponList over it. The
 * presenter reports progress through showProgress and hideProgress, which drive one
 * MaterialDialog. Its failure callbacks either show the message or, for an offline error code,
 * show the offline text and open Activity_Login.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_CouponList;
import com.jalberia.onemoreagain.mvp.contract.ActivityCouponListContract;
import com.jalberia.onemoreagain.mvp.model.CouponModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TabEntity;
import com.jalberia.onemoreagain.mvp.presenter.ActivityCouponListPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.ArrayList;

/**
 * Implements the group and child click listeners itself, so it decides whether taps on list rows
 * get default ExpandableListView handling.
 */
public class Activity_CouponList extends MvpActivity<ActivityCouponListPresenter> implements ActivityCouponListContract.View,ExpandableListView.OnGroupClickListener,ExpandableListView.OnChildClickListener {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.list)
    ExpandableListView list;

    /**
     * Indeterminate progress dialog, built once in onCreate. It is shown and hidden many times and
     * only dismissed in onDestroy.
     */
    private MaterialDialog mDialog;

    /**
     * One tab per entry. getData treats tab index 0 as the platform list (coupon type 0) and any
     * other index as the trader list (type 1).
     */
    private String[] mTitles = {"平台","商家"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Outer list is the groups and each inner list is that group's children; getData puts exactly
     * one coupon in each group.
     */
    private ArrayList<ArrayList<CouponModel>> platModels;
    private ArrayList<ArrayList<CouponModel>> traderModels;

    private Adapter_CouponList listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponlist);
        title.setText("我的优惠券");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0)
                .build();
        // Both lists must exist before getData runs, since getData clears them first and would
        // throw NullPointerException on null.
        platModels = new ArrayList<>();
        traderModels = new ArrayList<>();

        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);

        // Tab count follows mTitles.length, so adding a title adds a tab, but getData still only
        // tells tab 0 apart from all others.
        for(int i=0;i<mTitles.length;i++){
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
        }
        tabLayout.setTabData(mTabEntities);

        // Select and reselect both reload, so tapping the current tab again rebuilds its list from
        // scratch.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                getData();
            }

            @Override
            public void onTabReselect(int position) {
                getData();
            }
        });
        // Tab 0 is made current before the first getData, so the first screen shows the platform
        // list.
        tabLayout.setCurrentTab(0);

        getData();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Dismissing here releases the dialog's window so it does not outlive the activity.
        mDialog.dismiss();
    }

    // Groups are always expanded; consume the click so they cannot be collapsed
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning false leaves child clicks to the list's default handling.
        return false;
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog instance so showProgress can show it again; only onDestroy
        // dismisses it.
        mDialog.hide();
    }



    @Override
    public void getCouponFromPlatSuccess(GroupModel<CouponModel> result) {

    }

    @Override
    public void getCouponFromPlatFail(int errorcode, String msg) {
        // When MyApplication.isOutOfLine accepts the code, the offline text is shown and
        // Activity_Login is started without finishing this screen. Any other code just shows the
        // server message.
        if(MyApplication.isOutOfLine(errorcode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        }else{
            toastShow(msg);
        }
    }

    @Override
    public void getCouponFromTraderSuccess(GroupModel<CouponModel> result) {

    }

    @Override
    public void getCouponFromTraderFail(int errorcode, String msg) {
        // Same routing as the platform failure: offline codes go to Activity_Login, others are
        // shown as a toast.
        if(MyApplication.isOutOfLine(errorcode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        }else{
            toastShow(msg);
        }
    }

    @Override
    protected ActivityCouponListPresenter createPresenter() {
        // The presenter receives this activity as its contract View, which is how its callbacks
        // reach the methods above.
        ActivityCouponListPresenter presenter=new ActivityCouponListPresenter(this);
        return presenter;
    }

    @OnClick({ R.id.btn_bar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
        }
    }

    // Fills the current tab's list with sample coupons and expands every group
    private void getData(){
        // Both lists are cleared, so switching tabs never appends to old data; the tab not shown
        // is left empty.
        platModels.clear();
        traderModels.clear();
        for (int i = 0; i < 10; i++) {
            CouponModel model=new CouponModel();
            model.setAmount(10d);
            model.setMinConsum(30d);
            model.setTitle("示例小店");
            // End time is the current moment in milliseconds as returned by
            // DateTimeUtil.getMillis.
            model.setEndTime(DateTimeUtil.getMillis(DateTimeUtil.getNowDateTime()));
            model.setTips("使用规则：1、可与其他优惠同享;2、仅示例小店可用;3、仅外卖老用户可用;4、仅在线支付可用;4、仅在线支付可用;");
            if(tabLayout.getCurrentTab()==0){
                model.setType(0);
            }else{
                model.setType(1);
            }
            // Wrapping each coupon in its own list gives ten groups of one child each, not one
            // group of ten.
            ArrayList<CouponModel> je=new ArrayList<>();
            je.add(model);
            if(tabLayout.getCurrentTab()==0){
                platModels.add(je);
            }else{
                traderModels.add(je);
            }
        }
        // A new adapter is built on every call. The expandGroup loop must run after setAdapter,
        // because a freshly set adapter starts with every group collapsed; with 10 groups it
        // expands indices 0 to 9.
        if(tabLayout.getCurrentTab()==0){
            listAdapter = new Adapter_CouponList(this, platModels);
            list.setAdapter(listAdapter);
            for(int i=0;i<platModels.size();i++){
                list.expandGroup(i);
            }
        }else{
            listAdapter = new Adapter_CouponList(this, traderModels);
            list.setAdapter(listAdapter);
            for(int i=0;i<traderModels.size();i++){
                list.expandGroup(i);
            }
        }
    }
}
