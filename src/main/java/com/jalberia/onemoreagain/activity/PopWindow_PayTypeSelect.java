/*
 * Builds a bottom popup from popview_paytypeselect with three payment buttons and a cancel button,
 * all routed to this class's onClick. The chosen payment type leaves only as an empty Handler
 * message, and then the popup closes. Taps above the panel also close it. The only state kept is
 * the inflated view and the Handler.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.jalberia.onemoreagain.R;

/**
 * 选择支付方式的底部弹窗。选中后向Handler发：余额支付8465，支付宝8466，微信8467。
 */
public class PopWindow_PayTypeSelect extends PopupWindow implements View.OnClickListener {

	private View mMenuView;
	/**
	 * Receives the choice; the popup never calls back any other way.
	 */
	private Handler mHandler;

	public PopWindow_PayTypeSelect(Activity context, Handler handler) {
		super(context);
		mHandler = handler;
		initValues(context);
	}

	@SuppressLint("InflateParams")
	private void initValues(Activity context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popview_paytypeselect, null);
		mMenuView.findViewById(R.id.btn_balancepay).setOnClickListener(this);
		mMenuView.findViewById(R.id.btn_alipay).setOnClickListener(this);
		mMenuView.findViewById(R.id.btn_wxpay).setOnClickListener(this);
		mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(this);

		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.mystyle);
		// The same translucent dark background as the password popup, so the two popups look
		// alike.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		// 点到layout_paytype上方的阴影区域时关闭
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				// A release above the panel's top edge closes the popup; with the panel at 800px,
				// a release at y=200 dismisses it and one at y=900 does not.
				int height = mMenuView.findViewById(R.id.layout_paytype).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						PopWindow_PayTypeSelect.this.dismiss();
					}
				}
				// Consumes every touch on mMenuView, so touches inside the panel that miss a
				// button do nothing.
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each payment button queues exactly one message; cancel matches no branch and sends
		// nothing.
		if (v.getId() == R.id.btn_balancepay) {
			mHandler.sendEmptyMessage(8465);
		} else if (v.getId() == R.id.btn_alipay) {
			mHandler.sendEmptyMessage(8466);
		} else if (v.getId() == R.id.btn_wxpay) {
			mHandler.sendEmptyMessage(8467);
		}
		// Runs for all four buttons, after any message has already been queued.
		PopWindow_PayTypeSelect.this.dismiss();
	}
}
