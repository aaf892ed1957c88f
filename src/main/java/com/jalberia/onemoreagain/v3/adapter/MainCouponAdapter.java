/*
 * Lists coupons, each showing the amount off, the minimum-spend condition and a claim button
 * styled by whether the coupon was already received.
 */
package com.jalberia.onemoreagain.v3.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.entity.CouponEntity;

import java.text.DecimalFormat;

public class MainCouponAdapter extends BaseQuickAdapter<CouponEntity,BaseViewHolder> {
    public MainCouponAdapter() {
        super(R.layout.item_main_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        // The pattern allows up to ten fraction digits with no trailing zeros and no grouping, so
        // 5.0 shows "5" and 2.50 shows "2.5".
        DecimalFormat fmt = new DecimalFormat("##########.##########");
        helper.setText(R.id.money,String.valueOf(fmt.format(item.getReduceCost())));
        helper.setText(R.id.use_condition_tv,
                String.format(mContext.getResources().getString(R.string.coupon_use_tip),String.valueOf(fmt.format(item.getLeastCost()))));
        Button getBtn=helper.getView(R.id.getBtn);
        // Received coupons get the grey background and the received label. The button still
        // reports taps through the child click listener either way.
        if(item.isReceived()){
            getBtn.setBackground(mContext.getResources().getDrawable(R.drawable.can_not_get_coupon));
            getBtn.setText(mContext.getResources().getText(R.string.got_coupon));
            getBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            getBtn.setBackground(mContext.getResources().getDrawable(R.drawable.can_get_coupon));
            getBtn.setText(mContext.getResources().getText(R.string.get_coupon_now));
            getBtn.setTextColor(mContext.getResources().getColor(R.color.can_get_coupon_text_color));
        }
        helper.addOnClickListener(R.id.getBtn);
    }
}
