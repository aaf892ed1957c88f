/*
 * Shows take-out orders in a RecyclerView and sends taps back to the caller. Each row is filled
 * from the order at its position: the shop avatar clipped to a circle, a shortened shop name, a
 * shortened goods summary, the date, the price, the status and up to two action buttons. A button
 * tap is turned into an integer code from the button's visible title and passed to OnOrderCall
 * with the position and the order. A card tap passes the order id, and an avatar tap opens the
 * merchant info screen directly.
 */
package com.jalberia.onemoreagain.feature.orderlist.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list show up only after the adapter
     * is notified.
     */
    private ArrayList<BillDetailTakeOutModel> mModels;
    /**
     * Scratch buffer that handleTextLength replaces on every multi-item summary.
     */
    private StringBuffer sb;
    private OrderListAdapter.OnOrderCall mOrderListener;

    public OrderListAdapter(Context context, ArrayList<BillDetailTakeOutModel> models, OrderListAdapter.OnOrderCall listener) {
        this.mContext = context;
        this.mModels = models;
        this.mOrderListener = listener;
    }


    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new OrderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        fillView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mModels == null ? 0 : mModels.size();
    }


    /**
     * Click listeners are set again on every bind because a holder is reused across positions.
     */
    public void fillView(final OrderViewHolder holder, int position) {

        holder.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code is read from the button's text at tap time, so it follows the title set
                // by the last bind; the order is fetched from the list when the tap happens.
                mOrderListener.notifyOrderState(parseCode((TextView)v), position,mModels.get(position));

            }
        });

        holder.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOrderListener.notifyOrderState(parseCode((TextView) v), position,mModels.get(position));

            }
        });

        final BillDetailTakeOutModel model = mModels.get(position);

        // The provider is set only from API 22 on, and it gives the avatar an oval outline
        // covering the view's full width and height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    }
                }
            };


            holder.imgPic.setOutlineProvider(viewOutlineProvider);
        }


        if (!TextUtils.isEmpty(model.getHeadImageUrl())) GlideUtils.loadCircleImgFromUrl(mContext, model.getHeadImageUrl(), holder.imgPic);

        if (!TextUtils.isEmpty(model.getShopName())) {

            // Names longer than five characters are cut: "ABCDEFG" becomes "ABCDE.. >", while a
            // five-character name keeps its full text plus " >". An empty name leaves the label
            // untouched.
            if (model.getShopName().length() > 5) {
                holder.lblName.setText(model.getShopName().substring(0,5) + ".. >");

            } else {
                holder.lblName.setText(model.getShopName() + " >");
            }
        }
        // 商品的名字处理

        holder.orderInfo.setText(handleTextLength(model.getCommodityList()));

        holder.text_time.setText(model.getOrderDate());

        holder.text_price.setText("¥" + MyApplication.numberFormattter(model.getPayMoney()));

        holder.lblState.setText(model.getStatusLabel());

        // Status 1 is drawn in the red colour; every other status uses the normal text colour.
        if (model.getStatus() == 1) {
            holder.lblState.setTextColor(mContext.getResources().getColor(R.color.redColor));

        } else {
            holder.lblState.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }

        holder.btnLeft.setText(model.getBtnLeftTitle());
        holder.btnRight.setText(model.getBtnRightTitle());

        // Visibility is decided from the text just set, so an order with no title for a button
        // hides that button. Both branches set visibility because a reused row may still carry the
        // other state.
        if (holder.btnRight.getText().toString().isEmpty()) {
            holder.btnRight.setVisibility(View.GONE);
        } else {
            holder.btnRight.setVisibility(View.VISIBLE);
        }

        if (holder.btnLeft.getText().toString().isEmpty()) {
            holder.btnLeft.setVisibility(View.GONE);
        } else {
            holder.btnLeft.setVisibility(View.VISIBLE);
        }


        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderListener.onClickCardItem(model.getOrderId());
            }
        });

        holder.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商家信息
                Intent intent = new Intent(mContext, Activity_TraderInfo.class);
                // Passes the avatar URL and merchant id as extras to the merchant info screen,
                // without going through the listener.
                Bundle bundle = new Bundle();
                bundle.putString("shopPhotoUrl", model.getHeadImageUrl());
                bundle.putLong("merchantId", model.getMerchantId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Compares the trimmed title exactly against eight fixed labels; for example "取消订单" gives 4370
     * and "催单" gives 4377. Any other title, including an empty one, gives 0.
     */
    private int parseCode(TextView t) {
        int Code = 0;

        String btnTitle = t.getText().toString().trim();

        if (btnTitle.equals("取消订单")) {
            Code = 4370;
        } else if (btnTitle.equals("申请售后")) {
            Code = 4371;
        } else if (btnTitle.equals("再来一单")) {
            Code = 4372;
        } else if (btnTitle.equals("联系骑士")) {
            Code = 4373;
        } else if (btnTitle.equals("确认送达")) {
            Code = 4374;
        } else if (btnTitle.equals("立即支付")) {
            Code = 4375;
        } else if (btnTitle.equals("立即评价")) {
            Code = 4376;
        } else if (btnTitle.equals("催单")) {
            Code = 4377;
        }

        return Code;
    }


    /**
     * With one item, a name of up to 12 characters is kept whole, and a 13-character name becomes
     * its first 11 characters plus "...". With several items, the names are joined by " + ", so
     * "Tea" and "Bun" give "Tea + Bun" (9 characters, kept). A joined text of 12 or more
     * characters is cut to 11 plus "...". A null or empty list gives fixed placeholder text.
     */
    private String handleTextLength(List<GoodsOrderModel> list) {
        String info;
        if (list != null && list.size() > 0) {

            if (list.size() == 1) {
                info = list.get(0).getCommodityName();

                if (info.length() > 12) {
                    return info.substring(0, 11) + "...";
                } else {
                    return info;
                }

            } else {

                sb = new StringBuffer("");

                for (int i = 0; i < list.size(); i++) {
                    sb.append(list.get(i).getCommodityName());
                    if (i != list.size() - 1) {
                        sb.append(" + ");

                    }
                }

                if (sb.toString().length() < 12) {

                    return sb.toString();

                } else {

                    return sb.subSequence(0, 11).toString() + "...";
                }

            }

        } else {
            return "商品名字不见了";
        }

    }


    /**
     * ButterKnife.bind fills these fields in the constructor, so the row layout must contain every
     * one of these ids.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.round_image)
        ImageView imgPic;
        @BindView(R.id.mer_name)
        TextView lblName;
        @BindView(R.id.order_info)
        TextView orderInfo;
        @BindView(R.id.order_state)
        TextView lblState;
        @BindView(R.id.btn_right)
        TextView btnRight;
        @BindView(R.id.btn_left)
        TextView btnLeft;

        @BindView(R.id.order_money)
        TextView text_price;
        @BindView(R.id.order_time)
        TextView text_time;

        @BindView(R.id.card_view)
        CardView cardView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * notifyOrderState receives the code from parseCode (0 for an unknown title), the position
     * captured at bind time and the order; onClickCardItem receives only the order id.
     */
    public interface OnOrderCall {
        void notifyOrderState(int Code, int position ,BillDetailTakeOutModel model);
        void onClickCardItem(Long order_id);
    }

}
