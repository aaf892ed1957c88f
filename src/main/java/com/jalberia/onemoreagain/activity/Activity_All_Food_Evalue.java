/*
 * Lists all evaluations of one commodity, twenty per page, in a pull-to-refresh ListView. pagesNum
 * is the shared page cursor: onCreate and header refresh set it to 1, footer refresh advances it
 * unless lastPage is set, and getData turns it into an offset for the presenter's getValueInfo.
 * getValueInfoSuccess appends the page, or replaces the list for page 1, then ends the refresh
 * animations and switches between the list and the empty button. On failure refreshFailed steps
 * the cursor back so the same page is requested next time.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_TraderDetail_List3;
import com.jalberia.onemoreagain.mvp.contract.TraderDetailContract;
import com.jalberia.onemoreagain.mvp.model.EvaluateFoodModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.presenter.TraderDetailPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_All_Food_Evalue extends MvpActivity<TraderDetailPresenter> implements TraderDetailContract.View,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * 1-based index of the last requested page.
     */
    private int pagesNum;//当前分页数
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.list)
    ListView list;//评价列表
    /**
     * Set once pagesNum * 20 reaches the server's total; it blocks further footer loads and hides
     * the footer.
     */
    private boolean lastPage = false;//是否最后一页
    private MaterialDialog mDialog;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    private Adapter_TraderDetail_List3 adapter_traderDetail_list3;
    private long commodityId;
    /**
     * Evaluations shown by the adapter, accumulated across pages and cleared whenever page 1
     * arrives.
     */
    List<EvaluateFoodModel.Evalue> listright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_food_evalue);
        title.setText("全部评价");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // Until the first non-empty page arrives only the empty button is shown, and tapping it
        // calls getData again.
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0).build();
        // Requires the starting intent to carry extras; a missing commodityId key reads as 0.
        commodityId = this.getIntent().getExtras().getLong("commodityId");
        listright = new ArrayList<EvaluateFoodModel.Evalue>();
        adapter_traderDetail_list3 = new Adapter_TraderDetail_List3(listright, this);
        list.setAdapter(adapter_traderDetail_list3);
        list.setFocusable(false);
        pagesNum = 1;
        getData();

    }

    @Override
    protected TraderDetailPresenter createPresenter() {
        return new TraderDetailPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }

    /**
     * Of the presenter's requests this activity only issues getValueInfo, so the other contract
     * callbacks have nothing to do here.
     */
    @Override
    public void getMustSelectSuccess(GroupModel<GoodsModel> groupModel) {

    }

    @Override
    public void getMustSelectFail(int stateCode, String msg) {

    }

    @Override
    public void getCommodityDetailSuccess(GoodsModel goodsModel) {

    }

    @Override
    public void getCommodityDetailFail() {

    }

    @Override
    public void getValueInfoSuccess(EvaluateFoodModel evaluateFoodModel) {
        // Page 1 (first load, header refresh or a retry from page 1) replaces the list and resets
        // the end-of-data state; setVisibleFooter(0) passes the value of View.VISIBLE.
        if (pagesNum == 1) {
            listright.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(0);
        }
        // Last page when the items requested so far cover the total. With total 45, pages 1 and 2
        // (20 and 40) are not last, and page 3 (60) is.
        if (pagesNum * 20 >= evaluateFoodModel.getTotal()) {
            lastPage = true;
        }
        for (int i = 0; i < evaluateFoodModel.getData().size(); i++) {
            listright.add(evaluateFoodModel.getData().get(i));
        }
        adapter_traderDetail_list3.notifyDataSetChanged();

        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));

        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }

        // Shows the list only when something has been loaded; an empty first page falls back to
        // the empty button.
        if (listright.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getValueInfoFail(int stateCode, String msg) {
        if (MyApplication.isOutOfLine(stateCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
        refreshFailed();
    }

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
    public void getGuessLikeSuccess(GroupModel<GoodsModel> groupModel) {

    }

    @Override
    public void getGuessLikeFail() {

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // At the end of data the footer animation is stopped without sending a request.
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();
        } else {
            pagesNum++;
            getData();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pagesNum = 1;
        getData();
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_empty})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_empty:
                getData();
                break;
        }
    }

    /**
     * Example: pagesNum 3 gives offset 40 with pageSize 20. Without a network it goes through
     * refreshFailed, so the refresh animation stops and the cursor is rolled back.
     */
    private void getData() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            refreshFailed();
            return;
        }
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("offset", "" + (pagesNum - 1) * 20);
        params.put("pageSize", "20");
        params.put("commodityId", "" + commodityId);
        mvpPresenter.getValueInfo(params);
    }

    /**
     * Undoes the increment made by onFooterRefresh, so a failed page is retried rather than
     * skipped, and page 1 never drops below 1. Both refresh animations are stopped because either
     * may be running.
     */
    private void refreshFailed() {
        if (pagesNum > 1) {
            pagesNum--;
        }
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
    }
}
