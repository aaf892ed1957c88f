/*
 * Runs the app's three-tab main screen. A pager that holds three fragments is kept in step with a
 * bottom tab bar, and every tab or page change marks only the selected fragment as user-visible.
 * On create it caches the status bar height and observes a coupon view model that pops up a coupon
 * dialog. It also binds the push registration id and fetches the member through the presenter,
 * then routes launch extras to an order detail page or an assemble info page. EventBus events
 * start a one-time coupon load and jump back to the first tab. A static instance and a handler
 * supplied by the caller let other screens ask it to refresh an order.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.autoupdate.UpdateChecker;
import com.jalberia.onemoreagain.feature.orderlist.Fragment_Tab2;
import com.jalberia.onemoreagain.feature.personcenter.PersonCenterFragment;
import com.jalberia.onemoreagain.mvp.contract.ActivityMainContract;
import com.jalberia.onemoreagain.mvp.model.JPushMessageModel;
import com.jalberia.onemoreagain.mvp.model.TabEntity;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityMainPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.utils.base.NoScrollViewPager;
import com.jalberia.onemoreagain.v3.data.sp.SPUtil;
import com.jalberia.onemoreagain.v3.entity.CouponEntity;
import com.jalberia.onemoreagain.v3.eventbus.GetAddress;
import com.jalberia.onemoreagain.v3.eventbus.Trigger;
import com.jalberia.onemoreagain.v3.ui.activity.AssInfoActivity;
import com.jalberia.onemoreagain.v3.ui.fragment.CouponDialogFragment;
import com.jalberia.onemoreagain.v3.ui.fragment.MainFragmentV3;
import com.jalberia.onemoreagain.v3.viewmodel.MainCouponViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class Activity_Main extends MvpActivity<ActivityMainPresenter> implements ActivityMainContract.View {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance does not wipe a newer one.
     */
    public static Activity_Main instance;

    public int currentColor = 0;
    /**
     * Time of the last back press that showed the exit hint; onKeyDown compares the next press
     * against it.
     */
    private long mkeyTime = 0;

    private boolean focusChanged = false;

    /**
     * Follows onWindowFocusChanged; getAddress starts the popup coupon load only while the window
     * has focus.
     */
    private boolean haveFocus = false;
    /**
     * Becomes true once the popup coupon load has started, so later address events do not request
     * it again for this activity.
     */
    private boolean haveShowPop = false;

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.mainParent)
    FrameLayout mainParent;


    /**
     * Pages are held by index 0 to 2 in the same order as mTitles. instantiateItem overwrites each
     * entry with the fragment the FragmentManager actually attached, so the casts in RefreshTab2,
     * reFlashBillDetail and onRequestPermissionsResult act on the live fragments.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"首页", "订单", "我的"};
    private int[] mIconUnselectIds = {R.drawable.main_home, R.drawable.main_order, R.drawable.main_my};
    private int[] mIconSelectIds = {R.drawable.main_home_check, R.drawable.main_order_check, R.drawable.main_my_check};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Must be set through setmHandler before reFlashBillDetail takes its bill-detail branch,
     * because that branch posts straight to it.
     */
    private Handler mHandler;

    private MainCouponViewModel mainCouponViewModel;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        haveFocus = hasFocus;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddress(GetAddress getAddress) {
        // The longitude and latitude from the address event feed the coupon request. The view
        // model must exist, the window must have focus, and no popup load may have started before.
        if (mainCouponViewModel != null && haveFocus && !haveShowPop) {
            mainCouponViewModel.loadPopupCoupons(getAddress.getLongitude(), getAddress.getLatitude());
            haveShowPop = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTrigger(Trigger trigger) {
        // Only START_USE_COUPON is handled; it sets both the tab bar and the pager back to the
        // first page so the two agree.
        if (trigger.getTag() == Trigger.START_USE_COUPON) {
            try {
                if (tabLayout != null) {
                    tabLayout.setCurrentTab(0);
                    viewPager.setCurrentItem(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The tabs are not restored from a saved state: they are built anew below, and mFragments holds
     * the pages that the pager shows.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Stays true while this activity lives; onDestroy sets it back to false.
        SPUtil.putBoolean(this, SPUtil.FIRST_START_APP, true);

        // The system "status_bar_height" dimen is looked up only while the stored value is still
        // 0. It is saved only when the resource exists, that is when its id is greater than 0.
        if (SPUtil.getInt(this, SPUtil.STATUS_BAR_HEIGHT) == 0) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                SPUtil.putInt(this, SPUtil.STATUS_BAR_HEIGHT, getResources().getDimensionPixelSize(resourceId));
            }
        }

        mainCouponViewModel = ViewModelProviders.of(this).get(MainCouponViewModel.class);
        // Each non-null coupon list the view model emits shows a new cancelable
        // CouponDialogFragment; a null value shows nothing.
        mainCouponViewModel.getCoupons().observe(this, new Observer<List<CouponEntity>>() {
            @Override
            public void onChanged(@Nullable List<CouponEntity> couponEntities) {
                if (couponEntities != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    CouponDialogFragment couponDialogFragment = new CouponDialogFragment();
                    couponDialogFragment.setCancelable(true);
                    Bundle bundle = new Bundle();
                    // The cast needs the emitted list to be an ArrayList, because
                    // putParcelableArrayList only takes that type.
                    ArrayList<CouponEntity> coupons = (ArrayList<CouponEntity>) couponEntities;
                    bundle.putParcelableArrayList("coupons", coupons);
                    couponDialogFragment.setArguments(bundle);
                    couponDialogFragment.show(transaction, "couponDialogFragment");
                }
            }
        });
        UpdateChecker.update(this);

        instance = this;

        MyApplication.getInstance().setHaveMainActivity(true);
        mFragments.add(new MainFragmentV3());
        mFragments.add(new Fragment_Tab2());
        mFragments.add(new PersonCenterFragment());

        // Titles, selected icons and unselected icons are parallel arrays, so index i builds the
        // tab for page i.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every page alive, so switching tabs never tears
        // down a fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        viewPager.setNoScroll(true);

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Marks only the chosen page as user-visible before the pager moves. Reselecting a
                // tab moves the pager but sets no hints.
                if (position == 0) {
                    mFragments.get(0).setUserVisibleHint(true);
                    mFragments.get(1).setUserVisibleHint(false);
                    mFragments.get(2).setUserVisibleHint(false);
                } else if (position == 1) {
                    mFragments.get(0).setUserVisibleHint(false);
                    mFragments.get(1).setUserVisibleHint(true);
                    mFragments.get(2).setUserVisibleHint(false);
                } else if (position == 2) {
                    mFragments.get(0).setUserVisibleHint(false);
                    mFragments.get(1).setUserVisibleHint(false);
                    mFragments.get(2).setUserVisibleHint(true);
                }
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the tab bar when the page changes from code, such as setCurrentItem in
                // getTrigger or showOneFragment, and repeats the visibility hints.
                tabLayout.setCurrentTab(position);
                if (position == 0) {
                    mFragments.get(0).setUserVisibleHint(true);
                    mFragments.get(1).setUserVisibleHint(false);
                    mFragments.get(2).setUserVisibleHint(false);
                } else if (position == 1) {
                    mFragments.get(0).setUserVisibleHint(false);
                    mFragments.get(1).setUserVisibleHint(true);
                    mFragments.get(2).setUserVisibleHint(false);
                } else if (position == 2) {
                    mFragments.get(0).setUserVisibleHint(false);
                    mFragments.get(1).setUserVisibleHint(false);
                    mFragments.get(2).setUserVisibleHint(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        autoUpDeviceInfo();

        // The member is fetched only when a token is stored and the network is up;
        // getMemberSuccess then fills the stored user.
        if (!MyApplication.getInstance().getUser_2().getToken().isEmpty() && NetworkHelper.checkNetWorkStatus()) {
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            mvpPresenter.getMember(params);
        }

        // Opened from a push notification carrying an order: show that order
        Bundle extras = getIntent().getExtras();
        // The "extraString" extra is parsed as JSON and mapped to JPushMessageModel. For example,
        // an orderId of 12 opens the bill detail page for order 12, and onCreate returns early, so
        // the assemble check below is skipped.
        if (extras != null) {
            JSONObject extraJson = JSONUtil.parseObject(extras.getString("extraString"));
            if (extraJson != null) {
                JPushMessageModel pushMessageModel = new Gson().fromJson(extraJson.toString(), JPushMessageModel.class);
                if (pushMessageModel != null) {
                    if (pushMessageModel.getOrderId() > 0) {
                        Intent intent = new Intent(Activity_Main.this, Activity_BillDetail_TakeOut.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("orderId", pushMessageModel.getOrderId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return;
                    }
                }
            }
        }
        // Started with a merchant and an assemble user: open the assemble info page
        long merchantId = getIntent().getLongExtra("merchantId", -1);
        long assembleUserId = getIntent().getLongExtra("assembleUserId", -1);
        if (merchantId != -1 && assembleUserId != -1) {
            Intent intent = new Intent(Activity_Main.this, AssInfoActivity.class);
            intent.putExtra("merchantId", merchantId);
            intent.putExtra("assembleUserId", assembleUserId);
            startActivity(intent);
        }

    }


    @Override
    protected void onDestroy() {
        // Undoes the flags that onCreate set, so other code sees that no main activity is running.
        SPUtil.putBoolean(this, SPUtil.FIRST_START_APP, false);
        MyApplication.getInstance().setHaveMainActivity(false);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        // Unregisters after super.onDestroy; it pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    private Dialog openDialog;

    @Override
    protected ActivityMainPresenter createPresenter() {
        return new ActivityMainPresenter(this);
    }


    /**
     * Serves mFragments to the pager; the page count and titles come from the same lists the tab
     * bar uses.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class can return a fragment the FragmentManager already holds under its tag
            // instead of the one from getItem. Writing it back keeps mFragments pointing at the
            // attached fragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first press at 10000 ms shows the hint. A second press at 11500 ms (1500 ms later)
            // exits. A press at 13000 ms (3000 ms later) shows the hint again and resets the time.
            // Returning true consumes the back key, so the default finish never runs.
            if ((System.currentTimeMillis() - mkeyTime) > 2000) {
                mkeyTime = System.currentTimeMillis();
                MsgToastUtil.MsgBox(Activity_Main.this, "再按一次退出程序");
            } else {
                MyApplication.getInstance().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void autoUpDeviceInfo() {
        // Binds the push registration id only while it is not yet bound and both the token and the
        // registration id are non-empty. jpushBindSuccess sets the bound flag, so later calls skip
        // the request.
        if (!MyApplication.getInstance().getUser_2().isBindingedRegistrationId()) {
            if (MyApplication.getInstance().getUser_2().getToken().length() > 0 && MyApplication.getInstance().getUser_2().getRegistrationId().length() > 0) {
                if (NetworkHelper.checkNetWorkStatus()) {
                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                    params.put("registrationId", MyApplication.getInstance().getUser_2().getRegistrationId());
                    mvpPresenter.jpushBind(params);
                } else {
                    toastShow("没有网络，不可操作");
                }

            }
        }


    }


    /**
     * Needs page 1 to be a live Fragment_Tab2, which instantiateItem keeps up to date.
     */
    public void RefreshTab2() {
        ((Fragment_Tab2) mFragments.get(1)).Refresh();
    }

    public void showOneFragment() {
        tabLayout.setCurrentTab(0);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request code 321, a grant restarts location on the first page; for 322, a grant
        // calls reCall on the order page. Any other code is ignored, and a denial only shows a
        // toast.
        if (requestCode == 321) {
            if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                ((MainFragmentV3) mFragments.get(0)).startLocation();
            } else {
                toastShow("无法获取相关权限");
            }
        } else if (requestCode == 322) {
            if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                ((Fragment_Tab2) mFragments.get(1)).reCall();
            } else {
                toastShow("无法获取相关权限");
            }
        }
    }

    public void reFlashBillDetail(long orderId) {
        // While the bill detail activity is open, the order id goes to mHandler in a message with
        // what 4385. Otherwise the order item is refreshed only if the order tab is the current
        // tab.
        if (MyApplication.getInstance().getHaveBillDetailActivity()) {//刷新Activity_BillDetail_TakeOut
            Message msg = new Message();
            msg.what = 4385;
            Bundle bundle = new Bundle();
            bundle.putLong("orderId", orderId);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else {//刷新Fragment_Tab2
            if (tabLayout.getCurrentTab() == 1) {
                ((Fragment_Tab2) mFragments.get(1)).RefreshItem(orderId);
            }
        }
    }

    @Override
    public void jpushBindSuccess(JSONObject requestData) {
        // Marks the registration id as bound, so autoUpDeviceInfo skips the bind from then on.
        MyApplication.getInstance().getUser_2().setBindingedRegistrationId(true);
    }

    @Override
    public void jpushBindFail(int statusCode, String message) {}

    @Override
    public void getMemberSuccess(UserModel model) {
        MyApplication.getInstance().getUser_2().initWithUserModel(model);
    }

    @Override
    public void getMemberFail(int statusCode, String message) {
        // When the status code means the user is out of line, the stored user is cleared; any
        // other failure only shows the message.
        if (MyApplication.isOutOfLine(statusCode)) {
            MyApplication.getInstance().getUser_2().clear();
        } else {
            toastShow(message);
        }
    }
}
