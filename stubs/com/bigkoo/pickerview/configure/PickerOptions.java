// Stand-in for com.bigkoo.pickerview.configure.PickerOptions (Android-PickerView, not served): the settings a
// TimePickerBuilder collects for its TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** 年、月、日、时、分、秒 各列是否显示 */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textSizeTitle = 18;
    public boolean cancelable = true;
    public boolean cyclic = false;
    public int textColorTitle = 0xFF000000;
    /**
     * This defaults to Gravity.BOTTOM and positions the picker. The library's textGravity defaults
     * to Gravity.CENTER and aligns each wheel's item text.
     */
    public int textGravity = Gravity.BOTTOM;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public boolean isCenterLabel = true;
    public boolean isDialog = false;
}
