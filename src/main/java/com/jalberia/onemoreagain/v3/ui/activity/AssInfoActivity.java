/*
 * Shows one group-buy: its image, name, discount, how many people are still needed, a goods list,
 * a member grid and a live countdown to the end date. Each onResume asks the ViewModel for fresh
 * data; the assShareInfo observer fills the views and either shows the ended state when the count
 * is zero or starts a one-second timer that redraws the countdown until the end time passes. The
 * share label opens a bottom sheet with three share targets. The back button opens the merchant
 * page, carrying the last AssembleCreate emitted by the ViewModel.
 */
package com.jalberia.onemoreagain.v3.ui.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.feature.main.adapter.AppShareAdapter;
import com.jalberia.onemoreagain.feature.main.model.ShareModel;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.v3.adapter.AssMemberAdapter;
import com.jalberia.onemoreagain.v3.adapter.AssShareGoodsAdapter;
import com.jalberia.onemoreagain.v3.base.V3BaseActivity;
import com.jalberia.onemoreagain.v3.dao.AssInfo;
import com.jalberia.onemoreagain.v3.dao.AssembleCreate;
import com.jalberia.onemoreagain.v3.utils.ShareUtil;
import com.jalberia.onemoreagain.v3.utils.StringUtil;
import com.jalberia.onemoreagain.v3.viewmodel.AssembleViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AssInfoActivity extends V3BaseActivity {

    @BindView(R.id.backBtn)
    Button backBtn;
    @BindView(R.id.left_btn)
    RelativeLayout leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.assStatus)
    TextView assStatus;
    @BindView(R.id.AssTitle)
    TextView AssTitle;
    @BindView(R.id.assDiscount)
    TextView assDiscount;
    @BindView(R.id.assPeopleNum)
    TextView assPeopleNum;
    @BindView(R.id.assRuleBtn)
    RelativeLayout assRuleBtn;
    @BindView(R.id.goodsRv)
    RecyclerView goodsRv;
    @BindView(R.id.lackNum)
    TextView lackNum;
    @BindView(R.id.memberRv)
    RecyclerView memberRv;
    @BindView(R.id.hourTv)
    TextView hourTv;
    @BindView(R.id.minTv)
    TextView minTv;
    @BindView(R.id.secTv)
    TextView secTv;
    @BindView(R.id.memberTip)
    LinearLayout memberTip;
    @BindView(R.id.lastTimeTip)
    LinearLayout lastTimeTip;
    @BindView(R.id.finishTip)
    TextView finishTip;

    private AssShareGoodsAdapter assShareGoodsAdapter;
    private AssMemberAdapter assMemberAdapter;

    /**
     * Built lazily on the first share tap and reused after that.
     */
    BottomSheetDialog bottomSheetDialog;

    /**
     * The three share lists are parallel: index i gives the label in nameArray, the icon in
     * resArray, and the list position handled in initBottomDialog.
     */
    public ArrayList<ShareModel> appList = new ArrayList<>();
    public int[] resArray = new int[]{R.mipmap.weixin, R.mipmap.qq, R.mipmap.peng_you_quan};
    public String[] nameArray = new String[]{"微信", "QQ", "朋友圈"};

    private AssembleViewModel assembleViewModel;

    private long merchantId;
    private long assembleUserId;

    /**
     * Last value emitted by addAssemble; null if none has arrived, and passed as-is in the
     * merchant-page Intent.
     */
    private AssembleCreate addAssemble;

    /**
     * From the "havePay" extra; when true, initView hides the back button.
     */
    private boolean havePay = false;

    private boolean assIsOver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtil.setBarColor(this, ActivityCompat.getColor(this, R.color.white));
        setContentView(R.layout.activity_ass_info);
        ButterKnife.bind(this);
        havePay = getIntent().getBooleanExtra("havePay", false);
        merchantId = getIntent().getLongExtra("merchantId", 0);
        assembleUserId = getIntent().getLongExtra("assembleUserId", 0);
        assembleViewModel = ViewModelProviders.of(this).get(AssembleViewModel.class);
        initViewModel();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning to the screen refreshes the data and restarts
        // the countdown through the observer.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches the views after the screen is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The running countdown subscription; at most one is active because a new one is only made
     * after disposing the previous one.
     */
    private Disposable disposable;

    private void initViewModel() {
        assembleViewModel.assShareInfo.observe(this, new Observer<AssInfo>() {
            @Override
            public void onChanged(@Nullable AssInfo assInfo) {
                // A null result is reported as a failure, and the views keep their previous
                // content.
                if (assInfo == null) {
                    toast("获取拼团信息失败");
                    return;
                }
                Glide.with(AssInfoActivity.this).load(assInfo.getAssembleResUrl()).into(image);
                AssTitle.setText(assInfo.getAssembleName());
                // setCountTime does nothing while endTime is still null, so ticks before the first
                // result are skipped.
                endTime = StringUtil.formatDate3(assInfo.getEndDate());
                // The discount is divided by 10.0 before formatting, so a value of 85 becomes 8.5
                // ahead of the "折" suffix.
                assDiscount.setText(String.format("%s折", StringUtil.formatPrice(assInfo.getDisCount() / 10.0)));
                assPeopleNum.setText(String.format("还差%s人成团", assInfo.getCount()));
                lackNum.setText(String.valueOf(assInfo.getCount()));

                assShareGoodsAdapter.setNewData(assInfo.getComList());
                if (assInfo.isShare()) {
                    rightTitle.setText("分享拼团");
                } else {
                    rightTitle.setText("");
                }
                if (assInfo.isAssembling()) {
                    backBtn.setVisibility(View.GONE);
                }
                // A count of 0 shows the ended state right away and starts no timer.
                if (assInfo.getCount() == 0) {
                    actIsFinish();
                } else {
                    // Drops the previous timer so repeated results, such as one per onResume,
                    // never run two countdowns at once.
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    // The first tick fires immediately, so the countdown appears without a
                    // one-second delay; observeOn puts each tick on the main thread, where the
                    // TextViews can be updated.
                    disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    setCountTime();
                                }
                            });
                }
            }
        });
        assembleViewModel.assShareUserInfo.observe(this, new Observer<List<AssInfo.AssembleUserListBean>>() {
            @Override
            public void onChanged(@Nullable List<AssInfo.AssembleUserListBean> assembleUserListBeans) {
                // Replaces the whole member grid with the latest list.
                assMemberAdapter.setNewData(assembleUserListBeans);
            }
        });
        assembleViewModel.addAssemble.observe(this, new Observer<AssembleCreate>() {
            @Override
            public void onChanged(@Nullable AssembleCreate assembleCreate) {
                addAssemble = assembleCreate;
            }
        });
    }

    /**
     * Shared by the count-zero path and the expired-countdown path. It switches the views to the
     * ended state and disposes the timer; when reached from a tick, that disposal stops any
     * further ticks.
     */
    private void actIsFinish() {
        assStatus.setBackgroundResource(R.drawable.bg_round_gray_20);
        assStatus.setText("已结束");
        rightTitle.setText("");
        backBtn.setVisibility(View.GONE);
        memberTip.setVisibility(View.GONE);
        lastTimeTip.setVisibility(View.GONE);
        finishTip.setVisibility(View.VISIBLE);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private Date endTime;

    @SuppressLint("SetTextI18n")
    private void setCountTime() {
        if (endTime == null) {
            return;
        }
        // Once the end time has passed the display is zeroed and the screen is finished; because
        // the timer is then disposed, this branch runs once per timer.
        if (Calendar.getInstance().getTime().after(endTime)) {
            assIsOver = true;
            hourTv.setText("00");
            minTv.setText("00");
            secTv.setText("00");
            actIsFinish();
        } else {
            assIsOver = false;
            // 剩余总秒数，小时数不按天取模
            long seconds = (endTime.getTime() - Calendar.getInstance().getTime().getTime()) / 1000;
            int hour = (int) (seconds / 3600);
            long rest = seconds - hour * 60 * 60;
            int min = (int) (rest / 60);
            int s = (int) (rest - min * 60);
            // Values under 10 get a leading "0"; larger values print as they are, so hours can
            // exceed two digits.
            hourTv.setText(String.valueOf(hour < 10 ? "0" + hour : hour));
            minTv.setText(String.valueOf(min < 10 ? "0" + min : min));
            secTv.setText(String.valueOf(s < 10 ? "0" + s : s));
        }
    }

    private void initView() {
        title.setText("拼团活动");
        if (havePay) {
            backBtn.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
        }
        goodsRv.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling lets the surrounding scroll container scroll the goods list
        // together with the rest of the page.
        goodsRv.setNestedScrollingEnabled(false);
        assShareGoodsAdapter = new AssShareGoodsAdapter();
        goodsRv.setAdapter(assShareGoodsAdapter);

        assMemberAdapter = new AssMemberAdapter();
        // Members are laid out five per row.
        memberRv.setLayoutManager(new GridLayoutManager(this, 5));
        memberRv.setAdapter(assMemberAdapter);
    }

    private void initData() {
        assembleViewModel.assembleInfo(merchantId, assembleUserId);
    }


    /**
     * One handler serves all four clickable views, told apart by id.
     */
    @OnClick({R.id.left_btn, R.id.rightTitle, R.id.assRuleBtn, R.id.backBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.rightTitle:
                customizedShare();
                break;
            case R.id.assRuleBtn:
                startActivity(new Intent(AssInfoActivity.this, AssRuleActivity.class));
                break;
            // Opens the merchant page with merchantId and the latest AssembleCreate, then finishes
            // so this screen leaves the back stack.
            case R.id.backBtn:
                Intent intent = new Intent(AssInfoActivity.this, Activity_TraderInfo.class);
                intent.putExtra("merchantId", merchantId);
                intent.putExtra("assembleCreate", addAssemble);
                startActivity(intent);
                finish();
                break;
        }
    }

    public void customizedShare() {//自定义弹框
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(R.layout.dialog_bottom_sheet);
            initBottomDialog();
        }
        bottomSheetDialog.show();
    }

    /**
     * appList is cleared before refilling, so the three entries are never duplicated.
     */
    private void initBottomDialog() {
        appList.clear();
        for (int i = 0; i < 3; i++) {
            ShareModel shareModel = new ShareModel(nameArray[i], getResources().getDrawable(resArray[i]));
            appList.add(shareModel);
        }
        AppShareAdapter appShareAdapter = new AppShareAdapter(this, appList);
        appShareAdapter.setClickListener(new AppShareAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Positions follow nameArray: 0 and 2 both call shareAssToWX, with arguments 0 and
                // 1 respectively, while 1 calls onClickAssShare posted to the UI thread.
                if (position == 0) {//微信
                    ShareUtil.shareAssToWX(0, AssInfoActivity.this, merchantId, assembleUserId);
                } else if (position == 1) {//qq
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShareUtil.onClickAssShare(AssInfoActivity.this, merchantId, assembleUserId);
                        }
                    });
                } else {
                    ShareUtil.shareAssToWX(1, AssInfoActivity.this, merchantId, assembleUserId);
                }
            }
        });
        // If the dialog layout has no rv_appList, the sheet opens with no share targets.
        RecyclerView rv_appList = bottomSheetDialog.findViewById(R.id.rv_appList);
        if (rv_appList != null) {
            // A four-column grid, so the three targets fill a single row.
            rv_appList.setLayoutManager(new GridLayoutManager(this, 4));
            rv_appList.setAdapter(appShareAdapter);
        }
    }
}
