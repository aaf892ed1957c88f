// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, not served): a title bar (cancel,
// title, confirm) over one WheelView per shown field (year, month, day, hour, minute, second). Each wheel offers only
// the values inside the range given the fields above it; confirm reports the picked time and closes the picker.
// Shown as a dialog, or laid over the Activity's content with a dimmed backdrop.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final int[] min = new int[6];
    private FrameLayout backdrop;
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        int padding = dp(10);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = text(context, options.textContentCancel, options.textColorCancel, 16);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = text(context, options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, options.textContentConfirm, options.textColorConfirm, 16);
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(values[0], values[1], values[2], values[3], values[4], values[5]);
                // The second argument is always null here. The library passes the view that was
                // given to show(View), which this stub lacks.
                options.timeSelectListener.onTimeSelect(picked.getTime(), null);
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        content.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(options.bgColorWheel);
        row.setPadding(padding, 0, padding, 0);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
            final int field = i;
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(options.cyclic);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    values[field] = min[field] + index;
                    refresh(field + 1);
                }
            });
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
            if (options.isCenterLabel) {
                TextView label = text(context, options.labels[i], options.textColorCenter, 16);
                label.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
                row.addView(label);
            }
        }
        content.addView(row);
        refresh(0);

        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(options.cancelable);
        } else {
            backdrop = new FrameLayout(context);
            backdrop.setBackgroundColor(0x60000000);
            backdrop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (options.cancelable) {
                        dismiss();
                    }
                }
            });
            backdrop.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, options.textGravity));
        }
    }

    /**
     * Only the no-argument show() exists, unlike the library's picker, which also has show(View).
     * The overlay appears at once, without the library's slide-in animation.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (backdrop.getParent() == null) {
            ViewGroup decor = ((Activity) options.context).getWindow().getDecorView().findViewById(android.R.id.content);
            decor.addView(backdrop, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * dismiss is private in this stub, so only the cancel, confirm and backdrop clicks close the
     * picker. The library exposes a public dismiss(), and it slides the picker out before removing
     * it rather than removing it at once.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (backdrop.getParent() != null) {
            ((ViewGroup) backdrop.getParent()).removeView(backdrop);
        }
    }

    /** 从第 from 列起重新算各列的可选范围，超出范围的值收到范围内 */
    private void refresh(int from) {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < 6; i++) {
            if (i >= from) {
                int lo = atStart ? start.get(FIELDS[i]) : (i == 0 ? 1900 : i == 2 ? 1 : 0);
                int hi = atEnd ? end.get(FIELDS[i]) : naturalMax(i);
                values[i] = Math.max(lo, Math.min(hi, values[i]));
                min[i] = lo;
                wheels[i].setAdapter(new NumberAdapter(lo, hi, i == 1 ? 1 : 0,
                        options.isCenterLabel ? "" : options.labels[i]));
                wheels[i].setCurrentItem(values[i] - lo);
            }
            atStart = atStart && values[i] == start.get(FIELDS[i]);
            atEnd = atEnd && values[i] == end.get(FIELDS[i]);
        }
    }

    private int naturalMax(int field) {
        switch (field) {
            case 0:
                return 2100;
            case 1:
                return 11;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private TextView text(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * options.context.getResources().getDisplayMetrics().density);
    }

    /** 显示 lo..hi（月份加 1 显示），每项后接单位 */
    private static class NumberAdapter implements WheelAdapter<String> {
        private final int lo, hi, shown;
        private final String label;

        NumberAdapter(int lo, int hi, int shown, String label) {
            this.lo = lo;
            this.hi = hi;
            this.shown = shown;
            this.label = label;
        }

        @Override
        public int getItemsCount() {
            return hi - lo + 1;
        }

        @Override
        public String getItem(int index) {
            return (lo + index + shown) + label;
        }

        @Override
        public int indexOf(String o) {
            for (int i = 0; i < getItemsCount(); i++) {
                if (getItem(i).equals(o)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
