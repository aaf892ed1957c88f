/*
 * Describes one vlayout section of count identical items, inflated from a single layout and placed
 * by the LayoutHelper given at construction. Binding is empty here, so a subclass overriding
 * onBindViewHolder fills each item; every position reports the same viewType.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * vlayout的通用分区：count个同一布局的条目，按给定的LayoutHelper排列，viewType区分不同分区。
 * 调用方用匿名子类重写onBindViewHolder来填充内容。
 */
public class BaseDelegateAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mLayoutId;
    private int mCount;
    private int mViewType;

    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = layoutId;
        this.mCount = count;
        this.mViewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored, and mLayoutId is always inflated, using parent for
        // layout params without attaching to it.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item in the section reports the caller's viewType; RecyclerView recycles holders
        // by type, so this value decides which holders are treated as interchangeable.
        return mViewType;
    }
}
