/*
 * Shows a full-screen, transparent dialog listing the coupons passed as the "coupons" parcelable
 * list, with a claim-all action and a tap-outside close. onCreateView binds the views, reads the
 * list, sets up the adapter and title in initView, then hands the list to the adapter in initData.
 * A claim sends every listed coupon id to HttpRequestHelper.saveList. On success it clears the
 * red-point flag in SPUtil, shows a toast and dismisses; on failure it shows the error and stays
 * open. onActivityCreated styles the dialog window, and onDestroyView releases the bindings.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.adapter.PopCouponAdapter;
import com.jalberia.onemoreagain.v3.dao.CouponGetBack;
import com.jalberia.onemoreagain.v3.data.HttpRequestHelper;
import com.jalberia.onemoreagain.v3.data.sp.SPUtil;
import com.jalberia.onemoreagain.v3.entity.CouponEntity;
import com.jalberia.onemoreagain.v3.net.HttpContract;
import com.jalberia.onemoreagain.v3.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponDialogFragment extends DialogFragment {
    @BindView(R.id.coupon_rv)
    RecyclerView couponRv;
    @BindView(R.id.layout_space)
    View layoutSpace;
    @BindView(R.id.getAllCoupon)
    TextView getAllCoupon;
    Unbinder unbinder;
    @BindView(R.id.parentFra)
    FrameLayout parentFra;
    @BindView(R.id.couponNum)
    TextView couponNum;
    @BindView(R.id.title)
    TextView title;
    private PopCouponAdapter popCouponAdapter;
    /**
     * The same list is both displayed and used to collect the ids for the claim request.
     */
    private List<CouponEntity> couponEntities;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.coupon_dialog_fragment, container, false);
        unbinder = ButterKnife.bind(this, myView);
        couponEntities = getArguments().getParcelableArrayList("coupons");
        // Two or fewer coupons make the spacer visible; with 3 or more it keeps whatever
        // visibility the layout gives it.
        if (couponEntities != null && couponEntities.size() <= 2)
            layoutSpace.setVisibility(View.VISIBLE);
        initView();
        initData();
        return myView;
    }

    private void initView() {
        popCouponAdapter = new PopCouponAdapter();
        couponRv.setLayoutManager(new LinearLayoutManager(getContext()));
        couponRv.setAdapter(popCouponAdapter);
        if (couponEntities.size() > 0) {
            // Only the first coupon decides the title: type 0 uses fuli_title, and any other type
            // uses new_fuli_title. An empty list keeps the layout's title.
            title.setText(couponEntities.get(0).getType() == 0 ? getResources().getString(R.string.fuli_title) : getResources().getString(R.string.new_fuli_title));
        }
        // The count is passed as a string into the coupon_num_tip format, so 3 coupons fill its
        // placeholder with "3".
        couponNum.setText(String.format(getResources().getString(R.string.coupon_num_tip), String.valueOf(couponEntities.size())));
    }

    private void initData() {
        popCouponAdapter.setNewData(couponEntities);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before the dialog gets its content, and super.onActivityCreated
        // is where DialogFragment sets that content. Calling it afterwards would throw.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // This runs after super, so the window is set up. The transparent background and
        // MATCH_PARENT size let the layout's own root fill the screen, which is how tapping the
        // outer frame can close it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.getAllCoupon, R.id.parentFra})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getAllCoupon:
                // Ids are gathered in list order from every coupon shown, not from a selection.
                List<Long> ids = new ArrayList<>();
                for (CouponEntity couponEntity : couponEntities) {
                    ids.add(couponEntity.getCouponId());
                }
                // The answer may come after the dialog is closed, when getContext() is null and
                // dismiss() does nothing.and
                // dismiss() does nothing.
                final Context context = getContext().getApplicationContext();
                HttpRequestHelper.getInstance().saveList(ids,
                        new HttpContract.CallBack<CouponGetBack.DataBean>() {
                            @Override
                            public void success(CouponGetBack.DataBean data) {
                                // Clearing REDPOINT_TAG happens only after the server accepts the
                                // claim.
                                SPUtil.putBoolean(context, SPUtil.REDPOINT_TAG, false);
                                ToastUtil.toast(context, "领取成功");
                                dismiss();
                            }

                            @Override
                            public void fail(String error) {
                                // The server's error text is shown as is, and the dialog stays
                                // open so the claim can be retried.
                                ToastUtil.toast(context, error);
                            }

                            @Override
                            public void complete() {

                            }
                        });
                break;
            // The outer frame acts as the close area: a tap there dismisses without claiming.
            case R.id.parentFra:
                dismiss();
                break;
        }
    }
}
