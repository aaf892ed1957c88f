/*
 * Adapts a list of ShareModel entries to a RecyclerView grid: each row is inflated from
 * item_app_share, shows the entry's icon and name, and on tap reports its position to an optional
 * listener. The adapter reads the list passed to it on every bind and count, so callers who change
 * that list must notify the adapter themselves.
 */
package com.jalberia.onemoreagain.feature.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.main.model.ShareModel;

import java.util.ArrayList;

/**
 * 分享面板的目标宫格：图标在上，名称在下。点击回调位置，由调用方决定分享到哪里。
 */
public class AppShareAdapter extends RecyclerView.Adapter<AppShareAdapter.ShareViewHolder> {
    private Context context;
    private ArrayList<ShareModel> listItem;
    /**
     * May be null; taps are then ignored rather than failing.
     */
    private OnClickListener clickListener;

    public AppShareAdapter(Context context, ArrayList<ShareModel> listItem) {
        this.context = context;
        this.listItem = listItem;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the RecyclerView add the row itself while still applying
        // parent's layout params.
        return new ShareViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_share, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, final int position) {
        // Both lookups use the same position, so icon and name always come from one entry.
        holder.imgIcon.setImageDrawable(listItem.get(position).getIcon());
        holder.lblName.setText(listItem.get(position).getName());
        // A new listener is set on each bind, replacing the one a recycled row held for its
        // previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position captured at bind time is what the caller gets, e.g. tapping the
                    // second tile sends 1.
                    clickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    /**
     * Caches the two child lookups so binding a recycled row needs no findViewById.
     */
    class ShareViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView lblName;

        ShareViewHolder(View view) {
            super(view);
            imgIcon = (ImageView) view.findViewById(R.id.img_icon);
            lblName = (TextView) view.findViewById(R.id.lbl_name);
        }
    }
}
