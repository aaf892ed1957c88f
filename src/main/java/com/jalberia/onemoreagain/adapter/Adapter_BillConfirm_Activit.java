/*
 * Supplies a plain ListView with one row per Adapter_BillConfirm_Activity_Model, showing its
 * title, its value and an icon chosen by its kind string. getView inflates
 * bill_confirm_item_activity only when no recycled row is passed, and caches the three views in a
 * ViewHolder stored as the tag. It then rebinds all three on every call.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.Adapter_BillConfirm_Activity_Model;

import java.util.List;

public class Adapter_BillConfirm_Activit extends BaseAdapter
{
	private List<Adapter_BillConfirm_Activity_Model> list;
	private Context context;
	
	public Adapter_BillConfirm_Activit(Context context,List<Adapter_BillConfirm_Activity_Model> list){
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// A new row looks each view up once; reused rows take the views from the tag.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.bill_confirm_item_activity, null);
			holder.img = (ImageView)convertView.findViewById(R.id.img);
			holder.key = (TextView)convertView.findViewById(R.id.key);
			holder.value = (TextView)convertView.findViewById(R.id.value);
			convertView.setTag(holder);
		}else{
		holder = (ViewHolder) convertView.getTag();
		}
		holder.key.setText(list.get(position).getTitle());
		holder.value.setText(list.get(position).getValue());
		// Visibility is reset first because a recycled row may have been hidden by the else branch
		// for an earlier item.
		holder.img.setVisibility(View.VISIBLE);
		// Kinds "1" to "7" each map to a drawable; for example, "7" gives iconspell. Any other
		// string hides the icon, and so does null, which "1".equals never matches.
		if("1".equals(list.get(position).getKind())){
		holder.img.setBackgroundResource(R.drawable.icondiscount);
		}else if("2".equals(list.get(position).getKind())){
		holder.img.setBackgroundResource(R.drawable.iconactivityfree);
		}else if("3".equals(list.get(position).getKind())){
		holder.img.setBackgroundResource(R.drawable.iconactivityspecial);
		}else if("4".equals(list.get(position).getKind())){
		holder.img.setBackgroundResource(R.drawable.iconactivityfirst);
		}else if("5".equals(list.get(position).getKind())){
		holder.img.setBackgroundResource(R.drawable.iconnew);
		}else if("6".equals(list.get(position).getKind())){
		holder.img.setBackgroundResource(R.drawable.iconactivitydiscounts);
		}else if("7".equals(list.get(position).getKind())){
		holder.img.setBackgroundResource(R.drawable.iconspell);
		}else{
		holder.img.setVisibility(View.GONE);
		}
		return convertView;
	}
	/**
	 * Holds the three views found once per inflated row, so rebinding skips findViewById.
	 */
	class ViewHolder{
		ImageView img;
		TextView key;
		TextView value;
	}
}
