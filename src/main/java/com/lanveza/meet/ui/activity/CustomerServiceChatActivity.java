/*
 * Lets a customer-service account answer one user. The intent gives both ids, the presenter looks
 * up their session, and once the session id arrives the history loads page by page and the session
 * is marked read. Text, Dongtu stickers and GIFs, pictures and voice clips go through the
 * presenter with receiverId as the sender; pictures and audio are uploaded for a URL first.
 * Send-success callbacks and pushed messages of the session go to the front of dataList, which is
 * handed to the adapter. A pre-draw hook and a measured screen height keep the soft keyboard and
 * the sticker panel from showing together.
 */
package com.lanveza.meet.ui.activity;

import static com.lanveza.meet.common.enums.EmojiTypeEnum.STICKER;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dongtu.sdk.model.DTImage;
import com.dongtu.store.DongtuStore;
import com.dongtu.store.visible.messaging.DTStoreSendMessageListener;
import com.dongtu.store.visible.messaging.DTStoreSticker;
import com.dongtu.store.widget.DTStoreEditView;
import com.dongtu.store.widget.DTStoreKeyboard;
import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.CustomerServiceChatSessionInfo;
import com.lanveza.meet.common.bean.CustomerServiceMessage;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.EmojiTypeEnum;
import com.lanveza.meet.common.event.CustomerServiceMessageEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.TinyPictureUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.voice.AudioRecorder;
import com.lanveza.meet.common.widget.voice.RecordButton;
import com.lanveza.meet.contract.ActivityCustomerServiceChatContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.presenter.ActivityCustomerServiceChatPresenter;
import com.lanveza.meet.ui.adapter.AdapterCustomerServiceChatMessage;
import com.lanveza.meet.util.HttpModelUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 客服会话界面：senderId 是给客服发消息的用户，receiverId 是接待他的客服账号（如影子恋人）；
 * 在这里以客服一方回复该用户。
 */
public class CustomerServiceChatActivity extends BaseActivity<ActivityCustomerServiceChatPresenter> implements ActivityCustomerServiceChatContract.View, OnRefreshListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.avatar)
    AsyncImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    /**
     * Shadow-lover label, shown only when the session info's isShadowLover is 1.
     */
    @BindView(R.id.tv_lover)
    TextView tvLover;
    @BindView(R.id.et_input)
    DTStoreEditView etInput;
    /**
     * Dongtu sticker panel; its visibility is traded against the soft keyboard in the pre-draw
     * hook and in the btn_send_face case.
     */
    @BindView(R.id.chat_msg_input_box)
    DTStoreKeyboard DTkeyboard;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.btn_send_image)
    Button btnSendImage;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.user_info)
    TextView userInfo;
    @BindView(R.id.btn_send_face)
    Button btnSendFace;
    @BindView(R.id.nickname_servicer)
    TextView nicknameServicer;
    @BindView(R.id.avatar_servicer)
    AsyncImageView avatarServicer;
    /**
     * Hold-to-record button, shown in place of etInput in voice mode.
     */
    @BindView(R.id.btnVoice)
    RecordButton recordButton;
    @BindView(R.id.iv_input_mode)
    ImageView ivInputMode;
    /**
     * Its visible bottom is taken as the screen height for keyboard detection.
     */
    @BindView(R.id.main_container)
    View mMainContainer;

    private AdapterCustomerServiceChatMessage mAdapter;
    /**
     * Newest message at index 0; older pages are appended at the end.
     */
    List<CustomerServiceMessage> dataList = new ArrayList<>();
    /**
     * Empty until the session info arrives; pushed messages are matched against it.
     */
    String sessionId = "";
    /**
     * Both ids default to 0 when the intent lacks the extra.
     */
    Long senderId = 0L;
    Long receiverId = 0L;
    /**
     * One-based history page: page 1 replaces the list, and higher pages append older messages.
     */
    int currentPageIndex = 1;
    /**
     * Set when the sticker panel should open as soon as the soft keyboard has gone; the pre-draw
     * hook shows the panel and clears the flag.
     */
    private boolean mPendingShowPlaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent uses mAdapter and mPresenter, so both must exist once super.onCreate
        // returns; mAdapter is created in initView.
        handleIntent(getIntent());
        // Paired with DongtuStore.destroy in onDestroy.
        DongtuStore.load();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This instance switches to the new pair of ids and drops the old session's messages and
        // page.
        handleIntent(intent);
    }

    /**
     * The session is looked up by the two ids; its messages load once the session id is known.
     */
    private void handleIntent(Intent intent) {
        senderId = intent.getLongExtra("senderId", 0);
        receiverId = intent.getLongExtra("receiverId", 0);
        currentPageIndex = 1;
        // Cleared so that pushed messages of the previous session stop matching until the new
        // session id is set.
        sessionId = "";
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        // Messages sent by the receiver (the customer service account) sit on the own side.
        mAdapter.notifyCusomterSerivceUserId(receiverId);
        mPresenter.loadChatSessionInfo(senderId, receiverId, true, false);
        mPresenter.getServicerUserInfo(receiverId);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_customer_service_chat;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterCustomerServiceChatMessage(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used to page back through older messages.
        mRefreshLayout.setEnableLoadMore(false);

        etInput.setUnicodeEmojiSpanSizeRatio(1.5f);
        DongtuStore.setKeyboard(DTkeyboard);
        DongtuStore.setEditText(etInput);
        // Dongtu's search popup is anchored above the input row.
        DongtuStore.setupSearchPopupAboveView(rlInput, etInput);

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The keyboard is hidden on every send action, even when the text is empty.
                    MeetUtils.hideKeyboard(etInput);
                    // Only the emptiness check trims; the text is sent as typed, so "  hi " goes
                    // out with its spaces.
                    if (!StringUtil.empty(etInput.getText().toString().trim())) {
                        // receiverId is passed before senderId, as in every send call here,
                        // because the service account is the one replying.
                        mPresenter.sendMessageText(receiverId, senderId, etInput.getText().toString());
                        // The action is consumed; the input is cleared only in
                        // sendMessageTextSuccess, so a failed send keeps the text.
                        return true;
                    }
                    ToastUtil.toastShortMessage("不可以发送空内容！");
                    return false;
                }
                return false;
            }
        });

        recordButton.setAudioRecord(new AudioRecorder());
        recordButton.setRecordListener(new RecordButton.RecordListener() {
            @Override
            public void recordEnd(String filePath, float time) {
                LogUtil.d(TAG, "录音文件地址：" + filePath + "\n时长：" + time + "秒");
                File file = new File(filePath);
                // The recording is uploaded first, and only the returned URL is sent as the
                // message.
                HttpModelUtil.getInstance().audioConvertUrl(file, new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The upload answers later, so the presenter is checked before use.
                        if (mPresenter != null) {
                            // The duration is truncated to whole seconds, so 3.8 becomes 3.
                            mPresenter.sendMessageAudio(receiverId, senderId, data, (int) time);
                        }
                    }

                    @Override
                    public boolean onFailed(int code, String msg) {
                        ToastUtil.toastShortMessage(msg);
                        // After the toast, the base callback decides the return value.
                        return super.onFailed(code, msg);
                    }

                    @Override
                    public void retry() {
                        // Retries with the same file and this same callback.
                        HttpModelUtil.getInstance().audioConvertUrl(file, this);
                    }
                });
            }
        });

        // Switches between typing and holding to record.
        ivInputMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A gone etInput means voice mode; each icon shows the mode that a tap switches
                // to.
                if (etInput.getVisibility() == View.GONE) {
                    etInput.setVisibility(View.VISIBLE);
                    recordButton.setVisibility(View.GONE);
                    ivInputMode.setImageResource(R.mipmap.icon_voice_input);
                } else {
                    etInput.setVisibility(View.GONE);
                    recordButton.setVisibility(View.VISIBLE);
                    ivInputMode.setImageResource(R.mipmap.icon_word_input);
                }
            }
        });

        // Swaps between the soft keyboard and the sticker keyboard without both showing at once.
        etInput.getViewTreeObserver().addOnPreDrawListener(() -> {
            // Returning false cancels this drawing pass, so the next frame draws the changed
            // layout rather than both panels at once.
            if (!isKeyboardVisible()) {
                // The soft keyboard has gone and the panel was requested: show it now and clear
                // the request.
                if (mPendingShowPlaceHolder) {
                    DTkeyboard.showKeyboard();
                    mPendingShowPlaceHolder = false;
                    return false;
                }
            } else {
                // The soft keyboard is up while the panel is up: hide the panel, and if etInput
                // lacks focus, ask for the panel again once the keyboard goes.
                if (DTkeyboard.isKeyboardVisible()) {
                    DTkeyboard.hideKeyboard();
                    if (!etInput.isFocused()) {
                        mPendingShowPlaceHolder = true;
                    }
                    return false;
                }
            }
            return true;
        });

        DongtuStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override
            public void onSendSticker(DTStoreSticker sticker) {
                // The sticker message is a JSON CustomerServiceMessage carrying the sticker code,
                // the time and the STICKER type; the typed text is left as it is.
                CustomerServiceMessage content = new CustomerServiceMessage();
                content.setEmojiContent(sticker.code);
                content.setCreateTime(DateUtil.nowTime());
                content.setEmojiType(STICKER.getCode());
                mPresenter.sendMessageEmoji(receiverId, senderId, JsonUtil.toJson(content));
            }

            @Override
            public void onSendDTImage(DTImage image) {
                CustomerServiceMessage content = new CustomerServiceMessage();
                content.setCreateTime(DateUtil.nowTime());
                content.setEmojiContent(image.getImage());//网址
                content.setEmojiImageHeight(image.getHeight());
                content.setEmojiImageWidth(image.getWidth());
                content.setEmojiImageId(image.getId());
                content.setEmojiImageIsAnimated(image.isAnimated());
                content.setEmojiType(EmojiTypeEnum.GIF.getCode());
                mPresenter.sendMessageEmoji(receiverId, senderId, JsonUtil.toJson(content));
                // Unlike a sticker, a sent GIF also clears the input.
                etInput.setText("");
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.avatar, R.id.btn_send_image, R.id.user_info, R.id.btn_send_face, R.id.avatar_servicer})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.avatar:
                // Opens the user's details; avatar_servicer opens the service account's.
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", senderId.longValue());
                break;
            case R.id.avatar_servicer:
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", receiverId.longValue());
                break;
            case R.id.user_info:
                // The same session lookup as handleIntent with the flags reversed;
                // loadChatInfoSuccess shows the dialog for this button.
                mPresenter.loadChatSessionInfo(senderId, receiverId, false, true);
                break;
            case R.id.btn_send_image:
                // Any openable image; the chosen one comes back in onActivityResult under
                // REQUEST_CODE_SELECT_IMAGE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, Constants.REQUEST_CODE_SELECT_IMAGE);
                break;
            // Toggles the sticker keyboard; an open soft keyboard is hidden first and the pre-draw
            // hook opens the panel once it has gone.
            case R.id.btn_send_face:
                if (DTkeyboard.isKeyboardVisible()) {
                    // Focusing etInput matters here: when the pre-draw hook then hides the panel,
                    // mPendingShowPlaceHolder stays false, so the panel does not come back.
                    showSoftInput(etInput);
                } else {
                    if (isKeyboardVisible()) {
                        mPendingShowPlaceHolder = true;
                        MeetUtils.hideKeyboard(etInput);
                    } else {
                        // No keyboard is showing, so the panel opens straight away.
                        DTkeyboard.showKeyboard();
                    }
                }
                break;
        }
    }

    private void showSoftInput(View viewInput) {
        // Focus comes first, since the input method is shown for the focused view.
        viewInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(viewInput, 0);
    }

    /**
     * The soft keyboard counts as open when the gap below the input exceeds 380 px, plus the
     * panel's height if the panel shows. For example, with screen bottom 2000 and input bottom
     * 1500 the gap is 500 > 380, so it is open with the panel hidden; with a 600 px panel up, a
     * gap of 700 is under 980, so it is closed. Before mScreenHeight is measured it is 0, the gap
     * is negative and the answer is false.
     */
    private boolean isKeyboardVisible() {
        return (mScreenHeight - getInputBottom() > DEFAULT_SOFTKEYBOARD_HEIGHT && !DTkeyboard.isKeyboardVisible()) || (
                mScreenHeight - getInputBottom() > DTkeyboard.getHeight() + DEFAULT_SOFTKEYBOARD_HEIGHT
                        && DTkeyboard.isKeyboardVisible());
    }

    private int getInputBottom() {
        // mTmpRect is reused by each measurement, so its value is read right away.
        etInput.getGlobalVisibleRect(mTmpRect);
        return mTmpRect.bottom;
    }

    /**
     * Bottom of mMainContainer's visible area, measured once on the first window focus; 0 until
     * then.
     */
    private int mScreenHeight;

    /**
     * Compared with raw pixel coordinates, with no density scaling.
     */
    private static final int DEFAULT_SOFTKEYBOARD_HEIGHT = 380;

    private Rect mTmpRect = new Rect();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The <= 0 check keeps the first measurement, taken when the window first gains focus with
        // the layout on screen.
        if (hasFocus && mScreenHeight <= 0) {
            mMainContainer.getGlobalVisibleRect(mTmpRect);
            mScreenHeight = mTmpRect.bottom;
        }
    }

    /**
     * Request 1002 is the image picker: the picture is compressed, uploaded for a URL and sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_SELECT_IMAGE) {
            // A cancelled picker sends nothing.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // The content URI from the picker is turned into a file path.
            String path = FileUtil.getPathFromUri(data.getData());
            File imageFile = new File(path);
            // Compression and upload run off the main thread on the disk executor.
            AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    File file = TinyPictureUtil.getFile(imageFile);
                    HttpModelUtil.getInstance().imageConvertUrl(file, new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String responseBody) {
                            if (mPresenter != null) {
                                // The uploaded picture's URL is what gets sent.
                                mPresenter.sendMessagePic(receiverId, senderId, responseBody);
                            }
                        }

                        @Override
                        public boolean onFailed(int errorCode, String msg) {
                            ToastUtil.toastShortMessage(msg);
                            return super.onFailed(errorCode, msg);
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().imageConvertUrl(file, this);
                        }
                    });
                }
            });
        }
    }

    /**
     * A pushed message of the open session is added once and marked read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(CustomerServiceMessageEvent event) {
        CustomerServiceMessage message = event.getCustomerServiceMessage();
        // Messages of other sessions are ignored.
        if (message != null && sessionId.equals(message.getSessionId())) {
            for (CustomerServiceMessage item : dataList) {
                // The id check means a message already in the list is shown only once even if it
                // arrives again; longValue avoids comparing the Long objects by reference.
                if (item.getId().longValue() == message.getId().longValue()) {
                    return;
                }
            }
            addNewMessage(message);
            // The session is marked read because its new message is now on screen.
            mPresenter.readSession(sessionId);
        }
    }

    /**
     * Newest messages sit at index 0; the adapter shows the list in reverse.
     */
    private void addNewMessage(CustomerServiceMessage message) {
        dataList.add(0, message);
        mAdapter.notifyDataSetChanged();
        // With the reversed display, the last adapter position is the newest message, so the view
        // follows it.
        scrollEnd();
    }

    private void scrollEnd() {
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private void inflateTitleBar(CustomerServiceChatSessionInfo info) {
        avatar.setUrl(AvatarConvertUtil.convert(info.getPhotos())).load();
        nickname.setText(info.getNickName());
        tvLover.setVisibility(info.getIsShadowLover() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page advances only when at least one full page of 20 is loaded.
        if (dataList.size() >= 20) {
            currentPageIndex++;
        }
        mPresenter.loadMessages(sessionId, currentPageIndex);
    }

    @Override
    public void loadMessageSuccess(List<CustomerServiceMessage> messages) {
        mRefreshLayout.closeHeaderOrFooter();
        // Page 1 replaces everything, including messages added since the last load.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        // An empty older page steps the index back, so the next pull asks for the same page again:
        // an empty page 3 sets the index to 2, and the next pull moves to 3 once more.
        if (messages.size() == 0 && currentPageIndex > 1) {
            currentPageIndex--;
        }
        // Older messages go after the current ones, in keeping with the newest-at-index-0 order.
        dataList.addAll(messages);
        mAdapter.notifyDataSetChanged();
        // Only the first page jumps to the newest message; older pages do not scroll.
        if (currentPageIndex == 1) {
            scrollEnd();
        }
    }

    @Override
    public void loadMessageFailed(int code, String msg) {
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(msg);
        // Undoes the advance made in onRefresh, so the failed page is asked for again next time.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }

    @Override
    public void sendMessageTextSuccess(CustomerServiceMessage message) {
        addNewMessage(message);
        // The input clears only once the text has been accepted.
        etInput.setText("");
    }

    @Override
    public void sendMessageTextFailed(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void sendMessageEmojiSuccess(CustomerServiceMessage message) {
        addNewMessage(message);
    }

    @Override
    public void sendMessageEmojiFailed(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void sendMessagePicSuccess(CustomerServiceMessage message) {
        addNewMessage(message);
    }

    @Override
    public void sendMessagePicFailed(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void sendMessageAudioSuccess(CustomerServiceMessage message) {
        addNewMessage(message);
    }

    @Override
    public void sendMessageAudioFailed(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.toastShortMessage(message);
    }

    @Override
    public void servicerUserInfo(UserInfo userInfo) {
        // Fills in the service account's avatar and nickname.
        avatarServicer.setUrl(AvatarConvertUtil.convert(userInfo.getPhotos())).load();
        nicknameServicer.setText(userInfo.getNickname());
    }

    @Override
    public void loadChatInfoSuccessNoDialog(CustomerServiceChatSessionInfo customerServiceChatSessionInfo) {
        inflateTitleBar(customerServiceChatSessionInfo);
    }

    /**
     * First load: the session id is known from here on, so its messages load and it is marked read.
     */
    @Override
    public void loadChatInfoSuccessForMessage(CustomerServiceChatSessionInfo customerServiceChatSessionInfo) {
        inflateTitleBar(customerServiceChatSessionInfo);
        // Set before loading, since loadMessages, readSession and onNewMessage all use it.
        sessionId = customerServiceChatSessionInfo.getSessionId();
        mPresenter.loadMessages(sessionId, currentPageIndex);
        mPresenter.readSession(sessionId);
    }

    /**
     * The user-info button: the same facts ChatActivity shows for a chat partner.
     */
    @Override
    public void loadChatInfoSuccess(CustomerServiceChatSessionInfo info) {
        inflateTitleBar(info);
        int ramaindFreeMessageCount = info.getRamaindFreeMessageCount();
        // HTML dialog: onlineStatus 0 shows offline in grey and anything else online;
        // isPaymentUser 0 shows no; a free count above 0 is highlighted, while 0 or less shows a
        // plain 0, so -1 shows 0.
        CommonDialogUtil.createOneBtnConfirmDialog(this, "用户信息", "用户是否在线：" + (info.getOnlineStatus() == 0 ? "<font color='#999999'>离线</font>" : "<font color='#FFC33D'>在线</font>") + "<br/>是否付费用户：" + (info.getIsPaymentUser() == 0 ? "否" : "<font color='#FFC33D'>是</font>") + "<br/>免费条数：" + (ramaindFreeMessageCount > 0 ? "<font color='#FFC33D'>" + ramaindFreeMessageCount + "</font>" : "0") + "<br/>位置：" + info.getAddress() + "<br/>创建：" + info.getCreateTime() + "<br/>上线：" + info.getUpdateTime(), "知道了", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any voice message still playing.
        AudioPlayer.getInstance().stopPlay();
        // Ends the Dongtu store loaded in onCreate.
        DongtuStore.destroy();
    }
}
