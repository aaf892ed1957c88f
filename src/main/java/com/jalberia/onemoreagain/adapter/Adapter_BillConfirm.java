/*
 * Feeds an ExpandableListView from a list of groups, each holding KeyValueModel children. Group
 * rows share one fixed layout with no data bound. Each child row picks one of five layouts by the
 * child's getType value, 0 to 4, and a matching inner holder class fills its views. getChildView
 * inflates a row only when no recycled view is passed and tags it with its holder. On reuse it
 * takes the holder back from the tag, then calls fillView, which reads the child through the
 * adapter's getChild. The models list is stored by reference, so changes to it show after the list
 * refreshes.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;

import java.util.ArrayList;

public class Adapter_BillConfirm extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
			/**
			 * Used only by ViewChildHolder3 to start Glide image loads.
			 */
			private Context thisContext;
    /**
     * The outer index is the group position and the getData() index is the child position;
     * getChild and getChildrenCount both read through it.
     */
    private ArrayList<GroupModel<KeyValueModel>> 	mModels;
		
    public Adapter_BillConfirm(Context context,  ArrayList<GroupModel<KeyValueModel>>  models) {
			inflater = LayoutInflater.from(context);
			mModels = models;
			thisContext=context;
    }
	
	@Override
	public KeyValueModel getChild(int groupPosition, int childPosition) {
					// An out-of-range position throws from the list lookup. Every holder's
					// fillView gets its row data here.
					return mModels.get(groupPosition).getData().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
					// Ids are just positions, so they change when items move; hasStableIds returns
					// false to match.
					return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		
					return mModels.get(groupPosition).getData().size();
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {
					// The model's type picks the row layout: values 0 to 4 map to
					// item_bill_confirm_type1 to type5 in getChildView. For example, type 2 uses
					// ViewChildHolder3.
					return getChild(groupPosition,childPosition).getType();
	}

	@Override
	public int getChildTypeCount() {
					// Must equal the number of child layouts in getChildView, since the list keeps
					// one recycle pool per type and expects getChildType to return values 0 to 4.
					return 5;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		int viewtype=	getChildType(groupPosition,childPosition);
		if(viewtype==0)
		{
			ViewChildHolder1 vh=null;
			// Inflating with a null parent leaves the layout root's own layout params unused.
			// Storing the holder as the tag lets later reuse skip the view lookups.
			if(convertView==null)
			{
				convertView=inflater.inflate(R.layout.item_bill_confirm_type1, null);
				vh=new ViewChildHolder1(convertView);
				convertView.setTag(vh);
			}
			else{
				// The list hands back only views of the same child type, so this tag holds a
				// ViewChildHolder1.
				vh=(ViewChildHolder1)convertView.getTag();
			}
			
			vh.fillView(groupPosition, childPosition);
		}else if(viewtype==1)
		{
			ViewChildHolder2 vh=null;
			if(convertView==null)
			{
				convertView=inflater.inflate(R.layout.item_bill_confirm_type2, null);
				vh=new ViewChildHolder2(convertView);
				convertView.setTag(vh);
			}
			else{
				vh=(ViewChildHolder2)convertView.getTag();
			}
			
			vh.fillView(groupPosition, childPosition);
		}else if(viewtype==2)
		{
			ViewChildHolder3 vh=null;
			if(convertView==null)
			{
				convertView=inflater.inflate(R.layout.item_bill_confirm_type3, null);
				vh=new ViewChildHolder3(convertView);
				convertView.setTag(vh);
			}
			else{
				vh=(ViewChildHolder3)convertView.getTag();
			}
			
			vh.fillView(groupPosition, childPosition);
		}else if(viewtype==3)
		{
			ViewChildHolder4 vh=null;
			if(convertView==null)
			{
				convertView=inflater.inflate(R.layout.item_bill_confirm_type4, null);
				vh=new ViewChildHolder4(convertView);
				convertView.setTag(vh);
			}
			else{
				vh=(ViewChildHolder4)convertView.getTag();
			}
			
			vh.fillView(groupPosition, childPosition);
		}else if(viewtype==4)
		{
			ViewChildHolder5 vh=null;
			if(convertView==null)
			{
				convertView=inflater.inflate(R.layout.item_bill_confirm_type5, null);
				vh=new ViewChildHolder5(convertView);
				convertView.setTag(vh);
			}
			else{
				vh=(ViewChildHolder5)convertView.getTag();
			}
			
			vh.fillView(groupPosition, childPosition);
		}
		// A type outside 0 to 4 runs no branch and returns convertView as it was passed, which is
		// null for a fresh row.
		return convertView;
	}

	@Override
	public GroupModel getGroup(int groupPosition) {
		return mModels.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return mModels.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Every group uses the same layout with nothing bound, so a recycled view is returned
		// unchanged.
		if (convertView == null) {
	            // 填充组视图
	            convertView = inflater.inflate(R.layout.item_group_notitle, null);
	        }
		return convertView;
	}

	@Override
	public int getGroupType(int groupPosition) {
		return 0;
	}

	@Override
	public int getGroupTypeCount() {
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	
	
	/**
	 * Row for child type 0: the title comes from the key and the subtitle from the value. The
	 * right-hand image is shown only when getShowRight is true.
	 */
	public  class ViewChildHolder1 
	{
						@BindView(R.id.lbl_title)
						TextView lblTitle ;
						@BindView(R.id.img_right)
						ImageView imgRight;
						@BindView(R.id.lbl_subtitle)
						TextView lblSubtitle;
			ViewChildHolder1(View parentView) {
				ButterKnife.bind(this, parentView);
			}
			public void fillView(int groupPosition, int childPosition)
			{
					KeyValueModel childItem=	getChild(groupPosition, childPosition);
					lblTitle.setText(childItem.getKey());
					lblSubtitle.setText(childItem.getValue());
					if(childItem.getShowRight())
					{
							imgRight.setVisibility(View.VISIBLE);
					}
					else{
							imgRight.setVisibility(View.GONE);
					}
			}
					
	}
	
	/**
	 * Row for child type 1: only the title is text. The lblTags image is shown when getTag()
	 * equals "1" and hidden for any other value.
	 */
	public  class ViewChildHolder2 
	{
						@BindView(R.id.lbl_title)
						TextView lblTitle ;
						@BindView(R.id.lbl_tags)
						ImageView lblTags;
			ViewChildHolder2(View parentView) {
				ButterKnife.bind(this, parentView);
			}
			public void fillView(int groupPosition, int childPosition)
			{
					KeyValueModel childItem=	getChild(groupPosition, childPosition);
					lblTitle.setText(childItem.getKey());
					if(childItem.getTag().equals("1"))
					{
							lblTags.setVisibility(View.VISIBLE);
					}else{
							lblTags.setVisibility(View.GONE);
					}

			}
					
	}
	
	
	 /**
	  * Row for child type 2: an item image, count, price, and an optional old price and promotion
	  * icon.
	  */
	 public  class ViewChildHolder3
	{
						@BindView(R.id.lbl_title)
						TextView lblTitle ;
						@BindView(R.id.lbl_subtitle)
						TextView lblSubtitle;
						@BindView(R.id.lbl_num)
						TextView lblNum;
						@BindView(R.id.lbl_price)
						TextView lblPrice;
						@BindView(R.id.lbl_imageviewa)
						ImageView lbl_imageviewa;
						@BindView(R.id.icon_image_view)
						ImageView icon_image_view;
						@BindView(R.id.lbl_oldprice)
						TextView lbl_oldprice;
		ViewChildHolder3(View parentView) {
				ButterKnife.bind(this, parentView);
			}
			public void fillView(int groupPosition, int childPosition)
			{
					KeyValueModel childItem=	getChild(groupPosition, childPosition);
					lblTitle.setText(childItem.getKey());
					// An empty tag2 hides the subtitle; otherwise tag2 becomes the subtitle text.
					if(childItem.getTag2().isEmpty())
					{
						lblSubtitle.setVisibility(View.GONE);
					}else{
						lblSubtitle.setVisibility(View.VISIBLE);
							lblSubtitle.setText(childItem.getTag2());
					}
					// By default the value goes in the count label and tag in the price label; the
					// isIsone branch below overrides the price.
					lblNum.setText(childItem.getValue());
					lblPrice.setText(childItem.getTag());
					// Glide loads getUrl() into the row image asynchronously, using the adapter's
					// stored context.
					Glide.with(thisContext).load(childItem.getUrl()).into(lbl_imageviewa);
					// For a discounted item, tag3 becomes the shown price and tag moves to the
					// struck-through old-price label. Otherwise both the icon and the old price
					// are hidden.
					if(childItem.isIsone()){
							icon_image_view.setVisibility(View.VISIBLE);
							lbl_oldprice.setVisibility(View.VISIBLE);
							lblPrice.setText(childItem.getTag3());
							lbl_oldprice.setText(childItem.getTag());
							// OR-ing keeps the existing paint flags and adds strike-through.
							lbl_oldprice.getPaint().setFlags(lbl_oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); 
							// A rate strictly between 0 and 0.5 picks the special icon, and
							// anything else picks the discounts icon. So 0.3 gives special, while
							// 0.5 or 0.0 gives discounts.
							if(0.0<childItem.getRate()&&childItem.getRate()<0.5){
									icon_image_view.setBackgroundResource(R.drawable.iconactivityspecial);
							}else{
								icon_image_view.setBackgroundResource(R.drawable.iconactivitydiscounts);
							}
					}else{
					icon_image_view.setVisibility(View.GONE);
					lbl_oldprice.setVisibility(View.GONE);
					}
			 }
	}
		
	 /**
	  * Row for child type 3: title, value, and an optional tag whose background marks the kind of
	  * reduction.
	  */
	 public  class ViewChildHolder4 
	{
						@BindView(R.id.lbl_title)
						TextView lblTitle ;
						@BindView(R.id.lbl_value)
						TextView lblValue;
						@BindView(R.id.lbl_tag_reduce)
						TextView lblTagReduce;
		ViewChildHolder4(View parentView) {
				ButterKnife.bind(this, parentView);
		}
			public void fillView(int groupPosition, int childPosition)
			{
					KeyValueModel childItem=	getChild(groupPosition, childPosition);
					lblTitle.setText(childItem.getKey());
					lblValue.setText(childItem.getValue());
					// tag2 carries a numeric kind. When it is empty the tag is hidden; otherwise
					// it is shown and parsed. A non-numeric value makes parseInt throw
					// NumberFormatException.
					if(childItem.getTag2().length()>0){
					lblTagReduce.setVisibility(View.VISIBLE);
							int kind=	Integer.parseInt(childItem.getTag2());
					// Kinds 1 to 6 each select a drawable; for example, "3" parses to 3 and gets
					// iconactivityspecial. Any other number leaves the tag visible with whatever
					// background it already had.
					if(kind==1)
					{
							lblTagReduce.setBackgroundResource(R.drawable.icondiscount);
					}
					else if(kind==2)
					{
							lblTagReduce.setBackgroundResource(R.drawable.iconactivityfree);
					}else if(kind==5){
							lblTagReduce.setBackgroundResource(R.drawable.iconnew);
					}
					else if(kind==3)
					{
							lblTagReduce.setBackgroundResource(R.drawable.iconactivityspecial);
					}else if(kind==4)
					{
							lblTagReduce.setBackgroundResource(R.drawable.iconactivityfirst);
					}else if(kind==6){
							lblTagReduce.setBackgroundResource(R.drawable.iconactivitydiscounts);
					}
				}else{
							lblTagReduce.setVisibility(View.GONE);
					}
			}
	}
		
			 /**
			  * Row for child type 4: a title and an amount taken from the value.
			  */
			 public  class  ViewChildHolder5
		{
							@BindView(R.id.lbl_title)
							TextView lblTitle ;
							@BindView(R.id.lbl_amount)
							TextView lblAmount;
				ViewChildHolder5(View parentView) {
					ButterKnife.bind(this, parentView);
				}
				public void fillView(int groupPosition, int childPosition)
				{
							KeyValueModel childItem=	getChild(groupPosition, childPosition);
							lblTitle.setText(childItem.getKey());
							lblAmount.setText(childItem.getValue());
				}
		}
}
