/*
 * Shows a full-screen dialog where the user picks up to three content entries from a flow layout
 * and hands their ids to a ChooseSkillListener. createChooseDialog builds the views, one shared
 * item list, one shared selected-id list and an adapter, then passes these same objects to the
 * helpers that load, add and delete entries on the server. Each helper rewrites the shared lists
 * in place and then rebuilds the adapter's selected positions from ids, so a selection stays with
 * its item when indices shift. The toggle view's text decides which source the next load reads.
 */
package com.lanveza.meet.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpCustomizePublishContent;
import com.lanveza.meet.ui.adapter.AdapterChatSkillDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ChatSkillDialog {

    /**
     * Receives the ids of the chosen entries when finish is pressed with at least one entry
     * selected; the list passed is the dialog's own selectList.
     */
    public interface ChooseSkillListener {
        void onSelected(List<Long> selectList);
    }

    private static final String TAG = ChatSkillDialog.class.getSimpleName();

    /**
     * selectSkillList holds entry texts, not ids; after each load, entries whose content equals
     * one of these texts start out selected.
     */
    public static void createChooseDialog(final Context context, final List<String> selectSkillList, final ChatSkillDialog.ChooseSkillListener listener) {
        // Without a context no dialog can be built, so a toast from the application context is
        // shown instead.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }

        final LDialog dialog;
        dialog = new LDialog(context, R.layout.dialog_chatskill);

        LDialog builder = dialog.with();
        final EditText etInputContent = builder.getView(R.id.et_input_content);
        final TextView tvAddContent = builder.getView(R.id.tv_add_content);
        final TabFlowLayout flowLayout = builder.getView(R.id.fl_label);
        // Backing list shared by the adapter and every helper; the helpers mutate it in place
        // rather than replacing it, so the adapter keeps reading the same object.
        final List<CustomizePublishContent> myCustomizePublishContents = new ArrayList<>();
        final AdapterChatSkillDialog mAdapter = new AdapterChatSkillDialog(context, myCustomizePublishContents);
        flowLayout.setAdapter(mAdapter);
        flowLayout.setMaxSelectCount(3);
        // Ids of the selected entries, kept in step with the flow layout's selected positions;
        // this is what the listener receives.
        final List<Long> selectList = new ArrayList<>();


        // Rebuilt from scratch on every selection change by mapping positions to ids through the
        // current list, e.g. positions {0, 2} become the ids of items 0 and 2.
        flowLayout.setOnSelectListener(selectPosSet -> {
            selectList.clear();
            for (Integer pos : selectPosSet) {
                selectList.add(myCustomizePublishContents.get(pos).getId());
            }
        });

        // Its text doubles as mode state: each click reloads from the source its label names, and
        // the success handler then relabels it to name the other source.
        TextView changeSelectMode = builder.getView(R.id.change_select_mode);
        changeSelectMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMyCustomizePublishContent(changeSelectMode, etInputContent, tvAddContent, mAdapter, myCustomizePublishContents, selectSkillList, selectList);
            }
        });

        // The first load uses whatever label the layout gives the toggle.
        getMyCustomizePublishContent(changeSelectMode, etInputContent, tvAddContent, mAdapter, myCustomizePublishContents, selectSkillList, selectList);
        // A deletion is sent to the server only after the user confirms in a two-button dialog
        // shown on the top activity.
        mAdapter.setOnDeleteListener(new AdapterChatSkillDialog.onDeleteListener() {
            @Override
            public void onDelete(final int position) {
                CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),
                        "是否确认删除该内容？",
                        new CommonDialogUtil.OnTwoBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                deleteCustomizePublishContent(position, mAdapter, myCustomizePublishContents, selectList);
                            }

                            @Override
                            public void onCancleBtnClick() {

                            }
                        });
            }
        });


        builder.setMaskValue(0.5F)
                .setHeightRatio(1)
                .setWidthRatio(1.0)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog clickedDialog) {
                        switch (view.getId()) {
                            case R.id.linearLayout2:  //点击自身退出  防止穿透
                                dialog.dismiss();
                                break;
                            // Blank input is rejected here, before any request is made.
                            case R.id.tv_add_content:
                                if (TextUtils.isEmpty(etInputContent.getText().toString())) {
                                    ToastUtil.toastShortMessage("请输入要添加的内容");
                                    return;
                                }
                                addCustomizePublishContent(etInputContent, mAdapter, myCustomizePublishContents, selectList);

                                break;
                            // The dialog closes only when at least one entry is selected;
                            // otherwise a toast asks for a choice and the dialog stays open.
                            case R.id.tv_finish:
                                if (selectList.size() > 0) {
                                    listener.onSelected(selectList);
                                    dialog.dismiss();
                                } else {
                                    ToastUtil.toastShortMessage("请选择至少一个话题");
                                }

                                break;
                        }
                    }
                }, R.id.tv_add_content, R.id.tv_finish, R.id.linearLayout2)
                .show();

    }


    /**
     * Loads one of two sources into lists, chosen by the toggle's current label, then rebuilds
     * both selections by matching content against selectSkillList. The toggle label changes only
     * after a successful load, so a failed request leaves the mode as it was.
     */
    public static void getMyCustomizePublishContent(TextView changeMode, EditText etInputContent, TextView tvAddContent, AdapterChatSkillDialog mAdapter, List<CustomizePublishContent> lists
            , List<String> selectSkillList, List<Long> selectList) {
        // The label "系统预设" selects the preset source; any other label selects the user's own
        // entries.
        if (changeMode.getText().toString().equals("系统预设")) {
            HttpModelUtil.getInstance().getCommonCustomizePublishContent(6, new ResponseCallBack<List<CustomizePublishContent>>() {
                @Override
                public void onSuccess(List<CustomizePublishContent> myCustomizePublishContents) {
                    lists.clear();
                    lists.addAll(myCustomizePublishContents);
                    // Selected ids from the previous source are dropped. For example, if
                    // selectSkillList is ["x"] and item 2 has content "x", the result is selectSet
                    // {2} and selectList holding item 2's id.
                    selectList.clear();
                    HashSet<Integer> selectSet = new HashSet<>();
                    for (int i = 0; i < lists.size(); i++) {
                        if (selectSkillList.contains(lists.get(i).getContent())) {
                            selectSet.add(i);
                            selectList.add(lists.get(i).getId());
                        }
                    }

                    mAdapter.setSelectedList(selectSet);
                    // After presets load, the toggle names the other source, and the input and add
                    // button are hidden while presets are shown.
                    AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            changeMode.setText("自定义");
                            etInputContent.setVisibility(View.GONE);
                            tvAddContent.setVisibility(View.GONE);
                        }
                    });

                }

                @Override
                public boolean onFailed(int errorCode, String message) {
                    return super.onFailed(errorCode, message);
                }

                // The retry repeats the same request with this same callback, so a retry that
                // succeeds lands in the onSuccess above.
                @Override
                public void retry() {
                    HttpModelUtil.getInstance().getCommonCustomizePublishContent(6, this);
                }
            });
        } else {
            HttpModelUtil.getInstance().getMyCustomizePublishContent(5, new ResponseCallBack<List<CustomizePublishContent>>() {
                @Override
                public void onSuccess(List<CustomizePublishContent> myCustomizePublishContents) {
                    lists.clear();
                    lists.addAll(myCustomizePublishContents);
                    selectList.clear();
                    HashSet<Integer> selectSet = new HashSet<>();
                    for (int i = 0; i < lists.size(); i++) {
                        if (selectSkillList.contains(lists.get(i).getContent())) {
                            selectSet.add(i);
                            selectList.add(lists.get(i).getId());
                        }
                    }

                    mAdapter.setSelectedList(selectSet);
                    AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Showing custom entries brings back the input and add button, and the
                            // toggle then names the preset source.
                            changeMode.setText("系统预设");
                            etInputContent.setVisibility(View.VISIBLE);
                            tvAddContent.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public boolean onFailed(int errorCode, String message) {
                    return super.onFailed(errorCode, message);
                }

                @Override
                public void retry() {
                    HttpModelUtil.getInstance().getMyCustomizePublishContent(5, this);
                }
            });
        }

    }


    /**
     * Posts the typed text to the server. On a zero response code the returned entry is put at the
     * front of lists, and the response message is toasted whatever the code.
     */
    public static void addCustomizePublishContent(EditText content, AdapterChatSkillDialog mAdapter, List<CustomizePublishContent> lists, List<Long> selectList) {
        RetrofitManager.getInstance().getServer().addCustomizePublishContent(content.getText().toString(), 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomizePublishContent>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomizePublishContent response) {
                        if (response.getCode() == 0) {
                            if (response.getData().getCustomizePublishContent() != null) {
                                Log.d(TAG, "onNext: getCustom " + response.getData().getCustomizePublishContent());
                                // Only the first entry of the returned list is used.
                                lists.add(0, response.getData().getCustomizePublishContent().get(0));
                                // Inserting at index 0 shifts every existing item by one, so
                                // positions are recomputed from ids: a selection at {0} becomes
                                // {1}. The new entry is not selected.
                                HashSet<Integer> selectSet = new HashSet<>();
                                for (int i = 0; i < lists.size(); i++) {
                                    if (selectList.contains(lists.get(i).getId())) {
                                        selectSet.add(i);
                                    }
                                }
                                mAdapter.setSelectedList(selectSet);
                                // The input is cleared only after a successful add, so a failed
                                // request keeps the text for another try.
                                content.setText("");
                            }
                        }
                        ToastUtil.toastShortMessage(response.getMsg());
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
     * Reads the id at position to send the delete request; on a zero code it removes that same
     * position from the local list.
     */
    public static void deleteCustomizePublishContent(final int position, final AdapterChatSkillDialog mAdapter, final List<CustomizePublishContent> lists, List<Long> selectList) {
        RetrofitManager.getInstance().getServer().deleteCustomizePublishContent(lists.get(position).getId(), 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        Log.d(TAG, "onNext: delete " + response.toString());
                        if (response.getCode() == 0) {
                            // The id is read and dropped from selectList before the item leaves
                            // lists. Because an id value is passed, the removal is by value, not
                            // by index.
                            selectList.remove(lists.get(position).getId());
                            lists.remove(position);
                            // Later items move down one place, so positions are rebuilt from ids:
                            // with {1, 3} selected and item 1 deleted, the set becomes {2}.
                            HashSet<Integer> selectSet = new HashSet<>();
                            for (int i = 0; i < lists.size(); i++) {
                                if (selectList.contains(lists.get(i).getId())) {
                                    selectSet.add(i);
                                }
                            }
                            mAdapter.setSelectedList(selectSet);
                        } else {
                            // On a failure only the server message is shown; lists and the
                            // selection stay as they were.
                            ToastUtil.toastShortMessage(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onNext: error " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
