/*
 * Builds a bottom popup listing 48 half-hour time slots, each labelled 今天 or 明天, starting at the
 * next half-hour mark. The constructor stores the caller's Handler, and initValues then builds the
 * list, the cancel button and the shadow-tap dismissal in one pass. Because of this, the times are
 * computed once when the popup is created, not each time it is shown. A tapped row is sent to the
 * Handler as message 0x1111 with its text under "time", and the popup then closes.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalberia.onemoreagain.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择预约时间的底部弹窗。列出从下一个整半点起24小时内每半小时一个时间，
 * 如"今天 14:30"、"明天 09:00"。选中后向Handler发0x1111，Bundle里"time"是所选文字。
 */
public class PopWindow_SelectTime extends PopupWindow {

	private View mMenuView;
	private Handler mHandler;
	/**
	 * Holds the row labels; the adapter displays this list and the click listener reads it by
	 * position, so both see the same order.
	 */
	private ArrayList<String> times = new ArrayList<>();

	public PopWindow_SelectTime(Activity context, Handler handler) {
		super(context);
		mHandler = handler;
		initValues(context);
	}

	@SuppressLint("InflateParams")
	private void initValues(Activity context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popview_selecttime, null);

		Calendar calendar = Calendar.getInstance();
		// Read before the calendar is moved so that every slot can be compared with the day the
		// popup was created.
		int today = calendar.get(Calendar.DAY_OF_YEAR);
		// 从下一个整半点开始，例如14:10开始于14:30，14:40开始于15:00
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// When the minute is already 0 or 30 the step is a full 30 minutes, so at 14:30 the first
		// slot is 15:00, not 14:30.
		calendar.add(Calendar.MINUTE, 30 - calendar.get(Calendar.MINUTE) % 30);
		// 48 steps of 30 minutes span 23.5 hours from the first slot, which itself is at most 30
		// minutes away, so no slot falls past tomorrow and a two-way label is enough.
		for (int i = 0; i < 48; i++) {
			String day = calendar.get(Calendar.DAY_OF_YEAR) == today ? "今天" : "明天";
			times.add(String.format(Locale.CHINA, "%s %02d:%02d", day,
					calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
			calendar.add(Calendar.MINUTE, 30);
		}

		ListView listTime = (ListView) mMenuView.findViewById(R.id.list_time);
		listTime.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, times));
		listTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Message msg = new Message();
				msg.what = 0x1111;
				Bundle bundle = new Bundle();
				bundle.putString("time", times.get(position));
				msg.setData(bundle);
				// The message goes out before dismiss, so the page receives the time even though
				// the popup closes in the same click.
				mHandler.sendMessage(msg);
				PopWindow_SelectTime.this.dismiss();
			}
		});
		mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopWindow_SelectTime.this.dismiss();
			}
		});

		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.mystyle);
		// Semi-transparent black fills the popup area outside the content and gives the shadow
		// that the touch listener below reacts to.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		// 点到layout_selecttime上方的阴影区域时关闭
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				// The top of layout_selecttime, in mMenuView's coordinates, which match event.getY
				// because the listener is attached to mMenuView itself.
				int height = mMenuView.findViewById(R.id.layout_selecttime).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						PopWindow_SelectTime.this.dismiss();
					}
				}
				// Returning true consumes every touch on the root view, including touches inside
				// the content area that no child view handles.
				return true;
			}
		});
	}
}
