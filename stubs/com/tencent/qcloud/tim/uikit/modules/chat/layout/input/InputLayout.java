// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): not published; only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dongtu.store.widget.DTStoreKeyboard;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Chat input bar: 语音 switches the text field for a hold-to-talk button (a voice message of the
 * time held, at least a second), 表情 opens the sticker keyboard, an optional gift button, "+"
 * opens the panel of extra actions (图片 first: a picture from the gallery, sent as a picture
 * message), and a send button that sends the typed text as a text message. Messages go out
 * through the message handler.
 */
public class InputLayout extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText inputText;
    private final ImageView giftButton;
    private final GridLayout morePanel;
    private final DTStoreKeyboard stickers;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button voice = button("语音");
        bar.addView(voice);
        inputText = new EditText(context);
        // TUIKit's own id for the field (a resource of the library, which the app declares here)
        inputText.setId(getResources().getIdentifier("chat_message_input", "id", context.getPackageName()));
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button talk = button("按住说话");
        talk.setVisibility(GONE);
        bar.addView(talk, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button face = button("表情");
        bar.addView(face);
        giftButton = new ImageView(context);
        giftButton.setImageResource(android.R.drawable.btn_star);
        giftButton.setVisibility(GONE);
        bar.addView(giftButton);
        Button more = button("+");
        bar.addView(more);
        Button send = button("发送");
        bar.addView(send);
        addView(bar);
        morePanel = new GridLayout(context);
        morePanel.setColumnCount(4);
        morePanel.setVisibility(GONE);
        addView(morePanel);
        stickers = new DTStoreKeyboard(context);
        stickers.setVisibility(GONE);
        addView(stickers);
        // The gallery picture is the only built-in entry of the "+" panel, while TUIKit's panel
        // also offers camera, video and file entries by default.
        addMoreItem(android.R.drawable.ic_menu_gallery, "图片", v -> PictureRequest.start(this));

        voice.setOnClickListener(v -> {
            boolean typing = inputText.getVisibility() == VISIBLE;
            inputText.setVisibility(typing ? GONE : VISIBLE);
            talk.setVisibility(typing ? VISIBLE : GONE);
            voice.setText(typing ? "键盘" : "语音");
        });
        // Finger movement is ignored, so a hold cannot be cancelled by sliding up as in TUIKit.
        // Only a system ACTION_CANCEL drops the recording; any other release of at least a second
        // sends it.
        talk.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                talk.setText("松开结束");
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                talk.setText("按住说话");
                int seconds = (int) ((event.getEventTime() - event.getDownTime()) / 1000);
                if (seconds < 1) {
                    ToastUtil.toastShortMessage("说话时间太短");
                } else {
                    sendVoice(seconds);
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                talk.setText("按住说话");
            }
            return true;
        });
        face.setOnClickListener(v -> {
            morePanel.setVisibility(GONE);
            if (stickers.isKeyboardVisible()) {
                stickers.hideKeyboard();
            } else {
                stickers.showKeyboard();
            }
        });
        more.setOnClickListener(v -> {
            stickers.hideKeyboard();
            morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
        });
        send.setOnClickListener(v -> {
            String text = inputText.getText().toString().trim();
            if (text.isEmpty() || messageHandler == null) {
                return;
            }
            messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            inputText.setText("");
        });
    }

    private Button button(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        return button;
    }

    public EditText getInputText() {
        return inputText;
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    /** Shows the gift button, which calls listener. */
    public void setOnGiftClickListener(OnClickListener listener) {
        giftButton.setOnClickListener(listener);
        giftButton.setVisibility(VISIBLE);
    }

    /** The panel here has no built-in file action, so there is nothing to hide. */
    public void disableSendFileAction(boolean disable) {
    }

    /** Adds an entry to the "+" panel, after those already added. */
    public void addAction(InputMoreActionUnit action) {
        addMoreItem(action.getIconResId(), getResources().getText(action.getTitleId()), action.getOnClickListener());
    }

    private void addMoreItem(int iconResId, CharSequence text, OnClickListener listener) {
        Context context = getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        item.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconResId);
        item.addView(icon);
        TextView title = new TextView(context);
        title.setText(text);
        item.addView(title);
        item.setOnClickListener(listener);
        morePanel.addView(item);
    }

    private void send(V2TIMMessage msg) {
        morePanel.setVisibility(GONE);
        if (messageHandler != null) {
            messageHandler.sendMessage(MessageInfoUtil.convertTIMMessage2MessageInfo(msg));
        }
    }

    /**
     * There is no microphone here: the recording is that many seconds of silence (8 kHz, 8-bit
     * mono WAV), sent as a voice message.
     */
    private void sendVoice(int seconds) {
        File file = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".wav");
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + seconds * 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(seconds * 8000);
        byte[] silence = new byte[seconds * 8000];
        Arrays.fill(silence, (byte) 128);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(silence);
        } catch (IOException e) {
            ToastUtil.toastShortMessage("录音失败");
            return;
        }
        send(V2TIMManager.getMessageManager().createSoundMessage(file.getPath(), seconds));
    }

    /** Asks the gallery for a picture for layout's chat; TUIKit asks through a fragment of its own, which gets the answer. */
    public static class PictureRequest extends Fragment {
        private static final int REQUEST_PICTURE = 1011;
        private InputLayout layout;

        static void start(InputLayout layout) {
            PictureRequest request = new PictureRequest();
            request.layout = layout;
            ((Activity) layout.getContext()).getFragmentManager().beginTransaction().add(request, null).commitNow();
            request.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            String path = resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? FileUtil.getPathFromUri(data.getData()) : null;
            if (path != null) {
                layout.send(V2TIMManager.getMessageManager().createImageMessage(path));
            }
        }
    }
}
