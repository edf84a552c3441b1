/*
 * Wraps every dialog control, the adapter, both lists, the flag, the result listener and the
 * owning dialog into one LDialog click listener, so the dialog can report clicks without holding
 * these objects itself. Each constructor argument is stored once in a final field. On a click,
 * every field is forwarded, along with the clicked view and the dialog that fired, to one static
 * handler in PublishAdeptDialog, which does all the work.
 */
package com.lanveza.meet.util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.ui.adapter.AdapterPublishCustomAdept;

import java.util.List;

public final class PublishAdeptDialogClickListener implements LDialog.DialogOnClickListener {

    private final LDialog dialog;
    private final TextView t1, t2, t3, t4, t5;
    private final int index;
    private final AdapterPublishCustomAdept adapter;
    /**
     * Both lists are raw-typed and stored by reference, not copied, so the handler sees whatever
     * the lists hold when the click happens, not when the listener was built.
     */
    private final List list, selectedList;
    private final boolean flag;
    private final TabFlowLayout tabLayout;
    private final View v1, v2;
    private final RecyclerView rv_gift_video;
    private final EditText et_custom;
    private final PublishAdeptDialog.ChooseResultListener listener;

    public PublishAdeptDialogClickListener(TextView t1, TextView t2, TabFlowLayout tabLayout, View v1, View v2,
                                           TextView t3, RecyclerView rv_gift_video, TextView t4, EditText et_custom,
                                           TextView t5, int index, AdapterPublishCustomAdept adapter,
                                           List list, boolean flag, List selectedList, PublishAdeptDialog.ChooseResultListener listener,
                                           LDialog dialog) {
        this.t1 = t1;
        this.t2 = t2;
        this.tabLayout = tabLayout;
        this.v1 = v1;
        this.v2 = v2;
        this.t3 = t3;
        this.rv_gift_video = rv_gift_video;
        this.t4 = t4;
        this.et_custom = et_custom;
        this.t5 = t5;
        this.index = index;
        this.adapter = adapter;
        this.list = list;
        this.flag = flag;
        this.selectedList = selectedList;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v, LDialog d) {
        // The arguments follow the constructor's parameter order, not the field declaration order.
        // Because several arguments share the TextView type, swapping two of them would still
        // compile but would wire the wrong views.
        PublishAdeptDialog._lambda$createChooseDialog$3(t1, t2, tabLayout, v1, v2, t3, rv_gift_video, t4, et_custom, t5, index, adapter,
                list, flag, selectedList, listener, dialog, v, d);
    }
}
