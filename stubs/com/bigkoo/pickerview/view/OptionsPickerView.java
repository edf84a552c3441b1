// Stand-in for Android-PickerView (com.bigkoo.pickerview): not on Maven Central here; only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Arrays;
import java.util.List;

/**
 * A bottom dialog: the builder's custom layout, then one list per option column. Tapping an item
 * selects it and reports the indexes of all columns to the builder's listeners.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final LinearLayout columns;
    private final int[] selected = new int[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, content, false);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
            content.addView(custom);
        }
        columns = new LinearLayout(context);
        content.addView(columns);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selected[0] = builder.selectOption;
    }

    /** A null list means no such column. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        Context context = builder.context;
        columns.removeAllViews();
        List<List<T>> lists = Arrays.asList(options1, options2, options3);
        for (int i = 0; i < 3; i++) {
            List<T> items = lists.get(i);
            if (items == null) {
                continue;
            }
            final int column = i;
            selected[i] = Math.max(0, Math.min(selected[i], items.size() - 1));
            ListView list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
            list.setItemChecked(selected[i], true);
            list.setSelection(selected[i]);
            // Unlike Android-PickerView, which reports the select listener only when its confirm
            // button is pressed and then dismisses the picker, this stub calls it on every item
            // tap and leaves the dialog open.
            list.setOnItemClickListener((parent, view, position, id) -> {
                selected[column] = position;
                if (builder.changeListener != null) {
                    builder.changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                }
                if (builder.selectListener != null) {
                    builder.selectListener.onOptionsSelect(selected[0], selected[1], selected[2], view);
                }
            });
            int height = (int) (220 * context.getResources().getDisplayMetrics().density);
            columns.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
