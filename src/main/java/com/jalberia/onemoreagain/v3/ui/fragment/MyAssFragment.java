/*
 * Shows a paged list of AssInfo records for one status, loaded through AssembleViewModel and shown
 * by AssInfoAdapter inside a pull-to-refresh layout. onViewCreated reads the status argument,
 * subscribes to the view model's error and list LiveData, wires the refresh, load-more and item
 * click listeners, then requests page 0. Each delivered page is replaced or appended according to
 * the shared pageNum field, and recordEndTime keeps one timer that reloads page 0 shortly after
 * the earliest item deadline. An invite click stores merchantId and assembleUserId and opens a
 * bottom share sheet whose buttons read those fields when pressed.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.feature.main.adapter.AppShareAdapter;
import com.jalberia.onemoreagain.feature.main.model.ShareModel;
import com.jalberia.onemoreagain.v3.adapter.AssInfoAdapter;
import com.jalberia.onemoreagain.v3.dao.AssInfo;
import com.jalberia.onemoreagain.v3.ui.activity.AssInfoActivity;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyRecyclerView;
import com.jalberia.onemoreagain.v3.ui.widget.EmptyView;
import com.jalberia.onemoreagain.v3.utils.ShareUtil;
import com.jalberia.onemoreagain.v3.utils.StringUtil;
import com.jalberia.onemoreagain.v3.viewmodel.AssembleViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyAssFragment extends Fragment {
    @BindView(R.id.assRv)
    EmptyRecyclerView assRv;
    @BindView(R.id.assSrl)
    SmartRefreshLayout assSrl;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    Unbinder unbinder;
    private AssembleViewModel assembleViewModel;
    /**
     * Stays -1 until onViewCreated copies the "status" argument, which is then passed on every
     * list request.
     */
    private int status = -1;
    /**
     * Zero-based page index shared by refresh, load-more, the reload timer and the list observer:
     * 0 means the next result replaces the list, anything higher means it is appended.
     */
    private int pageNum = 0;
    private AssInfoAdapter assInfoAdapter;
    /**
     * Written by the last invite click and read only when a share button is pressed, so the reused
     * dialog always shares the item most recently tapped.
     */
    private long merchantId;
    private long assembleUserId;
    BottomSheetDialog bottomSheetDialog;
    /**
     * app列表数据
     */
    public ArrayList<ShareModel> appList = new ArrayList<>();
    /**
     * 图片数据
     */
    public int[] resArray = {R.mipmap.weixin, R.mipmap.qq, R.mipmap.peng_you_quan};
    /**
     * 名字数据
     */
    public String[] nameArray = {"微信", "QQ", "朋友圈"};

    public MyAssFragment() {
    }

    /**
     * The "status" argument is required, because onViewCreated reads getArguments() without a null
     * check.
     */
    public static MyAssFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        MyAssFragment fragment = new MyAssFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assembleViewModel = ViewModelProviders.of(this).get(AssembleViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_ass, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null when the fragment was built with the empty constructor instead of
        // newInstance, which would throw here.
        status = getArguments().getInt("status");
        // The list observer uses assInfoAdapter, which initView creates, so initView must have run
        // before any list is delivered.
        initViewModel();
        initView();
        initData();
    }

    private void initViewModel() {
        // Observing with the view's lifecycle removes these observers when the view is destroyed,
        // so a recreated view does not get duplicate callbacks.
        assembleViewModel.mErrorMsg.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // A failure ends the refresh as unsuccessful and also stops further load-more
                // requests.
                assSrl.finishRefresh(false);
                assSrl.finishLoadMoreWithNoMoreData();
            }
        });
        assembleViewModel.myAssInfo.observe(getViewLifecycleOwner(), new Observer<List<AssInfo>>() {
            @Override
            public void onChanged(@Nullable List<AssInfo> assInfos) {
                // A null list is treated as an empty last page.
                if (assInfos == null) {
                    assSrl.finishRefresh();
                    assSrl.finishLoadMoreWithNoMoreData();
                    return;
                }
                recordEndTime(assInfos);
                // Page 0 replaces the whole list, which also drops any pages appended earlier.
                if (pageNum == 0) {
                    assSrl.finishRefresh();
                    assInfoAdapter.setNewData(assInfos);
                } else {
                    assInfoAdapter.addData(assInfos);
                }
                // Pages are assumed to hold 10 items: 7 items marks the last page, while exactly
                // 10 still allows another load-more, even if it comes back empty.
                if (assInfos.size() < 10) {
                    assSrl.finishLoadMoreWithNoMoreData();
                } else {
                    assSrl.finishLoadMore();
                }

            }
        });
    }

    /**
     * Absolute deadlines in epoch milliseconds for the loaded items, kept in ascending order so
     * the first element is the next one to expire.
     */
    private LinkedList<Long> lastTimeList = new LinkedList<>();

    /**
     * Collects the absolute end time in milliseconds of each item's end date and schedules a single reload
     * for the earliest one.
     */
    @SuppressLint("CheckResult")
    private void recordEndTime(List<AssInfo> assInfos) {
        // A page-0 load replaces the list, so deadlines from the old items are dropped before new
        // ones are added.
        if (pageNum == 0) {
            lastTimeList.clear();
        }
        for (AssInfo assInfo : assInfos) {
            // The value is treated as remaining time: it is added to the current time below, and
            // values of zero or less add no deadline.
            long endTime = StringUtil.getLastTimeMinis(assInfo.getEndDate());
            if (endTime > 0) {
                lastTimeList.add(System.currentTimeMillis() + endTime);
            }
        }
        Collections.sort(lastTimeList);
        // Cancels the earlier timer so that only one reload is ever pending.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (!lastTimeList.isEmpty()) {
            // The delay runs 500 ms past the earliest deadline: a deadline 30,000 ms away fires
            // after about 30,500 ms.
            disposable = Observable.timer(lastTimeList.getFirst() - System.currentTimeMillis() + 500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Reloading resets to page 0, so the list shrinks to its first page
                            // and this method schedules the next deadline from that page's items.
                            initData();
                        }
                    });
        }
    }

    private Disposable disposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending reload so it cannot call into the view model after the fragment is
        // gone.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (bottomSheetDialog != null) {
            // Dismissed and cleared so the dialog's window does not outlive the fragment.
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }

    private void initView() {
        assSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always starts again from the first page.
                pageNum = 0;
                assembleViewModel.myAssembleList(status, pageNum);
            }
        });
        assSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page index is increased before the request, so the observer sees a non-zero
                // pageNum and appends.
                pageNum++;
                assembleViewModel.myAssembleList(status, pageNum);
            }
        });
        assInfoAdapter = new AssInfoAdapter();
        assInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, which is the concatenation of all
                // loaded pages.
                AssInfo assInfo = ((AssInfoAdapter) adapter).getData().get(position);
                switch (view.getId()) {
                    case R.id.inviteBtn:
                        merchantId = assInfo.getMerchantId();
                        assembleUserId = assInfo.getAssembleUserId();
                        customizedShare();
                        break;
                    case R.id.seeDetailBtn:
                        Intent intent = new Intent(getContext(), Activity_BillDetail_TakeOut.class);
                        Bundle bundle = new Bundle();
                        // The detail screen receives only the order id, under the key "orderId".
                        bundle.putLong("orderId", assInfo.getOrderId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        assInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AssInfo assInfo = ((AssInfoAdapter) adapter).getData().get(position);
                // Only items with status 0 open the assemble detail screen; taps on other items do
                // nothing.
                if (assInfo.getStatus() == 0) {
                    Intent intent = new Intent(getContext(), AssInfoActivity.class);
                    intent.putExtra("merchantId", assInfo.getMerchantId());
                    intent.putExtra("assembleUserId", assInfo.getAssembleUserId());
                    startActivity(intent);
                }
            }
        });
        emptyView.setType(0);
        assRv.setEmptyView(emptyView);
        assRv.setLayoutManager(new LinearLayoutManager(getContext()));
        assRv.setAdapter(assInfoAdapter);
    }

    private void initData() {
        // Any reload through this method starts from page 0, whatever was loaded before.
        pageNum = 0;
        assembleViewModel.myAssembleList(status, pageNum);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * 点击分享按钮,弹出底部分享框
     */
    public void customizedShare() {
        // The dialog is built once and reused, so later invites only change the stored ids.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(getContext());
            bottomSheetDialog.setContentView(R.layout.dialog_bottom_sheet);
            initBottomDialog();
        }
        bottomSheetDialog.show();
    }

    /**
     * 初始化底部分享对话框
     */
    private void initBottomDialog() {
        appList.clear();
        // Three entries, matching the lengths of nameArray and resArray.
        for (int i = 0; i < 3; i++) {
            ShareModel shareModel = new ShareModel(nameArray[i], getResources().getDrawable(resArray[i]));
            appList.add(shareModel);
        }
        AppShareAdapter appShareAdapter = new AppShareAdapter(getContext(), appList);
        //点击事件
        appShareAdapter.setClickListener(new AppShareAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Positions 0 and 2 both go to shareAssToWX with mode 0 and 1; position 1 uses
                // onClickAssShare.
                if (position == 0) {
                    ShareUtil.shareAssToWX(0, getContext(), merchantId, assembleUserId);
                } else if (position == 1) {
                    ShareUtil.onClickAssShare(getActivity(), merchantId, assembleUserId);
                } else {
                    ShareUtil.shareAssToWX(1, getActivity(), merchantId, assembleUserId);
                }
            }
        });
        // The lookup returns null if the sheet layout has no such view; the four-column grid then
        // is not set up and the sheet shows no buttons.
        RecyclerView mRvAppList = (RecyclerView) bottomSheetDialog.findViewById(R.id.rv_appList);
        if (mRvAppList != null) {
            mRvAppList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mRvAppList.setAdapter(appShareAdapter);
        }
    }
}
