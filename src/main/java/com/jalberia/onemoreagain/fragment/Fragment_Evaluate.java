/*
 * Shows a merchant's reviews in a pull-to-refresh ListView, loaded ten per page through the
 * presenter, with four filter tabs: all, with photos, score above 3, and score 3 or below. The
 * scores passed to newInstance fill the header rating views once the view exists, and then the
 * first page is requested. listModels holds every loaded review, while listModelscoby holds the
 * filtered subset the adapter draws. actionPosition picks the filter that both tab clicks and each
 * arriving page apply. pagesNum is advanced before a request and rolled back on failure, and each
 * successful page posts a message to the handler given through setHandler.
 */
package com.jalberia.onemoreagain.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.adapter.Adapter_Evaluate_Fragment;
import com.jalberia.onemoreagain.mvp.contract.ActivityEvaluateTraderContract;
import com.jalberia.onemoreagain.mvp.model.EvaluateTraderModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityEvaluateTraderPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.CanScrollVertiacallyDelegate;
import com.jalberia.onemoreagain.utils.base.FragmentPagerFragment;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

public class Fragment_Evaluate extends FragmentPagerFragment<ActivityEvaluateTraderPresenter> implements ActivityEvaluateTraderContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, CanScrollVertiacallyDelegate {

    /**
     * Packs the merchant id and three scores into the argument bundle that onViewCreated reads
     * back; score goes in with putDouble, widened from float, so it must be read with getDouble,
     * while the other two stay floats.
     */
    public static Fragment_Evaluate newInstance(Long param1, Float param2, Float param3, Float param4) {
        Fragment_Evaluate fragment = new Fragment_Evaluate();
        Bundle args = new Bundle();
        args.putLong("merchantId", param1);
        args.putDouble("score", param2);
        args.putFloat("tasteScore", param3);
        args.putFloat("packScore", param4);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.btn_empty)
    Button btnEmpty;


    private long merchantId;
    private double score;
    private float tasteScore;
    private float packScore;

    /**
     * Set once a page shows the server total has been reached; onFooterRefresh then stops
     * requesting and the footer is hidden.
     */
    private boolean lastPage = false;
    /**
     * One-based page of the request in flight or last loaded; the offset sent is (pagesNum - 1) *
     * 10.
     */
    private int pagesNum;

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
    @BindView(R.id.text_tab01)
    TextView texttab01;
    @BindView(R.id.text_tab02)
    TextView texttab02;
    @BindView(R.id.text_tab03)
    TextView texttab03;
    @BindView(R.id.text_tab04)
    TextView texttab04;

    private MaterialDialog mDialog;

    /**
     * Every review loaded so far across all pages, unfiltered; the tab counts are computed from
     * this list.
     */
    private ArrayList<EvaluateTraderModel> listModels;
    /**
     * Filtered subset shown by the adapter; it is the same object handed to the adapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<EvaluateTraderModel> listModelscoby;
    private Adapter_Evaluate_Fragment listAdapter;
    /**
     * Active tab from 1 to 4, matching text_tab01 to text_tab04; it starts on 1, the unfiltered
     * tab.
     */
    private int actionPosition = 1;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_evaluate, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are expected to come from newInstance; the four values are read here before
        // the header views use them.
        Bundle args = getArguments();
        this.merchantId = args.getLong("merchantId");
        this.score = args.getDouble("score");
        this.tasteScore = args.getFloat("tasteScore");
        this.packScore = args.getFloat("packScore");

        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);

        // The empty button stays visible until a page with at least one review arrives.
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);
        // Progress dialog that the presenter shows and hides through showProgress and
        // hideProgress.
        mDialog = new MaterialDialog.Builder(mActivity).title("提示").content("正在加载").progress(true, 0).build();
        listModels = new ArrayList<EvaluateTraderModel>();
        listModelscoby = new ArrayList<EvaluateTraderModel>();
        // The adapter is bound to the filtered list, not the full one, so tab changes only need
        // notifyDataSetChanged.
        listAdapter = new Adapter_Evaluate_Fragment(mActivity, listModelscoby);
        list.setAdapter(listAdapter);

        lblScore.setText(MyApplication.numberFormattter(score, "#0.0"));
        ratingbar1.setRating(tasteScore);
        lblStarts1.setText(MyApplication.numberFormattter(tasteScore, "#0.0"));
        ratingbar2.setRating(packScore);
        lblStarts2.setText(MyApplication.numberFormattter(packScore, "#0.0"));
        getNewData();

    }

    @Override
    protected ActivityEvaluateTraderPresenter createPresenter() {
        return new ActivityEvaluateTraderPresenter(this);
    }


    /**
     * A fresh load starts at page 1, which makes the success callback clear both lists and reset
     * lastPage.
     */
    private void getNewData() {
        pagesNum = 1;
        getData();
    }

    /**
     * The page is advanced before the request, and getData or the fail callback steps it back if
     * the request does not complete, so a retry asks for the same page.
     */
    private void getMoreData() {
        pagesNum++;
        getData();
    }

    /**
     * Example: pagesNum 3 sends offset 20 with pageSize 10, asking for reviews 21 to 30.
     */
    private void getData() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            // Only later pages roll back; page 1 never drops below 1.
            if (pagesNum > 1) {
                pagesNum--;
            }
            // Ends the footer loading state so another pull-up can start.
            mainPullRefreshView.onFooterRefreshComplete();
            return;
        }

        // Starts from the application's default parameters including the token, then adds the
        // merchant and paging fields.
        Map<String, String> getMap = MyApplication.getInstance().getDefaultParamsUseToken();//获得默认的
        getMap.put("merchantId", "" + merchantId);
        getMap.put("offset", (pagesNum - 1) * 10 + "");
        getMap.put("pageSize", "10");
        mvpPresenter.getEvaluateTraderList(getMap);
    }


    /**
     * Each tab rebuilds the displayed list from the full list with its own filter, then highlights
     * itself and greys the other three.
     */
    @OnClick({R.id.btn_empty, R.id.text_tab01, R.id.text_tab02, R.id.text_tab03, R.id.text_tab04})

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_empty:
                getNewData();
                break;
            case R.id.text_tab01:
                actionPosition = 1;
                listModelscoby.clear();
                for (int i = 0; i < listModels.size(); i++) {
                    listModelscoby.add(listModels.get(i));
                }
                listAdapter.notifyDataSetChanged();
                texttab01.setBackgroundResource(R.drawable.bg_corner_pressed_blue_light);
                texttab02.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab03.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab04.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                break;
            case R.id.text_tab02:

                actionPosition = 2;
                listModelscoby.clear();
                for (int i = 0; i < listModels.size(); i++) {
                    // Keeps only reviews with at least one photo URL.
                    if (listModels.get(i).getPhotoUrlList().size() > 0) {
                        listModelscoby.add(listModels.get(i));
                    }
                }
                listAdapter.notifyDataSetChanged();
                texttab01.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab02.setBackgroundResource(R.drawable.bg_corner_pressed_blue_light);
                texttab03.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab04.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                break;
            case R.id.text_tab03:

                actionPosition = 3;
                listModelscoby.clear();
                for (int i = 0; i < listModels.size(); i++) {
                    // A score of 4 lands here and a score of 3 lands in tab 4, so tabs 3 and 4
                    // together split every loaded review.
                    if (listModels.get(i).getScore() > 3) {
                        listModelscoby.add(listModels.get(i));
                    }
                }
                listAdapter.notifyDataSetChanged();

                texttab01.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab02.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab03.setBackgroundResource(R.drawable.bg_corner_pressed_blue_light);
                texttab04.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                break;
            case R.id.text_tab04:

                actionPosition = 4;
                listModelscoby.clear();
                for (int i = 0; i < listModels.size(); i++) {
                    if (listModels.get(i).getScore() <= 3) {
                        listModelscoby.add(listModels.get(i));
                    }
                }
                listAdapter.notifyDataSetChanged();
                texttab01.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab02.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab03.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab04.setBackgroundResource(R.drawable.bg_corner_pressed_blue_light);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog so it does not outlive the fragment.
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
    public void getEvaluateTraderListSuccess(GroupModel<EvaluateTraderModel> groupModel) {
        // A first-page result replaces everything, including the footer visibility hidden after a
        // previous last page.
        if (pagesNum == 1) {
            listModels.clear();
            listModelscoby.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }

        // Example: with total 25, page 2 gives 20 < 25, so more remain; page 3 gives 30 >= 25, so
        // it is the last page.
        if ((pagesNum * 10) >= groupModel.getTotal()) {
            lastPage = true;
        }
        // Each new review goes into the full list, and into the displayed list only if it passes
        // the active tab's filter, so older items need no re-filtering.
        for (int i = 0; i < groupModel.getData().size(); i++) {
            listModels.add(groupModel.getData().get(i));

            if (actionPosition == 1) {
                listModelscoby.add(groupModel.getData().get(i));
            } else if (actionPosition == 2) {
                if (groupModel.getData().get(i).getPhotoUrlList().size() > 0) {
                    listModelscoby.add(groupModel.getData().get(i));
                }

            } else if (actionPosition == 3) {
                if (groupModel.getData().get(i).getScore() > 3) {
                    listModelscoby.add(groupModel.getData().get(i));
                }

            } else if (actionPosition == 4) {
                if (groupModel.getData().get(i).getScore() <= 3) {
                    listModelscoby.add(groupModel.getData().get(i));
                }

            }

        }
        // Counts are recomputed over all loaded reviews, not just this page; good plus bad always
        // equals listModels.size().
        int have = 0;
        int good = 0;
        int bad = 0;
        for (int i = 0; i < listModels.size(); i++) {
            if (listModels.get(i).getPhotoUrlList().size() > 0) {
                have++;
            }
            if (listModels.get(i).getScore() > 3) {
                good++;
            } else {
                bad++;
            }
        }

        texttab01.setText("全部（" + listModels.size() + "）");
        texttab02.setText("有图（" + have + "）");
        texttab03.setText("好评（" + good + "）");
        texttab04.setText("差评（" + bad + "）");
        listAdapter.notifyDataSetChanged();
        mainPullRefreshView.onFooterRefreshComplete();

        // Stamps the header with the current time as HH:mm.
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));

        // Hiding the footer here pairs with onFooterRefresh refusing further loads once lastPage
        // is set.
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }
        // Both branches send the same what code; arg1 carries the loaded count and stays 0 when
        // nothing has loaded.
        Message msg = new Message();
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
            msg.what = 8464;
            msg.arg1 = listModels.size();
            handler.sendMessage(msg);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
            msg.what = 8464;
            handler.sendMessage(msg);
        }

    }

    @Override
    public void getEvaluateTraderListFail(int errCode, String result) {
        // Undoes the increment from getMoreData so the next pull retries the failed page.
        if (pagesNum > 1) {
            pagesNum--;
        }
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        // An error code that MyApplication treats as logged out opens the login screen; any other
        // error shows the returned text.
        if (MyApplication.isOutOfLine(errCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(mActivity, Activity_Login.class));
        } else {
            toastShow(result);
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Once the last page is known, no request is made; the footer is only closed.
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();
        } else {
            getMoreData();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull-down always reloads from page 1, whatever tab is active.
        getNewData();
    }

    /**
     * Supplied from outside through setHandler; it receives the count message after each
     * successful page.
     */
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Lets an enclosing scroll container ask whether the list can still scroll; it reports
        // false before the views are bound.
        return list != null && list.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (list != null) {
            // Passes the leftover fling distance and duration on to the list so the scroll
            // continues inside it.
            list.smoothScrollBy(y, ((int) duration));
        }
    }
}
