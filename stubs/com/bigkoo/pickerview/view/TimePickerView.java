// Stand-in for Android-PickerView (com.bigkoo.pickerview): not on Maven Central here; only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A dialog with a DatePicker (when year, month or day can be picked), a TimePicker (when hour or
 * minute can) and an OK button, which reports the picked time, kept inside the range, to the
 * builder's listener.
 */
public class TimePickerView {
    private final TimePickerBuilder builder;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        boolean[] type = builder.type;
        Calendar start = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        Dialog dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        // The older hour/minute methods also work below API 23 (minSdk is 21).
        timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
        if (type[0] || type[1] || type[2]) {
            content.addView(datePicker);
        }
        if (type[3] || type[4]) {
            content.addView(timePicker);
        }
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Calendar picked = (Calendar) start.clone();
            // Seconds (type[5]) are never offered and always come back as 0 in this stub, unlike
            // Android-PickerView, which can show a seconds wheel.
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
            if (builder.startDate != null && picked.before(builder.startDate)) {
                picked = (Calendar) builder.startDate.clone();
            }
            if (builder.endDate != null && picked.after(builder.endDate)) {
                picked = (Calendar) builder.endDate.clone();
            }
            dialog.dismiss();
            builder.listener.onTimeSelect(picked.getTime(), v);
        });
        content.addView(ok);
        dialog.setContentView(content);
        dialog.show();
    }
}
