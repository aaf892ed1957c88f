/*
 * Shows a merchant's overall, taste and packing scores and a paged list of its reviews, with four
 * filter tabs whose counts come from a view model. The scores passed to newInstance are read back
 * in onViewCreated and shown in the labels and rating bars. Review pages are requested through the
 * presenter, and the results come back in getEvaluateTraderListSuccess or
 * getEvaluateTraderListFail. pagesNum, actionPosition and lastPage are shared by the
 * pull-to-refresh callbacks, the tab clicks and those results, so every request goes through
 * getNewData or getMoreData, which set pagesNum before getData builds the parameters. Each
 * successful load sends a message to the handler given to setHandler, so setHandler must be called
 * before the first load completes.
 */
package com.jalberia.onemoreagain.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.jalberia.onemoreagain.v3.dao.EvaluateCount;
import com.jalberia.onemoreagain.v3.viewmodel.EvaluateViewModel;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

public class Fragment_Evaluate_V3 extends FragmentPagerFragment<ActivityEvaluateTraderPresenter> implements ActivityEvaluateTraderContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,CanScrollVertiacallyDelegate {

    @BindView(R.id.btn_empty)
    Button btnEmpty;
    private EvaluateViewModel evaluateViewModel;
    /**
     * Receives one message after every successful page load; it is supplied from outside through
     * setHandler.
     */
    private Handler handler;
    /**
     * Indeterminate loading dialog built in onViewCreated; showProgress and hideProgress toggle
     * it, and onDestroy dismisses it.
     */
    private MaterialDialog mDialog;

    // 星级评分
    private float tasteScore, packScore;
    // 商家信息
    private long merchantId;
    // 综合评分
    private double score;

    /**
     * Turns a fling of y pixels over duration milliseconds into a smooth scroll of the list; it
     * does nothing while list is null, as it is before binding and after unbind.
     */
    @Override
    public void onFlingOver(int y, long duration) {
        if (list != null) {
            list.smoothScrollBy(y, (int) duration);
        }
    }

    // 刷新标志
    private boolean lastPage = false;

    // 待显示数据
    private ArrayList<EvaluateTraderModel> listModelscoby;
    /**
     * Every review loaded so far for the current tab; its size decides between showing the list
     * and the empty button, and it is sent as the message argument.
     */
    private ArrayList<EvaluateTraderModel> listModels;
    /**
     * Backed by listModelscoby, which is kept in step with listModels, so that list is what the
     * rows show.
     */
    private Adapter_Evaluate_Fragment listAdapter;
    /**
     * One-based number of the last requested page; page n starts at offset (n - 1) * 10.
     */
    private int pagesNum;

    public Fragment_Evaluate_V3() {
        // Required empty public constructor
    }


    /**
     * Stores the merchant id and the three scores in the arguments bundle that onViewCreated reads
     * back. The boxed parameters are unboxed, so none may be null, and the overall score is
     * widened from float to double, e.g. 4.5f is stored as 4.5.
     */
    public static Fragment_Evaluate_V3 newInstance(Long traderid, Float scorenum, Float tasteScore, Float packScore) {
        Fragment_Evaluate_V3 fragment = new Fragment_Evaluate_V3();
        Bundle args = new Bundle();
        args.putLong("merchantId", traderid);
        args.putDouble("score", scorenum);
        args.putFloat("tasteScore", tasteScore);
        args.putFloat("packScore", packScore);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_evaluate, container, false);
    }

    // 流程所用元素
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
    /**
     * Selected filter tab, 1 to 4, set by onClick; getData sends it minus one, so tab 1 sends 0
     * and tab 4 sends 3.
     */
    private int actionPosition = 1;
    @BindView(R.id.text_tab01)
    TextView texttab01;
    @BindView(R.id.text_tab02)
    TextView texttab02;
    @BindView(R.id.text_tab03)
    TextView texttab03;
    @BindView(R.id.text_tab04)
    TextView texttab04;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        merchantId = bundle.getLong("merchantId");
        score = bundle.getDouble("score");
        tasteScore = bundle.getFloat("tasteScore");
        packScore = bundle.getFloat("packScore");

        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // The refresh view stays hidden and the empty button shown until a load returns at least
        // one review.
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);

        mDialog = new MaterialDialog.Builder(mActivity)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();

        // 初始化数组
        listModels = new ArrayList<>();
        listModelscoby = new ArrayList<>();
        // The adapter holds listModelscoby itself, so filling or clearing that list and then
        // calling notifyDataSetChanged is how the rows change.
        listAdapter = new Adapter_Evaluate_Fragment(mActivity, listModelscoby);
        list.setAdapter(listAdapter);



        // 填充数据
        lblScore.setText(MyApplication.numberFormattter(score, "#0.0"));
        // Scores are formatted with the "#0.0" pattern, so a score of 4 shows as 4.0.
        ratingbar1.setRating(tasteScore);
        lblStarts1.setText(MyApplication.numberFormattter(tasteScore, "#0.0"));
        ratingbar2.setRating(packScore);
        lblStarts2.setText(MyApplication.numberFormattter(packScore, "#0.0"));

        // 获取数据
        evaluateViewModel = ViewModelProviders.of(this).get(EvaluateViewModel.class);
        // The observer writes the four counts into the tab labels each time loadEvaluateCount
        // publishes. Because it is tied to this fragment's lifecycle, it receives updates only
        // while the fragment is active.
        evaluateViewModel.getEvaluateCount().observe(this, new Observer<EvaluateCount.DataBean>() {
            @Override
            public void onChanged(@Nullable EvaluateCount.DataBean dataBean) {
                texttab01.setText("全部（" + dataBean.getAllNum() + "）");
                texttab02.setText("有图（" + dataBean.getPictureNum() + "）");
                texttab03.setText("好评（" + dataBean.getGoodNum() + "）");
                texttab04.setText("差评（" + dataBean.getBadNum() + "）");
            }
        });

        // Counts and the first page are requested together; the counts arrive through the observer
        // above and the reviews through the presenter callbacks.
        initCount();

        // 加载评论数据
        getNewData();


    }

    /**
     * Asks the view model for the tab counts of this merchant; it runs on creation and on every
     * pull-down.
     */
    private void initCount() {
        // 加载各个数量
        evaluateViewModel.loadEvaluateCount(String.valueOf(merchantId));
    }

    @Override
    protected ActivityEvaluateTraderPresenter createPresenter() {
        return new ActivityEvaluateTraderPresenter(this);
    }

    /**
     * Restarts at page 1; because getEvaluateTraderListSuccess clears both lists when pagesNum is
     * 1, the new results replace the old rows instead of being appended.
     */
    private void getNewData() {
        pagesNum = 1;
        getData();
    }
    /**
     * The page number rises before the request is sent and is taken back again on failure.
     */
    private void getMoreData() {
        pagesNum++;
        getData();
    }

    private void getData() {
        // With no network nothing is requested, so a pull-up's page number is taken back.
        if(!NetworkHelper.checkNetWorkStatus()){
            toastShow("没有网络，不可操作");
            if (pagesNum > 1) {
                pagesNum--;
            }
            mainPullRefreshView.onFooterRefreshComplete();// 刷新完成
            return;
        }
        // Page size is fixed at 10 and the offset follows from pagesNum, e.g. page 3 gives offset
        // 20.
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("merchantId", "" + merchantId);
        params.put("offset", "" + (pagesNum - 1) * 10);
        params.put("pageSize", "10");

        // The subtraction binds before the string concatenation, so tab 2 sends "1".
        params.put("select",actionPosition - 1+"");


        mvpPresenter.getEvaluateTraderList(params);
    }

    /**
     * Each tab sets actionPosition, reloads from page 1 and highlights only itself; the empty
     * button reloads page 1 with the current tab.
     */
    @OnClick({R.id.btn_empty, R.id.text_tab01, R.id.text_tab02, R.id.text_tab03, R.id.text_tab04})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_empty:
                getNewData();
                break;
            case R.id.text_tab01:
                actionPosition = 1;

                getNewData();
                texttab01.setBackgroundResource(R.drawable.bg_corner_pressed_blue_light);
                texttab02.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab03.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab04.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                break;
            case R.id.text_tab02:
                actionPosition = 2;

                getNewData();
                texttab01.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab02.setBackgroundResource(R.drawable.bg_corner_pressed_blue_light);
                texttab03.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab04.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                break;
            case R.id.text_tab03:
                actionPosition = 3;

                getNewData();
                texttab01.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab02.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab03.setBackgroundResource(R.drawable.bg_corner_pressed_blue_light);
                texttab04.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                break;
            case R.id.text_tab04:
                actionPosition = 4;

                getNewData();
                texttab01.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab02.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab03.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                texttab04.setBackgroundResource(R.drawable.bg_corner_pressed_blue_light);
                break;
        }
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
        // hide keeps the dialog so it can be shown again; it is dismissed only in onDestroy.
        mDialog.hide();
    }

    @Override
    public void getEvaluateTraderListSuccess(GroupModel<EvaluateTraderModel> model) {
        // A page-1 result resets both lists, lastPage and the footer, so tab switches and
        // pull-down refreshes start from empty.
        if (pagesNum == 1) {
            listModels.clear();
            listModelscoby.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }
        // The reported total, not the page size, decides this: a total of 7 sets lastPage, while
        // 25 leaves it as it was until the next page-1 reset.
        if (model.getTotal() < 10) {
            lastPage = true;
        }
        for (int i = 0; i < model.getData().size(); i++) {
            listModels.add(model.getData().get(i));
            listModelscoby.add(model.getData().get(i));
        }
        listAdapter.notifyDataSetChanged();

        mainPullRefreshView.onFooterRefreshComplete();// 刷新完成
        // The header shows the completion time as hours and minutes.
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        // Hiding the footer removes the pull-up prompt; onFooterRefresh also checks lastPage and
        // only shows a toast.
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }
        // Both branches send the same code; arg1 carries the review count only when reviews exist,
        // and otherwise keeps its default of 0.
        Message message = new Message();
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);

            message.what = 8464;
            message.arg1 = listModels.size();
            handler.sendMessage(message);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);

            message.what = 8464;
            handler.sendMessage(message);
        }
    }

    @Override
    public void getEvaluateTraderListFail(int error, String message) {
        // A failed load-more keeps its page number so the next pull-up asks for it again.
        if (pagesNum > 1) {
            pagesNum--;
        }
        mainPullRefreshView.onFooterRefreshComplete();// 刷新完成
        // An error code that isOutOfLine accepts shows the offline text and opens the login
        // screen; any other error shows the server's message.
        if(MyApplication.isOutOfLine(error)){
            toastShow(getString(R.string.offline));
            startActivity(new Intent(mActivity, Activity_Login.class));
        }else {
            toastShow(message);
        }
    }

    /**
     * Pull-up loads the next page unless lastPage is set, in which case it only ends the footer
     * animation.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();// 刷新完成
        } else {
            getMoreData();
        }
    }

    /**
     * Pull-down reloads both the tab counts and page 1 of the current tab.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        initCount();

        getNewData();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * A negative direction checks upward scrolling and a positive one downward; while the list is
     * unbound the answer is false.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (list != null) {
            return list.canScrollVertically(direction);
        } else {
            return false;
        }
    }
}
