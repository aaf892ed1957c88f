/*
 * Supplies a list of SpecModel entries to an AdapterView, one fixed-height row per entry showing
 * the spec name. getView inflates the row layout only when no recycled view is offered and keeps a
 * ViewHolder in the view's tag so later calls reuse its bound label. It then fills the title by
 * position and sets the row height. The adapter holds the caller's list reference rather than a
 * copy, so its count and rows follow changes made to that list.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.SpecModel;

import java.util.ArrayList;

public class Adapter_GoodsSpec extends BaseAdapter {

    //上下文对象
    private Context context;
    //Layout管理器
    private LayoutInflater inflater;
    //数据
    private ArrayList<SpecModel> mModels;

    public Adapter_GoodsSpec(Context context, ArrayList<SpecModel> list) {
        this.mModels = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public SpecModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id points to a different entry once the list changes
        // order or size.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent leaves the row root without layout params from the XML,
            // which is why the height is set explicitly after filling.
            convertView = inflater.inflate(R.layout.item_goods_spec, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The params are rebuilt on every call, so each row is forced to match the parent's width
        // and be 40dp tall, converted to pixels for the device.
        holder.fillView(position,convertView);
        //动态设置Item的需要显示的高度
        convertView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                DeviceUtil.dp2px(40)));
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.lbl_title)
        TextView lblTitle;
        @BindView(R.id.layout_back)
        LinearLayout layoutBack;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);


        }

        public void fillView(int position, final View v) {

            // The model is read by position on every fill, so a recycled holder always shows the
            // row it is now bound to.
            SpecModel item = mModels.get(position);

            lblTitle.setText(item.getSpecName());
        }
    }
}
