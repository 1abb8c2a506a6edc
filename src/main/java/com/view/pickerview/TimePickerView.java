/*
 * Builds a date/time picker from a Builder and keeps its six field values inside the builder's
 * start–end range. The constructor sets up the base overlay, adds the button bar and the wheel
 * row, seeds values from the chosen or current date, then calls refresh, which clamps every field
 * from year downwards and relists the shown wheels. Picking on a wheel writes lows[field] + index
 * back into values and calls refresh again, so changing a higher field narrows the ones below it.
 * Confirm puts values into a cleared Calendar and passes its Date to the listener.
 */
package com.view.pickerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.view.pickerview.lib.WheelView;
import com.view.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker with a wheel for each shown field (year, month, day, hour, minute, second).
 * The choice is kept within the range: a field's wheel lists only the values the higher fields
 * allow, e.g. in the range's first year the months start at its month. Confirm reports the date.
 */
public class TimePickerView extends BasePickerView {

    /**
     * Calendar field for each slot; the same index 0..5 is used by LABELS, wheels, values, lows
     * and Builder.type.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Builder builder;
    /**
     * Null for a slot whose Builder.type entry is false; refresh still clamps that field, but no
     * wheel shows it.
     */
    private final WheelView[] wheels = new WheelView[6];
    /**
     * Current value of each field in Calendar's own numbering, so the month is 0-based.
     */
    private final int[] values = new int[6];
    /**
     * Lowest value each wheel listed at the last refresh; wheel index i stands for lows[field] +
     * i.
     */
    private final int[] lows = new int[6];

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // The base overlay must exist before init, initEvents and the addView below, because they
        // all use its containers.
        initViews(0x60000000);
        init();
        initEvents();
        contentContainer.addView(createContent());
        // With no date set the picker opens on the current time, which refresh then pulls into the
        // range.
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
        }
        refresh();
    }

    private View createContent() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(0xfff5f5f5);
        TextView cancel = barText("取消", 0xff666666, RelativeLayout.ALIGN_PARENT_LEFT, bar, density);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = barText("确定", 0xffffc616, RelativeLayout.ALIGN_PARENT_RIGHT, bar, density);
        submit.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // clear() resets every field first, so milliseconds and other fields not set below are
            // not carried over from now.
            calendar.clear();
            for (int i = 0; i < 6; i++) {
                calendar.set(FIELDS[i], values[i]);
            }
            if (builder.listener != null) {
                builder.listener.onTimeSelect(calendar.getTime(), v);
            }
            dismiss();
        });
        TextView title = barText(builder.title, 0xff333333, RelativeLayout.CENTER_IN_PARENT, bar, density);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) {
                final int field = i;
                wheels[i] = new WheelView(context);
                wheels[i].setLabel(LABELS[i]);
                wheels[i].setCyclic(builder.cyclic);
                wheels[i].setOnItemSelectedListener(index -> {
                    // The index counts from the wheel's first item, so lows turns it back into a
                    // field value; refresh then reclamps the lower fields.
                    values[field] = lows[field] + index;
                    refresh();
                });
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        content.addView(row);
        return content;
    }

    private TextView barText(String text, int color, int rule, RelativeLayout bar, float density) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        bar.addView(view, lp);
        return view;
    }

    /**
     * Clamps each field to what the range and the higher fields allow, and relists the wheels.
     */
    private void refresh() {
        // atStart/atEnd stay true only while every higher field equals the range's start/end
        // value; only then does that bound limit the next field.
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            // Away from the start, the floor is the field's natural minimum: 1 for the day, 0
            // otherwise. Example: with the start on March 15 of the chosen year and month 2
            // (March) chosen, atStart is still true at the day, so days begin at 15; choose month
            // 3 and they begin at 1.
            int lo = atStart ? builder.start.get(FIELDS[i]) : (i == 2 ? 1 : 0);
            int hi = atEnd ? builder.end.get(FIELDS[i]) : naturalMax(i);
            // naturalMax also caps the range end, so an end day of 31 cannot exceed the chosen
            // month's length.
            hi = Math.min(hi, naturalMax(i));
            // Clamping in index order matters: naturalMax(2) reads values[0] and values[1], which
            // were already clamped on earlier passes. Day 31 moved into a 30-day month becomes 30.
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            lows[i] = lo;
            atStart &= values[i] == builder.start.get(FIELDS[i]);
            atEnd &= values[i] == builder.end.get(FIELDS[i]);
            if (wheels[i] != null) {
                ArrayList<Integer> items = new ArrayList<>();
                for (int v = lo; v <= hi; v++) {
                    // Months are listed 1-based for display, while values keeps them 0-based.
                    items.add(i == 1 ? v + 1 : v);
                }
                // setItems resets the wheel to its first item, so the position must be set after
                // it.
                wheels[i].setItems(items);
                wheels[i].setCurrentItem(values[i] - lo);
            }
        }
    }

    private int naturalMax(int field) {
        switch (field) {
            case 0:
                return builder.end.get(Calendar.YEAR);
            case 1:
                return 11;
            case 2:
                // Length of the chosen month, so a leap year gives February 29 days.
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

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String title = "";
        /**
         * One flag per FIELDS slot; by default all six wheels are shown.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private boolean cyclic;
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            start = Calendar.getInstance();
            // Default range used when setRangDate is not called.
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /**
         * Which of year, month, day, hour, minute, second get a wheel.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * refresh reads both ends on every call, so neither may be null.
         */
        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
