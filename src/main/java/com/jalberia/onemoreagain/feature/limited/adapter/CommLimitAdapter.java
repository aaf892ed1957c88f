/*
 * Draws limited-goods rows from a list owned by the caller. onBindViewHolder fills in the image,
 * shop and goods names, the current and struck-through original prices, the remaining count and
 * the progress bar, and sets two click handlers. Tapping the row opens Activity_TraderInfo with
 * the goods item, merchant id and cover url. Tapping the start button passes the item and position
 * to an optional OnRushBuyClickListener. The list is held by reference, so callers change it in
 * place and then notify the adapter.
 */
package com.jalberia.onemoreagain.feature.limited.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.io.Serializable;
import java.util.List;

public class CommLimitAdapter extends RecyclerView.Adapter<CommLimitAdapter.CommLimitViewHolder> {

    /**
     * Held by reference, so the adapter sees the caller's later changes; a null list gives zero
     * rows.
     */
    private List<GoodsModel> mList;
    private Context mContext;
    private OnRushBuyClickListener onRushBuyClickListener;

    public CommLimitAdapter(List<GoodsModel> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public CommLimitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new CommLimitViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comm_limited, parent, false));
    }

    @Override
    public void onBindViewHolder(final CommLimitViewHolder holder, final int position) {
        GlideUtils.loadCircleImgFromUrl(mContext, mList.get(position).getCoverUrl(), holder.img);
        holder.shopName.setText(mList.get(position).getShopName());
        holder.goodsName.setText(mList.get(position).getName());
        // A discount price that formats to "0" means no discount: only the full price shows and
        // the old-price view is hidden. Otherwise, with a discount formatted as 8 and a price as
        // 10, the row shows ¥8 with ¥10 struck through.
        if (!"0".equals(MyApplication.numberFormattterZero(mList.get(position).getZheKouPrice()))) {
            holder.moneyTv.setText("¥" + MyApplication.numberFormattterZero(mList.get(position).getZheKouPrice()));
            // Visibility is set in both branches because holders are recycled; a holder reused
            // from a discounted item would otherwise keep showing the old price.
            holder.oldMoneyTv.setVisibility(View.VISIBLE);
            // OR-ing adds strikethrough while keeping the paint's existing flags.
            holder.oldMoneyTv.getPaint().setFlags(
                    holder.oldMoneyTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldMoneyTv.setText("¥" + MyApplication.numberFormattterZero(mList.get(position).getPrice()));
        } else {
            holder.moneyTv.setText("¥" + MyApplication.numberFormattterZero(mList.get(position).getPrice()));
            holder.oldMoneyTv.setVisibility(View.GONE);
        }
        holder.limitCount.setText("仅剩 " + mList.get(position).getCatchNumber() + "份");
        // catchNumber is used both as label text and as the progress value, so it must be an
        // integer string; for example, "5" shows a count of 5 and sets progress to 5.
        holder.limitProgress.setProgress(Integer.parseInt(mList.get(position).getCatchNumber()));
        // Listeners are set again on every bind so a recycled holder acts on its current item.
        // position is captured final, so it refers to the index at bind time.
        holder.startTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; start-button taps do nothing until
                // setOnRushBuyClickListener is called.
                if (null != onRushBuyClickListener) {
                    onRushBuyClickListener.click(mList.get(position), position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Activity_TraderInfo.class);
                Bundle bundle = new Bundle();
                // The cast requires the GoodsModel instance to be Serializable for the Bundle.
                bundle.putSerializable("goodsModel", (Serializable) mList.get(position));
                bundle.putLong("merchantId", mList.get(position).getMerchantId());
                bundle.putString("shopPhotoUrl", mList.get(position).getCoverUrl());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class CommLimitViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.limit_shop_name)
        TextView shopName;
        @BindView(R.id.limit_name)
        TextView goodsName;
        @BindView(R.id.limit_money_tv)
        TextView moneyTv;
        @BindView(R.id.limit_old_money_tv)
        TextView oldMoneyTv;
        @BindView(R.id.round_image)
        ImageView img;
        @BindView(R.id.limit_count)
        TextView limitCount;
        @BindView(R.id.limit_progress)
        ProgressBar limitProgress;
        @BindView(R.id.btn_start)
        TextView startTv;

        public CommLimitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnRushBuyClickListener(OnRushBuyClickListener onRushBuyClickListener) {
        this.onRushBuyClickListener = onRushBuyClickListener;
    }

    /**
     * Implemented by LimitedActivity; it receives the bound item and its adapter position.
     */
    public interface OnRushBuyClickListener {
        void click(GoodsModel goodsModel, int position);
    }
}
