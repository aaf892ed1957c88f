/*
 * Delegate adapter for one vlayout section that shows category entries as an icon over a name. It
 * uses the layout helper and the single view type given by the caller, and it passes a tapped
 * icon's entry to an optional item click listener.
 */
package com.jalberia.onemoreagain.feature.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.main.listener.MainListItemClickListener;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.ArrayList;

/**
 * 首页分类选项
 */

public class MainGridAdapter extends DelegateAdapter.Adapter<MainGridAdapter.MainGirdViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private ArrayList<TraderTypeModel> listItem;
    private MainListItemClickListener mItemClickListener;
    /**
     * The view type that every position reports, and the only one onCreateViewHolder builds a
     * holder for.
     */
    private int mViewTypeItem = -1;

    public MainGridAdapter(Context context, LayoutHelper layoutHelper, ArrayList<TraderTypeModel> listItem, int mViewTypeItem) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.listItem = listItem;
        this.mViewTypeItem = mViewTypeItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed in, which vlayout uses to arrange this section's items.
        return layoutHelper;
    }

    @Override
    public MainGirdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type gets null instead of a holder.
        if (viewType==mViewTypeItem) {
            return new MainGirdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_grid, parent, false));
        } else
        return null;
    }

    @Override
    public void onBindViewHolder(MainGirdViewHolder holder, final int position) {
        GlideUtils.loadNormalImgFromUrl(context, listItem.get(position).getIconUrl(), holder.imgPic);
        holder.lblName.setText(listItem.get(position).getName());
        // The listener is read when the icon is tapped, not when the row is bound, so setting it
        // after binding still takes effect. The tapped entry is looked up by the position captured
        // at bind time.
        holder.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemGridClick(listItem.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }


    public void setOnItemClickListener(MainListItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    class MainGirdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_tools)
        ImageView imgPic;
        @BindView(R.id.lbl_title)
        TextView lblName;

        public MainGirdViewHolder(View view) {
            super(view);
            // ButterKnife fills imgPic and lblName from the ids in the BindView annotations.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }
}
