/*
 * Backs the goods list on a shop's menu page, grouped by category, with the category title as each
 * group header. Each row shows a picture, name, monthly sales, price and quantity. Goods with any
 * spec, property or material option get a spec button that sends message 4371 with the row's group
 * and child positions. Plain goods get add and subtract buttons instead. These change the quantity
 * on the GoodsModel, refresh the whole list and send 4369 with the positions and the new quantity.
 * Because the adapter keeps the caller's list by reference, the caller's models hold the changed
 * quantity too.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.ArrayList;

/**
 * 商家点菜页右侧商品列表，按分类分组（组标题是分类名）。
 * 有规格、属性或加料的商品显示"选规格"，点击发4371{groupPosition,childPosition}打开选择框；
 * 其他商品用加减按钮改数量，改完写回GoodsModel并发4369{groupPosition,childPosition,num}。
 */
public class Adapter_TraderInfo_Right extends BaseExpandableListAdapter {
    private Activity context;
    private LayoutInflater inflater;
    /**
     * This is the caller's list, kept by reference; quantities are written into its GoodsModel
     * items.
     */
    private ArrayList<GroupModel<GoodsModel>> mModels;
    /**
     * Receives the 4369 and 4371 messages sent by row buttons.
     */
    private Handler mHandler;

    public Adapter_TraderInfo_Right(Activity context, ArrayList<GroupModel<GoodsModel>> models, Handler handler) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mModels = models;
        this.mHandler = handler;
    }

    @Override
    public int getGroupCount() {
        return mModels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModels.get(groupPosition).getData().size();
    }

    @Override
    public GroupModel<GoodsModel> getGroup(int groupPosition) {
        return mModels.get(groupPosition);
    }

    @Override
    public GoodsModel getChild(int groupPosition, int childPosition) {
        return mModels.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_title, null);
        }
        ((TextView) convertView.findViewById(R.id.lbl_title)).setText(getGroup(groupPosition).getTitle());
        return convertView;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_traderinfo_right, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All binding lives in the holder, so the same method serves new and recycled rows.
        holder.fillView(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Positions are always sent, but num is added only for 4369, so a 4371 message has no num key
     * and the num argument is ignored.
     */
    private void sendMessage(int what, int groupPosition, int childPosition, int num) {
        Message msg = new Message();
        msg.what = what;
        Bundle bundle = new Bundle();
        bundle.putInt("groupPosition", groupPosition);
        bundle.putInt("childPosition", childPosition);
        if (what == 4369) {
            bundle.putInt("num", num);
        }
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    /**
     * Caches a row's views and is stored in that row's tag.
     */
    class ViewHolder {
        ImageView imgPic;
        TextView lblName, lblSalenum, lblPrice, lblOldprice, lblNum;
        View btnSub, btnAdd, btnSpec;

        ViewHolder(View view) {
            imgPic = (ImageView) view.findViewById(R.id.img_pic);
            lblName = (TextView) view.findViewById(R.id.lbl_name);
            lblSalenum = (TextView) view.findViewById(R.id.lbl_salenum);
            lblPrice = (TextView) view.findViewById(R.id.lbl_price);
            lblOldprice = (TextView) view.findViewById(R.id.lbl_oldprice);
            lblNum = (TextView) view.findViewById(R.id.lbl_num);
            btnSub = view.findViewById(R.id.btn_sub);
            btnAdd = view.findViewById(R.id.btn_add);
            btnSpec = view.findViewById(R.id.btn_spec);
            // setFlags replaces the paint's whole flag set, leaving the label struck through and
            // antialiased; this is done once because the paint stays with the view.
            lblOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        void fillView(final int groupPosition, final int childPosition) {
            // Every visible field and button is set on each call, because the view may have shown
            // another goods item before.
            final GoodsModel goods = getChild(groupPosition, childPosition);
            GlideUtils.loadImgFromUrl(context, goods.getCoverUrl(), imgPic);
            lblName.setText(goods.getName());
            lblSalenum.setText("月售" + goods.getSalesVolume() + "份");
            // 有折扣价时显示折扣价，原价划线
            if (goods.getZheKouPrice() > 0) {
                lblPrice.setText("¥" + MyApplication.numberFormattter(goods.getZheKouPrice()));
                lblOldprice.setText("¥" + MyApplication.numberFormattter(goods.getPrice()));
                lblOldprice.setVisibility(View.VISIBLE);
            } else {
                lblPrice.setText("¥" + MyApplication.numberFormattter(goods.getPrice()));
                // Hidden here so a recycled row does not keep the previous item's struck-through
                // price.
                lblOldprice.setVisibility(View.GONE);
            }
            lblNum.setText(goods.getQuantity() + "");
            // A quantity of 0 hides the count instead of showing 0.
            lblNum.setVisibility(goods.getQuantity() > 0 ? View.VISIBLE : View.GONE);

            // A null or empty list counts as no option; any one non-empty list among spec,
            // property and material is enough.
            boolean hasOption = (goods.getSpecList() != null && !goods.getSpecList().isEmpty())
                    || (goods.getPropertyList() != null && !goods.getPropertyList().isEmpty())
                    || (goods.getMateriaList() != null && !goods.getMateriaList().isEmpty());
            if (hasOption) {
                btnSpec.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.GONE);
                btnSub.setVisibility(View.GONE);
                // The count is not changed here; only the positions are sent.
                btnSpec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendMessage(4371, groupPosition, childPosition, 0);
                    }
                });
            } else {
                btnSpec.setVisibility(View.GONE);
                btnAdd.setVisibility(View.VISIBLE);
                // Subtract appears only when the quantity is above 0.
                btnSub.setVisibility(goods.getQuantity() > 0 ? View.VISIBLE : View.GONE);
                btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes straight into the model, then notifyDataSetChanged rebinds the
                        // rows so the count label and the subtract button follow it; the message
                        // carries the value after the change, so going from 0 to 1 sends num 1.
                        goods.setQuantity(goods.getQuantity() + 1);
                        notifyDataSetChanged();
                        sendMessage(4369, groupPosition, childPosition, goods.getQuantity());
                    }
                });
                btnSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The guard keeps the quantity from going below 0; at 1, a tap sends num 0
                        // and the rebind hides both the count and this button.
                        if (goods.getQuantity() > 0) {
                            goods.setQuantity(goods.getQuantity() - 1);
                            notifyDataSetChanged();
                            sendMessage(4369, groupPosition, childPosition, goods.getQuantity());
                        }
                    }
                });
            }
        }
    }
}
