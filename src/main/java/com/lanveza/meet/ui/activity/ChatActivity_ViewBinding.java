/*
 * ButterKnife binder that finds five required views, the chat layout, a countdown text, a skill
 * label flow layout with its container, and an edit text, in the activity's decor view or a given
 * source view, and writes them into the activity's fields. unbind nulls all five and works only
 * once.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when a view with this id is missing or of another type, naming
    // the field in the message.
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
    target.goldServiceCountDown = Utils.findRequiredViewAsType(source, R.id.gold_service_count_down, "field 'goldServiceCountDown'", TextView.class);
    target.chatSkillLabel = Utils.findRequiredViewAsType(source, R.id.chat_skill_label, "field 'chatSkillLabel'", TabFlowLayout.class);
    target.rlChatSkill = Utils.findRequiredViewAsType(source, R.id.rl_chat_skill, "field 'rlChatSkill'", ConstraintLayout.class);
    target.editSkill = Utils.findRequiredViewAsType(source, R.id.edit_skill, "field 'editSkill'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.chatLayout = null;
    target.goldServiceCountDown = null;
    target.chatSkillLabel = null;
    target.rlChatSkill = null;
    target.editSkill = null;
  }
}
