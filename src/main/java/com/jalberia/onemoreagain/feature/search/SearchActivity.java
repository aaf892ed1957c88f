/*
 * Searches merchants and goods by keyword and shows them as two stacked sections of one
 * RecyclerView. A keyword comes either from the launching Intent's extras, which also carry the
 * location, or from the search box when the keyboard's Go action fires. Both paths call getData,
 * which builds the request and hands it to the presenter. The presenter answers through
 * getTradeGoodsByKeySuccess or getTradeGoodsByKeyFail, and the success path rebuilds the list in
 * fillDataAdapter. The location fields and searchKey are shared by onCreate, the editor listener
 * and getData, so a search from the box reuses whatever location the Intent supplied.
 */
package com.jalberia.onemoreagain.feature.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.adapter.BaseDelegateAdapter;
import com.jalberia.onemoreagain.feature.search.model.SearchNewModel;
import com.jalberia.onemoreagain.mvp.contract.ActivitySearchResultGoodsContract;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivitySearchResultGoodsPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.GlideUtils;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.roundimageview.RoundImageView;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SearchActivity extends MvpActivity<ActivitySearchResultGoodsPresenter> implements ActivitySearchResultGoodsContract.View {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_recycler)
    public RecyclerView searchRecycler;
    Context mContext;

    /**
     * Filled only from Intent extras in onCreate. Without extras they stay 0.0, province and city
     * stay null, and getData sends those values.
     */
    private double lat;
    private double lng;
    private String province;
    private String city;

    /**
     * Current query. The extras overwrite it in onCreate and the trimmed search-box text
     * overwrites it on each Go action; getData then reads it.
     */
    private String searchKey = "";

    /**
     * Holds the merchant and goods sections. It stays null until initVlayout runs, which happens
     * in onCreate only when extras exist, and otherwise on the first result in fillDataAdapter.
     */
    DelegateAdapter adapters;

    /**
     * Passed to BaseDelegateAdapter for the merchant and goods sections, so the two sections use
     * distinct values.
     */
    int LIST_MER_TYPE = 1;
    int LIST_Goods_TYPE = 2;

    @OnClick(R.id.btn_bar_left)
    public void OnClick() {
        finish();
    }

    /**
     * Left empty, so no progress indicator appears while a search runs; the contract requires both
     * methods.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected ActivitySearchResultGoodsPresenter createPresenter() {
        return new ActivitySearchResultGoodsPresenter(this);
    }

    @Override
    public void getTradeGoodsByKeySuccess(SearchNewModel<TraderModel, GoodsModel> model) {
        // The merchant list comes from getData() and the goods list from getComListData();
        // merchants are laid out above goods.
        fillDataAdapter(model.getData(), model.getComListData());
    }

    @Override
    public void getTradeGoodsByKeyFail(int code, String message) {
        // Any failure, whatever its code, replaces the list with the empty layout; the message is
        // not shown.
        emptyLayout.setVisibility(View.VISIBLE);
        searchRecycler.setVisibility(View.GONE);
    }

    public void backBtnOnClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
        mContext = this;
        title.setText("搜索");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action starts a search and returns true to consume it. Other actions
                // return false and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //如果打开则关闭键盘
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // The text is trimmed, so "  rice " is sent as "rice"; an all-blank entry
                    // becomes an empty query rather than being rejected.
                    searchKey = etSearch.getText().toString().trim();
                    getData();
                    return true;
                }
                return false;
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchKey = bundle.getString("searchKey");
            etSearch.setText(searchKey);
            province = bundle.getString("province");
            city = bundle.getString("city");
            lat = bundle.getDouble("lat");
            lng = bundle.getDouble("lng");
            // getData runs before initVlayout. This order is tolerated because fillDataAdapter
            // creates the adapter itself while it is still null.
            getData();
            initVlayout();
            searchRecycler.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            searchRecycler.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initVlayout() {
        // The DelegateAdapter is bound to this layout manager, so the two are created together.
        // The adapter is attached to the RecyclerView only later, in fillDataAdapter.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        searchRecycler.setLayoutManager(layoutManager);
        adapters = new DelegateAdapter(layoutManager, true);
    }

    /**
     * Rebuilds the whole list from one response. Each non-empty list adds one sub-adapter, and
     * each gets its own white, 1px-divider layout helper.
     */
    private void fillDataAdapter(final List<TraderModel> merModel, final List<GoodsModel> goodsModel) {
        // 无启动参数时列表尚未初始化
        if (adapters == null) {
            initVlayout();
        }
        // Clearing first drops the sections of the previous search, so repeated searches replace
        // the list rather than append to it.
        adapters.clear();
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setBgColor(Color.WHITE);
        linearLayoutHelper.setDividerHeight(1);
        // A null or empty list adds no section, so a response with only goods shows only the goods
        // section.
        if (merModel != null && merModel.size() > 0) {
            BaseDelegateAdapter sampleAdapter = new BaseDelegateAdapter(this,
                    linearLayoutHelper, R.layout.item_search_mer, merModel.size(), LIST_MER_TYPE) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    //商家logo
                    RoundImageView roundImage = (RoundImageView) holder.getView(R.id.round_image);
                    TextView searchName = (TextView) holder.getView(R.id.search_name);
                    TextView searchInfo = (TextView) holder.getView(R.id.search_info);
                    RatingBar ratingbar = (RatingBar) holder.getView(R.id.ratingbar);
                    TextView storeText = (TextView) holder.getView(R.id.store_text);
                    TextView btnRight = (TextView) holder.getView(R.id.btn_right);
                    GlideUtils.loadImgFromUrl(mContext, merModel.get(position).getHeadImageUrl(), roundImage);
                    // Names longer than six characters are cut to six plus "..": "ABCDEFGH" shows
                    // as "ABCDEF..", while "ABCDEF" is shown whole.
                    if (merModel.get(position).getShopName().length() > 6) {
                        searchName.setText(merModel.get(position).getShopName().substring(0, 6) + "..");
                    } else {
                        searchName.setText(merModel.get(position).getShopName());
                    }
                    // The score is turned into text by concatenation, shown as is, and parsed back
                    // to a float for the rating bar; 4.5 shows "4.5" and sets 4.5 stars.
                    if (!TextUtils.isEmpty("" + merModel.get(position).getOverallScore())) {
                        storeText.setText("" + merModel.get(position).getOverallScore());
                        ratingbar.setRating(Float.parseFloat("" + merModel.get(position).getOverallScore()));
                    }
                    // With a start price printing as 20 and a delivery cost as 5, this reads "¥
                    // 20起送 | ¥ 5配送".
                    searchInfo.setText("¥ " + merModel.get(position).getStartPrice() + "起送 | ¥ " + merModel.get(position).getDeliveryCost() + "配送");
                    btnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final TraderModel traderModel = merModel.get(position);
                            Intent intent = new Intent(mContext, Activity_TraderInfo.class);
                            final Bundle mMap = new Bundle();
                            mMap.putLong("merchantId", traderModel.getMerchantId());
                            mMap.putString("shopPhotoUrl", traderModel.getHeadImageUrl());
                            intent.putExtras(mMap);
                            SearchActivity.this.startActivity(intent);
                        }
                    });
                }
            };
            adapters.addAdapter(sampleAdapter);
        }
        // Built with a second layout helper instead of reusing the merchant one, so each section
        // has its own helper.
        if (goodsModel != null && goodsModel.size() > 0) {
            LinearLayoutHelper goodsLayoutHelper = new LinearLayoutHelper();
            goodsLayoutHelper.setBgColor(Color.WHITE);
            goodsLayoutHelper.setDividerHeight(1);
            BaseDelegateAdapter goodsAdapter = new BaseDelegateAdapter(this,
                    goodsLayoutHelper, R.layout.item_search_goods, goodsModel.size(), LIST_Goods_TYPE) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    //商品logo
                    RoundImageView roundImage = (RoundImageView) holder.getView(R.id.round_image);
                    GlideUtils.loadImgFromUrl(mContext, goodsModel.get(position).getCoverUrl(), roundImage);
                    TextView searchName = (TextView) holder.getView(R.id.search_name);
                    TextView searchSale = (TextView) holder.getView(R.id.search_sale);
                    TextView searchMoney = (TextView) holder.getView(R.id.search_money);
                    TextView btnRight = (TextView) holder.getView(R.id.btn_right);
                    // Price and monthly sales are shown untruncated; only the name follows the
                    // six-character rule used for merchants.
                    searchMoney.setText("¥ " + goodsModel.get(position).getPrice());
                    searchSale.setText("月售" + goodsModel.get(position).getSalesVolume() + "单");
                    if (goodsModel.get(position).getName().length() > 6) {
                        searchName.setText(goodsModel.get(position).getName().substring(0, 6) + "..");
                    } else {
                        searchName.setText(goodsModel.get(position).getName());
                    }
                    btnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, Activity_TraderInfo.class);
                            final Bundle mMap = new Bundle();
                            // Opens the same merchant screen as the merchant rows, but adds the
                            // goods item itself and uses the goods cover image as shopPhotoUrl.
                            mMap.putSerializable("goodsModel", (Serializable) goodsModel.get(position));
                            mMap.putLong("merchantId", goodsModel.get(position).getMerchantId());
                            mMap.putString("shopPhotoUrl", goodsModel.get(position).getCoverUrl());
                            intent.putExtras(mMap);
                            mContext.startActivity(intent);
                        }
                    });
                }
            };
            adapters.addAdapter(goodsAdapter);
        }

        // The adapter is attached only when at least one section exists. When both lists were
        // empty, the empty layout replaces the list.
        if (adapters.getAdaptersCount() > 0) {
            searchRecycler.setAdapter(adapters);
            emptyLayout.setVisibility(View.GONE);
            searchRecycler.setVisibility(View.VISIBLE);
        } else {
            searchRecycler.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }


    // 商户商品模糊搜索
    private void getData() {
        // Without a network connection the search is dropped with a toast and no presenter call,
        // so the current list stays as it is.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("shopName", searchKey);
        // Always asks for the first page, with offset "0" and pageSize "10"; no further pages are
        // requested here.
        params.put("offset", "0");
        params.put("pageSize", "10");
        // Coordinates are sent as strings made by concatenation, so 0.0 becomes "0.0" when no
        // extras were given.
        params.put("longitude", lng + "");
        params.put("latitude", lat + "");

        params.put("province", province);
        params.put("city", city);
        mvpPresenter.getTradeGoodsByKey(params);

    }
}
