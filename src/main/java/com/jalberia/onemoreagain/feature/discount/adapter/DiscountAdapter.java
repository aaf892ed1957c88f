/*
 * Shows a list of DiscountModel coupons in a RecyclerView, followed by one footer row that opens
 * the expired-coupon screen. getItemCount reports one more than the list size, and getItemViewType
 * marks the index equal to the size as the footer. onCreateViewHolder and onBindViewHolder then
 * choose a coupon row or the footer by that type. Each coupon row shows its threshold and
 * reduction, expiry, the narrowest known region and a button whose label and listener flag depend
 * on whether the coupon was claimed. Button taps go to the UseBtnClickListener passed to the
 * constructor, together with the row position.
 */
package com.jalberia.onemoreagain.feature.discount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.discount.OvertimeActivity;
import com.jalberia.onemoreagain.feature.discount.model.DiscountModel;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Held by reference, not copied; its size is read on every count and type query, so the caller
	 * must notify the adapter after changing it.
	 */
	private List<DiscountModel> mDiscountList;

	private Context mContext;
	/**
	 * Must be set before any button is tapped, since both click handlers call it without a null
	 * check.
	 */
	public UseBtnClickListener useBtnClickListener;

	public DiscountAdapter(List<DiscountModel> discountModels, Context context,UseBtnClickListener useBtnClickListener) {
		this.mDiscountList = discountModels;
		this.mContext = context;
		this.useBtnClickListener=useBtnClickListener;
	}

	/**
	 * Any viewType other than TYPE_FOOTER is treated as a coupon row by onCreateViewHolder.
	 */
	public static final int TYPE_FOOTER = 0;

	public static final int TYPE_NORMAL = 1;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_FOOTER) {
			return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.discount_footer, parent, false));
		}else {
			return new DisconutViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mine_coupon_item, parent, false));
		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Positions 0 to size-1 are coupons and position size is the footer; with 3 coupons,
		// positions 0-2 bind coupons and 3 binds the footer.
		if (getItemViewType(position) == TYPE_NORMAL) {
			DiscountModel model = mDiscountList.get(position);
			// Keeps up to ten fraction digits and drops trailing zeros, so 50.0 shows as "50" and
			// 12.50 as "12.5".
			DecimalFormat decimalFormat = new DecimalFormat("##########.##########");

			DisconutViewHolder viewHolder = (DisconutViewHolder) holder;
			// The coupon_title resource takes two string arguments: the formatted least cost, then
			// the formatted reduce cost.
			viewHolder.couponTitle.setText(String.format(mContext.getResources().getString(R.string.coupon_title),
					String.valueOf(decimalFormat.format(model.getLeastCost())),
					String.valueOf(decimalFormat.format(model.getReduceCost()))));
			viewHolder.useTime.setText(String.format(mContext.getResources().getString(R.string.couponTerm_of_validity),
					model.getEndDateStr()));
			// Takes the most specific non-empty region in the order town, area, city, province;
			// with town and area empty and city set, the city is used.
			String addressCoupon = "";
			if (!StringUtil.isEmpty(model.getTown())) {
				addressCoupon = model.getTown();
			}else if (!StringUtil.isEmpty(model.getArea())) {
				addressCoupon = model.getArea();
			}else if (!StringUtil.isEmpty(model.getCity())) {
				addressCoupon = model.getCity();
			}else if (!StringUtil.isEmpty(model.getProvince())) {
				addressCoupon = model.getProvince();
			}
			// When all four regions are empty, the default address text is shown unformatted.
			if (StringUtil.isEmpty(addressCoupon)) {
				viewHolder.useAddress.setText(mContext.getResources().getString(R.string.coupon_use_address_default));
			}else {
				viewHolder.useAddress.setText(
						String.format(mContext.getResources().getString(R.string.coupon_use_address), addressCoupon));
			}
			viewHolder.price.setText(String.valueOf(decimalFormat.format(model.getReduceCost())));
			//判断优惠券是否已被领取
			if ("0".equals(model.getIsReceived())) {
				// Reached only when isReceived is exactly "0"; null or any other value takes the
				// else branch and the button reads "use now".
				viewHolder.submitBtn.setText("立即领取");
				viewHolder.submitBtn.setTextColor(mContext.getResources().getColor(R.color.mine_coupon_get));
				viewHolder.submitBtn.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_get));
				viewHolder.submitBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// false tells the listener the coupon still has to be claimed; position is
						// the value captured when this row was bound.
						useBtnClickListener.onClick(false,position);
					}
				});
			}else{
				viewHolder.submitBtn.setText("立即使用");
				viewHolder.submitBtn.setTextColor(mContext.getResources().getColor(R.color.mine_coupon_use));
				viewHolder.submitBtn.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_use));
				viewHolder.submitBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// true means the coupon is already claimed and can be used.
						useBtnClickListener.onClick(true,position);
					}
				});
			}
		} else {
			FooterViewHolder footerHolder = (FooterViewHolder) holder;
			// With an empty list the footer is the only row, at position 0, and shows the
			// empty-state tip.
			if (!mDiscountList.isEmpty()) {
				footerHolder.nothingLayout.setVisibility(View.GONE);
			} else {
				footerHolder.nothingLayout.setVisibility(View.VISIBLE);
				footerHolder.nothingTip.setText("暂无可用优惠券");
			}
		}
	}


	@Override
	public int getItemViewType(int position) {
		// The footer's index equals the list size; every smaller index is a coupon.
		if (position == mDiscountList.size()) {
			return TYPE_FOOTER;
		} else {
			return TYPE_NORMAL;
		}
	}

	@Override
	public int getItemCount() {
		// The extra slot is the footer, so the count is at least 1 even for an empty list.
		return mDiscountList.size() + 1;
	}


	/**
	 * Coupon row holder; ButterKnife.bind in the constructor fills the annotated fields.
	 */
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

	/**
	 * Footer holder; keeps the empty-state views as fields so onBindViewHolder can toggle them.
	 */
	public class FooterViewHolder extends RecyclerView.ViewHolder {
		LinearLayout nothingLayout;
		TextView nothingTip;

		public FooterViewHolder(View itemView) {
			super(itemView);
			TextView footerName = itemView.findViewById(R.id.footer_name);
			nothingLayout = itemView.findViewById(R.id.nothingLl);
			nothingTip = itemView.findViewById(R.id.nothingTip);
			// Checked when the holder is created and again in onBindViewHolder, so later list
			// changes update this visibility.
			if (!mDiscountList.isEmpty()) {
				nothingLayout.setVisibility(View.GONE);
			} else {
				nothingLayout.setVisibility(View.VISIBLE);
				nothingTip.setText("暂无可用优惠券");
			}
			footerName.setText("查看过期优惠劵 >>");

			// The whole footer row is the click target; the 1 passed below equals
			// OverTimeAdapter.TYPE_DISCOUNT.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// 查看过期优惠券
					// 参数1为优惠券
					OvertimeActivity.startActivity(mContext,1);
				}
			});
		}
	}

	/**
	 * description 立即领取、立即使用按钮监听
	 **/
	public interface UseBtnClickListener{
		/**
		 * isNeedUse is false for an unclaimed coupon and true for a claimed one; position is the
		 * adapter index of the tapped row.
		 */
		void onClick(boolean isNeedUse, int position);
	}
}
