/*
 * Shows the user's profile page: avatar, nickname and entries that open coupons, address list,
 * collection, customer service and cooperation screens. On every onResume, getData checks the
 * token of the application-wide user. With no token it shows a placeholder avatar and login
 * prompt; otherwise, when the network is up, it asks the presenter for the member record. The
 * presenter replies through getMemberSuccess, which stores the record in that shared user before
 * drawing it, or getMemberFail, which may clear it. Login state for the address entry and the
 * person button is read from the same shared user.
 */
package com.jalberia.onemoreagain.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_AddressList;
import com.jalberia.onemoreagain.v3.ui.activity.CooperationActivity;
import com.jalberia.onemoreagain.activity.Activity_CustomService;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Person;
import com.jalberia.onemoreagain.activity.PopWindow_Service;
import com.jalberia.onemoreagain.feature.collection.Activity_Collection;
import com.jalberia.onemoreagain.feature.discount.DisCountActivity;
import com.jalberia.onemoreagain.mvp.contract.FragmentTab3Contract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.FragmentTab3Presenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpFragment;
import com.jalberia.pulltorefreshview.PullToRefreshView;
import com.jalberia.roundimageview.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

public class Fragment_Tab3 extends MvpFragment<FragmentTab3Presenter> implements FragmentTab3Contract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.img_head)
    RoundImageView imgHead;

    @BindView(R.id.lbl_nickname)
    TextView lblNickname;

    @BindView(R.id.pulltorefreshview)
    PullToRefreshView pulltorefreshview;

    @BindView(R.id.lbl_yue)
    TextView lblyue;
    @BindView(R.id.lbl_youhuiquan)
    TextView lblyouhuiquan;

    @BindView(R.id.btn_bar_right)
    ImageButton btn_barright;

    //设置需要弹出的权限
    private String[] permissions = new String[]{
            Manifest.permission.CALL_PHONE
    };
    private View thisview;

    private PopWindow_Service popWindow_service;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        thisview = inflater.inflate(R.layout.fragment_tab3, null);
        super.onViewCreated(thisview, savedInstanceState);
        return thisview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View thisview, final Bundle savedInstanceState) {
        super.onViewCreated(thisview, savedInstanceState);
        title.setText("我的");
        // This fragment handles both pull directions and ends each refresh at once.
        pulltorefreshview.setOnHeaderRefreshListener(this);
        pulltorefreshview.setOnFooterRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up a login or logout made in another activity, since the
        // token is read again every time.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }


    @OnClick({R.id.go_youhuiquan, R.id.go_yue, R.id.item_address, R.id.item_business, R.id.item_service, R.id.item_collection, R.id.item_city, R.id.show_hongbao})
    public void onclickTab(View view) {
        switch (view.getId()) {
            case R.id.go_youhuiquan:
                DisCountActivity.startActivity(getActivity());
                break;
            case R.id.go_yue:
                System.out.println("---------------------------yue");
                break;
            case R.id.show_hongbao:
                System.out.println("---------------------------show_hongbao");
                break;
            case R.id.item_address:

                // An empty token means nobody is signed in; the address list opens only after
                // login, so the user is sent to the login screen instead.
                if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
                    toastShow("请先登录");
                    Intent intent = new Intent(getActivity(), Activity_Login.class);
                    startActivity(intent);
                    return;
                }
                startActivity(new Intent(getActivity(), Activity_AddressList.class));
                break;
            case R.id.item_collection:
                Activity_Collection.startActivity(getActivity());
                break;
            case R.id.item_service:
                Activity_CustomService.startActivity(getActivity());
                break;
            case R.id.item_business:
                startActivity(new Intent(getActivity(), CooperationActivity.class));
                break;
            // item_city opens the same CooperationActivity as item_business.
            case R.id.item_city:
                startActivity(new Intent(getActivity(), CooperationActivity.class));
                break;
        }
    }

    @Override
    public void getMemberSuccess(UserModel model) {
        // The record goes into the shared user first and the avatar and name are then read back
        // from it, so other screens see the same data.
        MyApplication.getInstance().getUser_2().initWithUserModel(model);
        // Loads the avatar URL asynchronously with the application's user image options.
        ImageLoader.getInstance().displayImage(MyApplication.getInstance().getUser_2().getHeadImageUrl(), imgHead, MyApplication.getInstance().getOptionsUser());
        lblNickname.setText(MyApplication.getInstance().getUser_2().getUserName());
    }

    @Override
    public void getMemberFail(int code, String msg) {

        // A code that isOutOfLine accepts clears the stored user, so the next getData shows the
        // logged-out placeholder; any other failure is shown as a toast.
        if (MyApplication.isOutOfLine(code)) {
            MyApplication.getInstance().getUser_2().clear();
        } else {
            toastShow(msg);
        }
    }

    @Override
    protected FragmentTab3Presenter createPresenter() {
        return new FragmentTab3Presenter(this);
    }

    @OnClick(R.id.btn_person)
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_person:
                // Network is checked before login state, so with no connection neither the login
                // nor the person screen opens.
                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                    return;
                }
                // Without a token the button leads to login, otherwise to the personal details
                // screen.
                if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
                    Intent intent = new Intent(getActivity(), Activity_Login.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), Activity_Person.class));
                }
                break;
        }
    }

    private void getData() {

        // No token: draw the logged-out state locally and send no request.
        if (MyApplication.getInstance().getUser_2().getToken().isEmpty()) {
            imgHead.setImageResource(R.drawable.userhead);
            lblNickname.setText("请点击登录");
        } else {
            // Without a network the previous avatar and name stay as they are, and no request or
            // toast is made.
            if (NetworkHelper.checkNetWorkStatus()) {
                Map<String, String> requestMap = MyApplication.getInstance().getDefaultParamsUseToken();
                // The dialog appears only when this tab is visible to the user, so a resume of a
                // hidden tab loads silently.
                if (getUserVisibleHint()) {
                    showProgress();
                }
                mvpPresenter.getMember(requestMap);
            }
        }

    }

    /**
     * Both handlers end the header and footer animations at once without reloading; profile data
     * refreshes only through onResume.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        pulltorefreshview.onHeaderRefreshComplete("");
        pulltorefreshview.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pulltorefreshview.onHeaderRefreshComplete("");
        pulltorefreshview.onFooterRefreshComplete();
    }
}
