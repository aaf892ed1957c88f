/*
 * Renders each row as its own scroll wheel of strings, one row per list in the data. A selection
 * on any wheel goes to one shared listener along with the row's position, the chosen index and
 * that row's list, so the owner can keep one choice per row.
 */
package com.jalberia.onemoreagain.v3.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jalberia.onemoreagain.R;

import java.util.List;

public class HelpOrderWheelAdapter extends BaseQuickAdapter<List<String>,BaseViewHolder> {
    /**
     * The listener is read when a selection happens, not when the row is bound. Setting it after
     * binding still takes effect on rows already shown.
     */
    private WheelSelectListener wheelSelectListener;

    public void setWheelSelectListener(WheelSelectListener wheelSelectListener) {
        this.wheelSelectListener = wheelSelectListener;
    }

    public HelpOrderWheelAdapter() {
        super(R.layout.helporder_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final List<String> item) {
        WheelView selView = helper.getView(R.id.sel_1);
        // The wheel's adapter reads straight from the row's list, so the wheel reflects that
        // list's contents rather than a copy taken at bind time.
        WheelAdapter wheelAdapter = new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return item.size();
            }

            @Override
            public Object getItem(int index) {
                return item.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return item.indexOf(o);
            }
        };
        selView.setCyclic(false);
        selView.setTextColorCenter(mContext.getResources().getColor(R.color.wheel_center_color));
        selView.setTextColorOut(mContext.getResources().getColor(R.color.wheel_out_color));
        selView.setTextSize(20);
        selView.setDividerColor(mContext.getResources().getColor(R.color.translucent));
        // getLayoutPosition is read at selection time, so the reported row index follows any moves
        // made since binding.
        selView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (wheelSelectListener !=null){
                    wheelSelectListener.onSelect(helper.getLayoutPosition(),index,item);
                }
            }
        });
        // A new wheel adapter and listener are installed on every bind. They replace those of
        // whichever row this recycled view showed before.
        selView.setAdapter(wheelAdapter);
    }

    public interface WheelSelectListener {
        /**
         * itemPos is the row, and temseSel is the selected index within selItem.
         */
        void onSelect(int itemPos,int temseSel,List<String> selItem);
    }
}
