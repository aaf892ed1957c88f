/*
 * Shows current red packets in a RecyclerView with one extra footer row that opens the expired red
 * packet screen. As in the coupon list, the index equal to the list size is the footer, all
 * smaller indices are packet rows, and getItemCount adds one for the footer. Packet rows show a
 * validity range, a no-threshold label and the amount. The footer decides at creation whether to
 * show the empty-state tip.
 */
package com.jalberia.onemoreagain.feature.discount.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.feature.discount.OvertimeActivity;
import com.jalberia.onemoreagain.feature.discount.model.RedPackModel;

import java.util.List;

public class RedPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Held by reference; its size decides where the footer sits.
	 */
	private List<RedPackModel> mRedList;

	private Context mContext;

	public RedPackAdapter(List<RedPackModel> redPackModel, Context context) {
		this.mRedList = redPackModel;
		this.mContext = context;
	}

	public static final int TYPE_FOOTER = 0;

	public static final int TYPE_NORMAL = 1;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_FOOTER) {
			return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.discount_footer, parent, false));
		}else {
			return new RedPackViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_discount, parent, false));
		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Only packet rows are bound here; the footer is set up entirely in its constructor.
		if (getItemViewType(position) == TYPE_NORMAL) {
			RedPackViewHolder viewHolder = (RedPackViewHolder) holder;
			// The range is the formatted create date, a tilde, then the end time exactly as
			// returned.
			viewHolder.timeTitle.setText("使用期限: "+DateTimeUtil.format(mRedList.get(position).getCreateDate())+"~"+mRedList.get(position).getEndTime());
			viewHolder.manjianTv.setText("无门槛使用");
			viewHolder.manjianTv.setTextColor(Color.parseColor("#CF2F4D"));
			viewHolder.moneyTv.setText(mRedList.get(position).getDescMoney());
		}
	}

	@Override
	public int getItemViewType(int position) {
		// With 2 packets, positions 0 and 1 are packets and position 2 is the footer.
		if (position == mRedList.size()) {
			return TYPE_FOOTER;
		} else {
			return TYPE_NORMAL;
		}
	}

	@Override
	public int getItemCount() {
		// Adds 1 for the footer, so an empty list still shows one row.
		return mRedList.size() + 1;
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

		public RedPackViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}

	public class FooterViewHolder extends RecyclerView.ViewHolder {

		public FooterViewHolder(View itemView) {
			super(itemView);
			TextView footerName = itemView.findViewById(R.id.footer_name);
			LinearLayout nothingLayout = itemView.findViewById(R.id.nothingLl);
			TextView nothingTip = itemView.findViewById(R.id.nothingTip);
			// Evaluated once, when the footer holder is created.
			if (!mRedList.isEmpty()) {
				nothingLayout.setVisibility(View.GONE);
			} else {
				nothingLayout.setVisibility(View.VISIBLE);
				nothingTip.setText("暂无可用红包");
			}
			footerName.setText("查看过期红包 >>");

			// The whole footer row is clickable; the 0 passed below equals
			// OverTimeAdapter.TYPE_REDPACK.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//查看过期红包
					//参数0为红包
					OvertimeActivity.startActivity(mContext,0);
				}
			});
		}
	}
}
