/*
 * Runs the one-to-one chat screen on top of the Tencent IM UIKit ChatLayout and adds paid
 * features, topic labels and paywall dialogs. initView wires the title bar, message bubbles, the
 * extra input-panel actions and the sticker listener once. chat then reads the peer from the
 * intent, binds it to the layout, checks the chat limit and asks the presenter for topic labels
 * and the love value. Presenter callbacks and bus subscribers feed results back into the skill
 * bar, title text and custom message cards. Almost every handler reads mChatInfo, so a peer must
 * have been loaded by chat before they act.
 */
package com.lanveza.meet.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.dongtu.sdk.model.DTImage;
import com.dongtu.store.DongtuStore;
import com.dongtu.store.visible.messaging.DTStoreSendMessageListener;
import com.dongtu.store.visible.messaging.DTStoreSticker;
import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.BaseApplication;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.CustomMessageBean;
import com.lanveza.meet.common.bean.CustomMessageEmoji;
import com.lanveza.meet.common.bean.CustomerServiceChatSessionInfo;
import com.lanveza.meet.common.bean.Gift;
import com.lanveza.meet.common.bean.LoveValue;
import com.lanveza.meet.common.bean.Redbag;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.enums.CustomMessageType;
import com.lanveza.meet.common.enums.EmojiTypeEnum;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.enums.RedbagStatusEnum;
import com.lanveza.meet.common.enums.RedbagTypeEnum;
import com.lanveza.meet.common.enums.ResponseExceptionEnum;
import com.lanveza.meet.common.event.ChatTipsMessageEvent;
import com.lanveza.meet.common.event.LoveValueEvent;
import com.lanveza.meet.common.event.UserBalanceChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.PermissionUtils;
import com.lanveza.meet.common.util.StatusBarUtil;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.ActivityChatContract;
import com.lanveza.meet.im.helper.ChatLayoutHelper;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.im.util.MessageConvertUtil;
import com.lanveza.meet.im.util.SendChatMessageUtil;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpCheckChatLimit;
import com.lanveza.meet.net.http.responsebean.RpOpenUserInfo;
import com.lanveza.meet.presenter.ActivityChatPresenter;
import com.lanveza.meet.ui.activity.mine.MineNickActivity;
import com.lanveza.meet.sdk.umeng.share.ShareListener;
import com.lanveza.meet.sdk.umeng.share.ShareUtil;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.MessageReceiveAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.MessageReceiveBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.MessageType;
import com.lanveza.meet.sdk.umeng.statistic.event.BeforePaymentMessageReceiveEvent;
import com.lanveza.meet.ui.adapter.AdapterChatSkill;
import com.lanveza.meet.util.ChatSkillDialog;
import com.lanveza.meet.util.DialogUtil;
import com.lanveza.meet.util.GiftSelectDialog;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.UserInfoCheckUtil;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Serves as the View side of ActivityChatContract. The presenter's results arrive through the
 * overridden contract methods near the end of the class, such as userChatSkillListSuccess,
 * editChatSkillSuccess, freshLoveValue and onChatSessionInfoSuccess.
 */
public class ChatActivity extends BaseActivity<ActivityChatPresenter> implements ActivityChatContract.View {

    /**
     * Holds the peer of the open conversation. It is set only in chat, from the "chatInfo" extra,
     * and is replaced when onNewIntent delivers a new intent. Its id is parsed with Long.valueOf
     * throughout, so it is expected to be a numeric user id.
     */
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    /**
     * Holds the peer's avatar URL from the "avatorUrl" extra. chat shows it in the title bar, and
     * the share boards reuse it.
     */
    private String mAvatorUrl;
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    @BindView(R.id.gold_service_count_down)
    TextView goldServiceCountDown;
    UserInfoOpen goldServicerInfo;
    @BindView(R.id.chat_skill_label)
    TabFlowLayout chatSkillLabel;
    @BindView(R.id.rl_chat_skill)
    ConstraintLayout rlChatSkill;
    @BindView(R.id.edit_skill)
    TextView editSkill;
    /**
     * Stores the topic labels currently shown in the skill bar. fillSkillTab replaces this list
     * from JSON. The select listener reads a label from it by position, and editChatSkill passes
     * it to the edit dialog as the starting choice.
     */
    List<String> skillLabelList = new ArrayList<>();
    /**
     * One instance is shared as the click handler for the edit link in the skill bar. fillSkillTab
     * attaches it each time the bar is filled.
     */
    View.OnClickListener editOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            editChatSkill();
        }
    };
    /**
     * Records when the last topic switch was allowed, in milliseconds since the epoch. Because it
     * starts at 0, the very first tap is always more than five minutes after it.
     */
    long chatSkillChangeTime = 0;
    /**
     * Limits how often a topic tag can be tapped. It returns false only when the user passes the
     * free-module or payment check and at least 300000 ms have passed since the last allowed
     * switch. It returns true in every other case, including users who fail both checks.
     */
    TabFlowLayout.OnTagClickListener onTagClickListener = new TabFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent,boolean updateView) {
            // The check short-circuits. When the free-module flag from the system config is 1,
            // PayMentUserIntercept is never called.
            if(RuntimeData.getInstance().getSystemConfigClient().getIsOpenSomeModuleFree() == 1
            || InterceptUtil.PayMentUserIntercept(true)){
                if(System.currentTimeMillis() - chatSkillChangeTime > 300000){//间隔5分钟可以切换一次话题
                    chatSkillChangeTime = System.currentTimeMillis();
                    return false;
                }else {
                    // Integer division gives whole minutes left. For example, after 130000 ms the
                    // elapsed time divides to 2 minutes, so the toast asks the user to wait 3
                    // minutes.
                    ToastUtil.toastShortMessage("您切换话题太频繁了，请"+(5-(System.currentTimeMillis() - chatSkillChangeTime)/60000)+"分钟后，再尝试切换话题！");
                }
            }
            return true;
        }
    };
    /**
     * Runs after a tag becomes selected and sends that label into the chat as a topic-change tip.
     * fillSkillTab caps selection at one tag, so only the first position in the set is read. An
     * empty set sends nothing.
     */
    TabFlowLayout.OnSelectListener onSelectListener = new TabFlowLayout.OnSelectListener() {
        @Override
        public void onSelected(Set<Integer> selectPosSet) {
            // A tip is sent either when the local payment intercept is switched off, or when it is
            // on and the payment check passes.
            if(!RuntimeData.getInstance().isOpenLocalPaymentIntercept() || InterceptUtil.PayMentUserIntercept(true)){
                Iterator<Integer> iterator = selectPosSet.iterator();
                if (iterator.hasNext()) {
                    sendSkillChangeTips(skillLabelList.get(iterator.next()));
                }
            }
        }
    };

    /**
     * Configures the views once. It sets up the title bar and its popup menu, the message bubbles,
     * the input panel with the gift button and extra actions, message item clicks, the sticker
     * store callback and the reward counter. The peer is not known yet, so every listener here
     * reads mChatInfo later, when it fires.
     */
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        // If the login check fails, the activity is finished, but the rest of initView still runs.
        if (!InterceptUtil.LoginIntercept(false)){
            finish();
        }
        // This local is found by the same id as the bound chatLayout field. The anonymous
        // listeners created in this method that name chatLayout capture this local.
        ChatLayout chatLayout = findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        mTitleBar = chatLayout.getTitleBar();
        mTitleBar.setLeftIcon(R.mipmap.icon_back_gray);
        mTitleBar.setRightIcon(R.mipmap.icon_more_gray);
        mTitleBar.getRightTitle().setTextColor(getResources().getColor(R.color.colorPrimary));
        // Tapping the peer's avatar opens their profile. It does nothing until chat has loaded
        // mChatInfo.
        mTitleBar.getUserIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看资料
                if(mChatInfo != null){
                    MeetUtils.startActivity(PersonalDetailActivity.class,"userId",Long.valueOf(mChatInfo.getId()).longValue());
                }
            }
        });
        mTitleBar.getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTitleBar.getRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the "more" popup each time the right icon is tapped. Report, blacklist
                // and share are always present. Edit-topic and user-info are appended further
                // down, depending on gender and role.
                QMUIQuickAction action = QMUIPopups.quickAction(ChatActivity.this,
                        QMUIDisplayHelper.dp2px(ChatActivity.this, 56),
                        QMUIDisplayHelper.dp2px(ChatActivity.this, 56))
                        .shadow(true)
                        .skinManager(QMUISkinManager.defaultInstance(ChatActivity.this))
                        .edgeProtection(QMUIDisplayHelper.dp2px(ChatActivity.this, 5))
                        .addAction(new QMUIQuickAction.Action().icon(R.mipmap.ic_report).text("举报").onClick(new QMUIQuickAction.OnClickListener() {
                            @Override
                            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                                quickAction.dismiss();
                                // Report needs a logged-in user. The true argument is passed to
                                // the login check, which may let the check prompt the user.
                                if(InterceptUtil.LoginIntercept(true)){
                                    MeetUtils.startActivity(ReportActivity.class,"userId",Long.valueOf(mChatInfo.getId()).longValue());
                                }
                            }
                        }))
                        .addAction(new QMUIQuickAction.Action().icon(R.mipmap.ic_blacklist).text("拉黑").onClick(new QMUIQuickAction.OnClickListener() {
                            @Override
                            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                                quickAction.dismiss();
                                // The popup can be opened before chat has set the peer. This guard
                                // shows a toast instead of dereferencing a null mChatInfo.
                                if(mChatInfo == null){
                                    ToastUtil.toastShortMessage("会话信息尚未初始化完成！");
                                    return;
                                }
                                HttpModelUtil.getInstance().addBlackList(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        ToastUtil.toastShortMessage(data);
                                    }

                                    @Override
                                    public boolean onFailed(int code, String msg) {
                                        ToastUtil.toastShortMessage(msg);
                                        return super.onFailed(code, msg);
                                    }

                                    @Override
                                    public void retry() {
                                        // A retry sends the same blacklist request again and
                                        // passes this same callback, so success and failure
                                        // handling stay unchanged.
                                        HttpModelUtil.getInstance().addBlackList(Long.valueOf(mChatInfo.getId()),this);
                                    }
                                });
                            }
                        }))
                        .addAction(new QMUIQuickAction.Action().icon(R.mipmap.ic_share).text("分享").onClick(new QMUIQuickAction.OnClickListener() {
                            @Override
                            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                                // Share needs storage and fine location. If all three permissions
                                // are already granted, the share board opens at once. Otherwise
                                // the result comes back through onRequestPermissionsResult under
                                // REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION.
                                String[] permissions = new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                };
                                if (PermissionUtils.checkPermission(ChatActivity.this, permissions)) {
                                    share();
                                } else {
                                    // SpConfig decides, for the "ChatActivityShare" key, whether
                                    // the system prompt may be shown again. When it says no, only
                                    // a toast pointing to system settings is shown.
                                    if (SpConfig.getInstance().getCanCheckPermission("ChatActivityShare")) {
                                        PermissionUtils.requestPermissions(ChatActivity.this, permissions, Constants.REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION);
                                    }else{
                                        ToastUtil.toastLongMessage("您可能禁用了读写权限，请前往设置页面手动开启~");
                                    }
                                }
                                quickAction.dismiss();
                            }
                        }));
                // Only GIRL users get the edit-topic entry, which matches the skill bar where only
                // they see the edit link.
                if(RuntimeData.getInstance().getGender() == GenderEnum.GIRL){
                    action.addAction(new QMUIQuickAction.Action().icon(R.mipmap.ic_edit_chat_skill).text("编辑话题").onClick(new QMUIQuickAction.OnClickListener() {
                        @Override
                        public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                            editChatSkill();
                            quickAction.dismiss();
                        }
                    }));
                }
                // The user-info entry appears for logged-in users who meet any one of three
                // conditions. The id may be below the configured customer-service maximum, the
                // user may be bound to customer service, or the TIM identity may contain
                // "customer_service". LoginIntercept comes first so that getUserInfo is read only
                // for a logged-in user.
                if(InterceptUtil.LoginIntercept(false) && (RuntimeData.getInstance().getUserInfo().getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()
                                        || RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService() == 1 || RuntimeData.getInstance().getUserInfo().getTimIdentity().contains("customer_service"))){
                    action.addAction(new QMUIQuickAction.Action().icon(R.mipmap.ic_user_info).text("用户信息").onClick(new QMUIQuickAction.OnClickListener() {
                        @Override
                        public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                            // Asks the presenter for session details between the current user and
                            // the peer. The result is shown by onChatSessionInfoSuccess.
                            mPresenter.loadChatSessionInfo(RuntimeData.getInstance().getUserInfo().getId(),Long.valueOf(mChatInfo.getId()));
                            quickAction.dismiss();
                        }
                    }));
                }
                action.show(view);
            }
        });
        messageLayout = chatLayout.getMessageLayout();
        // Replaces the default bubble drawables. The left one is used for received messages and
        // the right one for sent messages.
        messageLayout.setLeftBubble(ResourcesCompat.getDrawable(getResources(),R.mipmap.chat_bubble_left,null));
        messageLayout.setRightBubble(ResourcesCompat.getDrawable(getResources(),R.mipmap.chat_bubble_right,null));


        inputLayout = chatLayout.getInputLayout();
        // File sending is switched off in the input panel.
        inputLayout.disableSendFileAction(true);
        // The gift button in the input bar opens the same gift chooser as the panel action and the
        // ALERT_SEND_GIFT bus event.
        inputLayout.setOnGiftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GiftSelectDialog.createChooseGiftDialog(ChatActivity.this,mChatInfo.getId());
            }
        });
        // Must run after inputLayout is assigned above, because addInputMoreAction registers its
        // units on that field.
        addInputMoreAction();

        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                CustomMessageBean customMessageBean = MessageConvertUtil.convertCustomMessageBean(messageInfo);
                // The item popup menu is shown for plain messages, where the bean is null, and for
                // every custom type except CHAT_SKILL_TIPS and TIPS. Local tip cards therefore get
                // no long-press menu.
                if(customMessageBean == null || (customMessageBean.getMessageType() != CustomMessageType.CHAT_SKILL_TIPS.getCode() && customMessageBean.getMessageType() != CustomMessageType.TIPS.getCode())){
                    chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
                }
            }

            @Override
            public void onSendFailedClick(View view, int position, MessageInfo messageInfo) {
                // Tapping the failed-send marker resends the same MessageInfo with the retry flag
                // set. Both callbacks are empty, so the outcome shows only through the message
                // list.
                chatLayout.getChatManager().sendMessage(messageInfo,true, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });

        // Registers the sticker store's send callback. Each picked sticker or image is wrapped in
        // a CustomMessageEmoji and sent as a custom message to the current peer.
        DongtuStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override
            public void onSendSticker(DTStoreSticker sticker) {
                CustomMessageEmoji emojiBean = new CustomMessageEmoji();
                emojiBean.setEmojiContent(sticker.code);
                emojiBean.setEmojiType(EmojiTypeEnum.STICKER.getCode());
                // Stickers carry only their code and the STICKER type, with no size.
                SendChatMessageUtil.sendCustomEmojiMessage(chatLayout,mChatInfo,emojiBean);
            }

            @Override
            public void onSendDTImage(DTImage image) {
                CustomMessageEmoji emojiBean = new CustomMessageEmoji();
                emojiBean.setEmojiContent(image.getImage());
                emojiBean.setEmojiImageHeight(image.getHeight());
                emojiBean.setEmojiImageWidth(image.getWidth());
                emojiBean.setEmojiImageId(image.getId());
                emojiBean.setEmojiImageIsAnimated(image.isAnimated());
                emojiBean.setEmojiType(EmojiTypeEnum.GIF.getCode());
                SendChatMessageUtil.sendCustomEmojiMessage(chatLayout,mChatInfo,emojiBean);
                // After a GIF image is sent, the text box is cleared. The sticker path does not
                // clear it.
                inputLayout.getInputText().setText("");
            }
        });

        // Only BOY users see the reward counter in the title bar. freshCurrentBalance applies the
        // same rule again later.
        if(RuntimeData.getInstance().getGender() == GenderEnum.BOY){
            mTitleBar.getWithdrawCount().setVisibility(View.VISIBLE);
        }else{
            mTitleBar.getWithdrawCount().setVisibility(View.GONE);
        }
        mTitleBar.getWithdrawCount().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the counter opens the payment sheet for a fixed reward of 10.00 to the
                // peer, under REWARD_GOLD_SERVICER.
                DialogUtil.createPayForWay(PayForEnum.REWARD_GOLD_SERVICER, mChatInfo.getId(), 10.00, new DialogUtil.OnPayResultListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.toastShortMessage("打赏成功！好感增加");
                    }
                });
            }
        });
    }

    /**
     * Deletes the local C2C history with the peer page by page, starting after lastMessage. Each
     * page is deleted on the disk executor with a 10 ms pause between deletes. A full page of 20
     * or more triggers a fetch of the next page, anchored on the page's last message. A shorter
     * page ends the loop and re-initialises the chat layout on the main thread.
     */
    private void clearLocalMessage(V2TIMMessage lastMessage,int limit) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), limit, lastMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // Deletion runs on the disk IO executor so that the per-message sleep does not
                // block the SDK callback thread.
                AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        for(V2TIMMessage message:v2TIMMessages){
                            V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(message, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int code, String desc) {

                                }
                            });
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Paging ends on a short page. For example, with 45 local messages the
                        // pages hold 20, 20 and then 5, and the page of 5 triggers the
                        // re-initialisation.
                        if(v2TIMMessages.size() >= 20){
                            // Each later page always asks for 20, whatever limit the first call
                            // used.
                            clearLocalMessage(v2TIMMessages.get(v2TIMMessages.size() - 1),20);
                        }else{
                            AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    chatLayout.initDefault();
                                }
                            });
                        }

                    }
                });
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Shows or hides the topic bar from a JSON array of labels. When labels exist and the viewer
     * qualifies, the bar is filled and the message list is pushed down by 120 dp to make room.
     * When it is empty the margin is reset, and GIRL users may be prompted to set topics. When the
     * viewer does not qualify, the bar is hidden with no margin.
     */
    private void fillSkillTab(String skillJson) {
        // The parsed list replaces the field before any checks, so editChatSkill always sees the
        // latest server list, even when the bar stays hidden.
        skillLabelList = JsonUtil.fromJsonToList(skillJson);
        // The viewer qualifies when the system config opens topics before payment, or when the
        // user is VIP or certified. An empty JSON string goes straight to the hidden branch.
        if(!StringUtil.empty(skillJson) && (RuntimeData.getInstance().getSystemConfigClient().getChatSkillOpenBeforePayment() == 1 || UserInfoCheckUtil.isVipOrHasCert(RuntimeData.getInstance().getUserInfo()))){
            if(skillLabelList != null && skillLabelList.size() > 0){
                rlChatSkill.setVisibility(View.VISIBLE);
                AdapterChatSkill adapter = new AdapterChatSkill(ChatActivity.this, skillLabelList);
                chatSkillLabel.setAdapter(adapter);
                // Allowing only one selected tag is what lets onSelectListener read just the first
                // position.
                chatSkillLabel.setMaxSelectCount(1);
                chatSkillLabel.setOnTagClickListener(onTagClickListener);
                chatSkillLabel.setOnSelectListener(onSelectListener);
                editSkill.setOnClickListener(editOnclickListener);
                // The edit link is INVISIBLE for other users, not GONE, so it keeps its space in
                // the bar's layout.
                if(RuntimeData.getInstance().getGender() == GenderEnum.GIRL){
                    editSkill.setVisibility(View.VISIBLE);
                }else{
                    editSkill.setVisibility(View.INVISIBLE);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chatLayout.getMessageLayout().getLayoutParams();
                // The 120 dp top margin keeps the message list below the skill bar. The cast
                // assumes the message layout sits in a RelativeLayout.
                layoutParams.setMargins(0, DensityUtils.dp2px(RuntimeData.getInstance().getContext(),120),0,0);
                chatLayout.getMessageLayout().setLayoutParams(layoutParams);
            }else{
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chatLayout.getMessageLayout().getLayoutParams();
                layoutParams.setMargins(0, 0,0,0);
                chatLayout.getMessageLayout().setLayoutParams(layoutParams);
                rlChatSkill.setVisibility(View.GONE);
                if(RuntimeData.getInstance().getGender() == GenderEnum.GIRL){
                    // The prompt to set topics is shown only while SpConfig has not recorded a
                    // preference to suppress it. Its button opens the same edit dialog.
                    if(SpConfig.getInstance().notAlertChatSkill() == false){
                        DialogUtil.alertChatSkillSetDialog(this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                editChatSkill();
                            }
                        });
                    }
                }
            }
        }else{
            // Hidden branch. It clears the top margin so that no gap is left where the bar would
            // be.
            rlChatSkill.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chatLayout.getMessageLayout().getLayoutParams();
            layoutParams.setMargins(0,0,0,0);
            chatLayout.getMessageLayout().setLayoutParams(layoutParams);
        }
    }

    /**
     * Opens the topic chooser with the current labels. Picked ids are sent to the presenter as a
     * JSON array, and the saved list comes back through editChatSkillSuccess.
     */
    private void editChatSkill() {
        ChatSkillDialog.createChooseDialog(this, skillLabelList, new ChatSkillDialog.ChooseSkillListener() {
            @Override
            public void onSelected(List<Long> selectedSkill) {
                mPresenter.editUserChatSkillList(JsonUtil.toJson(selectedSkill));
            }
        });
    }

    /**
     * Bus subscriber that refreshes the red-packet card matching orderNo. The same pattern follows
     * for appointment and gold-service cards, each with its own message type.
     */
    @Subscribe(code = Constants.CHAT_MESSAGE_REDBAG_STATUS_REFRESH,threadMode = ThreadMode.MAIN)
    public void chatLayoutRedbagStatusUpdate(String orderNo){
        chatLayout.getChatManager().onCustomMessageStatusUpdate(CustomMessageType.REDBAG,orderNo);
    }

    @Subscribe(code = Constants.CHAT_MESSAGE_APPOINTMENT_STATUS_REFRESH,threadMode = ThreadMode.MAIN)
    public void chatLayoutAppointmentStatusUpdate(String orderNo){
        chatLayout.getChatManager().onCustomMessageStatusUpdate(CustomMessageType.APPOINTMENT,orderNo);
    }

    @Subscribe(code = Constants.CHAT_MESSAGE_GOLD_SERVICE_STATUS_REFRESH,threadMode = ThreadMode.MAIN)
    public void chatLayoutGoldServiceStatusUpdate(String orderNo){
        chatLayout.getChatManager().onCustomMessageStatusUpdate(CustomMessageType.SERVICE_BUY,orderNo);
    }

    /**
     * Opens the gift chooser on request from elsewhere in the app. It needs mChatInfo to be set.
     */
    @Subscribe(code = Constants.ALERT_SEND_GIFT,threadMode = ThreadMode.MAIN)
    public void onSendGift(){
        GiftSelectDialog.createChooseGiftDialog(ChatActivity.this,mChatInfo.getId());
    }

    /**
     * 1408 from a WeChat request card: my WeChat ID is missing, so it is filled in where it is edited.
     */
    @Subscribe(code = Constants.TO_EDIT_PERSON_WX_PAGE,threadMode = ThreadMode.MAIN)
    public void onCompleteWxInfo(){
        // A null WX account is turned into an empty string before it is passed as "originContent".
        // Type 2 tells MineNickActivity which field is being edited.
        String wxAccount = RuntimeData.getInstance().getUserInfo().getWxAccount();
        MeetUtils.startActivity(new Intent(this, MineNickActivity.class)
                .putExtra("originContent", wxAccount == null ? "" : wxAccount)
                .putExtra("type", 2));
    }

    /**
     * 1409 from the user-info and online-match cards: that user's profile.
     */
    @Subscribe(code = Constants.LOOK_USER_DETAIL,threadMode = ThreadMode.MAIN)
    public void onShowUserDetail(Long userId){
        // userId arrives boxed and is unboxed here, so the event must carry a non-null id.
        MeetUtils.startActivity(PersonalDetailActivity.class,"userId",userId.longValue());
    }

    /**
     * 1413 from a picture card: the pictures, large.
     */
    @Subscribe(code = Constants.LOOK_BIG_IMAGE,threadMode = ThreadMode.MAIN)
    public void onShowPicture(ArrayList<String> imageUrls){
        // The whole URL list is passed under "ImageUrl" for the large-image screen.
        MeetUtils.startActivity(new Intent(this, BigImageActivity.class).putExtra("ImageUrl", imageUrls));
    }

    /**
     * Balance events are received, but the handler only re-applies the gender visibility rule
     * through freshCurrentBalance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBalanceChange(UserBalanceChangeEvent userBalanceChangeEvent){
        freshCurrentBalance(userBalanceChangeEvent.getBalance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoveValueChange(LoveValueEvent loveValueEvent) {
        freshLoveValue(loveValueEvent.getLoveValue());
    }

    /**
     * Shows the title-bar counter for BOY users and hides it for everyone else.
     */
    private void freshCurrentBalance(Float canWithdrawCashSum){
        if(RuntimeData.getInstance().getGender() == GenderEnum.BOY){
            mTitleBar.getWithdrawCount().setVisibility(View.VISIBLE);
        }else{
            mTitleBar.getWithdrawCount().setVisibility(View.GONE);
        }
    }

    /**
     * chat dereferences chatLayout and mTitleBar, so both must already be assigned when it runs.
     * The sticker store is loaded here and released in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chat(getIntent());


        DongtuStore.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        DongtuStore.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent reuses this instance for a possibly different peer. chat reloads mChatInfo,
        // rebinds the layout and refetches limits, topics and love value.
        super.onNewIntent(intent);
        chat(intent);
    }

    /**
     * Loads the peer from the intent and starts the per-conversation requests. Missing extras or a
     * peer without an id return early, leaving the previous peer in place.
     */
    private void chat(Intent intent){

        Bundle bundle = intent.getExtras();
        if(null == bundle) {
            LogUtil.d(TAG,"bundle为空");
            return;
        }
        // The two fields are assigned before the null check. A bundle without "chatInfo" therefore
        // clears mChatInfo to null.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        mAvatorUrl = bundle.getString("avatorUrl");
        if(null == mChatInfo || null == mChatInfo.getId()){
            LogUtil.d(TAG,"mChatInfo为空");
            return;
        }
        // The peer is bound to the layout first. ChatLayoutHelper then applies its customisations
        // to the same layout and peer.
        chatLayout.setChatInfo(mChatInfo);
        mTitleBar.setAvatorUrl(mAvatorUrl);
        ChatLayoutHelper helper = new ChatLayoutHelper(BaseApplication.getContext());
        helper.customizeChatLayout(chatLayout,mChatInfo);

        // This blocks a chat with one's own id. The try catches failures from parsing a
        // non-numeric id or from missing user info, and only logs them.
        try {
            if(RuntimeData.getInstance().getUserInfo().getId().equals(Long.valueOf(mChatInfo.getId()))){
                ToastUtil.toastShortMessage("不支持与自己聊天！");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The chat limit is checked for every loaded peer. A locked chat leads to the unlock
        // dialog, and a server NOT_ALLOW_CHAT closes the screen.
        checkChatLimit();
        if(InterceptUtil.LoginIntercept(false)){
            // GIRL users load their own topic list and refresh the counter. Everyone else loads
            // the peer's topics. So the bar shows the girl's topics from either side of the chat.
            if(RuntimeData.getInstance().getGender() == GenderEnum.GIRL){
                mPresenter.getUserChatSkillList(RuntimeData.getInstance().getUserInfo().getId());
                freshCurrentBalance(RuntimeData.getInstance().getUserInfo().getCanWithdrawCashSum());
            }else{
                mPresenter.getUserChatSkillList(Long.valueOf(mChatInfo.getId()));
            }
            // The love value between the two users is shown in the title bar by freshLoveValue.
            mPresenter.getLoveValue(Long.valueOf(mChatInfo.getId()));
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_chat;
    }

    /**
     * Tracks the open "need VIP or match" dialog so that a second alert replaces it instead of
     * stacking. It is reset to null when either button is pressed.
     */
    LDialog lDialogNeedVipOrMatchSuccess = null;

    @Subscribe(code = Constants.ALERT_VIP_CHARGE,threadMode = ThreadMode.MAIN)
    public void alertVipCharge(String alertModel){
        // alertModel picks one of four dialogs. Any other string does nothing.
        if(alertModel.equals("NeedVipOrMatchSuccess")){
            if(lDialogNeedVipOrMatchSuccess != null && lDialogNeedVipOrMatchSuccess.isShowing()){
                lDialogNeedVipOrMatchSuccess.dismiss();
                lDialogNeedVipOrMatchSuccess = null;
            }
            // The confirm button, labelled to invite, opens VIP recharge. The cancel button,
            // labelled to become a member, opens the peer's profile. The handlers run in reverse
            // order of the labels.
            lDialogNeedVipOrMatchSuccess = CommonDialogUtil.createTwoBtnConfirmDialog(this, "温馨提示", "平台不提倡闲聊，见面邀约成功或成为会员解锁聊天。", "去邀约", "成为会员", new CommonDialogUtil.OnTwoBtnListener() {
                @Override
                public void onConfirmBtnClick() {
                    lDialogNeedVipOrMatchSuccess = null;
                    MeetUtils.startActivity(com.lanveza.meet.ui.activity.VIPRechargeActivity.class);
                }

                @Override
                public void onCancleBtnClick() {
                    MeetUtils.startActivity(PersonalDetailActivity.class,"userId",Long.valueOf(mChatInfo.getId()).longValue());
                    lDialogNeedVipOrMatchSuccess = null;
                }
            });
        }else if(alertModel.equals("AlertUnlockChat")){
            // For AlertUnlockChat, paying users recheck the limit on the server. Others see the
            // unlock dialog with 0 unlocks, so sendGiftAndDismissDialog sends VIP users to
            // recharge.
            if(InterceptUtil.PayMentUserIntercept(false)){
                checkChatLimit();
            }else{
                showChargeDialog(0);
            }
        }else if(alertModel.equals("freeMessageCount")){
            // With free messages used up, the cancel side opens a forced share board. Only after a
            // successful share does shareUser report it, and the dialog closes only when that call
            // succeeds.
            GiftSelectDialog.createShareOrGiftOrVip(ChatActivity.this, new GiftSelectDialog.OnButtonClickListener() {
                @Override
                public void onCancelClick(LDialog dialog) {
                    dialog.dismiss();
                    ShareUtil.showChatForceShareBoard(ChatActivity.this, RuntimeData.getInstance().getSystemConfigClient().getShareEntryChat(), mChatInfo.getId(), mAvatorUrl, new ShareListener() {
                        @Override
                        public void onStart() {
                            LogUtil.d(TAG, "分享onStart");
                        }

                        @Override
                        public void onSuccess() {
                            LogUtil.d(TAG, "分享onSuccess");

                            HttpModelUtil.getInstance().shareUser(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse data) {
                                    ToastUtil.toastShortMessage(data.getMsg());
                                    dialog.dismiss();
                                }

                                @Override
                                public boolean onFailed(int code, String msg) {
                                    ToastUtil.toastShortMessage(msg);
                                    return super.onFailed(code,msg);
                                }

                                @Override
                                public void retry() {
                                    HttpModelUtil.getInstance().shareUser(Long.valueOf(mChatInfo.getId()),this);
                                }
                            });
                        }

                        @Override
                        public void onFailed() {
                            LogUtil.d(TAG, "分享onFailed");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.d(TAG, "分享onError=" + e.toString());
                            ToastUtil.toastShortMessage(e.getMessage());
                        }

                        @Override
                        public void onCancel() {
                            LogUtil.d(TAG, "分享onCancel");
                        }
                    });
                }

                @Override
                public void onConfirmClick(LDialog dialog, int buttonTextIndex) {
                    // Every confirm button passes 0 unlocks. A VIP user therefore goes to
                    // recharge, and others pay for the gift at the chosen index.
                    sendGiftAndDismissDialog(dialog,buttonTextIndex,0);
                }
            });
        }else if(alertModel.equals("freeChatUserCount")){
            GiftSelectDialog.createFreeUserCountMax(ChatActivity.this, new GiftSelectDialog.OnButtonClickListener() {
                @Override
                public void onCancelClick(LDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirmClick(LDialog dialog, int buttonTextIndex) {
                    sendGiftAndDismissDialog(dialog,buttonTextIndex,0);
                }
            });
        }else if(alertModel.equals("afterShareFreeMessageCount")){
            GiftSelectDialog.createAfterShareFreemessageCount(ChatActivity.this, new GiftSelectDialog.OnButtonClickListener() {
                @Override
                public void onCancelClick(LDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirmClick(LDialog dialog, int buttonTextIndex) {
                    sendGiftAndDismissDialog(dialog,buttonTextIndex,0);
                }
            });
        }
    }

    /**
     * Shows the chat-charge notice until the user agrees once. Agreement is stored in SpConfig, so
     * it is not shown again.
     */
    private void dialogChatAgree() {
        if(SpConfig.getInstance().getIsAgreeChatChargeAlert() == false){
            DialogUtil.createChatChargeAlert(new CommonDialogUtil.OnOneBtnListener() {
                @Override
                public void onConfirmBtnClick() {
                    SpConfig.getInstance().setChatChargeAlertAgree(true);
                }
            });
        }
    }
    /**
     * Asks the server whether chat with the peer is unlocked. If it is not, the unlock dialog
     * opens with the remaining unlock count. If it is, nothing happens.
     */
    private void checkChatLimit(){
        HttpModelUtil.getInstance().checkChatLimit(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<RpCheckChatLimit>() {
            @Override
            public void onSuccess(RpCheckChatLimit data) {
                if(data.getData().isHasUnlock() == false){
                    showChargeDialog(data.getData().getCanUnlockCount());
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // Only the NOT_ALLOW_CHAT code closes the screen. Every failure still shows the
                // server message and falls through to the base handling.
                if(ResponseExceptionEnum.getByCode(code) == ResponseExceptionEnum.NOT_ALLOW_CHAT){
                    finish();
                }
                ToastUtil.toastShortMessage(msg);
                return super.onFailed(code,msg);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().checkChatLimit(Long.valueOf(mChatInfo.getId()),this);
            }
        });
    }

    /**
     * Inserts a TIPS custom card with the given text into the conversation. The long-press handler
     * skips this type, so the card has no item menu.
     */
    private void showTipsMessage(String tipsContent){
        CustomMessageBean customMessageBean = CustomMessageBean.builder().messageType(CustomMessageType.TIPS.getCode()).messageContent(tipsContent).build();
        MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(customMessageBean));
        // Every custom send in this class is followed by setChatInfo with the same peer.
        chatLayout.sendMessage(info, false);
        chatLayout.setChatInfo(mChatInfo);
    }

    /**
     * Same as showTipsMessage, but with the CHAT_SKILL_TIPS type, which is sent when a topic tag
     * is selected.
     */
    private void sendSkillChangeTips(String tipsContent){
        CustomMessageBean customMessageBean = CustomMessageBean.builder().messageType(CustomMessageType.CHAT_SKILL_TIPS.getCode()).messageContent(tipsContent).build();
        MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(customMessageBean));
        chatLayout.sendMessage(info, false);
        chatLayout.setChatInfo(mChatInfo);
    }

    /**
     * Lets any part of the app post a tip card into the open chat through the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatTipsMessage(ChatTipsMessageEvent chatTipsMessageEvent){
        showTipsMessage(chatTipsMessageEvent.getMessage());
    }

    /**
     * Builds seven extra input-panel actions: quick phrases, voice call, red packet, WX request,
     * SMS notify, phone request and gift. They are registered at the end in a different order from
     * the one they are built in. Each non-gift action first logs a statistics event for non-paying
     * users, then applies its own payment or diamond check.
     */
    private void addInputMoreAction() {
        InputMoreActionUnit action = new InputMoreActionUnit();
        action.setIconResId(R.mipmap.icon_input_more_shortcut);
        action.setTitleId(R.string.input_more_action_shortcut);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogUtil.createBottomSheet(ChatActivity.this, RuntimeData.getInstance().getShortMessage(), new CommonDialogUtil.OnBottomSheetItemSelectListener<String>() {

                    @Override
                    public void onItemSelect(String message) {
                        MessageInfo info = MessageInfoUtil.buildTextMessage(message);
                        chatLayout.sendMessage(info, true);
                        chatLayout.setChatInfo(mChatInfo);
                    }
                });
            }
        });

        // The voice-call action checks payment, then fetches the peer's open info. A price dialog
        // is shown only when the peer's canVoice flag is 1.
        InputMoreActionUnit callAction = new InputMoreActionUnit();
        callAction.setIconResId(R.mipmap.icon_voice_call);
        callAction.setTitleId(R.string.input_more_action_voice_call);
        callAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The statistics event is uploaded before the payment check, so clicks by blocked
                // users are also counted.
                if(!RuntimeData.getInstance().isPayUser()){
                    StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder().action(MessageReceiveAction.BUTTON_CLICK).messageType(MessageType.NORMAL).btnClick(MessageReceiveBtnClick.AUDIO).build());
                }
                if(InterceptUtil.PayMentUserIntercept(true)){
                    HttpModelUtil.getInstance().getUserOpenInfo(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<RpOpenUserInfo.ResponseData>() {
                        @Override
                        public void onSuccess(RpOpenUserInfo.ResponseData data) {
                            if(data.getUserInfo().getCanVoice() != 1){
                                ToastUtil.toastShortMessage("对方暂未设置语音通话，去浪漫语音室找找吧~");
                            }else{
                                // Commission is shown as the price per minute. The confirm handler
                                // only shows a busy or closed toast and starts no call here.
                                CommonDialogUtil.createTwoBtnConfirmDialog(ChatActivity.this, "对方设置的语音通话价格为" + data.getUserInfo().getCommission() + "麦粒/分钟,是否继续？", new CommonDialogUtil.OnTwoBtnListener() {
                                    @Override
                                    public void onConfirmBtnClick() {
                                        ToastUtil.toastShortMessage("对方语音关闭或正在通话中...");
                                    }

                                    @Override
                                    public void onCancleBtnClick() {

                                    }
                                });
                            }
                        }

                        @Override
                        public boolean onFailed(int code, String msg) {

                            return super.onFailed(code, msg);
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().getUserOpenInfo(Long.valueOf(mChatInfo.getId()),this);
                        }
                    });
                }
            }
        });
        // The red-packet action has no payment check. It creates the packet, takes payment for its
        // amount, and only after payment succeeds sends the packet to the peer.
        InputMoreActionUnit redbagAction = new InputMoreActionUnit();
        redbagAction.setIconResId(R.mipmap.icon_input_more_redbag);
        redbagAction.setTitleId(R.string.input_more_action_redbag);
        redbagAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!RuntimeData.getInstance().isPayUser()){
                    StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder().action(MessageReceiveAction.BUTTON_CLICK).messageType(MessageType.NORMAL).btnClick(MessageReceiveBtnClick.REDBAG).build());
                }
                DialogUtil.createSendRedbagDialog(ChatActivity.this, mChatInfo.getId(), RedbagTypeEnum.CHAT_REDBAG, new DialogUtil.OnSendRedbagResultListener() {
                    @Override
                    public void onSuccess(Redbag redbag) {
                        DialogUtil.createPayForWay(PayForEnum.CHAT_REDBAG_SEND, redbag.getId()+"", redbag.getAmount().doubleValue(), new DialogUtil.OnPayResultListener() {
                            @Override
                            public void onSuccess() {
                                // The status is set to waiting-for-accept before serialisation, so
                                // the card the peer receives starts in that state.
                                redbag.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
                                // The red packet is serialised twice. It first becomes JSON in
                                // messageContent, then the wrapping REDBAG CustomMessageBean
                                // becomes JSON again for the custom message payload.
                                MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder().messageType(CustomMessageType.REDBAG.getCode()).messageContent(JsonUtil.toJson(redbag)).build()));
                                chatLayout.sendMessage(info, true);
                                chatLayout.setChatInfo(mChatInfo);
                            }
                        });
                    }
                });
            }
        });

        InputMoreActionUnit exchangeWxAction = new InputMoreActionUnit();
        exchangeWxAction.setIconResId(R.mipmap.icon_chat_wechat);
        exchangeWxAction.setTitleId(R.string.input_more_action_request_wx);
        exchangeWxAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!RuntimeData.getInstance().isPayUser()){
                    StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder().action(MessageReceiveAction.BUTTON_CLICK).messageType(MessageType.NORMAL).btnClick(MessageReceiveBtnClick.APPOINTMENT).build());
                }
                // The WX request needs the diamond check. It uses the same packet, payment and
                // send flow as the red packet, with WX_REDBAG, and is still sent as a REDBAG
                // message.
                if(InterceptUtil.DiamondUserIntercept(true)){
                    DialogUtil.createSendRedbagDialog(ChatActivity.this,mChatInfo.getId(),RedbagTypeEnum.WX_REDBAG,new DialogUtil.OnSendRedbagResultListener(){

                        @Override
                        public void onSuccess(Redbag redbag) {
                            DialogUtil.createPayForWay(PayForEnum.CHAT_REDBAG_SEND, redbag.getId()+"", redbag.getAmount().doubleValue(), new DialogUtil.OnPayResultListener() {
                                @Override
                                public void onSuccess() {
                                    redbag.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
                                    MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder().messageType(CustomMessageType.REDBAG.getCode()).messageContent(JsonUtil.toJson(redbag)).build()));
                                    chatLayout.sendMessage(info, true);
                                    chatLayout.setChatInfo(mChatInfo);
                                }
                            });
                        }
                    });
                }
            }
        });

        InputMoreActionUnit notifyAction = new InputMoreActionUnit();
        notifyAction.setIconResId(R.mipmap.icon_input_more_sms);
        notifyAction.setTitleId(R.string.input_more_action_sms);
        notifyAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!RuntimeData.getInstance().isPayUser()){
                    StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder().action(MessageReceiveAction.BUTTON_CLICK).messageType(MessageType.NORMAL).btnClick(MessageReceiveBtnClick.SMS_NOTIFICATION).build());
                }
                // SMS notify needs the payment check and a confirm dialog. The server's reply text
                // is shown as a toast on success and on failure.
                if(InterceptUtil.PayMentUserIntercept(true)) {
                    CommonDialogUtil.createTwoBtnConfirmDialog(ChatActivity.this,getResources().getString(R.string.notify_online_message),new CommonDialogUtil.OnTwoBtnListener(){

                        @Override
                        public void onConfirmBtnClick() {
                            HttpModelUtil.getInstance().sendSMSNotifyOnline(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    ToastUtil.toastShortMessage(data);
                                }

                                @Override
                                public boolean onFailed(int code, String msg) {
                                    ToastUtil.toastShortMessage(msg);
                                    return super.onFailed(code,msg);
                                }

                                @Override
                                public void retry() {
                                    HttpModelUtil.getInstance().sendSMSNotifyOnline(Long.valueOf(mChatInfo.getId()),this);
                                }
                            });
                        }

                        @Override
                        public void onCancleBtnClick() {

                        }
                    });
                }
            }
        });

        InputMoreActionUnit requestPhoneAction = new InputMoreActionUnit();
        requestPhoneAction.setIconResId(R.mipmap.icon_input_more_request_phone);
        requestPhoneAction.setTitleId(R.string.input_more_action_request_phone);
        requestPhoneAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!RuntimeData.getInstance().isPayUser()){
                    StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder().action(MessageReceiveAction.BUTTON_CLICK).messageType(MessageType.NORMAL).btnClick(MessageReceiveBtnClick.REQUEST_CALL).build());
                }
                // The phone request needs the diamond check and uses the same flow with
                // CONTACT_REDBAG.
                if(InterceptUtil.DiamondUserIntercept(true)) {
                    DialogUtil.createSendRedbagDialog(ChatActivity.this,mChatInfo.getId(),RedbagTypeEnum.CONTACT_REDBAG,new DialogUtil.OnSendRedbagResultListener(){

                        @Override
                        public void onSuccess(Redbag redbag) {
                            DialogUtil.createPayForWay(PayForEnum.CHAT_REDBAG_SEND, redbag.getId()+"", redbag.getAmount().doubleValue(), new DialogUtil.OnPayResultListener() {
                                @Override
                                public void onSuccess() {
                                    redbag.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
                                    MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder().messageType(CustomMessageType.REDBAG.getCode()).messageContent(JsonUtil.toJson(redbag)).build()));
                                    chatLayout.sendMessage(info, true);
                                    chatLayout.setChatInfo(mChatInfo);
                                }
                            });
                        }
                    });
                }
            }
        });
        InputMoreActionUnit sendGiftAction = new InputMoreActionUnit();
        sendGiftAction.setIconResId(R.mipmap.icon_input_more_gift);
        sendGiftAction.setTitleId(R.string.input_more_action_gift);
        sendGiftAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftSelectDialog.createChooseGiftDialog(ChatActivity.this,mChatInfo.getId());
            }
        });

        // This registration order is the order the units are handed to the input layout. Gift is
        // added fourth, although it is built last.
        inputLayout.addAction(action);
        inputLayout.addAction(callAction);
        inputLayout.addAction(redbagAction);
        inputLayout.addAction(sendGiftAction);
        inputLayout.addAction(notifyAction);
        inputLayout.addAction(exchangeWxAction);
        inputLayout.addAction(requestPhoneAction);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to ShareUtil, which the share boards opened from this screen
        // depend on.
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the share permission request is handled here.
        if (requestCode == Constants.REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION) {
            // A single denied permission shows the explanation dialog and stops. If grantResults
            // is empty, the loop is skipped and share runs directly.
            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.showPermissionDialog(this, permissions, Constants.REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION, "该功能需要您授权 <font color='red'>存储权限</font> 以及 <font color='red'>位置权限</font> 才能正常运行。", null);
                    return;
                }
            }
            share();
        }
    }

    /**
     * Opens the share board for the peer's profile using the configured share entry. The callbacks
     * only log, and errors also show a toast.
     */
    private void share() {
        ShareUtil.showShareUserDetailBoard(this, RuntimeData.getInstance().getSystemConfigClient().getShareEntry(), mChatInfo.getId(), mAvatorUrl, new ShareListener() {
            @Override
            public void onStart() {
                LogUtil.d(TAG, "分享onStart");
            }

            @Override
            public void onSuccess() {
                LogUtil.d(TAG, "分享onSuccess");
            }

            @Override
            public void onFailed() {
                LogUtil.d(TAG, "分享onFailed");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "分享onError=" + e.toString());
                ToastUtil.toastShortMessage(e.getMessage());
            }

            @Override
            public void onCancel() {
                LogUtil.d(TAG, "分享onCancel");
            }
        });
    }

    /**
     * Formats the session info as HTML-coloured lines for a one-button dialog. It covers online
     * state, payment state, remaining free messages, address, and creation and update times.
     */
    @Override
    public void onChatSessionInfoSuccess(CustomerServiceChatSessionInfo info) {
        // A count of 0 or less is shown as plain "0". For example, 3 is shown highlighted and -1
        // is shown as 0.
        int ramaindFreeMessageCount = info.getRamaindFreeMessageCount();
        CommonDialogUtil.createOneBtnConfirmDialog(this, "用户信息", "用户是否在线：" + (info.getOnlineStatus() == 0? "<font color='#999999'>离线</font>" : "<font color='#FFC33D'>在线</font>") + "<br/>是否付费用户：" + (info.getIsPaymentUser() == 0 ? "否" : "<font color='#FFC33D'>是</font>") + "<br/>免费条数：" + (ramaindFreeMessageCount > 0 ? "<font color='#FFC33D'>"+ramaindFreeMessageCount+"</font>" : "0") + "<br/>位置：" + info.getAddress() + "<br/>创建：" + info.getCreateTime() + "<br/>上线：" + info.getUpdateTime(), "知道了", null);
    }

    /**
     * The initial load and the edit result both go through fillSkillTab, so the bar is rebuilt the
     * same way either way.
     */
    @Override
    public void userChatSkillListSuccess(String labelList) {
        fillSkillTab(labelList);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void editChatSkillSuccess(String labelList) {
        fillSkillTab(labelList);
    }

    /**
     * Shows the love value in the title bar when it belongs to this conversation. A null value is
     * ignored.
     */
    @Override
    public void freshLoveValue(LoveValue value) {
        if(null == value){
            return;
        }
        // The value matches if the peer is on either side, as the target user or as the owner.
        // Values for other conversations received over the bus are dropped.
        if(Long.valueOf(mChatInfo.getId()).equals(value.getTargetUserId()) || Long.valueOf(mChatInfo.getId()).equals(value.getUserId())){
            mTitleBar.getRightTitle().setVisibility(View.VISIBLE);
            // This rounds to one decimal place. For example, 36.57 becomes 365.7, rounds to 366,
            // and divides back to 36.6, shown as "36.6℃".
            mTitleBar.getRightTitle().setText(Math.round(value.getLoveValue() * 10f) / 10f + "℃");
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.chat_balance_scale);
            mTitleBar.getRightTitle().startAnimation(animation);
        }
    }

    /**
     * Opens the unlock dialog for the peer with the remaining unlock count. The cancel button only
     * closes it.
     */
    private void showChargeDialog(int canUnlockCount) {
        //充值解锁次数
        GiftSelectDialog.createChooseChatGiftDialog(ChatActivity.this, mChatInfo.getId(), canUnlockCount, new GiftSelectDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick(LDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(LDialog dialog, int buttonTextIndex) {
                // The same canUnlockCount shown in the dialog decides what the confirm button does
                // in sendGiftAndDismissDialog.
                sendGiftAndDismissDialog(dialog,buttonTextIndex,canUnlockCount);
            }
        });

    }

    /**
     * Handles a confirm button from the unlock and paywall dialogs. For VIP users it unlocks the
     * chat if unlocks remain and opens VIP recharge otherwise. For everyone else it pays for the
     * configured gift at the button index. The dialog closes only after the unlock or the payment
     * succeeds.
     */
    private void sendGiftAndDismissDialog(LDialog dialog, int buttonTextIndex, int canUnlockCount) {
        List<Gift> gifts = RuntimeData.getInstance().getSystemConfigClient().getGifts();
        // VIP grade above 0 counts as VIP. The grade is unboxed, so it must be non-null.
        if(RuntimeData.getInstance().getUserInfo().getVipGrade().intValue() > 0){
            if(canUnlockCount > 0){
                HttpModelUtil.getInstance().unlockChat(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        ToastUtil.toastLongMessage(data.getMsg());
                        dialog.dismiss();
                    }

                    @Override
                    public boolean onFailed(int code, String msg) {
                        ToastUtil.toastLongMessage(msg);
                        return super.onFailed(code,msg);
                    }

                    @Override
                    public void retry() {
                        HttpModelUtil.getInstance().unlockChat(Long.valueOf(mChatInfo.getId()),this);
                    }
                });
            }else{
                // With no unlocks left, the VIP user is sent to recharge, and the dialog stays
                // open.
                MeetUtils.startActivity(com.lanveza.meet.ui.activity.VIPRechargeActivity.class);
            }
        }else{
            // The button index is used directly as an index into the configured gift list, so the
            // dialog buttons must line up with that list.
            Gift gift = gifts.get(buttonTextIndex);
            // The price goes through its String form into BigDecimal, so it keeps its short
            // decimal text. A price printed as 9.9 becomes the double 9.9 for the payment sheet.
            DialogUtil.createPayForWay(PayForEnum.SEND_GIFT, mChatInfo.getId(), new BigDecimal(String.valueOf(gift.getPrice())).doubleValue(), new DialogUtil.OnPayResultListener() {
                @Override
                public void onSuccess() {
                    dialog.dismiss();
                }
            });
        }
    }
}
