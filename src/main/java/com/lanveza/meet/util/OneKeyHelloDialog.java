/*
 * Shows a dialog of users in a three-column staggered grid, lets the user deselect some, and sends
 * each remaining user a chat text made of the system pre-text plus the user's auto-hello content,
 * then reports their ids in one request. createDialog must run first, because it sets the context,
 * the greeting lists, the adapter and the label views that the callbacks and getOnekeyHello use
 * later. The "change list" button advances currentPageIndex and requests a page of users near the
 * current location, and that callback refills dataList. Changing the greeting opens a menu of
 * system texts and saves the pick through editUserInfo, whose callback updates the label.
 */
package com.lanveza.meet.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.AutoContent;
import com.lanveza.meet.common.bean.OneKeyHelloData;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.SpaceItemDecoration;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.im.util.SendChatMessageUtil;
import com.lanveza.meet.ui.adapter.AdapterOnekeyHello;

import java.util.ArrayList;
import java.util.List;

public class OneKeyHelloDialog {
    private static final String TAG = OneKeyHelloDialog.class.getSimpleName();
    /**
     * Built over dataList; callBack refills dataList and then calls notifyDataSetChanged on this
     * adapter.
     */
    AdapterOnekeyHello adapterOnekeyHello;
    /**
     * 系统的自动打招呼文案
     */
    private List<AutoContent> autoContentBean;
    private Context context;
    List<UserInfoOpen> dataList = new ArrayList<>();
    /**
     * Greeting texts in autoContentBean order; initPickerViewHeight turns them into menu items, so
     * a menu position is also an index into autoContentBean.
     */
    private List<String> autoContent = new ArrayList<>();
    TextView autoHelloContent, changeHelloContent;
    /**
     * Page number for getOnekeyHello. It starts at 1, change_list increments it before each
     * request, and a short page resets it to 0 so the next press asks for page 1 again.
     */
    int currentPageIndex = 1;
    /**
     * Ids below the configured customer-service id limit, collected from received pages. They are
     * sent as a JSON array with each page request and emptied when a short page arrives.
     */
    List<Long> hasServicerUserIdList = new ArrayList<>();

    public void createDialog(Context context, List<UserInfoOpen> userInfo) {
        // Without a context nothing is built and no field changes; the toast text comes from the
        // runtime app context instead.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        this.context = context;
        autoContentBean = RuntimeData.getInstance().getAutoContent();
        for (AutoContent content : autoContentBean) {
            this.autoContent.add(content.getContent());
        }
        dataList.addAll(userInfo);
        LDialog dialog = new LDialog(context, R.layout.dialog_onekey_hello);
        LDialog creatDialog = dialog.with();
        ImageView btnClose = (ImageView) creatDialog.getView(R.id.btn_close);
        RecyclerView recyclerView = (RecyclerView) creatDialog.getView(R.id.recyclerView);
        autoHelloContent = (TextView) creatDialog.getView(R.id.auto_hello_content);
        autoHelloContent.setText("招呼内容：" + RuntimeData.getInstance().getUserInfo().getAutoHelloContent());
        changeHelloContent = (TextView) creatDialog.getView(R.id.change_hello_content);

        TextView helloContent = (TextView) creatDialog.getView(R.id.btn_send_hello);
        TextView changeList = (TextView) creatDialog.getView(R.id.change_list);

        adapterOnekeyHello = new AdapterOnekeyHello(context, dataList);
        // Three fixed columns; with gap handling off, the layout manager won't move items by
        // itself to close column gaps.
        StaggeredGridLayoutManager llm = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        llm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 8)));
        recyclerView.setAdapter(adapterOnekeyHello);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Because automatic gap handling is switched off above, span assignments are
                // recomputed on each scroll state change so items are placed into columns afresh.
                llm.invalidateSpanAssignments();
            }
        });

        // Dims the background at half strength, sizes the dialog to 85% of the width and 62% of
        // the height, centers it and makes it transparent; the listener only gets clicks on the
        // four ids listed after it.
        creatDialog.setMaskValue(.5f)
                .setHeightRatio(0.62)
                .setWidthRatio(0.85)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener((v, lDialog) -> {
                    switch (v.getId()) {
                        case R.id.btn_close:
                            dialog.dismiss();
                            break;
                        case R.id.btn_send_hello:
                            List<Long> userIdList = new ArrayList<>();
                            for (int i = 0; i < dataList.size(); i++) {
                                // getCancelSelectItems holds the positions the user deselected, so
                                // every other position is greeted. For example, with 9 users and
                                // positions 2 and 5 deselected, 7 messages go out and userIdList
                                // holds 7 ids.
                                if (!adapterOnekeyHello.getCancelSelectItems().contains(i)) {
                                    userIdList.add(dataList.get(i).getId());
                                    SendChatMessageUtil.sendTxtMessage("" + dataList.get(i).getId(),
                                            RuntimeData.getInstance().getSystemConfigClient().getAutoHelloPreText()
                                                    + RuntimeData.getInstance().getUserInfo().getAutoHelloContent());
                                }
                            }
                            // All greeted ids go in one call as a JSON array together with the
                            // current greeting content; no callback is passed, so the result is
                            // not handled here.
                            HttpModelUtil.getInstance().helloUserIds(JsonUtil.toJson(userIdList), RuntimeData.getInstance().getUserInfo().getAutoHelloContent(), null);
                            dialog.dismiss();
                            break;
                        case R.id.change_hello_content:
                            initPickerViewHeight();
                            break;
                        case R.id.change_list:
                            // The index rises before the request, so the first press after the
                            // initial list asks for page 2.
                            currentPageIndex += 1;
                            getOnekeyHello();
                            break;
                    }
                }, R.id.btn_close, R.id.btn_send_hello, R.id.change_list, R.id.change_hello_content)
                .show();
        // Set right after show() on every call that passed the context check.
        SpConfig.getInstance().setHasToHelloNearbyUser();
    }

    public void getOnekeyHello() {
        HttpModelUtil.getInstance().requestOneKeyHello(RuntimeData.getInstance().getLocationInfo().getLatitude(),
                RuntimeData.getInstance().getLocationInfo().getLongitude(), JsonUtil.toJson(hasServicerUserIdList), RuntimeData.getInstance().getUserInfo().getAutoHelloContent(), currentPageIndex, callBack);

    }

    /**
     * Handles a page of users: it records ids in the customer-service range, swaps the new users
     * into dataList and resets paging when fewer than 9 come back.
     */
    ResponseCallBack<OneKeyHelloData> callBack = new ResponseCallBack<OneKeyHelloData>() {
        @Override
        public void onSuccess(OneKeyHelloData userInfoOpenList) {
            for (UserInfoOpen infoOpen : userInfoOpenList.getToHelloUsers()) {
                if (infoOpen.getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()) {
                    hasServicerUserIdList.add(infoOpen.getId());
                }
            }
            dataList.clear();
            dataList.addAll(userInfoOpenList.getToHelloUsers());
            // Deselections are positions in the old page, so they are cleared before the new page is
            // shown.
            adapterOnekeyHello.clearCancelSelect();
            adapterOnekeyHello.notifyDataSetChanged();
            // Fewer than 9 users marks the end of the list. With 6 users the index becomes 0, so
            // the next change_list press requests page 1, and the id list starts empty again.
            if (userInfoOpenList.getToHelloUsers().size() < 9) {
                currentPageIndex = 0;
                hasServicerUserIdList.clear();
            }

        }


        @Override
        public boolean onFailed(int errorCode, String message) {
            return super.onFailed(errorCode, message);
        }

        @Override
        public void retry() {
            // Repeats the same request with the unchanged page index and id list.
            getOnekeyHello();
        }
    };
    /**
     * Result of saving a new greeting choice: it updates the dialog's label and passes the
     * returned user info to UserInfoHandleUtil.
     */
    ResponseCallBack<UserInfo> callBackEditHello = new ResponseCallBack<UserInfo>() {

        @Override
        public void onSuccess(UserInfo userInfo) {
            autoHelloContent.setText("招呼内容：" + userInfo.getAutoHelloContent());
            UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        }

        @Override
        public boolean onFailed(int errorCode, String message) {
            return super.onFailed(errorCode, message);
        }

        @Override
        public void retry() {

        }
    };

    /**
     * 招呼语弹框
     */
    private void initPickerViewHeight() {
        // Copied into an array because the menu dialog takes String[].
        String[] items = new String[autoContent.size()];
        for (int i = 0; i < autoContent.size(); i++) {
            items[i] = autoContent.get(i);
        }
        DialogUtil.createMenuDialog(context, items, new DialogUtil.MenuItemClickListener() {
            @Override
            public void click(int i) {
                // The menu position selects the AutoContent at the same index, and its id, not its
                // text, is sent under the autoHelloContentId field.
                HttpModelUtil.getInstance().editUserInfo("autoHelloContentId",
                        autoContentBean.get(i).getId() + "", callBackEditHello);

            }
        });
    }
}
