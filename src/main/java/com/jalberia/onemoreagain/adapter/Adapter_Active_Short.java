/*
 * Supplies one list row per ActiveModel in the list given to the constructor. The list is kept as
 * passed, not copied. getView inflates a row only when no recycled view is offered, and keeps a
 * ViewHolder1 in the view's tag so later calls can skip the view lookups. The holder then fills
 * the row from the item at that position: it sets the title text, and it picks a badge background
 * for lblTips from the item's kind.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;

import java.util.ArrayList;

public class Adapter_Active_Short extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<ActiveModel> mModels;

    public Adapter_Active_Short(Context context, ArrayList<ActiveModel> models){
        mModels = models;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the same layout, so any recycled view's tag can always be cast back to
        // ViewHolder1.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;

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
        // The id is just the position, so an item's id shifts when items before it are inserted or
        // removed.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder1 = null;
        if(convertView == null){
            // A null parent means the root's layout params from the layout file are not applied,
            // and the lint warning about this is suppressed above.
            convertView = inflater.inflate(R.layout.item_trader_detail_style7, null);
            holder1 = new ViewHolder1(convertView);
            convertView.setTag(holder1);
        }else{
            holder1 = (ViewHolder1) convertView.getTag();
        }
        // Runs for both new and recycled rows, so a reused view is refilled for the current
        // position.
        holder1.fillView(position);

        return convertView;
    }

    public class ViewHolder1 {
        @BindView(R.id.lbl_title)
        TextView lblTitle;
        @BindView(R.id.lbl_tips)
        TextView lblTips;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(int position)
        {
            // This is the outer adapter's getItem, which throws for a position outside the list.
            ActiveModel model = getItem(position);
            lblTitle.setText(model.getTitle());
            // Kinds 1 to 7 each choose one badge drawable, and any other kind sets no background
            // here.
            if (model.getKind() == 1)
            {
                lblTips.setBackgroundResource(R.drawable.icondiscount);
            }
            else if (model.getKind() == 2)
            {
                // Only kind 2 replaces the title, building it from arg3 and arg4 between fixed
                // characters. For example, arg3 = 2 and arg4 = 1 put 2 and then 1 into the text.
                lblTitle.setText("买" + model.getArg3() + "赠" + model.getArg4());
                lblTips.setBackgroundResource(R.drawable.iconactivityfree);
            }
            else if (model.getKind() == 5)
            {
                lblTips.setBackgroundResource(R.drawable.iconnew);
            }
            else if (model.getKind() == 3)
            {
                lblTips.setBackgroundResource(R.drawable.iconactivityspecial);
            }
            else if (model.getKind() == 4)
            {
                lblTips.setBackgroundResource(R.drawable.iconactivityfirst);
            }
            else if (model.getKind() == 6) {
                lblTips.setBackgroundResource(R.drawable.iconactivitydiscounts);
            }
            else if (model.getKind() == 7) {
                lblTips.setBackgroundResource(R.drawable.iconspell);
            }
        }

    }
}
