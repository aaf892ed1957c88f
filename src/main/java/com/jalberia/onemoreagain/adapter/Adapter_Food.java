/*
 * Lists the goods on an order confirmation screen and prices each row, where one commodity chosen
 * through setcomdId can be billed at a reduced rate for one unit. getView binds a plain ViewHolder
 * to billconfirm_food_item. It then computes the current and struck-through prices from the item's
 * price, count, rata and attach price. Whether a row gets the reduced rate depends on
 * commodityIds, the row's rata and shownBefore, which looks at the rows above the position.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.YouHuiModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.util.List;

/**
 * @Desc: 订单确认页  物品列表
 */
public class Adapter_Food extends BaseAdapter {
    private Context context;
    private List<YouHuiModel> list;
    /**
     * The commodity id that may get the reduced rate. It is 0 until setcomdId is called, so until
     * then only a model whose id is 0 can match.
     */
    private long commodityIds;
    private boolean isShow;


    public Adapter_Food(Context con, List<YouHuiModel> list) {
        this.context = con;
        this.list = list;
        commodityIds = 0;
        isShow = false;
    }

    public void setcomdId(long id) {
        commodityIds = id;
        // The list is redrawn at once so rows reprice for the new id; the override below also
        // clears isShow first.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * isShow records that the discounted row has been drawn. It is cleared before each full redraw
     * and set again for each row from the rows before it, so that row can be drawn with its rate again.
     */
    @Override
    public void notifyDataSetChanged() {
        isShow = false;
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.billconfirm_food_item, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.count = (TextView) convertView.findViewById(R.id.number);
            holder.specname = (TextView) convertView.findViewById(R.id.guige);
            holder.price = (TextView) convertView.findViewById(R.id.xianjia);
            holder.oldprice = (TextView) convertView.findViewById(R.id.yuanjia);
            holder.urlhead = (ImageView) convertView.findViewById(R.id.image);
            holder.urltype = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows may be drawn in any order, so work out from the earlier rows whether one is discounted.
        isShow = shownBefore(position);
        YouHuiModel mode = list.get(position);
        holder.name.setText(mode.getName());
        // The count is formatted by MyApplication.numberFormattterZero and prefixed with "x".
        holder.count.setText(String.format("x%s", MyApplication.numberFormattterZero(mode.getCount())));
        holder.specname.setText(mode.getSpecname());
        double oldprice = 0;
        double price = 0;
        holder.urltype.setVisibility(View.VISIBLE);
        // For the chosen commodity, one unit is charged at rata of its price and the rest at full
        // price, while oldprice keeps the full total. For example, price 10, count 3 and rata 0.5
        // give price 10 × (3 − 1 + 0.5) = 25 against oldprice 30.
        if (mode.getCommodityId() == commodityIds && !isShow) {
            // OR-ing STRIKE_THRU_TEXT_FLAG into the existing paint flags keeps the other flags and
            // draws the original price struck through.
            holder.oldprice.getPaint().setFlags(holder.oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldprice.setVisibility(View.VISIBLE);
            price += mode.getPrice() * (mode.getCount() - 1 + (mode.getRata()));
            oldprice += mode.getPrice() * mode.getCount();
            // A rata strictly between 0 and 0.5 shows iconactivityspecial, and a rata from 0.5 up
            // to but not including 1.0 shows iconactivitydiscounts. Any other rata hides the badge
            // while the reduced formula above still applies.
            if (0 < mode.getRata() && 0.5 > mode.getRata() && !isShow) {
                holder.urltype.setBackgroundResource(R.drawable.iconactivityspecial);
                isShow = true;
            } else if (mode.getRata() >= 0.5 && 1.0 > mode.getRata() && !isShow) {
                holder.urltype.setBackgroundResource(R.drawable.iconactivitydiscounts);
                isShow = true;
            } else {
                holder.urltype.setVisibility(View.GONE);
            }

        } else {
            holder.oldprice.setVisibility(View.GONE);
            price += mode.getPrice() * mode.getCount();
            holder.urltype.setVisibility(View.GONE);
        }
        // The attach price is charged per unit on both totals for every row. For example, an
        // attach price of 2 with count 3 adds 6 to each total.
        oldprice += mode.getAttachPrice() * mode.getCount();
        price += mode.getAttachPrice() * mode.getCount();
        holder.oldprice.setText(StringUtil.formatPrice(oldprice));
        holder.price.setText(StringUtil.formatPrice(price));
        // Glide loads the row's image URL into urlhead each time the row is bound.
        Glide.with(context).load(mode.getUrl()).into(holder.urlhead);
        return convertView;
    }


    private boolean shownBefore(int position) {
        // The scan stops at the first earlier row with the chosen id and a rata strictly between 0
        // and 1. Row 0 therefore always gets false. For example, two rows with the chosen id and
        // rata 0.8 give false for row 0 and true for row 1.
        for (int i = 0; i < position; i++) {
            YouHuiModel m = list.get(i);
            if (m.getCommodityId() == commodityIds && 0 < m.getRata() && 1.0 > m.getRata()) {
                return true;
            }
        }
        return false;
    }

    class ViewHolder {
        TextView name;
        TextView count;
        TextView price;
        ImageView urlhead;
        TextView specname;
        TextView oldprice;
        ImageView urltype;
    }

}
