/*
 * Lists expired items in one of two modes chosen at construction: red packets from a RedPackModel
 * list or coupons from a DiscountModel list. The ViewType field, not the position, decides the
 * layout, the binding and which list getItemCount measures. So every row in one adapter is the
 * same kind, and the list of the other mode is not read. Red packet rows get an overdue image, a
 * grey label and an expired state. Coupon rows use the same formatting as the live coupon list but
 * a fixed expired button with no click listener.
 */
package com.jalberia.onemoreagain.feature.discount.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.discount.model.DiscountModel;
import com.jalberia.onemoreagain.feature.discount.model.RedPackModel;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class OverTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<RedPackModel> mRedList;

	private List<DiscountModel> mDiscountList;

	private Context mContext;
	/**
	 * 0 selects red packets and 1 coupons; any other value creates coupon holders that are left
	 * unbound, with counts taken from the coupon list.
	 */
	public int ViewType=0;
	/**
	 * Only the list matching viewType is read, so the other may be empty.
	 */
	public OverTimeAdapter(List<RedPackModel> redPackModel, List<DiscountModel> mDiscountList, Context context,int viewType) {
		this.mRedList = redPackModel;
		this.mDiscountList = mDiscountList;
		this.mContext = context;
		this.ViewType = viewType;
	}

	 //红包
	public static final int TYPE_REDPACK= 0;

	//优惠卷
	public static final int TYPE_DISCOUNT = 1;


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The viewType argument is ignored; it always equals ViewType anyway, because
		// getItemViewType returns that field.
		if (ViewType == TYPE_REDPACK) {
			return new RedPackViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_discount, parent, false));
		}else {
			return new DisconutViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mine_coupon_item, parent, false));
		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (ViewType == TYPE_REDPACK) {
			RedPackViewHolder viewHolder = (RedPackViewHolder) holder;
			viewHolder.redPackImg.setImageResource(R.mipmap.overdue);
			viewHolder.sale_img.setVisibility(View.VISIBLE);
			// Shows the formatted create date, a tilde, then the end time as returned, without
			// formatting.
			viewHolder.timeTitle.setText("使用期限: "+ DateTimeUtil.format(mRedList.get(position).getCreateDate())+"~"+mRedList.get(position).getEndTime());

			// Grey text marks the packet as no longer usable.
			viewHolder.manjianTv.setTextColor(Color.parseColor("#808080"));
			viewHolder.moneyTv.setText(mRedList.get(position).getDescMoney());
			viewHolder.redPackState.setText("已过期");
		}else if (ViewType == TYPE_DISCOUNT) {
			DiscountModel model = mDiscountList.get(position);
			// Same pattern as the live coupon list: trailing zeros are dropped, so 30.00 shows as
			// "30".
			DecimalFormat decimalFormat = new DecimalFormat("##########.##########");

			DisconutViewHolder viewHolder = (DisconutViewHolder) holder;
			viewHolder.couponTitle.setText(String.format(mContext.getResources().getString(R.string.coupon_title),
					String.valueOf(decimalFormat.format(model.getLeastCost())),
					String.valueOf(decimalFormat.format(model.getReduceCost()))));
			viewHolder.useTime.setText(String.format(mContext.getResources().getString(R.string.couponTerm_of_validity),
					model.getEndDateStr()));
			String addressCoupon = "";
			// Region fallback runs town, area, city, province, using the first non-empty one.
			if (!StringUtil.isEmpty(model.getTown())) {
				addressCoupon = model.getTown();
			}else if (!StringUtil.isEmpty(model.getArea())) {
				addressCoupon = model.getArea();
			}else if (!StringUtil.isEmpty(model.getCity())) {
				addressCoupon = model.getCity();
			}else if (!StringUtil.isEmpty(model.getProvince())) {
				addressCoupon = model.getProvince();
			}
			if (StringUtil.isEmpty(addressCoupon)) {
				viewHolder.useAddress.setText(mContext.getResources().getString(R.string.coupon_use_address_default));
			}else {
				viewHolder.useAddress.setText(
						String.format(mContext.getResources().getString(R.string.coupon_use_address), addressCoupon));
			}
			viewHolder.price.setText(String.valueOf(decimalFormat.format(model.getReduceCost())));

			// The button is always marked expired and gets no click listener in this adapter.
			viewHolder.submitBtn.setText("已过期");
			viewHolder.submitBtn.setTextColor(mContext.getResources().getColor(R.color.white));
			viewHolder.submitBtn.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_no));

		}
	}


	@Override
	public int getItemViewType(int position) {
		// Every position has the same type, so RecyclerView can reuse any holder for any row.
		return ViewType;
	}

	@Override
	public int getItemCount() {
		// There is no footer row here, so an empty list yields zero rows.
		if (ViewType == TYPE_REDPACK) {
			return mRedList.size();
		} else  {
			return mDiscountList.size();
		}
	}


	public class DisconutViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.price)
		TextView price;
		@BindView(R.id.couponTitle)
		TextView couponTitle;
		@BindView(R.id.useTime)
		TextView useTime;
		@BindView(R.id.useAddress)
		TextView useAddress;
		@BindView(R.id.submitBtn)
		Button submitBtn;
		public DisconutViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}

	public class RedPackViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.time_title)
		TextView timeTitle;
		@BindView(R.id.manjian_tv)
		TextView manjianTv;
		@BindView(R.id.money)
		TextView moneyTv;
		@BindView(R.id.red_pack_state)
		TextView redPackState;
		@BindView(R.id.red_pack_img)
		ImageView redPackImg;
		@BindView(R.id.sale_overtime_img)
		ImageView sale_img;


		public RedPackViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}



}
