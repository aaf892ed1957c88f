/*
 * Deprecated RecyclerView adapter for a list of goods. It reuses the hot-sell item layout, and
 * each row shows a cover image, a name, a discounted price and a struck-through original price.
 */
package com.jalberia.onemoreagain.feature.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.GlideUtils;
import com.jalberia.onemoreagain.utils.view.CanSetRoundImageView;

import java.util.List;

/**
 * 限时特卖
 */
@Deprecated
public class LimitedAdapter extends RecyclerView.Adapter<LimitedAdapter.LimitViewHolder> {

    /**
     * The constructor stores the caller's list by reference, not a copy, so the adapter shows
     * later changes to that list once it is notified.
     */
    private List<GoodsModel> mList;

    private Context mContext;

    public LimitedAdapter(List<GoodsModel> mList, Context mContext) {

        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public LimitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout parameters but not attached, because
        // the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_main_hot_sell, parent, false);
        LimitViewHolder holder = new LimitViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LimitViewHolder holder, final int position) {

        GlideUtils.loadImgFromUrl(mContext, mList.get(position).getCoverUrl(), holder.sellImg);
        holder.sellName.setText(mList.get(position).getName());
        holder.sellMoney.setText("¥" + MyApplication.numberFormattterZero(mList.get(position).getZheKouPrice()));
        // A bitwise OR adds strike-through while keeping the other paint flags on the reused view.
        // Setting it on every bind changes nothing once the flag is already set.
        holder.sellOldMoney.getPaint().setFlags(holder.sellOldMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //加删除线
        holder.sellOldMoney.setText("¥" + MyApplication.numberFormattterZero(mList.get(position).getPrice()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class LimitViewHolder extends RecyclerView.ViewHolder {

        TextView sellName, sellMoney, sellOldMoney;
        CanSetRoundImageView sellImg;

        /**
         * Each holder looks up its four row views once, so binding does not search the view tree
         * again.
         */
        public LimitViewHolder(View view) {
            super(view);
            sellName = ((TextView) view.findViewById(R.id.sell_name_tv));
            sellMoney = ((TextView) view.findViewById(R.id.sell_money_tv));
            sellOldMoney = ((TextView) view.findViewById(R.id.sell_old_money_tv));
            sellImg = ((CanSetRoundImageView) view.findViewById(R.id.sell_img));

        }

    }
}
