/*
 * Builds the pay-password bottom popup from popview_checkpaypwd. Its OK and cancel buttons are
 * handled by this class's onClick, and taps above the panel close it. The typed password reaches
 * the caller only through the Handler passed in; nothing is returned or kept after the popup
 * closes. The popup is made focusable so the password field can take keyboard input.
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.jalberia.onemoreagain.R;

/**
 * 余额支付时输入支付密码的底部弹窗。确定后向Handler发12561，Bundle里"pwd"是输入的密码。
 */
public class PopWindow_CheckPayPwd extends PopupWindow implements View.OnClickListener {

	private View mMenuView;
	private EditText txtPwd;
	private Handler mHandler;
	/**
	 * Used only for the Toast shown when the password is empty.
	 */
	private Context context;

	public PopWindow_CheckPayPwd(Activity context, Handler handler) {
		super(context);
		this.context = context;
		mHandler = handler;
		initValues(context);
	}

	@SuppressLint("InflateParams")
	private void initValues(Activity context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popview_checkpaypwd, null);
		txtPwd = (EditText) mMenuView.findViewById(R.id.txt_pwd);
		mMenuView.findViewById(R.id.btn_ok).setOnClickListener(this);
		mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(this);

		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.mystyle);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		// 点到layout_paypwd上方的阴影区域时关闭
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				// getTop gives the panel's offset inside its parent and getY is relative to
				// mMenuView; with a panel starting 600px down, a release at y=300 closes the popup
				// and one at y=700 does not.
				int height = mMenuView.findViewById(R.id.layout_paypwd).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						PopWindow_CheckPayPwd.this.dismiss();
					}
				}
				// Returning true consumes every touch that reaches mMenuView itself; the buttons
				// still receive their own clicks.
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_ok) {
			String pwd = txtPwd.getText().toString();
			// Empty input shows a Toast and returns before dismiss, so the popup stays open for
			// another try.
			if (pwd.isEmpty()) {
				Toast.makeText(context, "请输入支付密码", Toast.LENGTH_SHORT).show();
				return;
			}
			Message msg = new Message();
			msg.what = 12561;
			Bundle bundle = new Bundle();
			bundle.putString("pwd", pwd);
			msg.setData(bundle);
			// The message is queued on the Handler before the popup closes; the caller reads the
			// password from the Bundle under "pwd".
			mHandler.sendMessage(msg);
		}
		// Reached by cancel as well as after a send, so cancel closes the popup without sending
		// any message.
		PopWindow_CheckPayPwd.this.dismiss();
	}
}
