/*
 * Personal-centre tab that shows the user's avatar and nickname above a menu list and opens the
 * screen for each entry. On each resume it asks the presenter for member data when a token exists
 * and the network is up. The reply arrives in getMemberSuccess or getMemberFail, which update the
 * app-wide user object and the header. Menu, discount and header taps send users without a token
 * to login first. It also watches the activity's coupon list and, when coupons exist, stores a
 * red-point flag and redraws the menu.
 */
package com.jalberia.onemoreagain.feature.personcenter;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_AddressList;
import com.jalberia.onemoreagain.activity.Activity_CustomService;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Person;
import com.jalberia.onemoreagain.activity.Activity_WebView;
import com.jalberia.onemoreagain.feature.collection.Activity_Collection;
import com.jalberia.onemoreagain.feature.discount.DisCountActivity;
import com.jalberia.onemoreagain.feature.personcenter.adapter.PersonCenterAdapter;
import com.jalberia.onemoreagain.feature.personcenter.listener.PerCenterCallListener;
import com.jalberia.onemoreagain.feature.setting.SettingActivity;
import com.jalberia.onemoreagain.mvp.contract.FragmentTab3Contract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.FragmentTab3Presenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.GlideUtils;
import com.jalberia.onemoreagain.utils.base.MvpFragment;
import com.jalberia.onemoreagain.v3.data.sp.SPUtil;
import com.jalberia.onemoreagain.v3.entity.CouponEntity;
import com.jalberia.onemoreagain.v3.ui.activity.CooperationActivity;
import com.jalberia.onemoreagain.v3.ui.activity.FeedbackActivity;
import com.jalberia.onemoreagain.v3.ui.activity.MyAssActivity;
import com.jalberia.onemoreagain.v3.viewmodel.MainCouponViewModel;
import com.jalberia.roundimageview.RoundImageView;

import java.util.List;
import java.util.Map;

public class PersonCenterFragment extends MvpFragment<FragmentTab3Presenter> implements FragmentTab3Contract.View, PerCenterCallListener {


    /**
     * Created in onActivityCreated, so it is null before then; onResume and the coupon observer
     * depend on that order.
     */
    PersonCenterAdapter adapter;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.lbl_nickname)
    TextView lblNickname;
    @BindView(R.id.center_recycler)
    RecyclerView centerRecycler;

    /**
     * Set to the host activity in onActivityCreated, and used to build the adapter and to load the
     * avatar.
     */
    Context mContext;

    /**
     * Obtained with ViewModelProviders.of(getActivity()), so it is shared with the host activity
     * rather than owned by this fragment.
     */
    private MainCouponViewModel mainCouponViewModel;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragment_person_center, null);
        super.onViewCreated(view, savedInstanceState);
        initData();
        return view;
    }

    private void initData() {
        mainCouponViewModel = ViewModelProviders.of(getActivity()).get(MainCouponViewModel.class);
        // Observers already registered with this fragment as owner are removed first, so a
        // recreated view does not stack a second observer. The observer follows the fragment's
        // lifecycle and gets updates only once the fragment is started, which comes after the
        // adapter is created.
        mainCouponViewModel.getCoupons().removeObservers(this);
        mainCouponViewModel.getCoupons().observe(this, new Observer<List<CouponEntity>>() {
            @Override
            public void onChanged(@Nullable List<CouponEntity> couponEntityList) {
                // A null or empty list changes nothing, and this code only ever sets the flag to
                // true.
                if(couponEntityList !=null && couponEntityList.size()>0){
                    SPUtil.putBoolean(getContext(),SPUtil.REDPOINT_TAG,true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mContext = getActivity();

        centerRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        centerRecycler.setNestedScrollingEnabled(false); //禁止滑动
        adapter = new PersonCenterAdapter(mContext);
        adapter.setClickCall(this);
        centerRecycler.setAdapter(adapter);
        centerRecycler.setHasFixedSize(true);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void getMemberSuccess(UserModel result) {
        // The header is read back from the stored user after the update rather than from the raw
        // result. An empty head URL shows the blank head drawable.
        MyApplication.getInstance().getUser_2().initWithUserModel(result);

        if (!TextUtils.isEmpty(MyApplication.getInstance().getUser_2().getHeadImageUrl()))
            GlideUtils.loadCircleImgFromUrl(mContext, MyApplication.getInstance().getUser_2().getHeadImageUrl(), imgHead);
        else
            imgHead.setImageResource(R.drawable.headblank);
        lblNickname.setText(MyApplication.getInstance().getUser_2().getUserName());
    }

    @Override
    public void getMemberFail(int code, String msg) {
        // Codes that isOutOfLine accepts clear the stored user, so the next getData shows the
        // logged-out header; any other failure only shows the message.
        if (MyApplication.isOutOfLine(code)) MyApplication.getInstance().getUser_2().clear();
        else toastShow(msg);
    }


    /**
     * Empty, so the call in getData has no visible effect.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    protected FragmentTab3Presenter createPresenter() {
        return new FragmentTab3Presenter(this);
    }

    @Override
    public void onItemListClick(int position) {


        // An empty token counts as logged out: a prompt is shown and login opens instead of the
        // chosen entry.
        if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
            toastShow("请先登录");
            startActivity(new Intent(getActivity(), Activity_Login.class));

        } else {

            // Positions 0 to 6 each open one screen and return, with position 4 opening a web view
            // with a fixed page and title. Any other position, such as 7, falls through to
            // settings.
            if (position == 0) {

                startActivity(new Intent(getActivity(), MyAssActivity.class));
                return;
            }

            if (position == 1) {

                startActivity(new Intent(getActivity(), Activity_AddressList.class));
                return;
            }

            if (position == 2) {

                Activity_Collection.startActivity(getActivity());
                return;
            }

            if(position == 3){
                startActivity(new Intent(getActivity(), CooperationActivity.class));
                return;
            }

            if (position == 4){

                Intent intent = new Intent(  mActivity,  Activity_WebView.class);
                Bundle bundle=new Bundle();
                bundle.putString("url"   ,  "http://www.shop.example/invitation/invitation.html"  );
                bundle.putString("title" , "邀请有奖" );
                intent.putExtras(bundle);
                startActivity(intent);
                return;
            }

            if(position == 5){

                startActivity(new Intent(getActivity(), FeedbackActivity.class));

                return;
            }

            if(position == 6){
                Activity_CustomService.startActivity(getActivity());
                return;
            }

            SettingActivity.startActivity(mContext);
        }
    }

    @Override
    public void onDiscountClick() {

        if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
            toastShow("请先登录");
            startActivity(new Intent(getActivity(), Activity_Login.class));

        } else {
            DisCountActivity.startActivity(getActivity());
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
        // The redraw picks up a changed login state or red-point flag.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.content_head)
    public void onBtnClick(View view) {
        // The network check runs before the token check, so an offline tap only shows a toast,
        // even for a logged-out user.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {

            startActivity(new Intent(getActivity(), Activity_Login.class));

        } else {
            startActivity(new Intent(getActivity(), Activity_Person.class));
        }
    }


    private void getData() {


        // Without a token the header shows the placeholder head and a tap-to-log-in label, and no
        // request is made. With a token but no network, nothing changes.
        if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {

            imgHead.setImageResource(R.drawable.userhead);
            lblNickname.setText("请点击登录");

        } else {

            if (NetworkHelper.checkNetWorkStatus()) {

                Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();


                if (getUserVisibleHint()) {
                    showProgress();
                }
                // The reply arrives later in getMemberSuccess or getMemberFail.
                mvpPresenter.getMember(map);
            }
        }
    }


}
