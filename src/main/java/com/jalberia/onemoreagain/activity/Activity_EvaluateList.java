/*
 * Shows the user's evaluation records in a pull-to-refresh list loaded ten at a time. pagesNum is
 * the 1-based page being requested: onCreate and a header pull set it to 1, a footer pull
 * increments it, and getData turns it into an offset for the presenter. The success callback
 * replaces or appends rows and works out whether the last page has been reached. loadFailed rolls
 * pagesNum back so that a failed page is asked for again on the next footer pull. When the list is
 * empty, the pull view is hidden and btn_empty is shown instead; tapping it requests data again.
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
import com.jalberia.onemoreagain.adapter.Adapter_EvaluateList;
import com.jalberia.onemoreagain.mvp.contract.ActivityEvaluateListContract;
import com.jalberia.onemoreagain.mvp.model.EvaluateModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityEvaluateListPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

public class Activity_EvaluateList extends MvpActivity<ActivityEvaluateListPresenter>
        implements ActivityEvaluateListContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;

    private MaterialDialog mDialog;

    /**
     * 1-based page number of the latest request. It is changed before the request is sent, so the
     * callbacks read it as the page they are answering.
     */
    private int pagesNum;
    /**
     * Set once the loaded pages cover the server's total; it stops footer pulls from sending
     * requests and hides the footer.
     */
    private boolean lastPage = false;

    private Adapter_EvaluateList listAdapter;
    /**
     * The rows shown by listAdapter; it is cleared or appended to in place, followed by
     * notifyDataSetChanged.
     */
    private ArrayList<EvaluateModel> listModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluatelist);
        title.setText("评价记录");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);

        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在提交").progress(true, 0).build();

        listModels = new ArrayList<>();
        listAdapter = new Adapter_EvaluateList(this, listModels);
        list.setAdapter(listAdapter);

        pagesNum = 1;
        getData();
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

    @Override
    public void getEvaluateListSuccess(GroupModel<EvaluateModel> model) {
        // A first-page result replaces the list and turns paging back on, which covers a header
        // refresh made after the end was reached.
        if (pagesNum == 1) {
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }
        // With a total of 23, page 1 gives 10 and page 2 gives 20, both below 23, while page 3
        // gives 30 ≥ 23 and marks the last page; a total of 0 marks page 1 as last.
        if (pagesNum * 10 >= model.getTotal()) {
            lastPage = true;
        }
        for (int i = 0; i < model.getData().size(); i++) {
            listModels.add(model.getData().get(i));
        }
        listAdapter.notifyDataSetChanged();

        // Both indicators are completed because this one callback answers both header and footer
        // pulls.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }

        // Visibility follows the whole accumulated list, not the size of this page.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getEvaluateListFail(int code, String message) {
        // Runs first so that pagesNum is rolled back and the spinners stop before the toast or the
        // login redirect.
        loadFailed();
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(message);
        }
    }

    @Override
    protected ActivityEvaluateListPresenter createPresenter() {
        return new ActivityEvaluateListPresenter(this);
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Completes the footer spinner without sending a request when the end was already reached.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_empty:
                // Requests the current pagesNum again without resetting it to 1.
                getData();
                break;
        }
    }

    private void getData() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            loadFailed();
            return;
        }

        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        // offset = (pagesNum - 1) * 10, so page 3 asks for rows starting at 20.
        params.put("offset", "" + (pagesNum - 1) * 10);
        params.put("pageSize", "10");
        mvpPresenter.getEvaluateList(params);
    }

    private void loadFailed() {
        // Undoes the increment from onFooterRefresh: a failed page 3 goes back to 2, and the next
        // footer pull asks for 3 again. Page 1 is never lowered, which also covers the offline
        // branch of getData.
        if (pagesNum > 1) {
            pagesNum--;
        }
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
    }

}
