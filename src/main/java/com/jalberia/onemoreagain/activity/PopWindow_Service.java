/*
 * A full-screen dimmed popup with cancel and confirm labels. Confirm opens the phone dialer with a
 * fixed number and then dismisses. Any touch on the popup's root view, and any click other than
 * confirm, just dismisses it.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;

public class PopWindow_Service extends PopupWindow implements View.OnClickListener  {
	TextView lbl_cancle,lbl_sure;
	private View mMenuView;
	private String [] permissions={android.Manifest.permission.CALL_PHONE};
	/**
	 * The activity context is kept because onClick needs it to start the dialer.
	 */
	private Context context;

	public PopWindow_Service(Activity context) {
		super(context);
		this.context=context;
		
		initValues(context);
	}

	@SuppressLint("InflateParams")
	private void initValues(Activity context) {
		
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popview_service, null);
		lbl_cancle=(TextView)mMenuView.findViewById(R.id.lbl_cancle);
		lbl_sure=(TextView)mMenuView.findViewById(R.id.lbl_sure);
		lbl_cancle.setOnClickListener(this);
		lbl_sure.setOnClickListener(this);

		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x50000000);
		this.setBackgroundDrawable(dw);
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch event on the root dismisses the popup, not only a tap outside the
				// labels, and the event is consumed.
				PopWindow_Service.this.dismiss();
				return true;
			}
		});

	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.lbl_cancle){
			PopWindow_Service.this.dismiss();
		}else if(v.getId()==R.id.lbl_sure){
				// ACTION_DIAL only fills in the number in the dialer and does not place the call,
				// so the user still confirms it there.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + "4000000000");
				intent.setData(data);
				context.startActivity(intent);
				PopWindow_Service.this.dismiss();
			}else{
			PopWindow_Service.this.dismiss();
		}
	}
	
}
