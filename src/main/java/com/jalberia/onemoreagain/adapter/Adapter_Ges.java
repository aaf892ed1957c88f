/*
 * Shows a short strip of goods in a RecyclerView, each with a name, price, monthly sales, image
 * and an add icon. onCreateViewHolder inflates item_ges_like, and GesViewHolder looks its views up
 * once. onBindViewHolder fills those views and sends a tap on the add icon to the
 * GesOnClickListener given to the constructor, together with that row's GoodsModel.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.control.RectImageView;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.List;

public class Adapter_Ges extends RecyclerView.Adapter<Adapter_Ges.GesViewHolder> {

    private List<GoodsModel> mList;
    private Context mContext;
    private GesOnClickListener mListener;

    public Adapter_Ges(List<GoodsModel> list, Context context, GesOnClickListener listener) {
        mList = list;
        mContext = context;
        mListener = listener;
    }

    @Override
    public GesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ges_like, parent, false));
    }

    @Override
    public void onBindViewHolder(final GesViewHolder holder, final int position) {

        // Names longer than five characters are cut to their first five followed by "..". For
        // example, "ABCDEFG" is shown as "ABCDE..".
        if(mList.get(position).getName().length()>5){
            holder.name.setText(mList.get(position).getName().substring(0,5)+"..");
        }else {
            holder.name.setText(mList.get(position).getName());
        }
        // The price is shown after a yuan sign, and the sales figure is placed between "月售" and
        // "份".
        holder.money.setText("¥" + mList.get(position).getPrice());
        holder.sale.setText("月售" + mList.get(position).getSalesVolume() + "份");
        GlideUtils.loadImgFromUrl(mContext, mList.get(position).getCoverUrl(), holder.img);
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time selects the GoodsModel passed to the listener
                // when the icon is tapped.
                mListener.addItemListener(mList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Exactly three items are shown when the list has three or more, and none when it has
        // fewer. For example, a size of 2 gives 0 and a size of 7 gives 3.
        return mList.size() < 3 ? 0 : 3;
    }

    class GesViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView sale;
        TextView money;
        ImageView add;
        RectImageView img;

        public GesViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.ges_name);
            img = (RectImageView) itemView.findViewById(R.id.ges_img);
            sale = (TextView) itemView.findViewById(R.id.ges_sale);
            money = (TextView) itemView.findViewById(R.id.ges_money);
            add = (ImageView) itemView.findViewById(R.id.ges_add);
        }
    }

    /**
     * The callback passed to the constructor, which receives the GoodsModel whose add icon was
     * tapped.
     */
    public interface GesOnClickListener {
        void addItemListener(GoodsModel info);
    }
}
