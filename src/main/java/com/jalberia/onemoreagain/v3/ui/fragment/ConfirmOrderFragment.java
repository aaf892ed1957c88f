/*
 * Shows an order summary read from the parcelable "confirm" argument and posts a PlaceOrder event
 * with the typed remark when the order button is pressed. onCreateView binds the views first, then
 * reads the argument, then fills the text fields, because initView needs both the bound views and
 * the entity. onDestroyView releases the bindings made in onCreateView.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.entity.ConfirmEntity;
import com.jalberia.onemoreagain.v3.eventbus.PlaceOrder;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderFragment extends Fragment {
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.packing_price)
    TextView packingPrice;
    @BindView(R.id.distribution_price)
    TextView distributionPrice;
    @BindView(R.id.discount_price)
    TextView discountPrice;
    @BindView(R.id.order_remark)
    EditText orderRemark;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.startOrder)
    Button startOrder;
    Unbinder unbinder;
    @BindView(R.id.discount_name)
    TextView discountName;
    private ConfirmEntity confirmEntity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.confirm_order_fragment, container, false);
        unbinder = ButterKnife.bind(this, myView);
        // The fragment must be created with an arguments bundle holding a parcelable under
        // "confirm", because initView dereferences it with no null check.
        confirmEntity = getArguments().getParcelable("confirm");
        initView();
        initData();
        return myView;
    }

    private void initView() {
        // Joins the name and the count, so a name "Rice" with count 2 shows as "Rice x2".
        goodsName.setText(String.format("%s x%s", confirmEntity.getGoodsName(), confirmEntity.getGoodsNum()));
        goodsPrice.setText(String.valueOf(confirmEntity.getComPrice()));
        packingPrice.setText(String.valueOf(confirmEntity.getCutleryCost()));
        distributionPrice.setText(String.valueOf(confirmEntity.getDeliveryCust()));
        // The discount is shown with a leading minus, so 3.5 shows as "-3.5".
        discountPrice.setText(String.format("-%s", confirmEntity.getDecPrice()));
        // The exact match against 0d hides only a zero discount. INVISIBLE keeps the rows' space
        // in the layout, unlike GONE.
        if (confirmEntity.getDecPrice() == 0d) {
            discountName.setVisibility(View.INVISIBLE);
            discountPrice.setVisibility(View.INVISIBLE);
        }
        totalPrice.setText(String.valueOf(confirmEntity.getPayMoney()));
    }

    private void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.startOrder)
    public void onViewClicked() {
        // Sends the remark exactly as typed, which is an empty string when nothing was entered.
        EventBus.getDefault().post(new PlaceOrder(orderRemark.getText().toString()));
    }
}
