/*
 * Binds a list of ActiveModel offers to rows made of a badge and a title, reusing inflated rows
 * through a ViewHolder kept in the view's tag. getView either inflates a row and attaches a new
 * holder, or takes the holder from a recycled row. In both cases fillView then rewrites the text
 * and badge so that nothing from the previous offer remains. The list is held by reference, so the
 * caller edits it and calls notifyDataSetChanged.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;

import java.util.ArrayList;

/**
 * 商家活动列表：每行一个ActiveModel，左边是按kind选的角标，右边是标题。
 * 列表按引用保存，调用方改完列表后notifyDataSetChanged即可。
 */
public class Adapter_Active extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<ActiveModel> mModels;

    public Adapter_Active(Context context, ArrayList<ActiveModel> models) {
        mModels = models;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public ActiveModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id no longer points to the same offer once the list
        // changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and gets a holder; a recycled row already carries its
        // holder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_trader_active, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fillView(getItem(position));
        return convertView;
    }

    class ViewHolder {
        TextView lblTips;
        TextView lblTitle;

        ViewHolder(View view) {
            lblTips = (TextView) view.findViewById(R.id.lbl_tips);
            lblTitle = (TextView) view.findViewById(R.id.lbl_title);
        }

        void fillView(ActiveModel model) {
            // The badge shows only through its background drawable, so any text is cleared first.
            lblTips.setText("");
            lblTitle.setText(model.getTitle());
            // 角标与Adapter_Active_Short一致；kind 2的标题改为"买X赠Y"
            if (model.getKind() == 1) {
                lblTips.setBackgroundResource(R.drawable.icondiscount);
            } else if (model.getKind() == 2) {
                // Kind 2 replaces the title, e.g. arg3 "2" and arg4 "1" give 买2赠1.
                lblTitle.setText("买" + model.getArg3() + "赠" + model.getArg4());
                lblTips.setBackgroundResource(R.drawable.iconactivityfree);
            } else if (model.getKind() == 3) {
                lblTips.setBackgroundResource(R.drawable.iconactivityspecial);
            } else if (model.getKind() == 4) {
                lblTips.setBackgroundResource(R.drawable.iconactivityfirst);
            } else if (model.getKind() == 5) {
                lblTips.setBackgroundResource(R.drawable.iconnew);
            } else if (model.getKind() == 6) {
                lblTips.setBackgroundResource(R.drawable.iconactivitydiscounts);
            } else if (model.getKind() == 7) {
                lblTips.setBackgroundResource(R.drawable.iconspell);
            } else {
                // 回收的行可能带着上一个活动的角标
                lblTips.setBackgroundResource(0);
            }
        }
    }
}
