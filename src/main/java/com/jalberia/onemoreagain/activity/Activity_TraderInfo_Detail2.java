/*
 * Shows a shop's detail page. The avatar URL, name and merchant id arrive in the Intent extras,
 * and the shop info and promotion list are fetched through the presenter. initData sends both
 * requests with the same parameter map and shows a progress dialog, and each success or failure
 * callback calls hideProgress. getTraderInfoSuccess stores the TraderModel and fills the text
 * views through initView. getTraderActiveSuccess rebuilds the promotion list and resizes the
 * ListView so that all its rows fit. The remaining contract callbacks for collecting, categories
 * and goods do nothing on this page.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_Active_Short;
import com.jalberia.onemoreagain.mvp.contract.ActivityTraderInfoContract;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityTraderInfoPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 店铺详情页面
 */
public class Activity_TraderInfo_Detail2 extends MvpActivity<ActivityTraderInfoPresenter>  implements ActivityTraderInfoContract.View{

    @BindView(R.id.detail_backgroud)
    LinearLayout background;
    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.trader_detail_HomeName)
    TextView homeName;
    @BindView(R.id.trader_detail_Score)
    TextView scoce;
    @BindView(R.id.trader_detail_Monsales)
    TextView monsales;
    @BindView(R.id.trader_detail_Hour)
    TextView hour;
    @BindView(R.id.trader_detail_Mode)
    TextView mode;
    @BindView(R.id.trader_detail_Distance)
    TextView distance;
    @BindView(R.id.trader_detail_list)
    ListView listView;
    @BindView(R.id.trader_detail_Distribution)
    TextView distribution;
    @BindView(R.id.trader_detail_Send)
    TextView send;
    @BindView(R.id.trader_detail_Notice)
    TextView notice;

    private boolean hasFocus;
    private Adapter_Active_Short adapter_active;
    /**
     * The backing list handed to adapter_active. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same list object.
     */
    private ArrayList<ActiveModel> listActiveModelscoby;
    private long merchantId;
    private String headImageUrlphoto;
    private String shopnames;
    /**
     * The comma-joined titles of kind-1 promotions, rebuilt on each getTraderActiveSuccess.
     */
    private String manjian_activity;
    /**
     * Null until getTraderInfoSuccess runs. initView does nothing while it is null.
     */
    private TraderModel traderModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__trader_info__detail2);
        // initData runs before initView, so on this first call traderModel is still null. Only the
        // Intent data (image and name) is shown now, and the rest fills in when the shop info
        // arrives.
        initData();
        setView();
        initView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Records the current window focus state.
        this.hasFocus = hasFocus;
    }

    /**
     * 从Intent中读取店铺信息并请求店铺数据和活动
     */
    private void initData() {
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        headImageUrlphoto=bundle.getString("headImageUrlphoto");
        // Bundle.getLong returns 0 when the key is absent.
        merchantId=bundle.getLong("merchantId");
        shopnames=bundle.getString("shopnames");
        // Shared base parameters from MyApplication plus merchantId as a string. The same map
        // serves both requests.
        Map<String,String> map= MyApplication.getDefaultParams();
        map.put("merchantId",merchantId+"");
        //设置店铺头像
        Glide.with(this)
                .load(headImageUrlphoto)
                .into(imageView);
        //设置店铺名称
        homeName.setText(shopnames);
        listActiveModelscoby=new ArrayList<>();
        adapter_active=new Adapter_Active_Short(this,listActiveModelscoby);
        listView.setAdapter(adapter_active);
        // Both requests share one progress dialog, and each of their success and failure callbacks
        // calls hideProgress.
        mvpPresenter.getTraderInfo(map);
        mvpPresenter.getTraderActive(map);
        showProgress();
    }
    private void initView(){
        //设置初始数据
        if (traderModel != null) {
            //设置平均评分
            String score= traderModel.getOverallScore()+"";
            // Keeps the first three characters of the score text, which truncates rather than
            // rounds. For example, 4.5678 shows as 4.5, 4.99 as 4.9, and 5.0 stays 5.0.
            scoce.setText(score.length() > 3 ? score.substring(0, 3) : score);
            //设置月销售量
            monsales.setText(traderModel.getSalesVolume()+"");
            //设置距离
            distance.setText(traderModel.getDistString());
            //设置配送费用
            distribution.setText(traderModel.getDeliveryCost()+"");
            //设置起送价格
            send.setText(traderModel.getStartPrice()+"");
            //店铺公告
            notice.setText(traderModel.getShopNotice());
            //配送方式，1为平台配送，2为众包配送，3为商家自配送
            if (traderModel.getDeliveryKind() == 1 ) {
                mode.setText("平台配送");
            }else if(traderModel.getDeliveryKind() == 2 ){
                mode.setText("众包配送");
            }else if(traderModel.getDeliveryKind() == 3 ){
                mode.setText("商家自配送");
            }else{
                // Any other value, including 0, shows the no-delivery-method text.
                mode.setText("暂无配送方式");
            }
        }
    }

    //设置透明的状态栏
    private void setView(){
        // On Lollipop and later, content is laid out behind the status and navigation bars and the
        // status bar is painted transparent. The translucent flags are cleared first because they
        // would stop the transparent color from taking effect.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window=getWindow();
            window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            // KitKat has no setStatusBarColor, so translucent bars are used there instead.
            Window window=getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
    //退出
    @OnClick({R.id.trader_detail_backbottom,R.id.trader_detail_Goback})
    public void backbottom(View view){
        onBackPressed();
    }
    /*
    mvp方法
     */
    @Override
    protected ActivityTraderInfoPresenter createPresenter() {
        return new ActivityTraderInfoPresenter(this);
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        // Maps the contract's hideProgress onto the base class's dismissProgress.
        super.dismissProgress();
    }


    @Override
    public void getTraderInfoSuccess(TraderModel model) {
        traderModel = model;
        // initView runs again now that traderModel is set, filling in the score, sales, distance,
        // fees, notice and delivery mode.
        initView();
        hideProgress();
    }

    @Override
    public void getTraderInfoFail(int code, String msg) {
        MsgToastUtil.MsgBox(mActivity, "获取店铺信息失败");
        hideProgress();
    }

    @Override
    public void getTraderActiveSuccess(GroupModel<ActiveModel> result) {
        // Worked example: items with kinds [2 'A', 1 'X', 3 'B', 1 'Y'] give the list ['X,Y' (kind
        // 1), 'A', 'B']. Items that are not kind 1 keep their order.
        listActiveModelscoby.clear();
        // Reset so that titles from an earlier response are not carried over.
        manjian_activity="";

        for (int i=0;i<result.getData().size();i++){
            if (result.getData().get(i).getKind()==1){
                if (manjian_activity.length()==0){
                    manjian_activity+=result.getData().get(i).getTitle();
                }else {
                    manjian_activity+=","+result.getData().get(i).getTitle();
                }
            }else {
                listActiveModelscoby.add(result.getData().get(i));
            }
        }
        //kind为1的满减活动合并为一条放在最前
        if (manjian_activity.length()>0){
            //设置添加数据
            ActiveModel activity=new ActiveModel();
            activity.setKind(1);
            activity.setTitle(manjian_activity);
            listActiveModelscoby.add(0,activity);
        }
        adapter_active.notifyDataSetChanged();
        // Resized after notifyDataSetChanged so the height is measured from the new rows. The
        // ListView then shows every row at full height.
        setListViewHeight(listView);
        hideProgress();
    }

    @Override
    public void getTraderActiveFail(int code, String msg) {
        MsgToastUtil.MsgBox(mActivity, "获取活动失败");
        hideProgress();
    }

    /**
     * The callbacks from here down belong to the shared contract and have no effect on this page.
     */
    @Override
    public void doCollectSuccess(JSONObject jsonObject) {
    }

    @Override
    public void doCollectFail() {

    }

    @Override
    public void cancelCollectSuccess() {

    }

    @Override
    public void cancelCollectFail() {

    }

    @Override
    public void getCategoryListSuccess(GroupModel<CategoryModel> result) {

    }

    @Override
    public void getCategoryListFail(int code, String msg) {

    }

    @Override
    public void getGoodsListSuccess(GroupModel<GoodsModel> result) {

    }

    @Override
    public void getGoodsListFail(int code, String msg) {

    }

    @Override
    public void getHotGoodsSuccess(GroupModel<GoodsModel> result) {

    }

    @Override
    public void getHotGoodsFail(int code, String msg) {

    }

    @Override
    public void getMustSelectSuccess(GroupModel<GoodsModel> result) {

    }

    @Override
    public void getMustSelectFail(int code, String msg) {

    }

    @Override
    public void getAssembleSuccess(GroupModel<GoodsModel> result) {

    }

    @Override
    public void getAssembleFail(int code, String msg) {

    }

    /**
     * 动态设置ListView的高度
     * @param listView
     */
    private void setListViewHeight(ListView listView) {
        if (listView == null) {
            return;
        }

        int totalHeight = getListviewHeight(listView);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // A fixed pixel height replaces whatever height the layout gave the list.
        params.height = totalHeight ;
        listView.setLayoutParams(params);

    }

    /**
     * 计算ListView的总高度
     *
     * @param listView
     * @return
     */
    private int getListviewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int totalHeight = 0;
        int deviceWidth = getResources().getDisplayMetrics().widthPixels;
        // Rows are measured no wider than the screen width minus 16dp, so wrapping text gets the
        // height it would have at that width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth - dip2px(mActivity, 16), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A fresh view is built for each row (null convertView) so that each row is measured
            // with its own content.
            View listItem = adapter.getView(i, null, listView);
            // A height spec of 0 is MeasureSpec.UNSPECIFIED, which lets each row take its natural
            // height.
            listItem.measure(widthMeasureSpec, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        // Dividers sit only between rows. For example, 3 rows of 40px with a 2px divider give 120
        // + 2*2 = 124. Math.max keeps an empty adapter at 0 instead of subtracting one divider.
        int height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        return height;
    }

    /**
     * Adds 0.5 before the int cast so positive results round to the nearest pixel. For example,
     * 5dp at density 1.5 gives 7.5 + 0.5 = 8.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
