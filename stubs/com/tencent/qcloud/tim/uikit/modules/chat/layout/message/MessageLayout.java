// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): not published; only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a chat: one row per message, peer messages on the left and own ones on the
 * right. Text and a voice's length (3") are drawn in a bubble, a picture as the picture; custom
 * messages go to the custom draw listener. Positions given to OnItemClickListener count a header
 * row first (message index + 1), as TUIKit's list does.
 */
public class MessageLayout extends ListView {
    private static final int MENU_COPY = 1;
    private static final int MENU_DELETE = 2;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onSendFailedClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private List<MessageInfo> data = new ArrayList<>();
    private Drawable leftBubble;
    private Drawable rightBubble;
    private OnItemClickListener onItemClickListener;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are built afresh: custom draw listeners add new views on every draw.
            return buildRow(position);
        }
    };

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(adapter);
    }

    /** Shows list, which the caller keeps and changes; call refresh after each change. */
    public void setData(List<MessageInfo> list) {
        data = list;
        refresh();
    }

    /** Redraws every row. */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToEnd() {
        if (adapter.getCount() > 0) {
            setSelection(adapter.getCount() - 1);
        }
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
        refresh();
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        refresh();
    }

    /** Menu for one message, at view: copy (text only) and delete from this device. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        V2TIMMessage msg = messageInfo.getTimMessage();
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (msg.getTextElem() != null) {
            menu.getMenu().add(0, MENU_COPY, 0, "复制");
        }
        // The menu has only copy and delete. TUIKit's menu also offers recalling one's own
        // message.
        menu.getMenu().add(0, MENU_DELETE, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == MENU_COPY) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", msg.getTextElem().getText()));
            } else {
                V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(msg, null);
                data.remove(messageInfo);
                refresh();
            }
            return true;
        });
        menu.show();
    }

    private View buildRow(int index) {
        MessageInfo info = data.get(index);
        int position = index + 1;
        Context context = getContext();
        Row row = new Row(context);
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);

        ImageView avatar = new ImageView(context);
        // Every avatar is the platform's default app icon, whereas TUIKit shows the sender's own
        // picture.
        avatar.setImageResource(android.R.drawable.sym_def_app_icon);
        avatar.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, info);
            }
        });

        V2TIMMessage msg = info.getTimMessage();
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && onCustomMessageDrawListener != null) {
            onCustomMessageDrawListener.onDraw(row, info);
        }
        if (msg.getImageElem() != null) {
            ImageView picture = new ImageView(context);
            // decodeFile's own close fails under Robolectric on Java 17 (java.io is not opened to it)
            try (FileInputStream in = new FileInputStream(msg.getImageElem().getPath())) {
                picture.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // the picture's file is gone: an empty frame
            }
            row.content.addView(picture, dp(120), dp(120));
        }
        if (row.content.getChildCount() == 0) {
            TextView text = new TextView(context);
            text.setText(msg.getTextElem() != null ? msg.getTextElem().getText()
                    : msg.getSoundElem() != null ? msg.getSoundElem().getDuration() + "\"" : "[自定义消息]");
            Drawable bubble = info.isSelf() ? rightBubble : leftBubble;
            if (bubble != null && bubble.getConstantState() != null) {
                text.setBackground(bubble.getConstantState().newDrawable());
            }
            int pad = dp(10);
            text.setPadding(pad, pad, pad, pad);
            row.content.addView(text);
        }
        row.content.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, info);
            }
            return true;
        });

        int size = dp(40);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(dp(8), 0, dp(8), 0);
        if (info.isSelf()) {
            // Only a failed send gets a mark. A message still sending looks the same as a sent
            // one, where TUIKit shows a progress spinner beside it.
            if (info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                TextView failed = new TextView(context);
                failed.setText("!");
                failed.setTextColor(Color.RED);
                failed.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSendFailedClick(v, position, info);
                    }
                });
                row.addView(failed);
            }
            row.addView(row.content, contentParams);
            row.addView(avatar, size, size);
        } else {
            row.addView(avatar, size, size);
            row.addView(row.content, contentParams);
        }
        return row;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** A message row; custom content goes into its content column. */
    private static class Row extends LinearLayout implements ICustomMessageViewGroup {
        final LinearLayout content;

        Row(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            setPadding(pad, pad, pad, pad);
            content = new LinearLayout(context);
            content.setOrientation(VERTICAL);
        }

        @Override
        public void addMessageContentView(View view) {
            content.addView(view);
        }
    }
}
