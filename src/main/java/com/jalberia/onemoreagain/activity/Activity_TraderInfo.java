/*
 * Shows one merchant's storefront as a three-page pager (ordering, reviews, shop details) with a
 * cart bar that totals the chosen goods and hands off to checkout or group-buy screens. Data
 * arrives through a chain of presenter callbacks: trader info builds the pages, then hot goods
 * resets the catalogue lists, and must-select, group-buy, category and goods results each extend
 * them before the last one fills the cart. listLeftModels and listRightModels stay index-parallel
 * and are shared by reference with the order-page fragment. getLocalSel rebuilds the cart rows
 * from the GoodsCarModel singleton, filtered by group-buy mode, and sumAmount prices them and sets
 * the settlement button's label and enabled state. EventBus events and activity results re-enter
 * this same refresh path.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_TraderInfo_Card;
import com.jalberia.onemoreagain.fragment.Fragment_Evaluate_V3;
import com.jalberia.onemoreagain.fragment.Fragment_Food_List;
import com.jalberia.onemoreagain.fragment.Fragment_TraderInfo_Detail;
import com.jalberia.onemoreagain.mvp.contract.ActivityTraderInfoContract;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;
import com.jalberia.onemoreagain.mvp.model.EventbusModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityTraderInfoPresenter;
import com.jalberia.onemoreagain.utils.ConfigInfo;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.UiUtil;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.base.FragmentPagerFragment;
import com.jalberia.onemoreagain.utils.base.GlideBlurformation;
import com.jalberia.onemoreagain.utils.base.GlideUtils;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.utils.base.TabsLayout;
import com.jalberia.onemoreagain.v3.dao.AssembleCreate;
import com.jalberia.onemoreagain.v3.data.db.model.GoodsCarModel;
import com.jalberia.onemoreagain.v3.entity.GoodsSelEntity;
import com.jalberia.onemoreagain.v3.eventbus.ChangeToAss;
import com.jalberia.onemoreagain.v3.eventbus.Trigger;
import com.jalberia.onemoreagain.v3.ui.activity.StartAgingActivity;
import com.jalberia.onemoreagain.v3.ui.fragment.SelGoodsPropDialogFragment;
import com.jalberia.onemoreagain.v3.ui.widget.ImageFilter;
import com.jalberia.onemoreagain.v3.utils.Log;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.OnScrollChangedListener;
import ru.noties.scrollable.ScrollableLayout;

/**
 * Implements the presenter's view contract, toggles the cart bar on page changes, and receives
 * cart-row taps from Adapter_TraderInfo_Card through onClick(int).
 */
public class Activity_TraderInfo extends MvpActivity<ActivityTraderInfoPresenter> implements
        ActivityTraderInfoContract.View,
        ViewPager.OnPageChangeListener, Adapter_TraderInfo_Card.GoodsCarItemClickListener {

    /**
     * Message code that the polling thread posts to initHandler; it is separate from the numeric
     * codes that the shared handler dispatches on.
     */
    private static final int SHOW_PROP_DIALOG_WHAT = 1;
    /**
     * True when the trader's top category name equals "净菜"; it is passed on to the order-page
     * fragment.
     */
    boolean isJingCai;

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                bottom_gojiesuan.setVisibility(View.VISIBLE);
                break;
            default:
                bottom_gojiesuan.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Finds the fragment the pager is showing, so that ScrollableLayout can ask it about vertical
     * scrolling and pass flings on to it.
     */
    private static class CurrentFragmentImpl implements CurrentFragment {

        private final ViewPager mViewPager;
        private final FragmentManager mFragmentManager;
        private final FragmentPagerAdapter mAdapter;

        CurrentFragmentImpl(final ViewPager viewPager, final FragmentManager fragmentManager) {
            mViewPager = viewPager;
            mFragmentManager = fragmentManager;
            mAdapter = (FragmentPagerAdapter) viewPager.getAdapter();
        }

        @Nullable
        @Override
        public FragmentPagerFragment currentFragment() {
            FragmentPagerFragment fragment = null;
            final int currentPosition = mViewPager.getCurrentItem();
            // The bounds check covers an empty adapter and an out-of-range current item, in which
            // case null is returned.
            if (currentPosition >= 0 && currentPosition < mAdapter.getCount()) {
                // Rebuilds the tag FragmentPagerAdapter gives each page it adds,
                // "android:switcher:<pager id>:<item id>". With the default getItemId, the item id
                // equals the position.
                final String tag = makeFragmentName(mViewPager.getId(), mAdapter.getItemId(currentPosition));
                final Fragment f = mFragmentManager.findFragmentByTag(tag);
                // Before a page is attached, no fragment holds the tag, and null is returned to
                // the caller.
                if (f != null) {
                    // Casts whatever fragment holds that tag, so every page placed in fragmentss
                    // has to be a FragmentPagerFragment.
                    fragment = (FragmentPagerFragment) f;
                }
            }
            return fragment;
        }

        private static String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }
    }

    private interface CurrentFragment {
        @Nullable
        FragmentPagerFragment currentFragment();
    }

    /**
     * Handles cart events posted elsewhere. A change rebuilds the rows and resyncs the list. A
     * clear first empties this merchant's stored cart. A paid group-buy order drops
     * assembleCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsCarChanged(Trigger trigger) {
        if (trigger.getTag() == Trigger.GOODSCAR_CHANGED) {
            getLocalSel(true);
        } else if (trigger.getTag() == Trigger.GOODS_CAR_CLEAR) {
            GoodsCarModel.getInstance().clear(merchantId);
            getLocalSel(true);
        } else if(trigger.getTag() == Trigger.ADD_ASS_ORDER_PAYED){
            // With assembleCreate gone, sumAmount and changeToAss choose btnStrArray[1] rather
            // than btnStrArray[2] in group-buy mode.
            assembleCreate = null;
        }
    }

    /**
     * True when the group-buy category came back non-empty; getGoodsListSuccess broadcasts it as
     * the starting mode through ChangeToAss.
     */
    private boolean haveAss = false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeToAss(ChangeToAss changeToAss) {
        // isAssStatus is set before anything else, because getLocalSel filters the cart rows by it
        // and sumAmount picks the start price by it.
        isAssStatus = changeToAss.isAss();
        if(!isOnTime){
            // A closed shop keeps its "休息中" or "已打烊" label.
        }else if(changeToAss.isAss()){
            if(assembleCreate != null){
                btnSettlement.setText(btnStrArray[2]);
            }else{
                btnSettlement.setText(btnStrArray[1]);
            }
        }else{
            btnSettlement.setText(btnStrArray[0]);
        }
        // Rebuilds the rows for the new mode, so group-buy goods and normal goods are not listed
        // in the cart at the same time.
        getLocalSel(true);

    }

    /**
     * Read by initHandler: the options dialog for goods passed in at launch waits until the window
     * has focus.
     */
    private boolean haveFocus = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        haveFocus = hasFocus;
    }

    /**
     * Pages come from fragmentss and titles from titleTop. getCount reads fragmentss, which is
     * null until getTraderInfoSuccess, and this adapter is created only after that list is built.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentss.get(position);
        }

        @Override
        public int getCount() {
            return fragmentss.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleTop[position];
        }
    }

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list_sel)
    ListView listSel;
    @BindView(R.id.lbl_name)
    TextView lblName;
    @BindView(R.id.lbl_notice)
    TextView lblNotice;
    @BindView(R.id.activity_number)
    TextView activitynumber;
    @BindView(R.id.lbl_amount)
    TextView lblAmount;
    @BindView(R.id.lbl_cutlerycost)
    TextView lblCutlerycost;
    @BindView(R.id.btn_settlement)
    Button btnSettlement;
    @BindView(R.id.lbl_deliverycost)
    TextView lblDeliverycost;

    @BindView(R.id.actitylin1_textview1)
    TextView actitylin1textview1;
    @BindView(R.id.actitylin1_textview2)
    TextView actitylin1textview2;
    @BindView(R.id.actitylin2_textview1)
    TextView actitylin2textview1;
    @BindView(R.id.actitylin2_textview2)
    TextView actitylin2textview2;

    @BindView(R.id.activity_lin1)
    LinearLayout activitylin1;
    @BindView(R.id.activity_lin2)
    LinearLayout activitylin2;
    @BindView(R.id.bottom_go_jiesuan)
    LinearLayout bottom_gojiesuan;
    private ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Tab titles, indexed like the pages; handler message 8464 rewrites entry 1 with the review
     * count.
     */
    private String[] titleTop = new String[]{"下单", "评价", "商家"};

    @BindView(R.id.trader_ScrollableLayout)
    ScrollableLayout traderScrollableLayout;
    @BindView(R.id.common_tablayout_ordermanager)
    TabsLayout slidingTabLayout;
    @BindView(R.id.layout_bg)
    ImageView layoutBg;
    /**
     * The three pages in pager order (order list, reviews, shop details), built in
     * getTraderInfoSuccess.
     */
    List<Fragment> fragmentss;
    /**
     * The "xiayidan_onemoreagin" store holds only show_has_tishi; sumAmount writes it and
     * onActivityResult reads it back.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.layout_sel)
    LinearLayout layoutSel;
    @BindView(R.id.layout_clear)
    LinearLayout layoutClear;
    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.lbl_badgeView)
    TextView lblBadgeView;
    @BindView(R.id.layout_cart)
    RelativeLayout layout_cart;
    @BindView(R.id.relativaLayout)
    RelativeLayout relativelayout;
    @BindView(R.id.collection_btn)
    ImageView collectionBtn;
    private MaterialDialog mDialog;
    /**
     * Copy of the latest activity list, used to fill the two promotion rows in the header.
     */
    private ArrayList<ActiveModel> listActiveModels;
    /**
     * Cart rows currently shown: this merchant's stored entries after the group-buy filter. The
     * cart adapter holds this same list, so it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<GoodsSelEntity> listSelModels;
    private Adapter_TraderInfo_Card listSelAdapter;
    /**
     * Left category column. Entry i here belongs to group i in listRightModels, and every insert
     * keeps the two lists aligned.
     */
    private ArrayList<CategoryModel> listLeftModels;
    /**
     * Goods groups per category. Their GoodsModel entries are mutated in place when quantities are
     * synced from the cart.
     */
    private ArrayList<GroupModel<GoodsModel>> listRightModels;
    private TraderModel traderModel;
    /**
     * Goods to open at launch. Once found, it is replaced by the matching catalogue instance.
     */
    private GoodsModel goodsModel;
    /**
     * Items from a previous order, passed in so they can be put back into the cart once the
     * catalogue is loaded.
     */
    private ArrayList<GoodsOrderModel> goodsOrderModels;
    private long merchantId;
    /**
     * Category and goods the order fragment should preselect; -1 when not given.
     */
    private long categoryId;
    private long commodityId;
    private String shopPhotoUrl;
    /**
     * Whether orders can be placed now. It is false until trader info arrives, and it is also
     * false when the shop is outside its hours or closed.
     */
    private boolean isOnTime;
    /**
     * Group to join. When non-null, group-buy mode labels the button "参加拼团", and the group is
     * passed to checkout.
     */
    private AssembleCreate assembleCreate;
    /**
     * Must-select goods. Normal checkout requires at least one of them in the cart when this holds
     * any data.
     */
    private GroupModel<GoodsModel> mustSelectGoods;
    /**
     * Group-buy goods. getLocalSel uses their commodity ids to split the cart rows between the two
     * modes.
     */
    private ArrayList<GoodsModel> assembleGoods = new ArrayList<>();

    private boolean isAssStatus = false;
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * Volatile because the polling thread reads it. It is set once the launched goods has been
     * added without options, once its dialog has been shown, or in onDestroy.
     */
    private volatile boolean initGoodsModel = false;
    /**
     * Set once the polling thread for the goods passed in has been started.
     */
    private boolean initGoodsPolling = false;
    /**
     * Set inside sumAmount's pricing loop when one entry has taken the per-order discount, so that
     * no later entry takes it too.
     */
    boolean is_has_calc;
    /**
     * Prompt state for the discount toasts: 4 at start and as the stored default, 0 after a reset,
     * 1 after the special-price toast, 2 after the discount toast, and 3 after the mixed toast.
     */
    int show_has_tishi;

    @SuppressLint("HandlerLeak")
    private Handler initHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_PROP_DIALOG_WHAT:
                    if (initGoodsModel) {
                        return;
                    }
                    if (!haveFocus) {
                        return;
                    }
                    if (listRightModels == null) {
                        return;
                    }
                    // Set before the dialog is shown, so messages already queued return at the
                    // first check, and the polling loop ends.
                    initGoodsModel = true;
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    SelGoodsPropDialogFragment dialogFragment = new SelGoodsPropDialogFragment();
                    dialogFragment.setCancelable(true);
                    Bundle bundle = new Bundle();
                    // By this point goodsModel is the catalogue instance that initGoodsModelToCar
                    // swapped in.
                    bundle.putSerializable("goodsModel", goodsModel);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(ft, "SelGoodsPropDialogFragment");
                    break;
            }
        }
    };
    /**
     * Runs on its own thread. It posts SHOW_PROP_DIALOG_WHAT every 200 ms until initHandler sets
     * initGoodsModel, or onDestroy sets it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            while (!initGoodsModel) {
                try {
                    initHandler.sendEmptyMessage(SHOW_PROP_DIALOG_WHAT);
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            FragmentTransaction ft;
            SelGoodsPropDialogFragment dialogFragment;
            int position;
            switch (msg.what) {
                // Opens the options dialog for the goods at groupPosition/childPosition in
                // listRightModels.
                case 4371:
                    int groupPosition = bundle.getInt("groupPosition");
                    int childPosition = bundle.getInt("childPosition");

                    // The positions index listRightModels directly, so they must refer to the same
                    // list layout that the order fragment holds.
                    GoodsModel goodsModel = listRightModels.get(groupPosition).getData().get(childPosition);
                    ft = getSupportFragmentManager().beginTransaction();
                    dialogFragment = new SelGoodsPropDialogFragment();
                    dialogFragment.setCancelable(true);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("goodsModel", goodsModel);
                    dialogFragment.setArguments(bundle2);
                    dialogFragment.show(ft, "SelGoodsPropDialogFragment");
                    break;
                // Sets a quantity directly for goods chosen in the list. The store entry is
                // written, and the rows are rebuilt with false, so catalogue quantities are not
                // resynced and the fragment is not signalled.
                case 4369:
                    int groupPosition2 = bundle.getInt("groupPosition");
                    int childPosition2 = bundle.getInt("childPosition");
                    int quantity2 = bundle.getInt("num");

                    GoodsModel goodsModel2 = listRightModels.get(groupPosition2).getData().get(childPosition2);
                    GoodsCarModel.getInstance().update(new GoodsSelEntity(goodsModel2, quantity2));

                    getLocalSel(false);
                    break;
                // Quantity change from the cart row at position in listSelModels. That entry is
                // edited and written back, then the rows are rebuilt with a resync so the order
                // page shows the same count.
                case 4372:
                    position = bundle.getInt("position");
                    int quantity = bundle.getInt("num");
                    GoodsSelEntity goodsSelEntity = listSelModels.get(position);
                    goodsSelEntity.setQuantity(quantity);
                    GoodsCarModel.getInstance().update(goodsSelEntity);

                    getLocalSel(true);
                    break;
                case 8464:
                    // The review count in arg1 goes into the second tab's title, and the tab
                    // layout is given the pager again after titleTop changes.
                    titleTop[1] = "评价(" + msg.arg1 + ")";
                    slidingTabLayout.setViewPager(viewPager);
                    break;

            }
        }
    };
    Fragment_Food_List fragment_detaile1;
    Fragment_Evaluate_V3 fragment_evaluate;
    Fragment_TraderInfo_Detail info_detail;
    /**
     * The order fragment's own handler. An empty Message sent to it is the refresh signal used by
     * updateRightData, clearAllSel and onActivityResult.
     */
    Handler fragment1Handler;
    /**
     * Time of the last accepted collection tap, used for the one-second debounce in OnClick().
     */
    private long lastClick;

    /**
     * Reads the launch extras: merchantId, shopPhotoUrl, goodsModels for a repeat order,
     * goodsModel to open right away, categoryId and commodityId (-1 when absent) and
     * assembleCreate. Without extras, no shop data is requested. The pages are not restored from
     * a saved state: they get their data only in getTraderInfoSuccess, which builds them anew.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_trader_info);
        ButterKnife.bind(this);
        UiUtil.setBarColor(this, Color.TRANSPARENT);
        // Registered before any request is made, so the ChangeToAss post in getGoodsListSuccess
        // reaches this activity. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        btnBarLeft.setImageResource(R.drawable.svg_back);
        // The button starts grey; getTraderInfoSuccess and sumAmount later change its colour,
        // label and enabled state.
        btnSettlement.setBackgroundColor(getResources().getColor(R.color.tabTextColor_Normal));
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();

        isOnTime = false;
        listActiveModels = new ArrayList<>();
        listSelModels = new ArrayList<>();
        // The adapter receives listSelModels itself plus the shared handler, so the in-place
        // refills done by getLocalSel appear after notifyDataSetChanged.
        listSelAdapter = new Adapter_TraderInfo_Card(this, listSelModels, handler);
        listSelAdapter.setGoodsCarItemClickListener(this);
        listSel.setAdapter(listSelAdapter);
        listLeftModels = new ArrayList<>();
        listRightModels = new ArrayList<>();
        preferences = getSharedPreferences("xiayidan_onemoreagin", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Starting prompt state; the discount toasts may fire from state 4.
        show_has_tishi = 4;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            merchantId = bundle.getLong("merchantId");
            shopPhotoUrl = bundle.getString("shopPhotoUrl");
            // Null when absent, which getGoodsListSuccess treats as no repeat order.
            goodsOrderModels = bundle.getParcelableArrayList("goodsModels");
            goodsModel = (GoodsModel) bundle.getSerializable("goodsModel");
            categoryId = bundle.getLong("categoryId", -1);
            commodityId = bundle.getLong("commodityId", -1);
            assembleCreate = bundle.getParcelable("assembleCreate");

            // Storage permission is requested before the first request. When it is not yet held,
            // the trader info request runs from onRequestPermissionsResult with request code 321.
            if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                //第 2 步: 请求权限
                ActivityCompat.requestPermissions(this,
                        permissions, 321);
            } else {
                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                    // Returning here also skips the header image load below, and no pages are
                    // built.
                    return;
                }
                Map<String, String> params = MyApplication.getDefaultParams();
                params.put("merchantId", merchantId + "");
                // The token is sent only when a user is logged in.
                if (!MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
                    params.put("token", MyApplication.getInstance().getUser_2().getToken());
                }
                // Starts the callback chain; every other request in this screen follows from
                // getTraderInfoSuccess.
                mvpPresenter.getTraderInfo(params);
            }
        }

        // A photo passed in is loaded without the memory cache and capped at 1024 px. It is
        // blurred as the background and shown unblurred as the head image.
        if (shopPhotoUrl != null) {
            Glide.with(this).
                    as(Drawable.class).
                    apply(new RequestOptions()
                            .placeholder(R.drawable.bannerblank)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(1024))
                    .load(shopPhotoUrl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Above JELLY_BEAN, ImageFilter blurs the bitmap with radius 3; the
                            // cast relies on Glide having produced a BitmapDrawable. Older devices
                            // show the plain image.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                BitmapDrawable b = (BitmapDrawable) resource;
                                layoutBg.setImageBitmap(ImageFilter.blurBitmap(Activity_TraderInfo.this, b.getBitmap(), 3));
                            } else {
                                layoutBg.setImageDrawable(resource);
                            }
                        }
                    });
            GlideUtils.loadImgFromUrlSkipMemory(this, shopPhotoUrl, imgHead);
        }

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Once the UI is hidden, Glide's memory cache is emptied entirely; every level is then
        // also passed to Glide's own trimming.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mDialog.dismiss();
        EventBus.getDefault().unregister(this);
        // Setting the flag ends the polling thread's loop, and removing messages drops any queued
        // show requests, so no dialog opens after destruction.
        initGoodsModel = true;
        initHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // Hides rather than dismisses, so the one dialog built in onCreate can be shown again.
        mDialog.hide();
    }

    @Override
    public void getTraderInfoSuccess(TraderModel traderModel) {
        this.traderModel = traderModel;
        isJingCai = traderModel.getTopCategoryName().equals("净菜");
        // Without a photo from the extras, the head image URL is used. Here GlideBlurformation
        // blurs it, and above JELLY_BEAN ImageFilter blurs it again.
        if (shopPhotoUrl == null) {
            shopPhotoUrl = traderModel.getHeadImageUrl();
            Glide.with(this)
                    .load(shopPhotoUrl)
                    .apply(RequestOptions.bitmapTransform(new GlideBlurformation(this)))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                BitmapDrawable b = (BitmapDrawable) resource;
                                layoutBg.setImageBitmap(ImageFilter.blurBitmap(Activity_TraderInfo.this, b.getBitmap(), 3));
                            } else {
                                layoutBg.setImageDrawable(resource);
                            }
                        }
                    });
            GlideUtils.loadImgFromUrl(this, shopPhotoUrl, imgHead);
        }

        // "1" means collected, and OnClick() toggles on it; any other value counts as not
        // collected.
        if ("1".equals(traderModel.getCollectStatus())) {
            collectionBtn.setImageResource(R.mipmap.collectforstore_pressed);
        } else {
            collectionBtn.setImageResource(R.mipmap.collectforstore_normal);
        }
        // Computed before the order fragment receives it in setData below.
        isOnTime = checkIsOnTime();
        fragment_detaile1 = Fragment_Food_List.newInstance();
        // The fragment gets the same list objects, which the chain fills later, together with the
        // shared handler.
        fragment_detaile1.setData(handler, listLeftModels, listRightModels, isOnTime, traderModel.getStartPrice(), traderModel.getDeliveryCost(), isJingCai);
        fragment_detaile1.setSelectGoods(categoryId, commodityId);
        fragment_detaile1.setAddAss(assembleCreate != null, assembleCreate);
        fragment_detaile1.setStartPrice(traderModel.getStartPrice(), traderModel.getAssembleStartPrice());
        fragment1Handler = fragment_detaile1.getFragmentHandler();
        // Business status 2 overrides the hours: the button is disabled with the closed label, and
        // isOnTime is cleared for sumAmount and changeToAss.
        if (traderModel.getBusStatus() == 2) {
            btnSettlement.setEnabled(false);
            btnSettlement.setText("已打烊");
            toastShow("当前该商家已打烊，不接受订单");
            isOnTime = false;
        } else {
            if (isOnTime) {
                btnSettlement.setEnabled(true);
                btnSettlement.setText(btnStrArray[0]);
            } else {
                btnSettlement.setEnabled(false);
                btnSettlement.setText("休息中");
                toastShow("当前该商家还未营业，不接受订单");
            }
        }

        fragment_evaluate = Fragment_Evaluate_V3.newInstance(merchantId,
                traderModel.getOverallScore(),traderModel.getShopTasteScore(),traderModel.getShopPackScore());
        fragment_evaluate.setHandler(handler);

        info_detail = Fragment_TraderInfo_Detail.newInstance(merchantId);
        info_detail.setActivity(traderModel);
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("merchantId", merchantId + "");
        // Both requests receive the same parameter map.
        mvpPresenter.getTraderActive(params);
        mvpPresenter.getHotGoods(params);

        fragmentss = new ArrayList<>();
        fragmentss.add(fragment_detaile1);
        fragmentss.add(fragment_evaluate);
        fragmentss.add(info_detail);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps all three pages alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        slidingTabLayout.setViewPager(viewPager);
        // Page changes come back to onPageSelected, which shows the cart bar only on the order
        // page.
        viewPager.setOnPageChangeListener(this);
        //设置traderScrollableLayout内有系统滚动的View
        traderScrollableLayout.setDraggableView(slidingTabLayout);

        //CanScrollVerticallyDelegate：内容是否可以垂直滚动的代理接口实现
        final CurrentFragment currentFragment = new CurrentFragmentImpl(viewPager, getSupportFragmentManager());
        // Header scrolling asks the visible page whether it can scroll further; with no page
        // found, the answer is false.
        traderScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {

                FragmentPagerFragment fragment = currentFragment.currentFragment();
                if (fragment == null)
                    return false;
                else
                    return fragment.canScrollVertically(direction);
            }
        });

        //OnFlingOverListener：滑动到顶部或底部的回调监听
        traderScrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                FragmentPagerFragment fragment = currentFragment.currentFragment();
                if (fragment != null) {
                    fragment.onFlingOver(y, duration);
                }
            }
        });

        traderScrollableLayout.addOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                // The tabs shift only once the scroll passes maxY. With maxY 300 and y 350 they
                // move down by 50, keeping pace with the scroll; below maxY the offset is 0.
                float tabsTranslation = y < maxY ? 0 : y - maxY;
                slidingTabLayout.setTranslationY(tabsTranslation);
            }
        });

        title.setText("");
        lblName.setText(traderModel.getShopName());
        // The notice is skipped when it is null or the literal text "null".
        if (traderModel.getShopNotice() != null && !traderModel.getShopNotice().equals("null")) {
            lblNotice.setText("公告： " + traderModel.getShopNotice());
        }
        // The delivery-cost label is shown here; sumAmount hides it again while the cart is empty.
        if (traderModel.getDeliveryCost() > 0) {
            lblDeliverycost.setVisibility(View.VISIBLE);
            lblDeliverycost.setText("另需配送费:¥" + MyApplication.numberFormattterZero(traderModel.getDeliveryCost()));
        } else {
            lblDeliverycost.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTraderInfoFail(int code, String message) {
        toastShow(message);
    }


    @Override
    public void getHotGoodsSuccess(GroupModel<GoodsModel> hotgoodsGroup) {

        listLeftModels.clear();
        listRightModels.clear();

        CategoryModel leftHotModel = new CategoryModel();
        leftHotModel.setCategoryId(0);
        leftHotModel.setName("热销榜");
        leftHotModel.setSel(false);
        listLeftModels.add(leftHotModel);

        GroupModel<GoodsModel> hotgoods = new GroupModel<>();
        hotgoods.setTitle("热销榜");
        hotgoods.setData(hotgoodsGroup.getData());
        listRightModels.add(hotgoods);
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("merchantId", merchantId + "");
        mvpPresenter.getMustSelect(params);
    }

    @Override
    public void getHotGoodsFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void getCategoryListSuccess(GroupModel<CategoryModel> categoryGroup) {
        for (int i = 0; i < categoryGroup.getData().size(); i++) {
            CategoryModel categoryModel = categoryGroup.getData().get(i);
            categoryModel.setSel(false);
            listLeftModels.add(categoryModel);

            GroupModel<GoodsModel> goods = new GroupModel<>();
            goods.setTitle(categoryModel.getName());
            listRightModels.add(goods);
        }
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("merchantId", merchantId + "");
        if (!MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
            params.put("token", MyApplication.getInstance().getUser_2().getToken());
        }
        mvpPresenter.getGoodsList(params);
    }

    @Override
    public void getCategoryListFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void getGoodsListSuccess(GroupModel<GoodsModel> goodsGroup) {
        for (int i = 0; i < goodsGroup.getData().size(); i++) {
            GoodsModel goodsModel = goodsGroup.getData().get(i);
            goodsModel.setQuantity(0);
            for (int j = 0; j < listLeftModels.size(); j++) {
                if (goodsModel.getCategoryId() == listLeftModels.get(j).getCategoryId()) {
                    listRightModels.get(j).getData().add(goodsModel);
                    break;
                }
            }
        }

        // Repeat order: this merchant's stored cart is cleared and rebuilt from the previous order
        // against the loaded catalogue. A toast appears when nothing could be placed.
        if (goodsOrderModels != null && !goodsOrderModels.isEmpty()) {

            Log.d(goodsOrderModels);
            GoodsCarModel.getInstance().clear(merchantId);
            GoodsCarModel.getInstance().setGoodsCar(goodsOrderModels, listRightModels);
            if(!GoodsCarModel.getInstance().haveGoodsInCar(merchantId)){
                toast("该商品已失效");
            }

        }
        // Posted on the main thread to a MAIN-mode subscriber, this is delivered to changeToAss
        // before the next line runs. That sets the mode and label, and getLocalSel then runs once
        // more.
        EventBus.getDefault().post(new ChangeToAss(haveAss));
        getLocalSel(true);
    }

    @Override
    public void getGoodsListFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void doCollectSuccess(JSONObject data) {
        collectionBtn.setImageResource(R.mipmap.collectforstore_pressed);
        traderModel.setCollectStatus("1");
        toastShow("收藏成功");
    }

    @Override
    public void doCollectFail() {

    }

    @Override
    public void cancelCollectSuccess() {
        collectionBtn.setImageResource(R.mipmap.collectforstore_normal);
        traderModel.setCollectStatus("0");
        toastShow("已取消收藏");
    }

    @Override
    public void cancelCollectFail() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getTraderActiveSuccess(GroupModel<ActiveModel> activeGroup) {
        listActiveModels.clear();
        for (int i = 0; i < activeGroup.getData().size(); i++) {
            listActiveModels.add(activeGroup.getData().get(i));
        }

        // Both rows are hidden first, so an empty list leaves them hidden.
        activitylin1.setVisibility(View.GONE);
        activitylin2.setVisibility(View.GONE);
        if (listActiveModels.size() > 0) {
            // 优惠个数
            int count = 0;
            List<String> countTitle = new ArrayList<>();
            for (int i = 0; i < listActiveModels.size(); i++) {
                if (listActiveModels.get(i).getKind() == 1) {
                    count++;
                    countTitle.add(listActiveModels.get(i).getTitle());
                }
            }
            if (count > 0) {
                activitynumber.setText((listActiveModels.size() - count + 1) + "个活动");
            } else {
                activitynumber.setText(listActiveModels.size() + "个活动");
            }


            if (count > 0) {
                // Joins the kind-1 titles with commas and no trailing comma; a single title is
                // used as it is.
                StringBuilder title = new StringBuilder();
                for (int i = 0; i < countTitle.size(); i++) {
                    if (countTitle.size() == 1) {
                        title.append(countTitle.get(i));
                    } else {
                        if (i == countTitle.size() - 1) {
                            title.append(countTitle.get(i));
                        } else {
                            title.append(countTitle.get(i)).append(",");
                        }
                    }
                }
                activitylin1.setVisibility(View.VISIBLE);
                actitylin1textview2.setText(title.toString());

                // Only the first activity not of kind 1 is shown, on row 2.
                List<ActiveModel> activeModels_other = new ArrayList<>();
                for (int i = 0; i < listActiveModels.size(); i++) {
                    if (listActiveModels.get(i).getKind() != 1) {
                        activeModels_other.add(listActiveModels.get(i));
                    }
                }
                // 其他的活动
                if (activeModels_other.size() > 0) {
                    activitylin2.setVisibility(View.VISIBLE);
                    ActiveModel activeModel = activeModels_other.get(0);
                    actitylin2textview2.setText(activeModel.getTitle());
                    // The icon is chosen by kind; a kind outside 1–7 keeps the current background.
                    if (activeModel.getKind() == 1) {
                        actitylin2textview1.setBackgroundResource(R.drawable.icondiscount);
                    } else if (activeModel.getKind() == 2) {
                        // Kind 2 replaces the title with "买" arg3 "送" arg4.
                        actitylin2textview2.setText("买" + activeModel.getArg3() + "送" + activeModel.getArg4());
                        actitylin2textview1.setBackgroundResource(R.drawable.iconactivityfree);
                    } else if (activeModel.getKind() == 5) {
                        actitylin2textview1.setBackgroundResource(R.drawable.iconnew);
                    } else if (activeModel.getKind() == 3) {
                        actitylin2textview1.setBackgroundResource(R.drawable.iconactivityspecial);
                    } else if (activeModel.getKind() == 4) {
                        actitylin2textview1.setBackgroundResource(R.drawable.iconactivityfirst);
                    } else if (activeModel.getKind() == 6) {
                        actitylin2textview1.setBackgroundResource(R.drawable.iconactivitydiscounts);
                    } else if (activeModel.getKind() == 7) {
                        actitylin2textview1.setBackgroundResource(R.drawable.iconspell);
                    }
                }
            } else {
                // With no kind-1 activity, a single activity fills row 1 only; otherwise the first
                // two fill rows 1 and 2.
                if (listActiveModels.size() == 1) {
                    activitylin1.setVisibility(View.VISIBLE);
                    ActiveModel activeModel = listActiveModels.get(0);
                    actitylin1textview2.setText(activeModel.getTitle());
                    if (activeModel.getKind() == 1) {
                        actitylin1textview1.setBackgroundResource(R.drawable.icondiscount);
                    } else if (activeModel.getKind() == 2) {
                        actitylin1textview2.setText("买" + activeModel.getArg3() + "送" + activeModel.getArg4());
                        actitylin1textview1.setBackgroundResource(R.drawable.iconactivityfree);
                    } else if (activeModel.getKind() == 5) {
                        actitylin1textview1.setBackgroundResource(R.drawable.iconnew);
                    } else if (activeModel.getKind() == 3) {
                        actitylin1textview1.setBackgroundResource(R.drawable.iconactivityspecial);
                    } else if (activeModel.getKind() == 4) {
                        actitylin1textview1.setBackgroundResource(R.drawable.iconactivityfirst);
                    } else if (activeModel.getKind() == 6) {
                        actitylin1textview1.setBackgroundResource(R.drawable.iconactivitydiscounts);
                    } else if (activeModel.getKind() == 7) {
                        actitylin1textview1.setBackgroundResource(R.drawable.iconspell);
                    }
                } else {
                    activitylin1.setVisibility(View.VISIBLE);
                    activitylin2.setVisibility(View.VISIBLE);
                    ActiveModel activeModel = listActiveModels.get(0);
                    actitylin1textview2.setText(activeModel.getTitle());
                    if (activeModel.getKind() == 1) {
                        actitylin1textview1.setBackgroundResource(R.drawable.icondiscount);
                    } else if (activeModel.getKind() == 2) {
                        actitylin1textview2.setText("买" + activeModel.getArg3() + "送" + activeModel.getArg4());
                        actitylin1textview1.setBackgroundResource(R.drawable.iconactivityfree);
                    } else if (activeModel.getKind() == 5) {
                        actitylin1textview1.setBackgroundResource(R.drawable.iconnew);
                    } else if (activeModel.getKind() == 3) {
                        actitylin1textview1.setBackgroundResource(R.drawable.iconactivityspecial);
                    } else if (activeModel.getKind() == 4) {
                        actitylin1textview1.setBackgroundResource(R.drawable.iconactivityfirst);
                    } else if (activeModel.getKind() == 6) {
                        actitylin1textview1.setBackgroundResource(R.drawable.iconactivitydiscounts);
                    } else if (activeModel.getKind() == 7) {
                        actitylin1textview1.setBackgroundResource(R.drawable.iconspell);
                    }
                    ActiveModel activeModel2 = listActiveModels.get(1);
                    actitylin2textview2.setText(activeModel2.getTitle());
                    if (activeModel2.getKind() == 1) {
                        actitylin2textview1.setBackgroundResource(R.drawable.icondiscount);
                    } else if (activeModel2.getKind() == 2) {
                        actitylin2textview2.setText("买" + activeModel2.getArg3() + "送" + activeModel2.getArg4());
                        actitylin2textview1.setBackgroundResource(R.drawable.iconactivityfree);
                    } else if (activeModel2.getKind() == 5) {
                        actitylin2textview1.setBackgroundResource(R.drawable.iconnew);
                    } else if (activeModel2.getKind() == 3) {
                        actitylin2textview1.setBackgroundResource(R.drawable.iconactivityspecial);
                    } else if (activeModel2.getKind() == 4) {
                        actitylin2textview1.setBackgroundResource(R.drawable.iconactivityfirst);
                    } else if (activeModel2.getKind() == 6) {
                        actitylin2textview1.setBackgroundResource(R.drawable.iconactivitydiscounts);
                    } else if (activeModel2.getKind() == 7) {
                        actitylin2textview1.setBackgroundResource(R.drawable.iconspell);
                    }
                }
            }
        }
    }

    @Override
    public void getTraderActiveFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void getMustSelectSuccess(GroupModel<GoodsModel> mustSelectGoods) {
        this.mustSelectGoods = new GroupModel<>();
        this.mustSelectGoods = mustSelectGoods;
        if (mustSelectGoods != null) {
            if (mustSelectGoods.getData() != null && !mustSelectGoods.getData().isEmpty()) {
                CategoryModel mustSelectModel = new CategoryModel();
                mustSelectModel.setCategoryId(1);
                mustSelectModel.setName("必选商品");
                mustSelectModel.setSel(false);
                listLeftModels.add(0, mustSelectModel);

                GroupModel<GoodsModel> goods = new GroupModel<>();
                goods.setTitle("必选商品");
                goods.setData(mustSelectGoods.getData());
                listRightModels.add(0, goods);
            }

        }
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("merchantId", merchantId + "");
        mvpPresenter.getAssembleComList(params);
    }

    @Override
    public void getMustSelectFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void getAssembleSuccess(GroupModel<GoodsModel> assembleGroup) {
        if (assembleGroup != null && assembleGroup.getData() != null && !assembleGroup.getData().isEmpty()) {
            CategoryModel categoryModel = new CategoryModel();
            categoryModel.setCategoryId(2);
            categoryModel.setName("拼团活动");
            categoryModel.setSel(true);
            listLeftModels.add(0, categoryModel);

            GroupModel<GoodsModel> goods = new GroupModel<>();
            goods.setTitle("拼团活动(拼团商品和普通商品不能同时下单)");
            goods.setData(assembleGroup.getData());
            assembleGoods.clear();
            assembleGoods.addAll(assembleGroup.getData());
            // The order fragment gets the same assembleGoods instance, which getLocalSel also uses
            // to split the cart.
            fragment_detaile1.setAssembleGoods(assembleGoods);
            listRightModels.add(0, goods);
            haveAss = true;
        } else {
            assembleGoods.clear();
            haveAss = false;
            // In the chain, 热销榜 was added by getHotGoodsSuccess before this point, so the list is
            // not empty here.
            listLeftModels.get(0).setSel(true);
        }
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("merchantId", merchantId + "");
        mvpPresenter.getCategoryList(params);
    }

    @Override
    public void getAssembleFail(int code, String message) {
        toastShow(message);
    }

    @Override
    protected ActivityTraderInfoPresenter createPresenter() {
        return new ActivityTraderInfoPresenter(this);
    }

    /**
     * Settlement labels: index 0 is normal checkout, 1 starts a group and 2 joins one. preToPay
     * and the must-select check compare the button text against these entries.
     */
    private String[] btnStrArray = new String[]{"去结算", "发起拼团", "参加拼团"};

    @OnClick({R.id.btn_bar_left, R.id.bottom_go_jiesuan, R.id.layout_clear, R.id.btn_settlement, R.id.layout_head_godetail, R.id.view_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.bottom_go_jiesuan:
                // The cart panel toggles open and closed, and does nothing when the cart is empty;
                // it is refreshed just before it opens.
                if (listSelModels.size() == 0) {
                    return;
                }
                if (layoutSel.getVisibility() == View.VISIBLE) {
                    layoutSel.setVisibility(View.GONE);
                } else {
                    listSelAdapter.notifyDataSetChanged();
                    layoutSel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_clear:
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("确定要清空吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The cart is cleared only when the user confirms.
                                clearAllSel();
                            }
                        })
                        .show();
                break;
            case R.id.btn_settlement:
                // Settlement steps: an empty cart gets a toast. Without a token, the user goes to
                // login or auto-login. Otherwise the must-select check runs in normal mode, then
                // preToPay.
                if (listSelModels.size() == 0) {
                    toastShow("你的购物车里还是空的");
                    return;
                }
                if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
                    if (MyApplication.getInstance().getDefaultParamsAutoLogin().isEmpty()) {
                        toastShow("请先登录你的账号");
                        Intent loginIntent = new Intent(this, Activity_Login.class);
                        // Request code 1: onActivityResult calls preToPay when login returns
                        // RESULT_OK.
                        startActivityForResult(loginIntent, 1);
                    } else {
                        // A successful auto-login only stores the token; the user has to tap again
                        // to continue.
                        mvpPresenter.autoLogin(MyApplication.getInstance().getDefaultParamsAutoLogin(), new BasePresenter.AutoLoingReture() {
                            @Override
                            public void success(LoginModel loginModel) {
                                MyApplication.getInstance().getUser_2().initWithToken(loginModel);
                            }

                            @Override
                            public void fail() {
                                toastShow(getString(R.string.offline));
                                Intent i = new Intent(mActivity, Activity_Login.class);
                                startActivity(i);
                            }
                        });
                    }
                } else {
                    // The must-select check applies only to the normal-checkout label; the
                    // group-buy labels skip it.
                    if (btnSettlement.getText() == btnStrArray[0]) {
                        if (mustSelectGoods != null && mustSelectGoods.getData() != null && !mustSelectGoods.getData().isEmpty()) {
                            boolean isHaveMustSelect = false;
                            // One cart row matching any must-select commodity id is enough to
                            // pass.
                            outter:
                            for (GoodsModel m : mustSelectGoods.getData()) {
                                for (GoodsSelEntity e : listSelModels) {
                                    if (m.getCommodityId() == e.getCommodityId()) {
                                        isHaveMustSelect = true;
                                        break outter;
                                    }
                                }
                            }
                            if (!isHaveMustSelect) {
                                toast("请添加必选商品");
                                return;
                            }

                        }
                    }
                    preToPay();
                }


                break;
            case R.id.layout_head_godetail:
                // The shop detail screen opens only after trader info has arrived.
                if (traderModel != null) {
                    Intent intent_detail2 = new Intent(this, Activity_TraderInfo_Detail2.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putLong("merchantId", merchantId);
                    bundle2.putString("headImageUrlphoto", traderModel.getHeadImageUrl());
                    bundle2.putString("shopnames", traderModel.getShopName());
                    intent_detail2.putExtras(bundle2);
                    startActivity(intent_detail2);
                }
                break;
            case R.id.view_back:
                // Tapping the dimmed backdrop closes the cart panel.
                layoutSel.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.collection_btn)
    public void OnClick() {
        // Taps within 1000 ms of the last accepted tap are ignored; lastClick moves only when a
        // tap passes this check.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            return;
        }
        lastClick = System.currentTimeMillis();
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
            toastShow("请先登录");
            Intent loginIntent = new Intent(this, Activity_Login.class);
            startActivity(loginIntent);
        } else {
            Map<String, String> params = MyApplication.getDefaultParams();
            params.put("token", MyApplication.getInstance().getUser_2().getToken());
            params.put("merOrComId", merchantId + "");//商家id
            params.put("group", ConfigInfo.GROUP_MERCHANT);//标识
            // Without trader info the collect status is unknown, so nothing is sent.
            if (traderModel == null) {
                return;
            }
            if (!"1".equals(traderModel.getCollectStatus())) {
                mvpPresenter.doCollect(params);
            } else {
                mvpPresenter.cancelCollect(params);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 with RESULT_OK comes back from login and continues to payment. The other
        // result codes are matched whatever the request code: 100 reloads the prompt state; 101
        // refreshes the order fragment, reloads the state and pays; 102 pays.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                preToPay();
            }
        } else {
            if (resultCode == 100) {
                show_has_tishi = preferences.getInt("show_has_tishi", 4);
            } else if (resultCode == 101) {
                Message message = new Message();
                // An empty message is the order fragment's refresh signal; fragment1Handler is set
                // only after trader info has arrived.
                fragment1Handler.sendMessage(message);
                show_has_tishi = preferences.getInt("show_has_tishi", 4);
                preToPay();
            } else if (resultCode == 102) {
                preToPay();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chooses the destination by the button label. Any other label, such as the start-price
     * shortfall, opens nothing. Each destination receives the cart rows, the whole catalogue and
     * the merchant id.
     */
    private void preToPay() {


        if (btnSettlement.getText() == btnStrArray[1]) {
            Intent intent = new Intent(this, StartAgingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("goodsModels", listSelModels);
            bundle.putSerializable("allgoods", listRightModels);
            bundle.putLong("merchantId", merchantId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (btnSettlement.getText() == btnStrArray[0]) {
            Intent intent = new Intent(this, Activity_BillConfirm.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("goodsModels", listSelModels);
            bundle.putSerializable("allgoods", listRightModels);
            bundle.putLong("merchantId", merchantId);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(btnSettlement.getText() == btnStrArray[2]){
            Intent intent = new Intent(this, Activity_BillConfirm.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("goodsModels", listSelModels);
            bundle.putSerializable("allgoods", listRightModels);
            bundle.putLong("merchantId", merchantId);
            bundle.putParcelable("assembleCreate",assembleCreate);
            bundle.putBoolean("isAddAss",true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventbusModel event) {
        if (event.getCode() == 100) {
            Map<String, String> paramsA = MyApplication.getDefaultParams();
            paramsA.put("merchantId", merchantId + "");
            mvpPresenter.getTraderActive(paramsA);
            if (!MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
                paramsA.put("token", MyApplication.getInstance().getUser_2().getToken());
            }
            mvpPresenter.getHotGoods(paramsA);
        }
    }

    @Override
    public void onClick(int position) {
        GoodsSelEntity goodsSelEntity = listSelModels.get(position);
        for (GroupModel<GoodsModel> group : listRightModels) {
            boolean isFound = false;
            for (GoodsModel m : group.getData()) {
                if (goodsSelEntity.getCommodityId() == m.getCommodityId()) {
                    isFound = true;
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    SelGoodsPropDialogFragment dialogFragment = new SelGoodsPropDialogFragment();
                    dialogFragment.setCancelable(true);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("goodsModel", m);
                    bundle2.putParcelable("goodsSelModel", goodsSelEntity);
                    dialogFragment.setArguments(bundle2);
                    dialogFragment.show(ft, "SelGoodsPropDialogFragment");
                    break;
                }
            }
            if (isFound) {
                break;
            }
        }
    }

    /**
     * Rebuilds the cart rows from the store, then optionally resyncs the catalogue quantities, and
     * always recomputes the totals.
     */
    private void getLocalSel(boolean update) {
        // The launched goods is handled before the store is read, so its quantity-1 entry is
        // already included.
        if (!initGoodsModel) {
            initGoodsModelToCar();
        }

        listSelModels.clear();
        List<GoodsSelEntity> list = GoodsCarModel.getInstance().initGoodsSelEntities(listRightModels, merchantId);
        // In group-buy mode only rows whose commodity id is in assembleGoods are kept; otherwise
        // only the rest. Example: a store holding A (group-buy) and B lists A in group-buy mode
        // and B in normal mode.
        if (isAssStatus) {
            for (GoodsSelEntity e : list) {
                boolean isAssGoods = false;
                for (GoodsModel goodsModel : assembleGoods) {
                    if (e.getCommodityId() != goodsModel.getCommodityId()) continue;
                    isAssGoods = true;
                    break;
                }
                if (isAssGoods) {
                    listSelModels.add(e);
                }
            }
        } else {
            for (GoodsSelEntity e : list) {
                boolean isAssGoods = false;
                for (GoodsModel goodsModel : assembleGoods) {
                    if (e.getCommodityId() != goodsModel.getCommodityId()) continue;
                    isAssGoods = true;
                    break;
                }
                if (!isAssGoods) {
                    listSelModels.add(e);
                }
            }
        }
        // Callers pass false when the order page already shows the new quantity.
        if (update) {
            updateRightData();
        }
        sumAmount();
    }

    /**
     * Adds the goods passed at launch, once. The cart is cleared first, so that goods stands
     * alone. Goods without specs, properties or materials are added with quantity 1; any other
     * goods starts the polling thread for its options dialog. When no catalogue goods matches,
     * neither flag is set, so the next call repeats the clear and the search.
     */
    private void initGoodsModelToCar() {
        if (goodsModel == null || initGoodsPolling) {
            return;
        }
        GoodsCarModel.getInstance().clear(merchantId);
        o:for (GroupModel<GoodsModel> group : listRightModels) {
            for (GoodsModel m : group.getData()) {
                if (m.getCommodityId() == goodsModel.getCommodityId()) {
                    // Swaps in the catalogue instance, so the dialog works with the options loaded
                    // from the goods list.
                    goodsModel = m;
                    if((m.getSpecList() == null || m.getSpecList().isEmpty()) &&
                            (m.getPropertyList() == null || m.getPropertyList().isEmpty()) &&
                            (m.getMateriaList() == null || m.getMateriaList().isEmpty())){
                        GoodsCarModel.getInstance().update(new GoodsSelEntity(m,1));
                        initGoodsModel = true;
                    }else{
                        initGoodsPolling = true;
                        new Thread(runnable).start();
                    }
                    break o;
                }
            }
        }
    }

    private void updateRightData() {
        // Copies the quantity of the first cart row with the same commodity id onto every
        // catalogue entry for that goods (hot list and category alike), or 0 when there is none.
        // Rows filtered out by the current mode therefore show 0 here.
        for (GroupModel<GoodsModel> group : listRightModels) {
            for (GoodsModel m : group.getData()) {
                boolean isFound = false;
                for (GoodsSelEntity e : listSelModels) {
                    if (e.getCommodityId() == m.getCommodityId()) {
                        m.setQuantity(e.getQuantity());
                        isFound = true;
                        break;
                    }
                }
                if (!isFound) {
                    m.setQuantity(0);
                }
            }
        }
        // The handler is null until trader info has built the order fragment.
        if (fragment1Handler != null) {
            Message message = new Message();
            fragment1Handler.sendMessage(message);
        }

    }

    private void sumAmount() {
        // Updates the badge, classifies the discounts, shows the prompts, prices the cart and sets
        // the button.
        setBadge();
        int t_big = 0, t_sma = 0;
        // 1: 有特价商品(折扣率<0.5)，2: 只有折扣商品
        int zhekou = 0;
        for (GoodsSelEntity c : listSelModels) {

            if (c.getZheKouPrice() > 0) {
                if (c.getZheKouRate() < 0.5) {
                    zhekou = 1;
                }
                if (c.getZheKouRate() >= 0.5) {
                    if ((zhekou != 1)) {
                        zhekou = 2;
                    }
                }
                if (c.getZheKouRate() < 0.5) {
                    t_big = t_big + c.getQuantity();
                } else {
                    t_sma = t_sma + c.getQuantity();
                }
            }
        }

        int amounts = 0;
        for (int i = 0; i < listSelModels.size(); i++) {
            GoodsSelEntity temp = listSelModels.get(i);
            amounts = amounts + temp.getQuantity();
        }
        // A total of zero or one unit resets the prompt state, so the per-order toasts can fire
        // again later.
        if (amounts == 0 || amounts == 1) {
            show_has_tishi = 0;
        }
        // Empty cart: the totals are hidden and the button is disabled. While the shop is open,
        // the label shows the start price, or the group-buy start price in group-buy mode.
        if (amounts == 0) {
            layoutSel.setVisibility(View.GONE);
            lblAmount.setVisibility(View.GONE);
            lblCutlerycost.setVisibility(View.GONE);
            lblDeliverycost.setVisibility(View.GONE);
            btnSettlement.setBackgroundColor(getResources().getColor(R.color.tabTextColor_Normal));
            btnSettlement.setEnabled(false);
            if (isOnTime) {
                double str;
                if(isAssStatus){
                    str = traderModel.getAssembleStartPrice();
                }else{
                    str = traderModel.getStartPrice();
                }
                btnSettlement.setText(String.format("起送价%s", StringUtil.formatPrice(str)));
            }
        } else {
            // The mixed toast fires unless the state is already 3. The per-order toasts fire only
            // from state 0 or 4 and record 1 or 2, so each shows once until the state is reset.
            if ((t_big > 0 && t_sma > 0) && show_has_tishi != 3) {
                toastShow("特价折扣商品不可同享");
                show_has_tishi = 3;

            } else {
                if ((t_big > 1 && show_has_tishi == 0) || (t_big > 1 && show_has_tishi == 4)) {
                    toastShow("每单特价享1份");
                    show_has_tishi = 1;
                } else if ((t_sma > 1 && show_has_tishi == 0) || (t_sma > 1 && show_has_tishi == 4)) {
                    toastShow("每单折扣享1份");
                    show_has_tishi = 2;
                }
            }
            // Fewer than two discounted units resets any state other than 4 to 0.
            if ((show_has_tishi != 4) && (t_big + t_sma) < 2) {
                show_has_tishi = 0;
            }
            // Persisted so that onActivityResult can restore the value after a returning screen.
            editor.putInt("show_has_tishi", show_has_tishi);
            editor.commit();
            double amount = 0;
            double cutlerycost = 0;
            is_has_calc = false;
            // Only the first eligible row gets one discounted unit. Example without spec: price
            // 10, zheKouPrice 3, rate 0.3, quantity 2 and zhekou 1 give 3 + 10×1 = 13. A second
            // special row is priced at full price times its quantity.
            for (int i = 0; i < listSelModels.size(); i++) {
                GoodsSelEntity temp = listSelModels.get(i);
                // Rows with a spec price the discounted unit as priceSpec × rate instead of using
                // zheKouPrice.
                if (temp.getCommoditySpecId() != null) { //走这里，有规格
                    if (temp.getSpecCutleryCost() > 0) {
                        cutlerycost = cutlerycost + temp.getSpecCutleryCost() * temp.getQuantity();
                    }
                    if ((zhekou == 1) && (temp.getZheKouRate() > 0) && (temp.getZheKouRate() < 0.5) && (!is_has_calc)) {
                        amount += temp.getPriceSpec() * temp.getZheKouRate() + temp.getPriceSpec() * (temp.getQuantity() - 1);
                        is_has_calc = true;
                        temp.setIs_one(true);
                    } else if ((zhekou == 2) && (!is_has_calc) && (temp.getZheKouRate() >= 0.5)) {
                        amount += temp.getPriceSpec() * temp.getZheKouRate() + temp.getPriceSpec() * (temp.getQuantity() - 1);
                        is_has_calc = true;
                        temp.setIs_one(true);
                    } else {
                        amount += temp.getPriceSpec() * temp.getQuantity();
                    }
                } else {//走这里，无规格
                    if (temp.getCutleryCost() > 0) {
                        cutlerycost = cutlerycost + temp.getCutleryCost() * temp.getQuantity();
                    }
                    if ((zhekou == 1) && (temp.getZheKouRate() > 0) && (temp.getZheKouRate() < 0.5) && (!is_has_calc)) {
                        amount += temp.getZheKouPrice() + temp.getPrice() * (temp.getQuantity() - 1);
                        is_has_calc = true;
                        temp.setIs_one(true);
                    } else if ((zhekou == 2) && (!is_has_calc) && (temp.getZheKouRate() >= 0.5)) {
                        amount += temp.getZheKouPrice() + temp.getPrice() * (temp.getQuantity() - 1);
                        is_has_calc = true;
                        temp.setIs_one(true);
                    } else {
                        amount += temp.getPrice() * temp.getQuantity();
                    }
                }
            }

            //属性
            for (GoodsSelEntity e : listSelModels) {
                // Option surcharges apply to each unit: quantity 2 with add-ons of 1 and 0.5 adds
                // 2 × 1.5 = 3.
                double addMoney = 0;
                if (e.isHaveProp()) {
                    for (GoodsSelEntity.GoodsSelAttach a : e.getGoodsSelAttaches()) {
                        addMoney += a.getAddMoney();
                    }
                }
                amount += e.getQuantity() * addMoney;
            }

            lblAmount.setText(String.format("¥%s", MyApplication.numberFormattterZero(amount)));
            lblCutlerycost.setText(String.format("餐具费 ¥%s", MyApplication.numberFormattterZero(cutlerycost)));

            if (traderModel != null) {
                if (traderModel.getDeliveryCost() > 0) {
                    lblDeliverycost.setVisibility(View.VISIBLE);
                }
            }

            if (amount > 0) {
                lblAmount.setVisibility(View.VISIBLE);
            } else {
                lblAmount.setVisibility(View.GONE);
            }
            if (cutlerycost > 0) {
                lblCutlerycost.setVisibility(View.VISIBLE);
            } else {
                lblCutlerycost.setVisibility(View.GONE);
            }

            if (isOnTime) {
                double startprice ;
                if(isAssStatus){
                    startprice = traderModel.getAssembleStartPrice();
                }else{
                    startprice = traderModel.getStartPrice();
                }

                // The total including cutlery is compared with the start price, which is the
                // group-buy start price in group-buy mode. Example: start 20, amount 13 and
                // cutlery 2 give "差5元" with the button disabled; 20 or more turns the button blue
                // and labels it by mode.
                if ((amount + cutlerycost) >= startprice) {
                    btnSettlement.setBackgroundResource(R.drawable.bg_pressed_blue);
                    if (isAssStatus) {
                        if (assembleCreate != null) {
                            btnSettlement.setText(btnStrArray[2]);
                        } else {
                            btnSettlement.setText(btnStrArray[1]);
                        }
                    } else {
                        btnSettlement.setText(btnStrArray[0]);
                    }
                    btnSettlement.setEnabled(true);
                } else {
                    btnSettlement.setBackgroundColor(getResources().getColor(R.color.tabTextColor_Normal));
                    double count = startprice - amount - cutlerycost;
                    if (count == 0) {
                        btnSettlement.setText(String.format("起送价%s", startprice));
                    } else {
                        btnSettlement.setText(String.format("差%s元", MyApplication.numberFormattterZero(count)));
                    }

                    btnSettlement.setEnabled(false);
                }
            } else {
                // Outside business hours the button turns grey and disabled, and its label is left
                // as it was.
                btnSettlement.setBackgroundColor(getResources().getColor(R.color.tabTextColor_Normal));

                btnSettlement.setEnabled(false);
            }
        }

        // The adapter is refreshed because listSelModels changed in place.
        listSelAdapter.notifyDataSetChanged();
    }

    /**
     * Zeroes every catalogue quantity, signals the order fragment, empties this merchant's store
     * and then recomputes, which also resets the totals and the button.
     */
    private void clearAllSel() {
        listSelModels.clear();
        for (int i = 0; i < listRightModels.size(); i++) {
            GroupModel<GoodsModel> goodsGroup = listRightModels.get(i);
            for (int j = 0; j < goodsGroup.getData().size(); j++) {
                listRightModels.get(i).getData().get(j).setQuantity(0);
            }
        }
        Message message = new Message();
        fragment1Handler.sendMessage(message);

        GoodsCarModel.getInstance().clear(merchantId);

        layoutSel.setVisibility(View.GONE);
        sumAmount();
    }

    /**
     * Sums the quantities of all rows; zero hides both the badge and the cart panel.
     */
    private void setBadge() {
        int lblBadgeView_num = 0;
        for (int i = 0; i < listSelModels.size(); i++) {
            GoodsSelEntity temp = listSelModels.get(i);
            lblBadgeView_num = lblBadgeView_num + temp.getQuantity();
        }
        lblBadgeView.setText(String.valueOf(lblBadgeView_num));
        if (lblBadgeView_num != 0) {
            lblBadgeView.setVisibility(View.VISIBLE);
        } else {
            lblBadgeView.setVisibility(View.GONE);
            layoutSel.setVisibility(View.GONE);
        }
    }

    /**
     * A 24-hour shop is always open. Otherwise businessTime is split on commas into "start-end"
     * ranges, and the first range containing the current time makes this true; a null or empty
     * string gives false.
     */
    private boolean checkIsOnTime() {
        boolean isOnTime = false;
        if (traderModel.isBus24Hour()) {
            isOnTime = true;
        } else {
            if (traderModel.getBusinessTime() != null && traderModel.getBusinessTime().length() > 0) {
                String busTimes[] = traderModel.getBusinessTime().split(",");
                for (int i = 0; i < busTimes.length; i++) {
                    String busTime[] = busTimes[i].split("-");
                    // Each end gets ":00" or ":59" appended to today's date, so "09:00-21:00"
                    // spans 09:00:00 to 21:00:59.
                    Date start = DateTimeUtil.getDate(DateTimeUtil.getYear() + "-" + DateTimeUtil.getMonth() + "-" + DateTimeUtil.getCurrentMonthDay() + " " + busTime[0] + ":00");
                    Date end = DateTimeUtil.getDate(DateTimeUtil.getYear() + "-" + DateTimeUtil.getMonth() + "-" + DateTimeUtil.getCurrentMonthDay() + " " + busTime[1] + ":59");

                    long startMillis = DateTimeUtil.getMillis(start);
                    long endMillis = DateTimeUtil.getMillis(end);
                    long nowMillis = DateTimeUtil.getMillis(DateTimeUtil.getNowDateTime());

                    // A range whose end lies before its start runs past midnight.
                    if (endMillis < startMillis ? (nowMillis >= startMillis || nowMillis <= endMillis)
                            : (nowMillis >= startMillis && nowMillis <= endMillis)) {
                        isOnTime = true;
                        break;
                    }
                }
            }
        }
        return isOnTime;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {

            case 321: {
                if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                    //第3步: 权限已申请到，可调用方法

                    if (!NetworkHelper.checkNetWorkStatus()) {
                        toastShow("没有网络，不可操作");
                        return;
                    }
                    Map<String, String> paramsA = MyApplication.getDefaultParams();
                    paramsA.put("merchantId", merchantId + "");
                    if (!MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
                        paramsA.put("token", MyApplication.getInstance().getUser_2().getToken());
                    }
                    mvpPresenter.getTraderInfo(paramsA);
                } else {
                    //第4步: 权限被拒绝
                    toastShow("无法获取读写储存卡权限，历史搜索关键加载失败");
                }
                break;
            }
        }

    }

}
