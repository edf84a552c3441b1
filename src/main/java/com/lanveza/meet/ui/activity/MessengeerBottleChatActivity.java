/*
 * Shows a one-to-one message-bottle chat and keeps it in step with the server and the event bus.
 * handlIntent picks the peer from the intent extras and asks the presenter for session info.
 * loadChatInfoSuccess stores seesionId and loads the first page of messages into dataList, the
 * list the adapter shows. Sent messages, incoming events and server pages all edit that same list,
 * and new messages go in at index 0. When no peer is known, peerUserId stays 0; a successful send
 * then closes the screen instead of adding the message to the list.
 */
package com.lanveza.meet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.R;
import com.lanveza.meet.common.adapter.MyAutoMaticPageAdapter;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.PrivateMessage;
import com.lanveza.meet.common.bean.PrivateMessageSessionList;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.event.PrivateMessageEvent;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.TinyPictureUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.AutoMaticPageGridView;
import com.lanveza.meet.contract.ActivityPrivateChatContract;
import com.lanveza.meet.entity.FaceViewTextList;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.presenter.ActivityPrivateChatPresenter;
import com.lanveza.meet.ui.adapter.AdapterPrivateChatMessage;
import com.lanveza.meet.util.HttpModelUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 漂流瓶-chat聊天界面
 */
public class MessengeerBottleChatActivity extends BaseActivity<ActivityPrivateChatPresenter> implements ActivityPrivateChatContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.avatar)
    AsyncImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_send_image)
    Button btnSendImage;
    @BindView(R.id.faceLayout)
    AutoMaticPageGridView faceLayout;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in initView and used to lay out the message list.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private AdapterPrivateChatMessage mAdapter;
    /**
     * Backing list shared with AdapterPrivateChatMessage; every change must be followed by an
     * adapter notify call.
     */
    List<PrivateMessage> dataList = new ArrayList<>();
    /**
     * Empty until session info arrives; onNewMessage compares incoming messages against it, and
     * onRefresh pages with it.
     */
    String seesionId = "";
    /**
     * 0 means no peer is known; that turns successful sends into the close-and-toast path and
     * disables the avatar click.
     */
    Long peerUserId = 0L;


    /**
     * Page number for loadMessages, starting at 1; onRefresh raises it and the load callbacks
     * lower it again when a page is empty or fails.
     */
    int currentPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 禁止截屏和录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // Runs after the base setup because it uses mPresenter and the title bar views.
        handlIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The same instance is reused, so the peer and session fields are overwritten; the list
        // then reloads through loadChatInfoSuccess.
        handlIntent(intent);
    }

    private void handlIntent(Intent intent) {

        if (intent != null) {
            // getExtras() can return null even when the intent exists; an empty bundle then stands
            // in for it.
            Bundle bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            // A session-list extra wins over a userId extra when both are present.
            PrivateMessageSessionList messageSessionList = bundle.getParcelable("privateMessageListInfo");
            // A missing userId defaults to "0", so it is treated the same as an explicit "0".
            String userIdStr = bundle.getString("userId", "0");
            if (messageSessionList != null) {
                seesionId = messageSessionList.getSessionId();
                peerUserId = messageSessionList.getPeerId();
                mPresenter.loadChatSessionInfo(peerUserId);
            } else if (!StringUtil.empty(userIdStr) && !userIdStr.equals("0")) {
                // A non-numeric userId makes Long.valueOf throw NumberFormatException.
                peerUserId = Long.valueOf(userIdStr);
                // Opening a chat with the logged-in user's own id shows a toast and closes the
                // screen.
                if (peerUserId.longValue() == RuntimeData.getInstance().getUserInfo().getId().longValue()) {
                    ToastUtil.toastShortMessage("不支持该对话");
                    this.finish();
                }
                mPresenter.loadChatSessionInfo(peerUserId);
            } else {
                // With no peer, peerUserId keeps its current value (0 on a fresh activity) and no
                // session is loaded; the empty URL hides the avatar.
                inflateTitleBar("", "随机异性用户");
            }
        }
    }


    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    faceLayout.setVisibility(View.GONE);
                }
                // Returning false leaves the touch to the RecyclerView, so the list still scrolls
                // while the face panel is dismissed.
                return false;
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new AdapterPrivateChatMessage(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Older pages come only from pull-to-refresh (onRefresh); onLoadMore is never triggered.
        mRefreshLayout.setEnableLoadMore(false);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // 发送信息
                    MeetUtils.hideKeyboard(etInput);

                    // The check uses trimmed text, but the untrimmed text is what gets sent.
                    // Returning true consumes the IME action; the input is cleared only in
                    // sendPrivateMessageTextSuccess.
                    if (!StringUtil.empty(etInput.getText().toString().trim())) {
                        mPresenter.sendMessageText(peerUserId, etInput.getText().toString());
                        return true;
                    }
                    ToastUtil.toastShortMessage("不可以发送空内容！");
                    return false;
                }
                return false;
            }
        });

        SoftKeyBoardUtil.SoftKeyboardStateHelper(etInput, new SoftKeyBoardUtil.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardSize) {
                // Hides the face panel whenever the keyboard opens, so the two never show at once.
                faceLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardClosed() {

            }
        });
    }



    @Override
    public int onBindLayout() {
        return R.layout.activity_private_chat;
    }

    @OnClick({R.id.btn_back, R.id.btn_send_face, R.id.btn_send_image, R.id.avatar})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
                // Opens the peer's profile only when a real peer id is set.
                if (peerUserId != null && !peerUserId.equals(0l)) {
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", peerUserId.longValue());
                }
                break;
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.btn_send_face:
                SoftKeyBoardUtil.hideKeyBoard(etInput);

                // The 200 ms delay lets the keyboard begin closing before the face panel is
                // toggled.
                etInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        faceLayout.setVisibility(faceLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

                        // The face adapter is built on the first show only and then reused for
                        // later toggles.
                        if (faceLayout.getVisibility() == View.VISIBLE && myAutoMaticPageAdapter == null) {

                            myAutoMaticPageAdapter = new MyAutoMaticPageAdapter(MessengeerBottleChatActivity.this, FaceViewTextList.textList);
                            faceLayout.setAdapter(myAutoMaticPageAdapter);
                            faceLayout.setOnItemClickListener(new AutoMaticPageGridView.OnItemClickCallBack() {
                                @Override
                                public void OnItemClicked(int position, Object data) {
                                    // Appends the chosen face text at the end of the input, not at
                                    // the cursor, then moves the cursor to the end.
                                    etInput.setText(etInput.getText().toString().concat(FaceViewTextList.textList.get(position)));
                                    etInput.setSelection(etInput.getText().length());
                                }
                            });
                        }

                    }
                }, 200);


                break;
            case R.id.btn_send_image:
                // Asks the system for any openable image; the pick comes back in onActivityResult
                // under REQUEST_CODE_SELECT_IMAGE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, Constants.REQUEST_CODE_SELECT_IMAGE);
                break;
        }
    }

    /**
     * Stays null until the face panel is first shown; the null check in viewClick relies on that.
     */
    MyAutoMaticPageAdapter myAutoMaticPageAdapter;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_SELECT_IMAGE) {

            // A cancelled pick returns here without uploading.
            if (resultCode != RESULT_OK) {
                return;
            }

            // 拿到全路径
            String path = FileUtil.getPathFromUri(data.getData());

            // 上传图片
            File imageFile = new File(path);
            // 压缩
            AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on the disk IO executor, so compression and the upload call stay off
                    // the main thread.
                    File file = TinyPictureUtil.getFile(imageFile);
                    HttpModelUtil.getInstance().imageConvertUrl(file, new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String responseBody) {
                            // The upload result is a URL string, which the presenter sends as a
                            // picture message.
                            if (mPresenter != null) {
                                mPresenter.sendMessagePic(peerUserId, responseBody);
                            }
                        }

                        @Override
                        public boolean onFailed(int errorCode, String msg) {
                            ToastUtil.toastShortMessage(msg);
                            return super.onFailed(errorCode, msg);
                        }

                        @Override
                        public void retry() {
                            // A retry re-uploads the same compressed file with this same callback.
                            HttpModelUtil.getInstance().imageConvertUrl(file, this);
                        }
                    });
                }
            });
        } else if (requestCode == Constants.REQUEST_CODE_PREVIEW_IMAGE) {
            // 删除图片
            // 去掉index
            dataList.remove(dataList.size() - 1 - resultCode);
            // resultCode carries the position from the preview screen, and the list removal above
            // counts it from the end. For example, with 5 messages and resultCode 1, index 3 is
            // removed; the adapter is then notified at position resultCode.
            mAdapter.notifyItemRemoved(resultCode);
            mAdapter.notifyItemRangeChanged(resultCode, dataList.size() - resultCode);
        }
    }


    @Subscribe(code = Constants.PRIVATE_MESSAGE_NEW_MESSAGE, threadMode = ThreadMode.MAIN)
    public void onNewMessage(PrivateMessageEvent event) {
        // Only events for the open session are handled.
        if (event.getMessage().getSessionId().equals(seesionId)) {
            // 去重
            for (PrivateMessage message : dataList) {
                // A message whose id is already in the list is dropped, so repeated events add
                // nothing.
                if (message.getId().longValue() == event.getMessage().getId().longValue()) {
                    return;
                }
            }
            dataList.add(0, event.getMessage());
            mAdapter.notifyDataSetChanged();
            mAdapter.notifyItemRangeChanged(0, dataList.size());
            // After scrolling, readPrivateMessage marks every undeleted message in the list as
            // read, not only the new one.
            scrollEnd();
            // 发送已读
            readPrivateMessage();
        }

    }

    @Subscribe(code = Constants.PRIVATE_MESSAGE_READ_MESSAGE, threadMode = ThreadMode.MAIN)
    public void onMessageRead(PrivateMessageEvent event) {
        PrivateMessage message = event.getMessage();
        int index = -1;
        // Finds the first message with the same id; index stays -1 if it is not shown, and nothing
        // changes.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId().longValue() == message.getId().longValue()) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            dataList.remove(index);
            mAdapter.notifyItemRemoved(index);
            // Rebinds the items that shifted up. For example, with 10 items and index 3, one is
            // removed and positions 3 to 8 (six items) are refreshed.
            mAdapter.notifyItemRangeChanged(index, dataList.size() - index);
        }
    }

    private void inflateTitleBar(String avatarUrl, String nick) {
        // An empty URL hides the avatar instead of loading an image.
        if (StringUtil.empty(avatarUrl)) {
            avatar.setVisibility(View.GONE);
        } else {
            avatar.setVisibility(View.VISIBLE);
            avatar.setUrl(AvatarConvertUtil.convert(avatarUrl)).load();
        }
        nickname.setText(nick);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page advances only once the list holds at least 20 messages. With 20 messages the
        // next request is page 2; with 15, page 1 is reloaded, and loadMessageSuccess clears the
        // list first.
        if (dataList.size() >= 20) {
            currentPageIndex++;
        }
        mPresenter.loadMessages(seesionId, currentPageIndex);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void loadMessageSuccess(List<PrivateMessage> messages) {
        mRefreshLayout.closeHeaderOrFooter();
        // Page 1 replaces the list; later pages are appended after the messages already shown.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        if (messages.size() == 0) {
            // An empty later page steps the index back, so the next refresh asks for the same page
            // again. For example, an empty page 2 resets the index to 1.
            if (currentPageIndex > 1) {
                currentPageIndex--;
            }

        }
        dataList.addAll(messages);
        mAdapter.notifyDataSetChanged();
        // Only the first page scrolls to the end; older pages keep the current position.
        if (currentPageIndex == 1) {
            scrollEnd();
        }
        if (dataList.size() > 0) {
            // 发送已读
            readPrivateMessage();
        }
    }

    /**
     * Sends one request per message whose getDeleted() is 0. Each success broadcasts
     * PRIVATE_MESSAGE_READ_MESSAGE_MYSELF carrying that message, and a retry resends the same id.
     */
    private void readPrivateMessage() {
        for (PrivateMessage message : dataList) {
            if (message.getDeleted() == 0) {
                HttpModelUtil.getInstance().readPrivateMessage(message.getId(), new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // 发送事件
                        RxBus.get().send(Constants.PRIVATE_MESSAGE_READ_MESSAGE_MYSELF, PrivateMessageEvent.builder().message(message).build());
                    }

                    @Override
                    public boolean onFailed(int errorCode, String msg) {
                        return super.onFailed(errorCode, msg);
                    }

                    @Override
                    public void retry() {
                        HttpModelUtil.getInstance().readPrivateMessage(message.getId(), this);
                    }
                });
            }
        }
    }

    @Override
    public void loadMessageFailed(int code, String msg) {
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(msg);
        // Undoes the step made in onRefresh so a failed page is requested again next time.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }

    @Override
    public void sendPrivateMessagePicSuccess(PrivateMessage message) {
        // With no peer (id 0) the picture is thrown as a bottle: the screen shows a toast and
        // closes instead of adding the message.
        if (peerUserId.longValue() == 0l) {
            this.finish();
            ToastUtil.toastShortMessage("漂流瓶已抛入大海！");
            return;
        }
        dataList.add(0, message);
        mAdapter.notifyDataSetChanged();
        mAdapter.notifyItemRangeChanged(0, dataList.size());
        scrollEnd();
    }

    @Override
    public void sendPrivateMessagePicFailed(int code, String msg) {
        ToastUtil.toastShortMessage(msg);

    }

    @Override
    public void sendPrivateMessageTextSuccess(PrivateMessage message) {
        // Same no-peer path as the picture send; otherwise the message goes in at index 0 and the
        // input is cleared.
        if (peerUserId.longValue() == 0l) {
            this.finish();
            ToastUtil.toastShortMessage("漂流瓶已抛入大海！");
            return;
        }
        dataList.add(0, message);
        mAdapter.notifyDataSetChanged();
        mAdapter.notifyItemRangeChanged(0, dataList.size());
        etInput.setText("");
        scrollEnd();
    }

    @Override
    public void sendPrivateMessageTextFailed(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void loadChatInfoSuccess(String seesionId, String nickName, String avatarUrl) {
        // Stores the session id that onNewMessage and onRefresh depend on, then loads the current
        // page.
        this.seesionId = seesionId;
        inflateTitleBar(avatarUrl, nickName);
        mPresenter.loadMessages(this.seesionId, currentPageIndex);

    }


    private void scrollEnd() {
        // Scrolls to the last adapter position.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }


}
