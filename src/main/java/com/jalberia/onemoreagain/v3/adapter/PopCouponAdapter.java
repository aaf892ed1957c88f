/*
 * Binds each CouponEntity into one pop_coupon_item row. It loads the coupon picture, then fills
 * the title, validity, address, price and use-condition texts from string-resource templates.
 * Every amount goes through one DecimalFormat, so the title, the price and the condition all show
 * the same number in the same form.
 */
package com.jalberia.onemoreagain.v3.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.base.GlideUtils;
import com.jalberia.onemoreagain.v3.entity.CouponEntity;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.text.DecimalFormat;

public class PopCouponAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

    public PopCouponAdapter() {
        super(R.layout.pop_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {

        // The pattern drops trailing zeros and keeps at most ten fraction digits, so 20.0 prints
        // "20" and 5.50 prints "5.5". It requires no integer digit, so 0.5 prints ".5".
        DecimalFormat df = new DecimalFormat("##########.##########");

        //优惠券图片
        GlideUtils.loadImgFromUrl(mContext, item.getPicUrl(), (ImageView) helper.getView(R.id.goods_img));

        //优惠券名字
        helper.setText(R.id.couponTitle, String.format(mContext.getResources().getString(R.string.coupon_title),String.valueOf(df.format(item.getLeastCost())),String.valueOf(df.format(item.getReduceCost()))));

        //优惠券有效期
        helper.setText(R.id.useTime, String.format(mContext.getResources().getString(R.string.couponTerm_of_validity),item.getEndDateStr()));

        //使用地址
        if(StringUtil.isEmpty(item.getAddress())){
            helper.setText(R.id.useAddress,mContext.getResources().getString(R.string.coupon_use_address_default));

        }else {
            helper.setText(R.id.useAddress,String.format(mContext.getResources().getString(R.string.coupon_use_address),item.getAddress()));
        }

        helper.setText(R.id.coupon_price, String.valueOf(df.format(item.getReduceCost())));

        helper.setText(R.id.useCondition,String.format(mContext.getResources().getString(R.string.coupon_use_condition),String.valueOf(df.format(item.getLeastCost()))));
    }
}
