/*
 * Shows one dish's detail page for a merchant and runs that merchant's cart underneath it.
 * onCreate does not receive the item itself: it picks it out of the grouped goods list in the
 * intent using groupPosition and childPosition. It then fills the price, discount, recipe and
 * review views and sends presenter requests for the must-select goods, commodity detail,
 * guess-you-like grid and the first page of reviews; the matching callbacks update the views.
 * Every cart change is written to GoodsCarModel first, then getLocalSel rebuilds listSelModels
 * from that store and sumAmount redraws totals, badge and settle button. Quantity edits from the
 * cart adapter's handler, EventBus triggers and the add paths all end in that same refresh.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_Ges;
import com.jalberia.onemoreagain.adapter.Adapter_TraderDetail_List1;
import com.jalberia.onemoreagain.adapter.Adapter_TraderDetail_List3;
import com.jalberia.onemoreagain.adapter.Adapter_TraderInfo_Card;
import com.jalberia.onemoreagain.autoupdate.ListviewItemHeight;
import com.jalberia.onemoreagain.mvp.contract.TraderDetailContract;
import com.jalberia.onemoreagain.mvp.model.EvaluateFoodModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderDetailTwoString;
import com.jalberia.onemoreagain.mvp.presenter.TraderDetailPresenter;
import com.jalberia.onemoreagain.utils.ConfigInfo;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.GlideUtils;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.v3.dao.AssembleCreate;
import com.jalberia.onemoreagain.v3.data.db.model.GoodsCarModel;
import com.jalberia.onemoreagain.v3.entity.GoodsSelEntity;
import com.jalberia.onemoreagain.v3.eventbus.Trigger;
import com.jalberia.onemoreagain.v3.ui.activity.StartAgingActivity;
import com.jalberia.onemoreagain.v3.ui.fragment.SelGoodsPropDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the presenter's view callbacks, Adapter_Ges's listener for adding a recommended item,
 * and Adapter_TraderInfo_Card's listener for tapping a cart row.
 */
public class Activity_TraderDetail extends MvpActivity<TraderDetailPresenter> implements TraderDetailContract.View, Adapter_Ges.GesOnClickListener,Adapter_TraderInfo_Card.GoodsCarItemClickListener {
    @BindView(R.id.selProperty)
    TextView selProperty;
    @BindView(R.id.detail_head_image)
    ImageView detail_head_image;
    @BindView(R.id.text_moth_zan)
    TextView text_mothzan;
    @BindView(R.id.text_month_sall)
    TextView text_monthsall;
    @BindView(R.id.goods_price)
    TextView goodsprice;
    @BindView(R.id.account_jisuan_all)
    TextView account_jisuanall;
    @BindView(R.id.list_left_top)
    ListviewItemHeight list_lefttop;
    @BindView(R.id.list_left_bottom)
    ListviewItemHeight list_leftbottom;
    @BindView(R.id.list_right)
    ListviewItemHeight listrightListview;
    @BindView(R.id.item_image)
    ImageView itemImage;
    @BindView(R.id.text_valuep)
    TextView textvaluep;
    @BindView(R.id.text_caipu)
    TextView textcaipu;
    @BindView(R.id.layout_left)
    LinearLayout layoutleft;
    @BindView(R.id.layout_right)
    LinearLayout layoutright;
    @BindView(R.id.finishImagell)
    LinearLayout finishImagell;
    @BindView(R.id.layout_go_allvalue)
    LinearLayout layout_goallvalue;
    @BindView(R.id.text_novalue)
    TextView text_novalue;
    @BindView(R.id.text_kucun)
    TextView text_kucun;
    @BindView(R.id.lbl_price_old)
    TextView lbl_priceold;
    @BindView(R.id.detail_zhekou_show_textview)
    TextView detail_zhekou_showtextview;
    @BindView(R.id.detail_zhekou_show_type)
    TextView detail_zhekou_showtype;
    @BindView(R.id.btn_settlement)
    Button btnSettlement;
    @BindView(R.id.layout_sel)
    LinearLayout layoutSel;
    @BindView(R.id.list_sel)
    ListView listSel;
    @BindView(R.id.lbl_amount)
    TextView lblAmount;
    @BindView(R.id.lbl_deliverycost)
    TextView lblDeliverycost;
    @BindView(R.id.lbl_badgeView)
    TextView lblBadgeView;
    @BindView(R.id.lbl_describe)
    TextView lblDescribe;
    @BindView(R.id.lbl_cutlerycost)
    TextView lblCutlerycost;
    @BindView(R.id.detaile_food_name)
    TextView detaile_foodname;
    @BindView(R.id.collection_btn)
    ImageView collectionBtn;
    @BindView(R.id.text_gus_like)
    TextView mGusLikeTv;
    @BindView(R.id.ges_grid)
    RecyclerView mGesGrid;
    @BindView(R.id.addBtn)
    ImageView addBtn;

    @BindView(R.id.layout_ges)
    LinearLayout layoutGes;
    /**
     * getGuessLikeSuccess tests this to decide between setting a new Adapter_Ges on the grid and
     * notifying an existing one.
     */
    Adapter_Ges mGesAdapter;
    @BindView(R.id.bottom_go_jiesuan)
    LinearLayout bottom_gojiesuan;
    /**
     * Private preferences file that keeps show_has_tishi between visits; editor writes it at the
     * end of each non-empty sumAmount pass.
     */
    SharedPreferences preferences;
    /**
     * Recipe ingredient rows (material, quantity) built from the goods' menu list when isJingCai
     * is set.
     */
    List<TraderDetailTwoString> listtop;
    /**
     * Recipe preparation steps; only non-empty step texts among the seven step fields are added,
     * in order.
     */
    List<TraderDetailTwoString> listbottom;
    SharedPreferences.Editor editor;
    /**
     * Holds at most the first two reviews of each review page received in getValueInfoSuccess.
     */
    List<EvaluateFoodModel.Evalue> listright;
    private Adapter_TraderDetail_List1 adapter_list_lefttop;
    private Adapter_TraderDetail_List1 adapter_list_leftbottom;
    private Adapter_TraderDetail_List3 adapter_traderDetail_list3;
    /**
     * Read from the intent; when false the recipe tab and the review widgets are hidden and only
     * layoutright is shown.
     */
    boolean isJingCai;
    private String coverUrl;
    private String name;
    /**
     * Copied from the selected goods model and used as the key for the detail, guess-like and
     * review requests and for the all-reviews screen.
     */
    private long commodityId;
    /**
     * Copied from the selected goods model; keys the must-select and guess-like requests, the cart
     * store lookups and the clear operation.
     */
    private long merchantId;
    private MaterialDialog mDialog;
    private GoodsModel goodsModel;
    private ArrayList<GoodsModel> GesModels;//猜你喜欢的商品
    /**
     * Time of the last accepted tap on the collect button, used for its one-second debounce.
     */
    private long lastClick;
    /**
     * Filled by getMustSelectSuccess; while it is null or empty, settlement of regular goods skips
     * the must-select check.
     */
    private GroupModel<GoodsModel> mustSelectGoods;
    /**
     * When false, sumAmount keeps the settle button disabled whatever the cart total is.
     */
    private boolean isOnTime;
    private double startPrice;
    private double deliveryCost;
    /**
     * Set when a quantity is changed from the cart list; onBackPressed then returns result 100 to
     * the caller.
     */
    private boolean isgai;
    private int groupPosition;
    private int childPosition;
    private GoodsModel gesGoodsModel;//推荐商品
    /**
     * True when the goods has any spec, property or materia entries; add_food then opens the
     * option dialog instead of adding directly.
     */
    private boolean isPropGoods = false;//是否有属性信息
    /**
     * True when getIsAssembled() returns 2; decides which cart entries getLocalSel keeps and which
     * screen settlement opens.
     */
    private boolean isAssGoods = false;
    /**
     * From the intent; while true, settlement joins an existing group order through
     * Activity_BillConfirm instead of starting one. ADD_ASS_ORDER_PAYED clears it.
     */
    private boolean isAddAss = false;

    /**
     * Within one sumAmount pricing pass, marks that the single discounted unit has already been
     * priced, so only the first matching cart row gets the reduced price.
     */
    boolean is_has_calc;
    /**
     * Toast state for discount warnings, loaded with default 4 and persisted by sumAmount; 1, 2
     * and 3 record which warning was last shown and 0 is the reset state.
     */
    int show_has_tishi;
    private AssembleCreate assembleCreate;
    /**
     * Full grouped goods list passed in by the caller; used to build cart entities, sent on as
     * "allgoods" at settlement, and zeroed by clearAllSel.
     */
    private ArrayList<GroupModel<GoodsModel>> listRightModels;
    /**
     * Group-buy goods; getLocalSel matches cart entries against them by commodity id.
     */
    private ArrayList<GoodsModel> assembleGoods = new ArrayList<>();//拼团商品
    /**
     * Settle-button texts: index 0 for regular goods, 1 to start a group buy, 2 to join one;
     * sumAmount picks the index.
     */
    private String[] btnStrArray = {"去结算", "发起拼团", "参加拼团"};//按钮要显示的字
    /**
     * Shared by reference with listSelAdapter, so every rebuild clears and refills this same list
     * instead of replacing it.
     */
    private ArrayList<GoodsSelEntity> listSelModels;//选中的商品
    private Adapter_TraderInfo_Card listSelAdapter;

    /**
     * Receives quantity changes from the cart adapter, which is built with this handler; only
     * messages whose what is 4372 are handled.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            //购物车列表中数量变化
            if (msg.what == 4372) {
                int position = bundle.getInt("position");
                int num = bundle.getInt("num");
                // position indexes listSelModels, the list the cart adapter displays.
                GoodsSelEntity goodsSelEntity = listSelModels.get(position);
                goodsSelEntity.setQuantity(num);
                // The new quantity is written to the store first, because getLocalSel rebuilds the
                // visible list from the store, not from the edited entity.
                GoodsCarModel.getInstance().update(goodsSelEntity);
                getLocalSel();
                // Marks the cart as edited so that going back reports result 100.
                isgai = true;
            }
        }
    };

    /**
     * Runs on the main thread because getLocalSel touches views. A cart-changed trigger reloads
     * the cart; a paid join order clears isAddAss first, so the next sumAmount shows the
     * start-group-buy text instead of the join text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsCarChanged(Trigger trigger){
        if(trigger.getTag()== Trigger.GOODSCAR_CHANGED){
            getLocalSel();
        }else  if(trigger.getTag()==Trigger.ADD_ASS_ORDER_PAYED){
            isAddAss = false;
            getLocalSel();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trader_detail);
        // Needed for goodsCarChanged to receive triggers; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Indeterminate progress dialog built once; the presenter shows and hides it through
        // showProgress and hideProgress.
        mDialog =  new MaterialDialog.Builder(Activity_TraderDetail.this)
                .title("提示")
                .content("正在加载")
                .progress(true,0)
                .build();
        // All item-specific setup below depends on these extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            listRightModels = (ArrayList<GroupModel<GoodsModel>>) bundle.getSerializable("list");
            groupPosition = bundle.getInt("groupPosition");
            childPosition  = bundle.getInt("childPosition");
            isOnTime = bundle.getBoolean("isOnTime");
            startPrice = bundle.getDouble("startPrice");
            deliveryCost = bundle.getDouble("deliveryCost");
            isJingCai = bundle.getBoolean("isJingCai");
            assembleGoods = (ArrayList<GoodsModel>)bundle.getSerializable("assembles");
            isAddAss = bundle.getBoolean("isAddAss");
            assembleCreate = bundle.getParcelable("assembleCreate");

            // Three-column vertical staggered grid for the guess-you-like items.
            StaggeredGridLayoutManager layoutManager
                    = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

            GesModels = new ArrayList<>();

            //将布局管理设置给猜你喜欢列表
            mGesGrid.setLayoutManager(layoutManager);
            goodsModel = listRightModels.get(groupPosition).getData().get(childPosition);
            // A getIsAssembled value of 2 marks a group-buy item; any other value is treated as
            // regular.
            if(goodsModel.getIsAssembled() == 2){
                isAssGoods = true;
            }else {
                isAssGoods = false;
            }
            // Any non-empty option list means the item needs a choice before adding, so the option
            // label replaces the quick add button.
            if(!(goodsModel.getSpecList()==null||goodsModel.getSpecList().isEmpty())||
                    !(goodsModel.getPropertyList()==null||goodsModel.getPropertyList().isEmpty())||
                    !(goodsModel.getMateriaList()==null||goodsModel.getMateriaList().isEmpty())){
                selProperty.setVisibility(View.VISIBLE);
                addBtn.setVisibility(View.GONE);
                isPropGoods = true;
            }else{
                selProperty.setVisibility(View.GONE);
                addBtn.setVisibility(View.VISIBLE);
                isPropGoods = false;
            }
            coverUrl = goodsModel.getCoverUrl();
            name = goodsModel.getName();
            commodityId = goodsModel.getCommodityId();
            merchantId = goodsModel.getMerchantId();
            Glide.with(this)
                    .load(coverUrl)
                    .into(detail_head_image);
            // An empty description hides the label; otherwise it is shown on one line.
            if (TextUtils.isEmpty(goodsModel.getDescribe())) {
                lblDescribe.setVisibility(View.GONE);
            }else {
                lblDescribe.setVisibility(View.VISIBLE);
                lblDescribe.setText(goodsModel.getDescribe());
                lblDescribe.setSingleLine();
            }
            detaile_foodname.setText(name);
            text_monthsall.setText("月售" + goodsModel.getSalesVolume() + "份");
            text_mothzan.setText("赞" + goodsModel.getGoodQuantity());
            // A positive discounted price switches to discount display: discounted price,
            // struck-through original price, the rate followed by "折", and the per-order limit
            // note.
            if (goodsModel.getZheKouPrice() > 0) {
                goodsprice.setText(MyApplication.numberFormattterZero(goodsModel.getZheKouPrice()));
                // ORs the strike-through flag into the current paint flags so existing flags are
                // kept.
                lbl_priceold.getPaint().setFlags(lbl_priceold.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                lbl_priceold.setText("¥" + MyApplication.numberFormattterZero(goodsModel.getPrice()));
                detail_zhekou_showtextview.setText(goodsModel.getZheKouRate() + "折");
                detail_zhekou_showtype.setVisibility(View.VISIBLE);


                // The rate string is divided by 10 before comparing: "3" gives 0.3, in (0, 0.5),
                // so the special-price text is shown; "8" gives 0.8 and shows the discount text.
                // An empty string skips both texts.
                if(goodsModel.getZheKouRate().length() > 0){
                    double k = Double.parseDouble(goodsModel.getZheKouRate())/10;
                    if(k > 0 && k < 0.5){
                        detail_zhekou_showtype.setText("每单特价限享一份");
                    }else{
                        detail_zhekou_showtype.setText("每单折扣限享一份");
                    }
                }



                detail_zhekou_showtextview.setVisibility(View.VISIBLE);
                lbl_priceold.setVisibility(View.VISIBLE);
                //库存在1到20份之间时显示剩余库存
                if(goodsModel.getInventory()> 0 && goodsModel.getInventory()<=20) {
                    text_kucun.setText("(剩余" + goodsModel.getInventory() + "份)");
                    text_kucun.setVisibility(View.VISIBLE);
                }else{
                    text_kucun.setVisibility(View.GONE);
                }
            } else {
                goodsprice.setText(MyApplication.numberFormattterZero(goodsModel.getPrice()));
                text_kucun.setVisibility(View.GONE);
            }

			// A collect status of "1" means already collected; any other value, including null,
			// shows the normal icon. getCommodityDetailSuccess later overwrites this.
			if ("1".equals(goodsModel.getCollectStatus())) {//已经收藏
                collectionBtn.setImageResource(R.mipmap.collectforstore_pressed);
            } else {
                collectionBtn.setImageResource(R.mipmap.collectforstore_normal);
            }
        }
        // The token is added only for a logged-in user, where the stored token is not empty.
        Map<String, String> mustSelectMap = MyApplication.getDefaultParams();
        mustSelectMap.put("merchantId", "" + merchantId);
        if(!MyApplication.getInstance().getUser_2().getToken().isEmpty())
        	mustSelectMap.put("token", MyApplication.getInstance().getUser_2().getToken());
        mvpPresenter.getMustSelect(mustSelectMap);

        Map<String, String> map = MyApplication.getDefaultParams();
        map.put("commodityId", "" + commodityId);
        if(!MyApplication.getInstance().getUser_2().getToken().isEmpty())
        	map.put("token", MyApplication.getInstance().getUser_2().getToken());
        // The detail response is used only to refresh the collect status.
        mvpPresenter.getCommodityDetail(map);

        Map<String, String> map2 = MyApplication.getDefaultParams();
        map2.put("merchantId", "" + merchantId);
        map2.put("commodityId", "" + commodityId);
        // Guess-you-like is requested without a token.
        mvpPresenter.getGuessLike(map2);

        preferences = getSharedPreferences("xiayidan_onemoreagin", MODE_PRIVATE);
        editor = preferences.edit();
        // Default 4 applies when no value has been saved yet.
        show_has_tishi = preferences.getInt("show_has_tishi",4);

        listSelModels = new ArrayList<>();
        // The adapter gets the handler for quantity changes and this activity as row-tap listener.
        listSelAdapter = new Adapter_TraderInfo_Card(this,listSelModels,handler);
        listSelAdapter.setGoodsCarItemClickListener(this);
        listSel.setAdapter(listSelAdapter);


        // Loads the stored cart and runs sumAmount, which may already show discount toasts and
        // update the button.
        getLocalSel();
        // isgai starts false here; only quantity edits from the cart list set it.
        isgai = false;
        // Runs after getLocalSel, so with an empty cart the fee label hidden by sumAmount is shown
        // again when a fee exists.
        if (deliveryCost > 0) {
            lblDeliverycost.setVisibility(View.VISIBLE);
            lblDeliverycost.setText("另需配送费:¥" + MyApplication.numberFormattterZero(deliveryCost));
        } else {
            lblDeliverycost.setVisibility(View.GONE);
        }

        listtop = new ArrayList<>();
        listbottom=new ArrayList<>();
        adapter_list_lefttop = new Adapter_TraderDetail_List1(listtop,1,this);
        adapter_list_leftbottom = new Adapter_TraderDetail_List1(listbottom,2,this);
        list_lefttop.setAdapter(adapter_list_lefttop);
        list_leftbottom.setAdapter(adapter_list_leftbottom);
        // Recipe content is built only for this mode; each step is added only when its text is
        // non-empty.
        if(isJingCai){
            if(goodsModel.getStep1().length() >0 ){
                listbottom.add(new TraderDetailTwoString("步骤一",goodsModel.getStep1()));
            }
            if(goodsModel.getStep2().length() >0 ){
                listbottom.add(new TraderDetailTwoString("步骤二",goodsModel.getStep2()));
            }
            if(goodsModel.getStep3().length() >0 ){
                listbottom.add(new TraderDetailTwoString("步骤三",goodsModel.getStep3()));
            }
            if(goodsModel.getStep4().length() >0 ){
                listbottom.add(new TraderDetailTwoString("步骤四",goodsModel.getStep4()));
            }
            if(goodsModel.getStep5().length() >0 ){
                listbottom.add(new TraderDetailTwoString("步骤五",goodsModel.getStep5()));
            }
            if(goodsModel.getStep6().length() >0 ){
                listbottom.add(new TraderDetailTwoString("步骤六",goodsModel.getStep6()));
            }
            if(goodsModel.getStep7().length() >0 ){
                listbottom.add(new TraderDetailTwoString("步骤七",goodsModel.getStep7()));
            }


            if(goodsModel.getMenuList()!=null){
                for (int i = 0 ; i < goodsModel.getMenuList().size();i++){
                    listtop.add(new TraderDetailTwoString(goodsModel.getMenuList().get(i).getMaterial(),goodsModel.getMenuList().get(i).getQuantity()));
                }
            }
            // With any recipe rows, the recipe tab opens first and the menu image is shown when a
            // menu URL exists; otherwise the page falls back to the review pane.
            if (listtop.size()+listbottom.size()>0) {
                if (goodsModel.getMenuUrl() != null && !goodsModel.getMenuUrl().equals("")) {
                    finishImagell.setVisibility(View.VISIBLE);
                    GlideUtils.loadImgFromUrl(this, goodsModel.getMenuUrl(), itemImage);
                }
                adapter_list_lefttop.notifyDataSetChanged();
                adapter_list_leftbottom.notifyDataSetChanged();
                // The row lists get their height from their measured rows.
                setListViewHeight(list_lefttop);
                setListViewHeight(list_leftbottom);
                list_lefttop.setFocusable(false);
                list_leftbottom.setFocusable(false);
                textcaipu.setVisibility(View.VISIBLE);
                layoutleft.setVisibility(View.VISIBLE);
                layoutright.setVisibility(View.GONE);

            } else {
                finishImagell.setVisibility(View.GONE);
                textcaipu.setVisibility(View.GONE);
                layoutleft.setVisibility(View.GONE);
                layoutright.setVisibility(View.VISIBLE);
            }

        }else{
            textcaipu.setVisibility(View.GONE);
            layoutleft.setVisibility(View.GONE);
            layoutright.setVisibility(View.VISIBLE);
        }
        listright = new ArrayList<>();


        adapter_traderDetail_list3 = new Adapter_TraderDetail_List3(listright,this);
        listrightListview.setAdapter(adapter_traderDetail_list3);
        listrightListview.setFocusable(false);
        // Outside recipe mode the review list, its empty text and the all-reviews link are all
        // hidden.
        if(!isJingCai){
            text_novalue.setVisibility(View.GONE);
            listrightListview.setVisibility(View.GONE);
            layout_goallvalue.setVisibility(View.GONE);
        }

        //去获取评价
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            text_novalue.setVisibility(View.VISIBLE);
            return;
        }
        // First review page: offset 0, page size 10.
        Map<String, String> map3 = MyApplication.getDefaultParams();
        map3.put("offset", "" + 0);
        map3.put("pageSize", "" + 10);
        map3.put("commodityId", commodityId + "");
        mvpPresenter.getValueInfo(map3);
    }

    @Override
    protected TraderDetailPresenter createPresenter() {
        return new TraderDetailPresenter(this);
    }

    /**
     * Dismisses the dialog, unregisters, then posts GOODSCAR_CHANGED so other subscribers reload
     * the cart; because unregister comes first, this activity does not receive its own event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDialog.dismiss();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new Trigger(Trigger.GOODSCAR_CHANGED));
    }

    /**
     * Toggles the favourite state of the shown item. Taps within 1000 ms of the last accepted one
     * are ignored: accepted at 5000, a tap at 5800 is dropped, one at 6100 passes. lastClick is
     * updated before the network check.
     */
    @OnClick(R.id.collection_btn)
    public void OnClick() {
        if (System.currentTimeMillis() - lastClick <= 1000) {
            return ;
        }
        lastClick = System.currentTimeMillis();
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return ;
        }

        // Without a token the user is sent to login and no request is made.
        if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
            toastShow( "请先登录");
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            Map<String, String> map = MyApplication.getDefaultParams();
            map.put("token", MyApplication.getInstance().getUser_2().getToken());
            map.put("merOrComId", goodsModel.getCommodityId() + "");
            map.put("group", ConfigInfo.GROUP_COMMODITY);
            // The current collect status picks the request; the success callbacks flip the stored
            // status, so the next tap does the opposite.
            if (!"1".equals(goodsModel.getCollectStatus())) {//没有收藏
            	mvpPresenter.doCollect(map);
            } else {
            	mvpPresenter.cancelCollect(map);
            }
        }

    }


    /**
     * Handles tab switching, the cart panel, adding the shown item, settlement, clearing the cart
     * and opening all reviews.
     */
    @OnClick({R.id.view_back,R.id.btn_settlement,R.id.add_food,R.id.text_valuep,R.id.text_caipu,R.id.detail_back_image,R.id.text_gus_like,R.id.bottom_go_jiesuan,R.id.layout_go_allvalue,R.id.layout_clear})
    public void onclick(View v){
        switch (v.getId()){

            case R.id.detail_back_image://返回
                onBackPressed();
                break;
            // Closes the expanded cart panel.
            case R.id.view_back:
                layoutSel.setVisibility(View.GONE);
                break;
            // The three tabs each show exactly one of the recipe, review and guess-you-like panes.
            case R.id.text_caipu:
                layoutleft.setVisibility(View.VISIBLE);
                layoutright.setVisibility(View.GONE);
                layoutGes.setVisibility(View.GONE);
                break;
            case R.id.text_valuep:
                layoutleft.setVisibility(View.GONE);
                layoutright.setVisibility(View.VISIBLE);
                layoutGes.setVisibility(View.GONE);
                break;
            case R.id.text_gus_like://小编推荐
                layoutleft.setVisibility(View.GONE);
                layoutright.setVisibility(View.GONE);
                layoutGes.setVisibility(View.VISIBLE);
                break;
            case R.id.add_food://添加
                //有属性信息要弹出dialogfragment选择属性
                if(isPropGoods) {
                    FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
                    SelGoodsPropDialogFragment mSelGoodsPropDialogFragment = new SelGoodsPropDialogFragment();
                    mSelGoodsPropDialogFragment.setCancelable(true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodsModel", goodsModel);
                    mSelGoodsPropDialogFragment.setArguments(bundle);
                    mSelGoodsPropDialogFragment.show(mFragTransaction, "SelGoodsPropDialogFragment");
                }else{
                    // Without options, an existing cart entry with the same commodity id is
                    // rewritten with one more unit; if none exists, an entry with quantity 1 is
                    // written. Either way the list is then rebuilt from the store.
                    boolean isFind = false;
                    for(final GoodsSelEntity goodsSelEntity : listSelModels){
                        if(goodsSelEntity.getCommodityId() == goodsModel.getCommodityId()){
                            GoodsCarModel.getInstance().update(new GoodsSelEntity(goodsModel,goodsSelEntity.getQuantity()+1));
                            isFind = true;
                            break;
                        }
                    }
                    if(!isFind)
                        GoodsCarModel.getInstance().update(new GoodsSelEntity(goodsModel,1));
                    getLocalSel();
                }
                break;
            // Does nothing for an empty cart; otherwise toggles the panel, refreshing the adapter
            // just before showing it.
            case R.id.bottom_go_jiesuan://展开或收起购物车
                if(listSelModels.size() == 0)return;
                if(layoutSel.getVisibility() == View.VISIBLE){
                    layoutSel.setVisibility(View.GONE);
                }else {

                    listSelAdapter.notifyDataSetChanged();
                    layoutSel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_settlement://跳转到下单界面
            	
                // Settlement needs a non-empty cart and a logged-in user; login is started with
                // request code 1.
                if(listSelModels.size() == 0){
                    toastShow("你的购物车里还是空的");
                }else {
                	//未登录则跳转到登录界面
                	if(MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
                		toastShow("请先登录你的账号");
                		startActivityForResult(new Intent(this, Activity_Login.class), 1);
                		return;
                	}

                    // Group-buy goods go to bill confirmation with isAddAss and assembleCreate
                    // when joining, or to StartAgingActivity when starting a new group; neither
                    // path checks must-select goods.
                    if (isAssGoods) {
                        if(isAddAss) {
                            Intent intent = new Intent(Activity_TraderDetail.this, Activity_BillConfirm.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("goodsModels", listSelModels);//选中的商品
                            bundle.putSerializable("allgoods", listRightModels);//全部商品
                            bundle.putLong("merchantId", merchantId);
                            bundle.putParcelable("assembleCreate", assembleCreate);
                            bundle.putBoolean("isAddAss",true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        else{
                            Intent intent = new Intent(Activity_TraderDetail.this, StartAgingActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("goodsModels", listSelModels);//选中的商品
                            bundle.putSerializable("allgoods", listRightModels);//全部商品
                            bundle.putLong("merchantId", merchantId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                    else {
                        boolean bContained = false;
                        // Regular goods pass when at least one must-select commodity id is in the
                        // cart: must-select ids {7, 9} with cart ids {3, 9} pass, cart ids {3}
                        // toast and stop.
                        if (mustSelectGoods != null && mustSelectGoods.getData() != null && !mustSelectGoods.getData().isEmpty()) {
                            for (GoodsModel goodsModel : mustSelectGoods.getData()) {
                                for (GoodsSelEntity goodsSelEntity : listSelModels) {
                                    if (goodsModel.getCommodityId() == goodsSelEntity.getCommodityId()) {
                                        bContained = true;
                                        break;
                                    }
                                }
                                if (bContained)
                                    break;
                            }
                            if (!bContained) {
                                toast("请添加必选商品");
                                return;
                            }
                        }
                        Intent intent = new Intent(Activity_TraderDetail.this, Activity_BillConfirm.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("goodsModels", listSelModels);//选中的商品
                        bundle.putSerializable("allgoods", listRightModels);//全部商品
                        bundle.putLong("merchantId", merchantId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            // Clears only after the user confirms in the dialog.
            case R.id.layout_clear:
                new MaterialDialog.Builder(Activity_TraderDetail.this)
                        .title("提示")
                        .content("确定要清空吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                clearAllSel();
                            }
                        })
                        .show();
                break;
            // Opens the full review list for this commodity.
            case R.id.layout_go_allvalue: {
                //所有用户评论
                Intent intent = new Intent(Activity_TraderDetail.this, Activity_All_Food_Evalue.class);
                Bundle bundle = new Bundle();
                bundle.putLong("commodityId", commodityId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives 100 after a cart edit.
        if(isgai) {
            setResult(100);
        }
        super.onBackPressed();
    }

    /**
     * Rebuilds the visible cart from the store for this merchant, then recomputes totals. A
     * group-buy page keeps only entries whose commodity id is in assembleGoods; a regular page
     * keeps only the others. With assembleGoods ids {5} and stored ids {5, 6}, a group-buy page
     * shows 5 and a regular page shows 6.
     */
    private void getLocalSel(){
        listSelModels.clear();
        List<GoodsSelEntity> tempList = GoodsCarModel.getInstance().initGoodsSelEntities(listRightModels,merchantId);//购物车中的商品
        if(isAssGoods){//拼团商品
            for (GoodsSelEntity goodsSelEntity : tempList) {
                boolean isContain = false;
                for (GoodsModel goodsModel : assembleGoods) {//拼团商品
                    if (goodsSelEntity.getCommodityId() == goodsModel.getCommodityId()) {
                        isContain = true;
                        break;
                    }
                }
                if(isContain){
                    listSelModels.add(goodsSelEntity);
                }
            }
        }
        else{
            for (GoodsSelEntity goodsSelEntity : tempList) {
                boolean isContain = false;
                for (GoodsModel goodsModel : assembleGoods) {//拼团商品
                    if (goodsSelEntity.getCommodityId() == goodsModel.getCommodityId()) {
                        isContain = true;
                        break;
                    }
                }
                if(!isContain){
                    listSelModels.add(goodsSelEntity);
                }
            }
        }
        sumAmount();
    }
    /**
     * Empties the visible list and this merchant's stored cart, sets quantity 0 on every goods
     * model in every group of listRightModels, then recomputes so the badge, totals and button
     * reset.
     */
    private void clearAllSel(){
        listSelModels.clear();
        listSelAdapter.notifyDataSetChanged();
        GoodsCarModel.getInstance().clear(merchantId);
        for(int i=0;i<listRightModels.size();i++){
            GroupModel<GoodsModel> goodsModelGroupModel = listRightModels.get(i);
            for(int j=0;j<goodsModelGroupModel.getData().size();j++)
            {
                listRightModels.get(i).getData().get(j).setQuantity(0);
            }
        }
        sumAmount();
    }


    /**
     * Recomputes everything shown in the cart bar. The first pass looks only at entries with a
     * positive discounted price: rates below 0.5 add their units to n, others to m. ii ends as 1
     * if any rate is below 0.5, as 2 if discounted entries exist but none below 0.5, and 0
     * otherwise.
     */
    private void sumAmount() {
        int ii = 0;
        int m = 0,n = 0;
        for(GoodsSelEntity goodsSelEntity : listSelModels){

            if(goodsSelEntity.getZheKouPrice() > 0){
                double zhekouprice = goodsSelEntity.getZheKouRate();
                // Once ii is 1 it stays 1: rates 0.8 then 0.3 give ii 2, then 1.
                if(zhekouprice < 0.5){
                    ii=	1;
                }
                if(zhekouprice>=0.5 && ii != 1){
                    ii = 2;
                }
                if(zhekouprice<0.5){
                    n = n + goodsSelEntity.getQuantity();
                }else{
                    m = m + goodsSelEntity.getQuantity();
                }

            }

        }

        // Total units across all entries drive the badge and the empty-cart branch.
        int quantity = 0;
        for(int i = 0 ; i<listSelModels.size();i++){
            quantity += listSelModels.get(i).getQuantity();
        }
        setBadge(quantity);
        if(quantity == 0 || quantity == 1)
            show_has_tishi = 0;
        // Empty cart: panel and totals hidden, button disabled. When isOnTime the minimum order is
        // shown, with whole values printed without decimals: 20.0 prints "起送价20", 20.5 prints
        // "起送价20.5".
        if (quantity == 0) {
            show_has_tishi = 0;
            layoutSel.setVisibility(View.GONE);
            lblAmount.setVisibility(View.GONE);
            lblDeliverycost.setVisibility(View.GONE);
            btnSettlement.setBackgroundColor(getResources().getColor(R.color.tabTextColor_Normal));
            btnSettlement.setEnabled(false);
            if(isOnTime) {
                int m1 = new Double(startPrice).intValue();
                if (startPrice - m1 > 0) {//代表startPrice是是一个带小数的；
                    btnSettlement.setText("起送价" + startPrice);
                } else {
                    btnSettlement.setText("起送价" + m1);
                }
            }
        } else {
            // Both special-price and discount units in one cart warn that they cannot be combined.
            // Since n and m are both positive here, the state becomes 3, which suppresses this
            // warning on later passes until it is reset.
            if (n > 0 && m > 0 && show_has_tishi!=3) {
                toastShow("特价折扣商品不可同享");
                if(n==0){
                    show_has_tishi=2;
                }else if(m == 0){
                    show_has_tishi = 1;
                }else{
                    show_has_tishi = 3;
                }
            } else if (n > 1 && (show_has_tishi == 0 || show_has_tishi == 4)) {
                toastShow("每单特价享1份");
                show_has_tishi = 1;
            } else if (m > 1 && (show_has_tishi == 0 || show_has_tishi == 4)) {
                toastShow("每单折扣享1份");
                show_has_tishi = 2;
            }
            // Fewer than two discounted units resets the state to 0 unless it is still the initial
            // 4; the state is then saved.
            if (show_has_tishi != 4 && (m + n) < 2) {
                show_has_tishi = 0;
            }
            editor.putInt("show_has_tishi", show_has_tishi);
            editor.commit();
            // Pricing pass. Entries with a spec id use the spec price and spec cutlery cost;
            // others use the base price and cutlery cost. Only the first entry matching ii's
            // category gets one discounted unit and is marked with setIs_one(true); the rest pay
            // full price.
            is_has_calc = false;
            double totalAmount = 0;
            double totalcutcost = 0;
            for(int j=0;j<listSelModels.size();j++){
            	GoodsSelEntity goodsSelModel = listSelModels.get(j);
                if(goodsSelModel.getCommoditySpecId()!=null){
                    if(goodsSelModel.getSpecCutleryCost()>0){
                        totalcutcost+=goodsSelModel.getSpecCutleryCost()*goodsSelModel.getQuantity();
                    }
                    if(ii==1 && goodsSelModel.getZheKouRate()>0 && goodsSelModel.getZheKouRate()<0.5 && !is_has_calc){
                        // Spec price 10, rate 0.3, quantity 2: 10 × 0.3 + 10 × 1 = 13.
                        totalAmount = totalAmount +  goodsSelModel.getPriceSpec()*goodsSelModel.getZheKouRate() + goodsSelModel.getPriceSpec()*(goodsSelModel.getQuantity()-1);
                        is_has_calc = true;
                        goodsSelModel.setIs_one(true);
                    }else if(ii == 2 && !is_has_calc && goodsSelModel.getZheKouRate()>=0.5){
                        totalAmount = totalAmount + goodsSelModel.getPriceSpec()*goodsSelModel.getZheKouRate() + goodsSelModel.getPriceSpec()*(goodsSelModel.getQuantity()-1);
                        is_has_calc = true;
                        goodsSelModel.setIs_one(true);
                    }else{
                        totalAmount = totalAmount + goodsSelModel.getPriceSpec() * goodsSelModel.getQuantity();
                    }


                }else{
                    if(goodsSelModel.getCutleryCost()>0){
                        totalcutcost+=goodsSelModel.getCutleryCost()*goodsSelModel.getQuantity();
                    }

                    if(ii==1 && goodsSelModel.getZheKouRate()>0 && goodsSelModel.getZheKouRate()<0.5 && !is_has_calc){
                        // Price 20, discounted price 6, quantity 3: 6 + 20 × 2 = 46.
                        totalAmount = totalAmount +  goodsSelModel.getZheKouPrice() + goodsSelModel.getPrice()*(goodsSelModel.getQuantity()-1);
                        is_has_calc = true;
                        goodsSelModel.setIs_one(true);
                    }else if(ii == 2 && !is_has_calc && goodsSelModel.getZheKouRate()>=0.5){
                        totalAmount = totalAmount + goodsSelModel.getZheKouPrice() + goodsSelModel.getPrice()*(goodsSelModel.getQuantity()-1);
                        is_has_calc = true;
                        goodsSelModel.setIs_one(true);
                    }else{
                        totalAmount = totalAmount + goodsSelModel.getPrice() * goodsSelModel.getQuantity();
                    }

                }
            }
            // Adds option surcharges per unit: attaches of 2 and 1.5 on an entry of quantity 2 add
            // (2 + 1.5) × 2 = 7.
            for(final GoodsSelEntity goodsSelModel : listSelModels)
            {
                double addprice = 0;
                if(goodsSelModel.isHaveProp()){//有属性信息
                    for(GoodsSelEntity.GoodsSelAttach goodsSelAttach : goodsSelModel.getGoodsSelAttaches()){
                        addprice += goodsSelAttach.getAddMoney();
                    }
                }

                totalAmount += (goodsSelModel.getQuantity()*addprice);
            }

            lblAmount.setText(String.format("¥%s", MyApplication.numberFormattterZero(totalAmount)));
            lblCutlerycost.setText(String.format("餐具费 ¥%s", MyApplication.numberFormattterZero(totalcutcost)));
            // The amount and cutlery labels appear only when their totals are positive.
            if (deliveryCost > 0) {
                lblDeliverycost.setVisibility(View.VISIBLE);
            }
            if (totalAmount > 0){
                lblAmount.setVisibility(View.VISIBLE);
            }else{
                lblAmount.setVisibility(View.GONE);
            }
            if (totalcutcost > 0){
                lblCutlerycost.setVisibility(View.VISIBLE);
            }else{
                lblCutlerycost.setVisibility(View.GONE);
            }

            // Cutlery counts toward the minimum order. With start price 20, goods total 15 and
            // cutlery 2, the button reads "差3元" and stays disabled; at 20 or more it turns blue
            // and shows the text for the settlement type.
            if (isOnTime) {
                if (totalAmount +totalcutcost>= startPrice) {
                    btnSettlement.setBackgroundResource(R.drawable.bg_pressed_blue);
                    if(isAssGoods){
                        if(isAddAss)
                            btnSettlement.setText(btnStrArray[2]);
                        else {
                            btnSettlement.setText(btnStrArray[1]);
                        }
                    }
                    else{
                        btnSettlement.setText(btnStrArray[0]);
                    }
                    btnSettlement.setEnabled(true);
                } else {
                    btnSettlement.setBackgroundColor(getResources().getColor(R.color.tabTextColor_Normal));
                    if(startPrice-totalAmount-totalcutcost==0){
                        btnSettlement.setText(String.format("起送价%s", startPrice));
                    }else {
                        btnSettlement.setText(String.format("差%s元", MyApplication.numberFormattterZero(startPrice - totalAmount - totalcutcost)));
                    }
                    btnSettlement.setEnabled(false);
                }
            } else {
                // Outside opening time the button stays disabled whatever the cart holds.
                btnSettlement.setBackgroundColor(getResources().getColor(R.color.tabTextColor_Normal));
                btnSettlement.setEnabled(false);
            }
        }
        // Runs in both branches so rows show the is_one marks set above.
        listSelAdapter.notifyDataSetChanged();

    }
    /**
     * Hides the badge for zero, otherwise shows the unit count.
     */
    private void setBadge(int rate) {
        if (rate == 0) {
            lblBadgeView.setVisibility(android.view.View.GONE);
        } else {
            lblBadgeView.setVisibility(android.view.View.VISIBLE);
            lblBadgeView.setText(String.valueOf(rate));
        }
    }
    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
    	mDialog.dismiss();
    }

    /**
     * Updates the icon and the model's status so the next tap cancels the favourite.
     */
    @Override
    public void doCollectSuccess(JSONObject jsonObject) {
        collectionBtn.setImageResource(R.mipmap.collectforstore_pressed);
        goodsModel.setCollectStatus("1");
	    toastShow("收藏成功");
    }
    @Override
    public void cancelCollectSuccess() {
        collectionBtn.setImageResource(R.mipmap.collectforstore_normal);
        goodsModel.setCollectStatus("0");
        toastShow("已取消收藏");
    }

    @Override
    public void getValueInfoSuccess(EvaluateFoodModel data) {
        if(data.getData().size() > 0){
            text_novalue.setVisibility(View.GONE);
            listrightListview.setVisibility(View.VISIBLE);
            layout_goallvalue.setVisibility(View.VISIBLE);
            account_jisuanall.setText("共" + data.getData().size() + "条评论");
            for (int i = 0; i < data.getData().size(); i++) {
                if (i < 2) {
                    listright.add(data.getData().get(i));
                }
            }
            adapter_traderDetail_list3.notifyDataSetChanged();
            setListViewHeight(listrightListview);
        }else{
            text_novalue.setVisibility(View.VISIBLE);
            layout_goallvalue.setVisibility(View.GONE);
            listrightListview.setVelocityScale(8f);
        }
    }
    @Override
    public void getValueInfoFail(int errorCode, String errorMsg) {
        hideProgress();
        text_novalue.setVisibility(View.VISIBLE);
        layout_goallvalue.setVisibility(View.GONE);
        listrightListview.setVelocityScale(8f);
    }
    @Override
    public void getCommodityDetailSuccess(GoodsModel model) {
        goodsModel.setCollectStatus(model.getCollectStatus());
        if("1".equals(model.getCollectStatus())) {//已经收藏
            collectionBtn.setImageResource(R.mipmap.collectforstore_pressed);
        }
        else{
            collectionBtn.setImageResource(R.mipmap.collectforstore_normal);
        }
    }
    @Override
    public void getCommodityDetailFail() {

    }

    @Override
    public void doCollectFail() {

    }

    @Override
    public void cancelCollectFail() {

    }

    @Override
    public void getGuessLikeSuccess(GroupModel<GoodsModel> weRecommend) {
        GesModels.clear();


        GesModels.addAll(weRecommend.getData());

        if(mGesAdapter == null){
            mGesGrid.setAdapter(new Adapter_Ges(GesModels,this,this));
        }else{
            mGesAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void getGuessLikeFail() {

    }
    @Override
    public void getMustSelectSuccess(GroupModel<GoodsModel> mustSelect) {
        mustSelectGoods = new GroupModel<>();
        mustSelectGoods = mustSelect;
    }
    @Override
    public void getMustSelectFail(int errorCode, String errorMsg) {

    }
    /**
     * Builds every row through the adapter, measures it with an unspecified size (measure(0, 0)),
     * and writes the summed row height into the list's existing layout params with width
     * MATCH_PARENT. Returns early when the list or its adapter is null.
     */
    private void setListViewHeight(ListView listView) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int allHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View childView = adapter.getView(i, null, listView);
            childView.measure(0, 0);
            allHeight += childView.getMeasuredHeight();
        }
        int historyHeight = allHeight + (listView.getDividerHeight() * adapter.getCount() - 1);
        System.out.println("--------------------------------historyHeight=" + historyHeight);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = allHeight;
    }
    //推荐商品添加
    @Override
    public void addItemListener(GoodsModel goodsModel1) {
        gesGoodsModel = null;
        gesGoodsModel = goodsModel1;//赋值
        //不需要弹框
        if(gesGoodsModel.getSpecList()==null||gesGoodsModel.getSpecList().isEmpty())
            if(gesGoodsModel.getPropertyList()==null||gesGoodsModel.getPropertyList().isEmpty())
                if(gesGoodsModel.getMateriaList()==null||gesGoodsModel.getMateriaList().isEmpty()){
                    boolean isFind = false;
                    for(final GoodsSelEntity goodsSelEntity : listSelModels){
                        if(goodsSelEntity.getCommodityId() == gesGoodsModel.getCommodityId()){
                            GoodsCarModel.getInstance().update(new GoodsSelEntity(gesGoodsModel,goodsSelEntity.getQuantity()+1));
                            isFind = true;
                            break;
                        }
                    }
                    if(!isFind)
                        GoodsCarModel.getInstance().update(new GoodsSelEntity(gesGoodsModel,1));
                    getLocalSel();
                    return;
                }
        //弹框
        FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
        SelGoodsPropDialogFragment mSelGoodsPropDialogFragment = new SelGoodsPropDialogFragment();
        mSelGoodsPropDialogFragment.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsModel",gesGoodsModel);
        mSelGoodsPropDialogFragment.setArguments(bundle);
        mSelGoodsPropDialogFragment.show(mFragTransaction,"SelGoodsPropDialogFragment");
    }

    @Override
    public  void onClick(int position){
        GoodsSelEntity goodsSelEntity = listSelModels.get(position);
        for(GroupModel<GoodsModel> goodsModelGroupModel : listRightModels){
            boolean isClicked = false;
            for(GoodsModel goodsModel1 : goodsModelGroupModel.getData()){
                if(goodsSelEntity.getCommodityId() == goodsModel1.getCommodityId()){
                    FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
                    SelGoodsPropDialogFragment mSelGoodsPropDialogFragment = new SelGoodsPropDialogFragment();
                    mSelGoodsPropDialogFragment.setCancelable(true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodsModel",goodsModel1);
                    bundle.putParcelable("goodsSelModel",goodsSelEntity);
                    mSelGoodsPropDialogFragment.setArguments(bundle);
                    mSelGoodsPropDialogFragment.show(mFragTransaction,"SelGoodsPropDialogFragment");
                    isClicked = true;
                    break;
                }
            }
            if(isClicked)
                break;
        }
    }
}
