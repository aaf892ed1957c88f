/*
 * Shows a merchant's review list under summary scores passed in by the launching intent, loading
 * reviews ten at a time through the presenter. onCreate fills the score views from the extras and
 * requests page one. Pulling the header, or tapping the empty button, reloads page one, while
 * pulling the footer asks for the next page. Every request goes through getData, which builds the
 * offset from pagesNum. The presenter answers with the success or fail callback, and pagesNum and
 * lastPage carry the paging state between the request and its answer.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_EvaluateTraderList;
import com.jalberia.onemoreagain.mvp.contract.ActivityEvaluateTraderContract;
import com.jalberia.onemoreagain.mvp.model.EvaluateTraderModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityEvaluateTraderPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Acts as the MVP view, which the presenter calls back, and also as the listener for both
 * pull-to-refresh directions.
 */
public class Activity_EvaluateTraderList extends MvpActivity<ActivityEvaluateTraderPresenter> implements ActivityEvaluateTraderContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lbl_score)
    TextView lblScore;
    @BindView(R.id.ratingbar1)
    RatingBar ratingbar1;
    @BindView(R.id.lbl_starts1)
    TextView lblStarts1;
    @BindView(R.id.ratingbar2)
    RatingBar ratingbar2;
    @BindView(R.id.lbl_starts2)
    TextView lblStarts2;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    private Adapter_EvaluateTraderList listAdapter;
    /**
     * This same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<EvaluateTraderModel> listModels;
    private MaterialDialog mDialog;
    /**
     * A page index that starts at 1; getData turns it into an offset of (pagesNum - 1) * 10.
     */
    private int pagesNum;
    private boolean lastPage = false;//标记下一页是否存在
    private long merchantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_evaluate_trader);
        title.setText("评价");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        //先隐藏refreshview,等待刷新操作完成后再显示
        mainPullRefreshView.setVisibility(View.GONE);
        // The empty button stays visible until a load returns at least one review, and tapping it
        // reloads page one.
        btnEmpty.setVisibility(View.VISIBLE);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0)
                .build();
        listModels = new ArrayList<>();
        listAdapter = new Adapter_EvaluateTraderList(this, listModels);
        list.setAdapter(listAdapter);
        // Without extras, merchantId stays 0 and no request is sent from here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            merchantId = extras.getLong("merchantId");
            double score = extras.getDouble("score");
            float starts1 = extras.getFloat("tasteScore");
            float starts2 = extras.getFloat("packScore");
            lblScore.setText(MyApplication.numberFormattter(score, "#0.0"));
            ratingbar1.setRating(starts1);
            lblStarts1.setText(MyApplication.numberFormattter(starts1, "#0.0"));
            ratingbar2.setRating(starts2);
            lblStarts2.setText(MyApplication.numberFormattter(starts2, "#0.0"));
            getNewData();
        }
    }

    //销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving its window once the activity is gone.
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

    @Override
    public void getEvaluateTraderListSuccess(GroupModel<EvaluateTraderModel> model) {
        // Page one replaces the list, resets lastPage and shows the footer again, since 0 equals
        // View.VISIBLE.
        if (pagesNum == 1) { //判断当前是否是第一页
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(0);
        }
        // For example, with a total of 25, page 2 gives 20, which is below 25, so more remain;
        // page 3 gives 30, which is at least 25, so lastPage becomes true.
        if ((pagesNum * 10) >= model.getTotal()) { //判断当前加载条数是否已达到总条数
            lastPage = true;//已加载全部数据，没有下一页
        }
        for (int i = 0; i < model.getData().size(); i++) {//拷贝查询到的数据
            listModels.add(model.getData().get(i));
        }
        listAdapter.notifyDataSetChanged();//notify数据更改
        mainPullRefreshView.onFooterRefreshComplete();//footer刷新完成 按钮恢复到初始状态
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        // The footer is hidden only after both refresh-complete calls, because those calls reset
        // the footer's state.
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }
        // The refresh view and the empty button are toggled against each other, so exactly one of
        // them shows.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getEvaluateTraderListFail(int status, String msg) {
        // The rollback runs before the branch, so the page counter and refresh states recover
        // whichever message is shown.
        onLoadFailed();
        if (MyApplication.isOutOfLine(status)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    protected ActivityEvaluateTraderPresenter createPresenter() {
        return new ActivityEvaluateTraderPresenter(this);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Once lastPage is set, a footer pull only ends its animation and sends no request.
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();
        } else getMoreData();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getNewData();
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                this.finish();
                break;
            case R.id.btn_empty:
                getNewData();
                break;
        }
    }

    private void getNewData() {
        pagesNum = 1;
        getData();
    }

    private void getMoreData() {
        pagesNum++;
        getData();
    }

    private void onLoadFailed() {
        // This undoes the increment from getMoreData; for example, if page 3 fails, pagesNum
        // returns to 2, so the next footer pull asks for page 3 again. Page one is never
        // decremented to 0.
        if (pagesNum > 1) {
            pagesNum--;
        }
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
    }

    private void getData() {
        // The network check comes before any parameters are built; failing it takes the same
        // rollback path as a server failure.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            onLoadFailed();
            return;
        }
        Map params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("merchantId", merchantId + "");
        // For example, page 3 gives an offset of 20, which matches the fixed page size of 10 used
        // in getEvaluateTraderListSuccess.
        params.put("offset", ((pagesNum - 1) * 10) + "");
        params.put("pageSize", "10");
        mvpPresenter.getEvaluateTraderList(params);
    }
}
