/*
 * Builds and runs a full-screen chooser dialog in which the user picks publish content, either a
 * category label from system configuration or a row from a server-loaded list of preset or
 * user-defined entries. createChooseDialog wires the views and validates the choice on finish.
 * getMyCustomizePublishContent loads the list. addCustomizePublishContent and
 * deleteCustomizePublishContent change the user's own entries on the server and then patch the
 * shared in-memory list. The chosen label index and list row are kept in static fields that these
 * methods all read and shift. Each createChooseDialog call resets them, so they always describe
 * the most recently opened dialog. The result reaches the caller through
 * ChooseResultListener.onFinish only after the finish checks pass.
 */
package com.lanveza.meet.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpCustomizePublishContent;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.adapter.AdapterLabelItemType;
import com.lanveza.meet.ui.adapter.AdapterPublishCustomAdept;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PublishAdeptDialog {

    private static final String TAG = PublishAdeptDialog.class.getSimpleName();
    /**
     * Set true when the custom tab is clicked and false when the select tab is clicked; reset to
     * false on every dialog creation.
     */
    private static boolean isSelectCustom = false;
    /**
     * Index into the row list shown in the RecyclerView, or -1 when no row is selected; insertions
     * and deletions shift it so it keeps pointing at the same row.
     */
    private static int curSelectCustomPostion;
    /**
     * Index into the label list of the selected category chip, or -1 when none is selected; the
     * flow layout allows at most one selection.
     */
    private static int curSelectSystemPostion;

    /**
     * Receives the final choice. When type is 1 the category argument is always 0; otherwise it is
     * the row's own category, or the selected label's id when the row's category is 0.
     */
    public interface ChooseResultListener {
        void onFinish(long adeptId, long categoryId, String content);
    }

    /**
     * Convenience overload that opens the dialog with type 0, the non-1 mode that demands a list
     * row and may use a label as its category.
     */
    public static void createChooseDialog(Context context, ChooseResultListener listener, boolean canChooseUnaudited, int curAdept, boolean fullAllAndOriher) {
        createChooseDialog(context,0,listener,canChooseUnaudited,curAdept,fullAllAndOriher);
    }

    /**
     * When type is 1, the user must pick exactly one of a label or a row. For any other type, a
     * row is required and a label supplies the category when the row has none. canChooseUnaudited
     * permits rows whose audited flag equals YesOrNoEnum.NO. curAdept is the id to preselect, and
     * fullAllAndOriher adds "全部" and "其他" labels and hides the custom tab.
     */
    public static void createChooseDialog(Context context, int type, ChooseResultListener listener, boolean canChooseUnaudited, int curAdept, boolean fullAllAndOriher) {


        // Without a context no dialog can be built, so a toast is raised through the application
        // context held by RuntimeData and nothing else happens.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        // The static selection state is cleared before any listener can fire, so state left by an
        // earlier dialog never leaks into this one.
        isSelectCustom = false;
        curSelectCustomPostion = -1;
        curSelectSystemPostion = -1;

        // with() returns the dialog that all views are looked up on, while dismiss() is called on
        // the original reference.
        LDialog dialog = new LDialog(context, R.layout.dialog_publish_adept);
        LDialog ldialog = dialog.with();
        TextView tv_select = ldialog.getView(R.id.tv_select);
        TextView change_select_mode = ldialog.getView(R.id.change_select_mode);
        TextView tv_custom = ldialog.getView(R.id.tv_custom);
        View view_select = ldialog.getView(R.id.view_select);
        View view_custom = ldialog.getView(R.id.view_custom);
        RecyclerView recyclewView = ldialog.getView(R.id.recyclewView);
        TextView custom_content_tips = ldialog.getView(R.id.custom_content_tips);
        EditText et_input_content = ldialog.getView(R.id.et_input_content);
        TextView tv_add_content = ldialog.getView(R.id.tv_add_content);
        TabFlowLayout fl_label = ldialog.getView(R.id.fl_label);

        // The dialog opens on the select tab, with the list, the input box and the add button all
        // hidden until the custom tab is clicked.
        tv_select.setSelected(true);

        if (type == 1){
            tv_select.setText("系统预设");
            change_select_mode.setText("自定义");
        }
        else{
            tv_select.setText("类型");
        }

        view_select.setVisibility(View.VISIBLE);
        view_custom.setVisibility(View.GONE);
        tv_custom.setSelected(false);
        recyclewView.setVisibility(View.GONE);
        custom_content_tips.setVisibility(View.GONE);
        et_input_content.setVisibility(View.GONE);
        tv_add_content.setVisibility(View.GONE);

        // lists is the single backing list for the RecyclerView adapter; the load, add and delete
        // methods mutate it in place and then notify mAdapter.
        List<CustomizePublishContent> lists = new ArrayList<>();
        recyclewView.setLayoutManager(new LinearLayoutManager(context));
        AdapterPublishCustomAdept mAdapter = new AdapterPublishCustomAdept(context, lists);
        recyclewView.setAdapter(mAdapter);

        // Clicking the selected row again clears the selection. For example, with row 2 selected,
        // clicking row 2 sets -1, and clicking row 4 then selects row 4.
        mAdapter.setOnItemCLickListener((BaseRecyclerAdapter.OnItemClickListener<CustomizePublishContent>) (position, o) -> {

            if (position == curSelectCustomPostion) {
                curSelectCustomPostion = -1;
                mAdapter.notifyItemSelect(curSelectCustomPostion);
            } else {
                curSelectCustomPostion = position;
                mAdapter.notifyItemSelect(curSelectCustomPostion);
            }
        });

        // Deletion happens only after the user confirms in a two-button dialog shown on the top
        // activity; cancelling does nothing.
        mAdapter.setOnDeleteListener(position -> {
            CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "是否确认删除该内容？", new CommonDialogUtil.OnTwoBtnListener() {
                @Override
                public void onConfirmBtnClick() {
                    deleteCustomizePublishContent(position,mAdapter,lists);
                }

                @Override
                public void onCancleBtnClick() { }
            });
        });

        // Labels come from system configuration: the common list when type is not 1, with its "全部"
        // entry removed, or the gold-service list when type is 1.
        List<CustomizePublishContent> labelslist = new ArrayList<>();
        if (type != 1){
            List<CustomizePublishContent> customizePublishContentJsons = RuntimeData.getInstance().getSystemConfigClient().getPublishContentJsonCommon();
            for(CustomizePublishContent customizePublishContent:customizePublishContentJsons){
                if (customizePublishContent.getContent().equals("全部")){
                    // The break right after remove stops the for-each iterator from advancing over
                    // a list it no longer matches.
                    customizePublishContentJsons.remove(customizePublishContent);
                    break;
                }
            }
            labelslist.addAll(customizePublishContentJsons);
        }
        else {
            labelslist.addAll(RuntimeData.getInstance().getSystemConfigClient().getPublishContentJsonGoldService());
        }

        // The synthetic labels take ids 0 and -1 and sit at indices 0 and 1 ahead of the
        // configured ones, so a curAdept of 0 preselects "全部" unless a later label also has id 0.
        if (fullAllAndOriher) {
            tv_custom.setVisibility(View.INVISIBLE);
            view_custom.setVisibility(View.INVISIBLE);
            CustomizePublishContent customizePublishContent = new CustomizePublishContent();
            customizePublishContent.setContent("全部");
            customizePublishContent.setId((long) 0);
            labelslist.add(0, customizePublishContent);
            CustomizePublishContent customizePublishContentOther = new CustomizePublishContent();
            customizePublishContentOther.setContent("其他");
            customizePublishContentOther.setId((long) -1);
            labelslist.add(1, customizePublishContentOther);
        }

        // Chip texts are collected in label order, so a chip's index equals its index in
        // labelslist. The loop has no break, so when ids repeat the last match becomes the
        // preselected label.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < labelslist.size(); i++) {
            if (curAdept == (labelslist.get(i)).getId()) {
                curSelectSystemPostion = i;
            }
            list.add(labelslist.get(i).getContent());
        }

        AdapterLabelItemType adapterLabelItemType = new AdapterLabelItemType(context, list);
        fl_label.setAdapter(adapterLabelItemType);
        // Together with the single-index selected list, this keeps at most one chip chosen, which
        // is why the listener reads only the set's first element.
        fl_label.setMaxSelectCount(1);
        if (curSelectSystemPostion != -1) {
            int[] list1 = {curSelectSystemPostion};
            adapterLabelItemType.setSelectedList(list1);
        }
        // Each chip change updates the label index, prepares the list mode, and then
        // programmatically clicks the custom tab so the list shows right after a category is
        // picked.
        fl_label.setOnSelectListener(selectPosSet -> {
            Iterator iterator = selectPosSet.iterator();
            curSelectSystemPostion = selectPosSet.size() > 0 ? (int) iterator.next() : -1;
            // tv_custom reads "系统预设" only while preset mode is showing, so in that mode the
            // presets are fetched again to apply the new category filter. Otherwise the toggle is
            // just labelled so its next click loads the user's own entries.
            if (tv_custom.getText().toString().equals("系统预设")) {
                change_select_mode.setText("系统预设");
                getMyCustomizePublishContent(labelslist, change_select_mode, tv_custom, et_input_content, tv_add_content, mAdapter, lists, curAdept);
            } else {
                change_select_mode.setText("自定义");
            }
            tv_custom.performClick();
        });

        // change_select_mode acts as a toggle: its current text picks which list
        // getMyCustomizePublishContent loads, and the success handler then flips the text to the
        // other mode.
        change_select_mode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getMyCustomizePublishContent(labelslist, change_select_mode, tv_custom, et_input_content, tv_add_content, mAdapter, lists, curAdept);
            }
        });

        // Initial load: with type 1 the toggle text was set to "自定义" above, so this fetches the
        // user's own entries.
        getMyCustomizePublishContent(labelslist, change_select_mode, tv_custom, et_input_content, tv_add_content, mAdapter, lists, curAdept);

        // Clicks are handled only for the five ids passed after the lambda, and linearLayout2
        // closes the dialog without calling the listener.
        ldialog.setMaskValue(0.5f).setHeightRatio(1.0).setWidthRatio(1.0)
                .setGravity(Gravity.CENTER).setAnimationsStyle(R.style.dialog_translate).setBgColor(Color.TRANSPARENT).setOnClickListener((v, lDialog) -> {
            switch (v.getId()) {
                // Returning to the select tab hides the toggle and the whole list area and shows
                // the chips again; both selection indices are kept.
                case R.id.tv_select:
                    isSelectCustom = false;
                    tv_select.setSelected(true);
                    change_select_mode.setVisibility(View.GONE);
                    fl_label.setVisibility(View.VISIBLE);
                    view_select.setVisibility(View.VISIBLE);
                    view_custom.setVisibility(View.GONE);
                    tv_custom.setSelected(false);
                    recyclewView.setVisibility(View.GONE);
                    custom_content_tips.setVisibility(View.GONE);
                    et_input_content.setVisibility(View.GONE);
                    tv_add_content.setVisibility(View.GONE);
                    break;
                // The toggle and the tips line appear only when type is not 1. The input box and
                // the add button appear only when the list holds the user's own entries, not
                // presets.
                case R.id.tv_custom:
                    isSelectCustom = true;
                    if (type != 1)
                        change_select_mode.setVisibility(View.VISIBLE);
                    tv_select.setSelected(false);
                    fl_label.setVisibility(View.GONE);
                    view_select.setVisibility(View.INVISIBLE);
                    view_custom.setVisibility(View.VISIBLE);
                    tv_custom.setSelected(true);
                    recyclewView.setVisibility(View.VISIBLE);
                    if (type != 1)
                        custom_content_tips.setVisibility(View.VISIBLE);
                    if (!tv_custom.getText().equals("系统预设")) {
                        et_input_content.setVisibility(View.VISIBLE);
                        tv_add_content.setVisibility(View.VISIBLE);
                    }
                    break;
                // Empty input only raises a toast; otherwise the text is sent, and the field is
                // cleared only after the server accepts it.
                case R.id.tv_add_content:
                    if (TextUtils.isEmpty(et_input_content.getText().toString())) {
                        ToastUtil.toastShortMessage("请输入要添加的内容");
                        return;
                    } else {
                        addCustomizePublishContent(et_input_content, mAdapter, lists);
                    }
                    break;
                case R.id.tv_finish:
                    // With type 1 exactly one source must be chosen. For example, label 2 with row
                    // -1 passes, while label 2 with row 0 is rejected.
                    if (type == 1) {
                        if (curSelectCustomPostion == -1 && curSelectSystemPostion == -1) {
                            ToastUtil.toastShortMessage("请在 “系统预设” 或 “自定义” 中选择发布内容");
                            return;
                        }

                        if (curSelectSystemPostion != -1 && curSelectCustomPostion != -1) {
                            ToastUtil.toastShortMessage("系统预设和自定义仅能选择其中一个。");
                            return;
                        }
                    } else {
                        // For other types a row is mandatory, and a row whose category is 0
                        // additionally needs a label to supply its category.
                        if (curSelectCustomPostion == -1) {
                            ToastUtil.toastShortMessage("请在 “系统预设” 或 “自定义” 中选择发布内容");
                            return;
                        }

                        if (curSelectSystemPostion == -1 && lists.get(curSelectCustomPostion).getCategory() == 0) {
                            ToastUtil.toastShortMessage("请选择类型信息");
                            return;
                        }
                    }

                    // The audit check applies only when a row is selected and unaudited rows are
                    // not allowed; a label-only choice with type 1 skips it.
                    if (!canChooseUnaudited && curSelectCustomPostion != -1 && lists.get(curSelectCustomPostion).getAudited().equals(YesOrNoEnum.NO.getTypeCode())) {
                        ToastUtil.toastShortMessage("审核中的内容不可用于该场景！");
                        return;
                    } else if (type == 1) {
                        // A selected row wins over a label. Because the checks above rule out
                        // having both, exactly one of these branches fills adept and content.
                        long adept = 0;
                        String content = "";
                        if (curSelectCustomPostion != -1) {
                            adept = lists.get(curSelectCustomPostion).getId();
                            content = lists.get(curSelectCustomPostion).getContent();
                        } else if (curSelectSystemPostion != -1) {
                            adept = labelslist.get(curSelectSystemPostion).getId();
                            content = labelslist.get(curSelectSystemPostion).getContent();
                        }
                        listener.onFinish(adept,0,content);
                    }
                    else {
                        // The category is taken from the row, falling back to the selected label's
                        // id when the row's category is 0. For example, a row with category 0 and
                        // label 3 with id 12 gives a category of 12.
                        listener.onFinish(lists.get(curSelectCustomPostion).getId(),
                                lists.get(curSelectCustomPostion).getCategory() == 0 ? labelslist.get(curSelectSystemPostion).getId() : lists.get(curSelectCustomPostion).getCategory(),
                                lists.get(curSelectCustomPostion).getContent());
                    }

                    dialog.dismiss();
                    break;
                case R.id.linearLayout2:
                    dialog.dismiss();
                    break;
            }

        }, R.id.tv_select, R.id.tv_custom, R.id.tv_add_content, R.id.tv_finish, R.id.linearLayout2).show();

    }

    /**
     * Loads either the common presets or the user's own entries into lists, depending on the
     * toggle text, then resets the row selection and relabels the toggle and the custom tab.
     * labelslist and curAdept are used only to filter presets and match the preset id.
     */
    public static void getMyCustomizePublishContent(List<CustomizePublishContent> labelslist,TextView chang, TextView tv_custom, EditText et_input_content, TextView tv_add_content, AdapterPublishCustomAdept mAdapter, List<CustomizePublishContent> lists, int curAdept) {
        if (chang.getText().toString().equals("系统预设")) {
            HttpModelUtil.getInstance().getCommonCustomizePublishContent(8, (new ResponseCallBack<List<CustomizePublishContent>>() {
                @Override
                public void onSuccess(List<CustomizePublishContent> model) {
                    lists.clear();
                    // Keep only presets of the selected category; fall back to all presets when none match
                    if (curSelectSystemPostion != -1){
                        for (CustomizePublishContent customizePublishContent:model){
                            if (customizePublishContent.getCategory() == labelslist.get(curSelectSystemPostion).getId()){
                                lists.add(customizePublishContent);
                            }
                        }
                    }
                    if (lists.size() == 0){
                        lists.addAll(model);
                    }
                    // The first preset whose id equals curAdept gets marked in the adapter, but
                    // the index is set back to -1 on the next line.
                    for (int i = 0; i < lists.size(); i++) {
                        if (curAdept == lists.get(i).getId()) {
                            mAdapter.notifyItemSelect(i);
                            curSelectCustomPostion = i;
                            break;
                        }
                    }
                    curSelectCustomPostion = -1;
                    mAdapter.notifyDataSetChanged();
                    mAdapter.notifyItemSelect(curSelectCustomPostion);
                    // The label and visibility changes are posted to the main-thread executor from
                    // AppExecutorsUtil after the list and adapter are updated.
                    AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            chang.setText("自定义");
                            tv_custom.setText("系统预设");
                            et_input_content.setVisibility(View.GONE);
                            tv_add_content.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public boolean onFailed(int errorCode, String errorMsg) {
                    return super.onFailed(errorCode, errorMsg);
                }

                @Override
                public void retry() {
                    // retry repeats the preset request with this same callback, so a retried
                    // success runs the same filtering.
                    HttpModelUtil.getInstance().getCommonCustomizePublishContent(6, this);
                }
            }));
        } else {
            // The user's own entries replace the list completely with no category filtering.
            HttpModelUtil.getInstance().getMyCustomizePublishContent(4, (new ResponseCallBack<List<CustomizePublishContent>>() {
                @Override
                public void onSuccess(List<CustomizePublishContent> model) {
                    lists.clear();
                    lists.addAll(model);
                    curSelectCustomPostion = -1;
                    mAdapter.notifyDataSetChanged();
                    mAdapter.notifyItemSelect(curSelectCustomPostion);
                    AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            chang.setText("系统预设");
                            tv_custom.setText("自定义内容");
                            // The input box and the add button are shown only if the custom tab is
                            // currently selected, so a load that runs while the select tab is
                            // showing does not reveal them.
                            if (tv_custom.isSelected()){
                                et_input_content.setVisibility(View.VISIBLE);
                                tv_add_content.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public boolean onFailed(int errorCode, String errorMsg) {
                    return super.onFailed(errorCode, errorMsg);
                }

                @Override
                public void retry() {
                    // retry issues the same request with this same callback.
                    HttpModelUtil.getInstance().getMyCustomizePublishContent(4, this);
                }
            }));
        }
    }

    /**
     * Sends the typed text to the server. On success, the first element of the returned list is
     * inserted at the top of lists, and the input field is cleared.
     */
    public static void addCustomizePublishContent(EditText et_input_content, AdapterPublishCustomAdept mAdapter, List<CustomizePublishContent> lists) {
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, so the list and view updates in onNext happen on the main thread.
        RetrofitManager.getInstance().getServer().addCustomizePublishContent(et_input_content.getText().toString(), 4).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpCustomizePublishContent>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpCustomizePublishContent baseResponse) {
                if (baseResponse.getCode() == 0) {
                    if (baseResponse.getData().getCustomizePublishContent() != null) {
                        Log.d(TAG, "onNext: getCustom " + baseResponse.getData().getCustomizePublishContent());
                        // Insertion at index 0 shifts every row down by one, so
                        // curSelectCustomPostion is shifted with them.
                        lists.add(0, baseResponse.getData().getCustomizePublishContent().get(0));
                        // For example, with row 2 selected, the insertion moves that row to index
                        // 3, and the selection follows it.
                        if (curSelectCustomPostion != -1) {
                            curSelectCustomPostion++;
                            mAdapter.notifyItemSelect(curSelectCustomPostion);
                        }
                        mAdapter.notifyDataSetChanged();
                        et_input_content.setText("");
                    }
                }
                // The server's message is shown as a toast for every response, whether it
                // succeeded or not.
                ToastUtil.toastShortMessage(baseResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * position is captured when the delete button is clicked, and the row there is removed locally
     * only after the server reports code 0.
     */
    public static void deleteCustomizePublishContent(int position,AdapterPublishCustomAdept mAdapter, List<CustomizePublishContent> lists) {
        RetrofitManager.getInstance().getServer().deleteCustomizePublishContent(lists.get(position).getId(), 4).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                Log.d(TAG, "onNext: delete "+baseResponse.toString());
                if (baseResponse.getCode() == 0) {
                    lists.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    // Rows after the removed one are rebound so they pick up their new positions.
                    // For example, removing row 1 of 5 rebinds rows 1 to 3 of the remaining 4.
                    mAdapter.notifyItemRangeChanged(position, lists.size() - position);
                    // The selection index follows its row: cleared when that row is removed,
                    // shifted up when a row above it is removed.
                    if (position == curSelectCustomPostion) {
                        curSelectCustomPostion = -1;
                    } else if (position < curSelectCustomPostion) {
                        curSelectCustomPostion--;
                    }
                    mAdapter.notifyItemSelect(curSelectCustomPostion);
                    // When the last row is removed, the selection is reset to -1.
                    if (lists.size() == 0) {
                        curSelectCustomPostion = -1;
                    }
                } else {
                    // A failed deletion leaves the list and the selection untouched and only shows
                    // the server's message.
                    ToastUtil.toastShortMessage(baseResponse.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network errors are only logged, so the row stays in the list.
                Log.d(TAG, "onNext: error "+e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
