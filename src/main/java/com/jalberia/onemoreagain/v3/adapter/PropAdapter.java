/*
 * Shows a property-selection list made of MultiType rows of three kinds: a title, a nested grid of
 * GoodsPropEntity options, and plain text. Each grid row gets its own PropGridAdapter, whose child
 * clicks are passed on to the ItemSelectListener given to setItemSelectListener. The callback
 * carries the outer row's position and the option's index inside that grid. This adapter never
 * changes selection itself, so the listener has to update the data and refresh the list.
 */
package com.jalberia.onemoreagain.v3.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.entity.GoodsPropEntity;
import com.jalberia.onemoreagain.v3.entity.MultiType;

import java.util.List;

public class PropAdapter extends BaseQuickAdapter<MultiType, BaseViewHolder> {

    private ItemSelectListener itemSelectListener;


    /**
     * Passing null starts the adapter with no data. Each row's layout comes from the multi-type
     * delegate registered below, keyed by MultiType.getType().
     */
    public PropAdapter() {
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<MultiType>() {
            @Override
            protected int getItemType(MultiType item) {
                return item.getType();
            }
        });

        // 0: title, 1: grid, 2: text
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.prop_title_item)
                .registerItemType(1, R.layout.prop_grid_item)
                .registerItemType(2, R.layout.prop_text_item);


    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiType item) {
        // The cases match the registered types, so a type outside 0 to 2 is left unbound. The
        // casts assume that types 0 and 2 carry a String and type 1 carries a
        // List<GoodsPropEntity>.
        switch (helper.getItemViewType()){
            case 0:
                helper.setText(R.id.title,(String)item.getData());
                break;

            case 1:
                RecyclerView rv = helper.getView(R.id.prop_grid_rv);
                // A new grid adapter and layout manager are made on every bind, so a recycled row
                // never keeps an earlier row's options or click handler.
                PropGridAdapter adapter = new PropGridAdapter();
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GoodsPropEntity goodsPropEntity = (GoodsPropEntity)adapter.getData().get(position);
                        if(itemSelectListener!=null){
                            // getLayoutPosition is read at click time, so it gives the row's
                            // position at that moment. isSel is the option's state before the tap.
                            itemSelectListener.select(goodsPropEntity.getType(),goodsPropEntity.getId(),goodsPropEntity.isSel(),helper.getLayoutPosition(),position);
                       }
                    }
                });
                rv.setLayoutManager(new GridLayoutManager(mContext,3));
                rv.setAdapter(adapter);
                adapter.setNewData((List<GoodsPropEntity>)item.getData());
                break;

            case 2:
                helper.setText(R.id.strTv,(String)item.getData());
                break;
        }

    }

    public interface ItemSelectListener{
        void select(int type,long itemId,boolean isSel,int layoutPosition,int position);
    }


}
