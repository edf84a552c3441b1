/*
 * Builds a single-column, looping options picker from the Android-PickerView library, with a
 * custom layout that shows a title and a starting selection. One lazily created shared instance
 * hands out a new picker on each call, and showing it is left to the caller.
 */
package com.lanveza.meet.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanveza.meet.R;

import java.util.List;

public class PickerViewUtil {
    private static PickerViewUtil mInstance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check inside the lock stops two threads from both creating one.
     */
    public static PickerViewUtil getInstance() {
        if (mInstance == null) {
            synchronized (PickerViewUtil.class) {
                if (mInstance == null) {
                    mInstance = new PickerViewUtil();
                }
            }
        }
        return mInstance;
    }

    public OptionsPickerView<String> createPickerBuilder(Context context, int selectOption, String title, List<String> pickItem) {
        OptionsPickerView<String> bulid;
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, null);
        //下面三项分别为左中右三部分选项是否循环
        builder.setCyclic(true, false, false);
        builder.setLayoutRes(R.layout.item_picker_single_options, v -> {
            ImageView ivSelectConfirm = v.findViewById(R.id.iv_select_confirm);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText(title);
            ivSelectConfirm.setOnClickListener(vv ->
            {
            });
        });

        // selectOption is an index into pickItem for the first column.
        builder.setSelectOptions(selectOption);
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
            }
        });
        bulid = builder.build();
        // Only the first column gets items and the other two get null, so the picker shows one
        // wheel, and the cyclic flag set above applies to that wheel.
        bulid.setNPicker(pickItem, null, null);
        return bulid;
    }

}
