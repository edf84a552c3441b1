/*
 * Hosts the IM conversation list and routes taps: custom entries open the notice or notification
 * screens, and single chats open the chat screen. initData and each login change run loadData,
 * which fires three page-1 requests with no callback once the login check passes. The RxBus
 * subscribers below pass each event that has content to CustomConversationUpdateUtil, which
 * updates the custom entries.
 */
package com.lanveza.meet.ui.fragment.chat;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.enums.NoticeTypeEnum;
import com.lanveza.meet.common.event.IncomeTipsEvent;
import com.lanveza.meet.common.event.NoticeEvent;
import com.lanveza.meet.common.event.SystemAlertEvent;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.im.util.CustomConversationUpdateUtil;
import com.lanveza.meet.ui.activity.NoticeActivity;
import com.lanveza.meet.ui.activity.NotificationActivity;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.ToChatActivityUtil;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * 聊天会话列表：IM单聊会话，加上通知、系统提醒、收益播报三个自定义会话（CustomConversationUpdateUtil）。
 * 打开时拉取一次通知和系统提醒（回调传 null，结果经 RxBus 回到这里），之后随 IM 推送更新。
 */
public class FragmentChatNormalMessageSession extends BaseFragment {

    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;

    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat_normal_message_session;
    }

    /**
     * Returns false; nothing in this fragment reads mPresenter.
     */
    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        mConversationLayout.initDefault();
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // 自定义会话按id区分，其余为单聊会话
                if (messageInfo.getType() == 2) {
                    // Type 2 entries are routed by id. An unknown id falls through the switch and
                    // still returns, so it never opens a single chat.
                    switch (messageInfo.getId()) {
                        case "notice":
                            MeetUtils.startActivity(NoticeActivity.class);
                            break;
                        case "income":
                            // Income opens the same notice screen as "notice", narrowed by the
                            // INCOME type code under the noticeType extra; "notice" passes no
                            // extra.
                            Intent intent = new Intent(getActivity(), NoticeActivity.class);
                            intent.putExtra("noticeType", NoticeTypeEnum.INCOME.getTypeCode());
                            MeetUtils.startActivity(intent);
                            break;
                        case "notification":
                            MeetUtils.startActivity(NotificationActivity.class);
                            break;
                    }
                    return;
                }
                // Uses the first icon URL as the avatar, or null when the list is null or empty.
                String avatarUrl = messageInfo.getIconUrlList() == null || messageInfo.getIconUrlList().isEmpty() ? null : (String) messageInfo.getIconUrlList().get(0);
                ToChatActivityUtil.goWithInfo(getActivity(), messageInfo.getId(), messageInfo.getTitle(), avatarUrl);
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        if (InterceptUtil.LoginIntercept(false)) {
            // ALL and INCOME are requested separately, one per custom entry. When the login check
            // fails nothing is fetched, and the entries already shown are left as they are.
            HttpModelUtil.getInstance().getNoticeList(1, NoticeTypeEnum.ALL, null);
            HttpModelUtil.getInstance().getNoticeList(1, NoticeTypeEnum.INCOME, null);
            HttpModelUtil.getInstance().getSystemAlertList(1, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        // Runs on both login and logout, but only the logged-in case reaches the network.
        loadData();
    }

    /**
     * 没有内容的事件只用来清除角标，不生成会话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeEvent(NoticeEvent event) {
        if (event.getNotice() != null) {
            CustomConversationUpdateUtil.onNoticeUpdate(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemAlertEvent(SystemAlertEvent event) {
        if (event.getSystemAlert() != null) {
            CustomConversationUpdateUtil.onSystemAlertUpdate(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIncomeTipsEvent(IncomeTipsEvent event) {
        if (event.getIncomeTips() != null) {
            CustomConversationUpdateUtil.onIncomeAlertUpdate(event);
        }
    }
}
