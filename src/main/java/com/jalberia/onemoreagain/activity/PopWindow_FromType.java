/*
 * A bottom popup with two choices plus cancel, whose button labels depend on the type passed in.
 * It reports the pressed button to the caller through a Handler message and then dismisses. The
 * constructor stores the handler and type before initValues builds the view, because the labels
 * are chosen from mType.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalberia.onemoreagain.R;

public class PopWindow_FromType extends PopupWindow implements View.OnClickListener {

	private Button btnFrom1, btnFrom2, btnCancel;
	private View mMenuView;
	private Handler mHandler;
	private int mType;

	/**
	 * Type 1 and type 2 pick a label set; any other value keeps the labels defined in the layout.
	 */
	public PopWindow_FromType(Activity context, Handler handler, int type) {
		super(context);
		mHandler = handler;
		mType = type;
		initValues(context);
	}

	@SuppressLint("InflateParams")
	private void initValues(Activity context) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popview_fromtype, null);
		btnFrom1 = (Button) mMenuView.findViewById(R.id.btn_from1);
		btnFrom2 = (Button) mMenuView.findViewById(R.id.btn_from2);
		btnCancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
		btnFrom1.setOnClickListener(this);
		btnFrom2.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		if (mType == 1) {
			btnFrom1.setText("相册");
			btnFrom2.setText("拍照");
		} else if (mType == 2) {
			btnFrom1.setText("通过旧密码修改");
			btnFrom2.setText("通过手机验证码修改");
		}

		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.mystyle);
		// A semi-transparent dark background fills the popup area around the buttons.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				// A touch released above the top of layout_from, in the dimmed area, dismisses the
				// popup. Returning true consumes every touch on the root view.
				int height = mMenuView.findViewById(R.id.layout_from).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						PopWindow_FromType.this.dismiss();
					}
				}
				return true;
			}
		});

	}

	@Override
	public void onClick(View v) {
		// The type travels in the bundle so one handler can serve several popup types. For
		// example, type 2 with the second button sends what 0x1112 and a type of 2.
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("type", mType);
		msg.setData(bundle);
		// The cancel button matches no case, so it still sends a message with what left at 0
		// before dismissing.
		switch (v.getId()) {
		case R.id.btn_from1:
			msg.what = 0x1111;
			break;
		case R.id.btn_from2:
			msg.what = 0x1112;
			break;
		}
		mHandler.sendMessage(msg);
		PopWindow_FromType.this.dismiss();
	}

}
