/*
 * Shows the notification list in pages of 10. A pull down reloads page 1, a pull up loads the next
 * page, and the empty button also reloads. pagesNum is the shared cursor: getNewData and
 * getMoreData set it, getData turns it into an offset for the presenter, getMessageListSuccess
 * appends the page, and failures roll it back. Tapping a message that carries an order opens that
 * order's bill detail page.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_MessageList;
import com.jalberia.onemoreagain.mvp.contract.ActivityMessageListContract;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.MessageModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityMessageListPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

public class Activity_MessageList extends MvpActivity<ActivityMessageListPresenter> implements ActivityMessageListContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.btn_empty)
    Button btnEmpty;

    private Adapter_MessageList listAdapter;
    /**
     * A 1-based page number; getData sends offset (pagesNum - 1) * 10, so page 3 asks for offset
     * 20.
     */
    private int pagesNum;
    private MaterialDialog mDialog;
    /**
     * Becomes true once the loaded pages cover the reported total; onFooterRefresh then only shows
     * a toast instead of loading.
     */
    private boolean lastPage = false;
    private ArrayList<MessageModel> listModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagelist);
        UiUtil.setBarColor(this,getResources().getColor(R.color.titlebarColor));
        title.setText("通知中心");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0).build();
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // Starts with the list hidden and the empty button shown until a page with items arrives.
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);
        listModels = new ArrayList<>();
        listAdapter = new Adapter_MessageList(this, listModels);
        list.setAdapter(listAdapter);
        getNewData();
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
    public void getMessageListSuccess(GroupModel<MessageModel> models) {
        // Page 1 means a fresh load, so it clears old items, resets lastPage and shows the footer
        // again.
        if (pagesNum == 1) {
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }
        // With a total of 25, page 2 gives 20, which is below 25, so more remain; page 3 gives 30,
        // which is at least 25, so it is the last page.
        if (pagesNum * 10 >= models.getTotal()) {
            lastPage = true;
        }
        for (int i = 0; i < models.getData().size(); i++) {
            listModels.add(models.getData().get(i));
        }
        listAdapter.notifyDataSetChanged();
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:"+ DateTimeUtil.format(DateTimeUtil.getNowDateTime(),"HH:mm"));

        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }

        // Shows the list when it has items and the empty button when it has none.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMessageListFail(int stateCode, String message) {
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        // On an out-of-line status the stored user is cleared and the same page is requested
        // again.
        if (MyApplication.isOutOfLine(stateCode)) {
            MyApplication.getInstance().getUser_2().clear();
            getData();
        } else {
            // Steps back one page so the next pull up asks for the failed page again; page 1 never
            // goes lower.
            if (pagesNum > 1) {
                pagesNum--;
            }
            toastShow(message);
        }

    }

    @Override
    protected ActivityMessageListPresenter createPresenter() {
        return new ActivityMessageListPresenter(this);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
        } else {
            getMoreData();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getNewData();
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        MessageModel model = listModels.get(position);
        // The string of a number is never empty, so only the orderId > 0 check decides whether the
        // detail page opens.
        if(!TextUtils.isEmpty(model.getOrderId()+"") && model.getOrderId()>0){
            Intent intent = new Intent(Activity_MessageList.this, Activity_BillDetail_TakeOut.class);
            Bundle bundle = new Bundle();
            bundle.putLong("orderId", model.getOrderId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    @OnClick({R.id.btn_bar_left, R.id.btn_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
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

    private void getData() {
        // Without a network it ends both refresh animations and rolls back the page, just as a
        // failed request does.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
            if (pagesNum > 1) {
                pagesNum--;
            }
            return;
        }
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("offset", "" + (pagesNum - 1) * 10);
        params.put("pageSize", "10");
        mvpPresenter.getMessageList(params);
    }
}
