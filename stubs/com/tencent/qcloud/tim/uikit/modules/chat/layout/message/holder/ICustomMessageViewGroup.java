// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): not published; only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/** The row of a custom message, into which a draw listener puts its content. */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
