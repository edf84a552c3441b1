/*
 * Looks up conversation_layout under source and stores it as the fragment's ConversationLayout,
 * throwing if it is missing or not that class. unbind clears the field and throws if it is called
 * a second time.
 */
package com.lanveza.meet.ui.fragment.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * Binds the conversation list of FragmentChatNormalMessageSession.
 */
public class FragmentChatNormalMessageSession_ViewBinding implements Unbinder {
    private FragmentChatNormalMessageSession target;

    public FragmentChatNormalMessageSession_ViewBinding(FragmentChatNormalMessageSession target, View source) {
        this.target = target;

        target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    }

    @Override
    public void unbind() {
        FragmentChatNormalMessageSession target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the field, so the guard above catches a repeated unbind.
        this.target = null;

        target.mConversationLayout = null;
    }
}
