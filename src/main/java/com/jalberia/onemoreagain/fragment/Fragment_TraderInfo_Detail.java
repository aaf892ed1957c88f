/*
 * Shows one merchant's details inside a pager: name, address, masked phone, category, hours,
 * licence images and a list of promotions. The caller creates it through newInstance with a
 * merchant id and must hand over the TraderModel with setActivity before the view is created.
 * onViewCreated fills the fields from that model and sends two presenter requests, one for
 * resource images and one for promotions. getMerchantResSuccess fills the image views and
 * getTraderActiveSuccess fills the promotion list, after which the list is resized to its full
 * content height. canScrollVertically and onFlingOver let an enclosing scrolling container query
 * the detail ScrollView and pass flings on to it.
 */
package com.jalberia.onemoreagain.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Report;
import com.jalberia.onemoreagain.adapter.Adapter_Active;
import com.jalberia.onemoreagain.mvp.contract.ActivityTraderDetailContract;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityTraderDetailPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.CanScrollVertiacallyDelegate;
import com.jalberia.onemoreagain.utils.base.FragmentPagerFragment;
import com.jalberia.onemoreagain.v3.ui.activity.PhotoViewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Map;

public class Fragment_TraderInfo_Detail extends FragmentPagerFragment<ActivityTraderDetailPresenter> implements View.OnClickListener, ActivityTraderDetailContract.View, CanScrollVertiacallyDelegate {


    @BindView(R.id.scrollview_detail_top)
    ScrollView scrollviewdetail;
    @BindView(R.id.shop_call_phone)
    LinearLayout shop_callphone;
    @BindView(R.id.shop_name)
    TextView shopname;
    @BindView(R.id.shop_adress)
    TextView shopadress;
    @BindView(R.id.shop_phone)
    TextView shopphone;
    @BindView(R.id.shop_report)
    TextView shopreport;
    @BindView(R.id.shop_activity_Linera)
    LinearLayout shop_activityLinera;
    @BindView(R.id.shop_activity_listview)
    ListView shopactivity_listview;
    @BindView(R.id.shop_Licence)
    ImageView shopLicence;
    @BindView(R.id.shop_Business)
    ImageView shopBusiness;
    @BindView(R.id.shop_classfy)
    TextView shopclassfy;
    @BindView(R.id.shop_time)
    TextView shoptime;
    @BindView(R.id.shop_picture)
    LinearLayout shoppicture;

    /**
     * Set by setActivity before onViewCreated; the shown fields, the image request id and the
     * report extras all come from it.
     */
    private TraderModel traderModel;
    Adapter_Active adapter_active;

    private long merchantId;
    /**
     * Backing list shared with adapter_active; getTraderActiveSuccess rewrites it in place and
     * then notifies the adapter.
     */
    private ArrayList<ActiveModel> listActiveModels;

    /**
     * Image URLs from the merchant resource request, shown in the two ImageViews and passed whole
     * to the photo viewer.
     */
    private ArrayList<String> imageviewstring;

    public static Fragment_TraderInfo_Detail newInstance(long merchantId) {
        Fragment_TraderInfo_Detail fragment = new Fragment_TraderInfo_Detail();
        // Pass the merchant id as an argument.
        Bundle args = new Bundle();
        // Read back in onViewCreated as the id for the promotions request; fragment arguments
        // survive the fragment being recreated.
        args.putLong("merchantId", merchantId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the pager
        // attaches the view itself.
        View view = inflater.inflate(R.layout.fragment_fragment__trader_info__detail, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shop_callphone.setOnClickListener(this);
        shopreport.setOnClickListener(this);
        shoppicture.setOnClickListener(this);
        // The list and adapter exist before the promotions request is sent, so the success
        // callback always has them to fill.
        listActiveModels = new ArrayList<>();
        adapter_active = new Adapter_Active(mActivity, listActiveModels);
        shopactivity_listview.setAdapter(adapter_active);

        this.shopname.setText(traderModel.getShopName());
        this.shopadress.setText(traderModel.getAddress());
        String mobilePhone = traderModel.getMobilePhone();
        // Numbers of seven or more characters have their last four replaced by '*': the loop runs
        // from the last index down while i > length - 5. For example, length 7 masks indices 6, 5,
        // 4 and 3, turning 1234567 into 123****. Null, empty or shorter numbers are shown
        // unchanged.
        if (mobilePhone!=null && !mobilePhone.equals("") && mobilePhone.length()>=7){
            char[] chars = mobilePhone.toCharArray();
            for (int i = chars.length-1; i > chars.length -5; i--) {
                chars[i] = '*';
            }
            mobilePhone = String.valueOf(chars);
        }
        this.shopphone.setText(mobilePhone);
        this.shopclassfy.setText(this.traderModel.getTopCategoryName());
        this.shoptime.setText(this.traderModel.getBusinessTime());
        imageviewstring = new ArrayList<>();

        // imageviewstring is created just above because this request's success callback clears and
        // refills it.
        getImageViewUrl();
        // The promotions request uses the id from the arguments, while getImageViewUrl and the
        // report screen use traderModel's id.
        merchantId = getArguments().getLong("merchantId");
        Map<String, String> paramsMap = MyApplication.getDefaultParams();
        paramsMap.put("merchantId", merchantId + "");
        mvpPresenter.getTraderActive(paramsMap);
    }


    @Override
    protected ActivityTraderDetailPresenter createPresenter() {
        return new ActivityTraderDetailPresenter(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getTraderInfoFail(int code, String msg) {

    }

    @Override
    public void getTraderInfoSuccess(TraderModel model) {

    }

    public void setActivity(TraderModel trader) {
        this.traderModel = trader;
    }

    @Override
    public void getTraderActiveFail(int code, String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_call_phone:
                break;
            case R.id.shop_report:

                // Without a token the user is sent to login with request code 1 instead of opening
                // the report screen.
                if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
                    toastShow("请先登录你的账号");
                    Intent intent = new Intent(mActivity, Activity_Login.class);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(mActivity, Activity_Report.class);

                    Bundle bundle = new Bundle();
                    // The report screen receives the merchant id, shop name and head image URL
                    // from traderModel.
                    bundle.putLong("merchantId", traderModel.getMerchantId());
                    bundle.putString("shopname", traderModel.getShopName());
                    bundle.putString("headImageUrl", traderModel.getHeadImageUrl());
                    intent.putExtras(bundle);

                    startActivity(intent);
                }


                break;
            case R.id.shop_picture:
                Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                Bundle bundle = new Bundle();
                // The whole URL list is passed, including entries beyond the two shown here; it
                // stays empty until the resource request succeeds.
                bundle.putStringArrayList("picList", imageviewstring);
                intent.putExtras(bundle);
                startActivity(intent);
                break;


        }
    }

    public void getImageViewUrl() {
        Map<String, String> paramsMap = MyApplication.getDefaultParams();
        paramsMap.put("merchantId", traderModel.getMerchantId() + "");
        mvpPresenter.getMerchantRes(paramsMap);
    }


    @Override
    public void getTraderActiveSuccess(GroupModel<ActiveModel> model) {
        listActiveModels.clear();
        String daijinquan = "";
        // Each kind 1 promotion is folded into one comma-joined title, and all others are kept in
        // their order; A (kind 1), B (kind 2) and C (kind 1) become [kind 1 "A,C", B].
        for (int i = 0; i < model.getData().size(); i++) {
            if (model.getData().get(i).getKind() == 1) {
                if (daijinquan.length() == 0) {
                    daijinquan += model.getData().get(i).getTitle();
                } else {
                    daijinquan += ("," + model.getData().get(i).getTitle());
                }
            } else {
                listActiveModels.add(model.getData().get(i));
            }
        }

        // When any kind 1 item exists, the merged entry is placed first.
        if (daijinquan.length() > 0) {
            ActiveModel activeModel = new ActiveModel();
            activeModel.setKind(1);
            activeModel.setTitle(daijinquan);
            listActiveModels.add(0, activeModel);
        }


        adapter_active.notifyDataSetChanged();
        // Resizing after the adapter change makes the ListView tall enough to show every row.
        setListViewHeight(shopactivity_listview);
    }


    @Override
    public void getMerchantResSuccess(GroupModel<String> model) {

        imageviewstring.clear();

        for (int i = 0; i < model.getData().size(); i++) {
            imageviewstring.add(model.getData().get(i));
        }

        // One URL fills the licence image and two fill licence and business; any other count,
        // including zero, leaves both views as they were.
        if (imageviewstring.size() == 1) {
            ImageLoader.getInstance().displayImage(imageviewstring.get(0), shopLicence, MyApplication.getInstance().getOptionsPic());
        } else if (imageviewstring.size() == 2) {
            ImageLoader.getInstance().displayImage(imageviewstring.get(0), shopLicence, MyApplication.getInstance().getOptionsPic());
            ImageLoader.getInstance().displayImage(imageviewstring.get(1), shopBusiness, MyApplication.getInstance().getOptionsPic());
        }
    }

    @Override
    public void getMerchantResFail(int code, String msg) {
        MsgToastUtil.MsgBox(mActivity, msg);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Answers false while scrollviewdetail is not bound, leaving the scroll to the outer
        // container.
        return scrollviewdetail != null && scrollviewdetail.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (scrollviewdetail != null) {
            // Passes a fling on as a smooth scroll of y pixels over duration milliseconds.
            scrollviewdetail.smoothScrollBy(y, (int) duration);
        }
    }


    private void setListViewHeight(ListView view) {
        if (view == null)
            return;
        int total = getListviewHeight(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The height is set to the sum of all rows and dividers, so every row is laid out at once.
        layoutParams.height = total;
        view.setLayoutParams(layoutParams);
    }

    private int getListviewHeight(ListView view) {
        int total = 0;

        ListAdapter adapter = view.getAdapter();
        if (adapter == null) {
            return 0;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;

        // Rows are measured against the screen width less 16dp.
        int margin = Fragment_TraderInfo_Detail.this.dip2px(mActivity, 16);
        w_screen -= margin;

        // AT_MOST lets each row wrap its content up to that width.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(w_screen, View.MeasureSpec.AT_MOST);

        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh with no convertView and measured with a height spec of 0,
            // which is UNSPECIFIED, so it reports its natural height.
            View view_item = adapter.getView(i, null, view);
            view_item.measure(measureSpec, 0);
            total += view_item.getMeasuredHeight();
        }

        // n rows have n - 1 dividers; three 100px rows with 2px dividers give 304. An empty
        // adapter gives 0.
        total += view.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        return total;
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 10dp at density 2.75 is 27.5,
        // and adding 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

}
