/*
 * Shows a list of evaluation entries as rows, with a head image loaded at 90x90 through Universal
 * Image Loader, a user name, a date, optional comment text and an optional layout that appears
 * only when the entry's user-comment value is 1. Rows are recycled: a ViewHolder is stored as each
 * row view's tag, and every call to getView refills it from the entry at that position.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.EvaluateFoodModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

public class Adapter_TraderDetail_List3 extends BaseAdapter{
	private Context context;
	private List<EvaluateFoodModel.Evalue> list;
	public Adapter_TraderDetail_List3(List<EvaluateFoodModel.Evalue> list, Context context) {
		this.context=context;
		this.list=list;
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
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot and not the entry if the list
		// changes.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		  ViewHolder holder;  
	        // Only a view that is not being recycled is inflated, and it gets a new holder as its
	        // tag; a recycled view brings back the holder it already has.
	        if(convertView==null){    
	            holder=new ViewHolder(); 
	            convertView= LayoutInflater.from(context).inflate(R.layout.activity_trader_detail_item3, null);   
	            convertView.setTag(holder);
	        }else{    
	            holder=(ViewHolder) convertView.getTag();   
	        }  
			// Views are looked up again on every call, recycled or not, so the holder fields
			// always match the current row view.
			holder.head = (ImageView)convertView.findViewById(R.id.head_image);
			holder.layoutfabulou = (LinearLayout)convertView.findViewById(R.id.layout_fabulou);
			holder.name = (TextView)convertView.findViewById(R.id.user_name);
			holder.time = (TextView)convertView.findViewById(R.id.order_time);
			holder.message = (TextView)convertView.findViewById(R.id.message_text);
			ImageLoader.getInstance().displayImage(list.get(position).getHeadImageResUrl(), holder.head, new ImageSize(90,90));
			holder.name.setText(list.get(position).getUserName());
			holder.time.setText(list.get(position).getAppraiseDate());
			String messsage = list.get(position).getCommodityComment();
			// Comment text counts as absent when it is null, the literal "null" or "(null)", or
			// empty, and absent text hides the TextView.
			if(messsage == null || messsage.equals("null") || messsage.equals("(null)") || messsage.length() <= 0){
				holder.message.setVisibility(View.GONE);
			}else{
				holder.message.setVisibility(View.VISIBLE);
				holder.message.setText(list.get(position).getCommodityComment());
			}
			// Visibility is set in both branches so that a recycled row never keeps the previous
			// entry's state; any value other than 1 hides the layout.
			if(list.get(position).getUserComment() == 1){
				holder.layoutfabulou.setVisibility(View.VISIBLE);
			}else{
				holder.layoutfabulou.setVisibility(View.GONE);
			}
			
		return convertView;
	}
	
	class ViewHolder{
		ImageView head;
		TextView name,time,message;
		LinearLayout layoutfabulou;
	}

}
