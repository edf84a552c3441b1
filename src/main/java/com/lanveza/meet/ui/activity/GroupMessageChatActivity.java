/*
 * Lets the user build one message (text, picture, voice clip, sticker or animated image) and send
 * it through the customer-service API together with a recipient filter. The same screen also
 * starts a batch operation of type LOOK_ME, ATTENTION or ONLINE. The filter lives in
 * groupMessageCondition: initData builds it, the radio buttons change it, and every request sends
 * it as JSON along with the id of the account held in userInfo. Every send first shows a
 * two-button confirm dialog, and only the confirm button starts the network call. The Dongtu emoji
 * panel and the system soft keyboard share the bottom of the screen, and the pre-draw listener and
 * mPendingShowPlaceHolder hide one before the other is shown.
 */
package com.lanveza.meet.ui.activity;

import static com.lanveza.meet.common.enums.BatchOperateEnum.ATTENTION;
import static com.lanveza.meet.common.enums.BatchOperateEnum.LOOK_ME;
import static com.lanveza.meet.common.enums.BatchOperateEnum.ONLINE;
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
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
import com.lanveza.meet.common.bean.CustomerServiceMessage;
import com.lanveza.meet.common.bean.GroupMessageCondition;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.BatchOperateEnum;
import com.lanveza.meet.common.enums.EmojiTypeEnum;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.voice.AudioRecorder;
import com.lanveza.meet.common.widget.voice.RecordButton;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpGroupMesage;
import com.lanveza.meet.ui.activity.mine.MineAccountManagerActivity;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.HttpModelUtilCustomerService;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.io.File;

public class GroupMessageChatActivity extends BaseActivity {
  /**
   * Request code for the account picker opened from tvSelectedCustomer.
   */
  public static final int REQUEST_SELECT_ACCOUNT = 1000;
  /**
   * Null until initData runs. The radio handlers and every send read it, so they rely on initData
   * having been called first.
   */
  GroupMessageCondition groupMessageCondition;

  /**
   * Starts as LOOK_ME and is overwritten inside the confirm callback from the id of the tab that
   * was clicked.
   */
  BatchOperateEnum type = LOOK_ME;
  /**
   * Holds a fresh UserInfo until an account is picked. Until then, sends pass whatever id a new
   * UserInfo returns.
   */
  UserInfo userInfo = new UserInfo();

  @BindView(R.id.btnVoice) RecordButton recordButton;
  @BindView(R.id.iv_input_mode) ImageView ivInputMode;
  @BindView(R.id.et_input) DTStoreEditView etInput;
  @BindView(R.id.rl_input) RelativeLayout rlInput;
  @BindView(R.id.tvSelectedCustomer) TextView tvSelectedCustomer;
  @BindView(R.id.tvSendInfo) TextView tvSendInfo;
  @BindView(R.id.chat_msg_input_box) DTStoreKeyboard DTkeyboard;
  @BindView(R.id.main_container) View mMainContainer;
  /**
   * Set when the face button has to wait for the soft keyboard to close. The pre-draw listener
   * shows the Dongtu panel once the keyboard is gone and clears the flag.
   */
  private boolean mPendingShowPlaceHolder;

  @OnCheckedChanged(value = {R.id.rbChargeNo,R.id.rbChargeYes,R.id.rbRegistAll,R.id.rbRegistToday,R.id.rbRegistYesterday,R.id.rbRegistAgo,R.id.rbOnlineAll,R.id.rbOnlineOneHour,R.id.rbOnlineHalfHour,R.id.rbOnline15Min,R.id.rbOnline,R.id.rbLook})
  void onCheckedChanged(CompoundButton radioButton,boolean isChecked){
    // Checking one button in a group also unchecks the previous one and fires this method with
    // false. Only the newly checked button may write the filter.
    if(!isChecked){
      return;
    }
    // Each case writes one field of the filter. rbOnline and rbLook are bound but fall to default,
    // so checking them leaves the filter unchanged.
    switch (radioButton.getId()){
      case R.id.rbChargeNo:
        groupMessageCondition.setHasCharged(0);
        break;
      case R.id.rbChargeYes:
        groupMessageCondition.setHasCharged(1);
        break;
      case R.id.rbRegistAgo:
        groupMessageCondition.setRegistTime("以前");
        break;
      case R.id.rbRegistToday:
        groupMessageCondition.setRegistTime("今日");
        break;
      case R.id.rbRegistYesterday:
        groupMessageCondition.setRegistTime("昨日");
        break;
      case R.id.rbRegistAll:
        groupMessageCondition.setRegistTime("全部");
        break;
      case R.id.rbOnlineHalfHour:
        // The numbers are stored as they stand, and rbOnlineAll writes 0.
        groupMessageCondition.setLastOnlineTime(60*12);
        break;
      case R.id.rbOnlineOneHour:
        groupMessageCondition.setLastOnlineTime(60*24);
        break;
      case R.id.rbOnline15Min:
        groupMessageCondition.setLastOnlineTime(60*3);
        break;
      case R.id.rbOnlineAll:
        groupMessageCondition.setLastOnlineTime(0);
        break;
      default:
    }
  }

  @OnClick(value = {R.id.tvLook,R.id.tvAttention,R.id.tvOnline,R.id.tvSelectedCustomer})
  void onViewClick(View view){
    switch (view.getId()){
      case R.id.tvLook:
      case R.id.tvOnline:
      case R.id.tvAttention:
        // The three tabs share one dialog. The operation type is decided only after confirmation,
        // from the id of the clicked view captured by the listener.
        CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),"再次确认","是否确认该操作？"
            ,"暂不","继续",new CommonDialogUtil.OnTwoBtnListener() {
              @Override public void onConfirmBtnClick() {
                if(view.getId() == R.id.tvLook){
                  type = LOOK_ME;
                }else{
                  if(view.getId() == R.id.tvAttention){
                    type = ATTENTION;
                  }else{
                    if(view.getId() == R.id.tvOnline){
                      type = ONLINE;
                    }
                  }
                }

                // The filter is serialized at call time, so the request carries the radio choices
                // current at the moment of confirmation.
                HttpModelUtilCustomerService.getInstance().customerServiceBatchOperate(
                    userInfo.getId(),type, JsonUtil.toJson(groupMessageCondition), new ResponseCallBack<RpGroupMesage>() {
                      @Override public void onSuccess(RpGroupMesage data) {
                        sendMessageSuccess(data);
                      }

                      @Override public boolean onFailed(int code, String msg) {
                        sendMessageFailed(code,msg);
                        return super.onFailed(code, msg);
                      }

                      // Retry reads the type field and re-serializes the filter again. If either
                      // changed after the first attempt, the retry sends the newer values.
                      @Override public void retry() {
                        HttpModelUtilCustomerService.getInstance().customerServiceBatchOperate(
                            userInfo.getId(),type, JsonUtil.toJson(groupMessageCondition), this);
                      }
                    });
              }

              @Override public void onCancleBtnClick() {

              }
            });
        break;
      case R.id.tvSelectedCustomer:
        // Opens the account screen in selection mode; the chosen account comes back through
        // onActivityResult.
        Intent intent = new Intent(this,MineAccountManagerActivity.class);
        intent.putExtra("forSelectAccount",true);
        startActivityForResult(intent,REQUEST_SELECT_ACCOUNT);
        break;
      default:
        break;
    }
  }





  @OnClick({R.id.btn_back,R.id.btn_send_image,R.id.btn_send_face})
  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.btn_send_image:
        // Asks the system for any openable image. The picked Uri comes back under
        // REQUEST_CODE_SELECT_IMAGE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent,Constants.REQUEST_CODE_SELECT_IMAGE);
        break;
      case R.id.btn_send_face:
        // The face button has three cases. If the Dongtu panel is open, the soft keyboard is
        // raised and the pre-draw listener then hides the panel. If the soft keyboard is open, the
        // flag is set and the keyboard is hidden, so the panel opens on a later frame. If neither
        // is open, the panel opens at once.
        if (DTkeyboard.isKeyboardVisible()) {
          showSoftInput(etInput);
        } else {
          if (isKeyboardVisible()) {
            mPendingShowPlaceHolder = true;
            hideSoftInput(etInput);
          } else {
            DTkeyboard.showKeyboard();
          }
        }
        break;
    }
  }

  private void hideSoftInput(View viewInput) {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(viewInput.getWindowToken(), 0);
  }

  /**
   * The input method only shows for a focused view, so focus is requested before asking for the
   * keyboard.
   */
  private void showSoftInput(View viewInput) {
    viewInput.requestFocus();
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(viewInput, 0);
  }

  /**
   * Infers the soft keyboard from the gap between the screen bottom and the input's bottom edge.
   * Example: with mScreenHeight 2000 and input bottom 1500, the gap of 500 exceeds 380 while the
   * panel is hidden, so the result is true. If the panel is visible and 600 tall, the gap must
   * exceed 980. Before mScreenHeight is measured it is 0, the gap is negative and the result is
   * false.
   */
  private boolean isKeyboardVisible() {
    return (mScreenHeight - getInputBottom() > DEFAULT_SOFTKEYBOARD_HEIGHT && !DTkeyboard.isKeyboardVisible()) || (
        mScreenHeight - getInputBottom() > DTkeyboard.getHeight() + DEFAULT_SOFTKEYBOARD_HEIGHT
            && DTkeyboard.isKeyboardVisible());
  }

  /**
   * Reuses the shared mTmpRect instead of allocating one each frame; the rectangle is in window
   * coordinates.
   */
  private int getInputBottom() {
    etInput.getGlobalVisibleRect(mTmpRect);
    return mTmpRect.bottom;
  }

  /**
   * Bottom edge of the main container, measured once. It stays 0 until the window first gains
   * focus.
   */
  private int mScreenHeight;

  /**
   * Pixel margin that the gap must exceed before the soft keyboard counts as open.
   */
  private static final int DEFAULT_SOFTKEYBOARD_HEIGHT = 380;

  private Rect mTmpRect = new Rect();

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Measured only on the first focus gain, when no keyboard is expected to cover the layout.
    // Later focus changes keep the first value.
    if (hasFocus && mScreenHeight <= 0) {
      mMainContainer.getGlobalVisibleRect(mTmpRect);
      mScreenHeight = mTmpRect.bottom;
    }
  }

  @Override protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(requestCode == Constants.REQUEST_CODE_SELECT_IMAGE){
      if(resultCode != Activity.RESULT_OK){
        return;
      }
      // Confirmation comes before any upload. Cancelling drops the picked image.
      CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),"再次确认","是否确认该操作？"
          ,"暂不","继续",new CommonDialogUtil.OnTwoBtnListener() {
            @Override public void onConfirmBtnClick() {
              // Two stages, each with its own retry. First the file is uploaded, then the string
              // returned by the upload is sent as the group message.
              String filePath = FileUtil.getPathFromUri(data.getData());
              File file = new File(filePath);
              HttpModelUtil.getInstance().imageConvertUrl(file, new ResponseCallBack<String>() {
                @Override public void onSuccess(String data) {
                  HttpModelUtilCustomerService.getInstance().groupMessagePic(userInfo.getId(), data,JsonUtil.toJson(groupMessageCondition),new ResponseCallBack<RpGroupMesage>() {
                    @Override public void onSuccess(RpGroupMesage data) {
                      sendMessageSuccess(data);
                    }

                    @Override public boolean onFailed(int code, String msg) {
                      sendMessageFailed(code, msg);
                      return super.onFailed(code, msg);
                    }

                    @Override public void retry() {
                      HttpModelUtilCustomerService.getInstance().groupMessagePic(userInfo.getId(), data,JsonUtil.toJson(groupMessageCondition),this);
                    }
                  });
                }

                // A failed upload only shows a toast. sendMessageFailed runs only for the second
                // stage.
                @Override public boolean onFailed(int code, String msg) {
                  ToastUtil.toastShortMessage(msg);
                  return super.onFailed(code, msg);
                }

                @Override public void retry() {
                  HttpModelUtil.getInstance().imageConvertUrl(file, this);
                }
              });
            }

            @Override public void onCancleBtnClick() {

            }
          });
    }else{
      // Any other request code is treated as the account picker. The chosen UserInfo replaces the
      // field, and every later send uses its id.
      if(resultCode == REQUEST_SELECT_ACCOUNT && data != null){
        userInfo = (UserInfo) data.getExtras().getSerializable("userInfo");
        tvSelectedCustomer.setText(userInfo.getNickname()+"(点击选择客服)");

      }
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handleIntent(getIntent());
    // Loads the Dongtu store data. onDestroy pairs this with DongtuStore.destroy.
    DongtuStore.load();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  private void handleIntent(Intent intent) {

  }

  @Override
  public int onBindLayout() {
    return R.layout.activity_group_message_chat;
  }

  @Override
  public void initView() {
    // Unicode emoji in the input are drawn at 1.5 times the text size.
    etInput.setUnicodeEmojiSpanSizeRatio(1.5f);

    etInput.requestFocus();

    // Binds the Dongtu panel and the edit text to the store, so picked stickers and images reach
    // the send listener set below.
    DongtuStore.setKeyboard(DTkeyboard);
    DongtuStore.setEditText(etInput);
    DongtuStore.setupSearchPopupAboveView(rlInput, etInput);

    etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the IME send action is handled. Other actions return false and get the default
        // behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
          MeetUtils.hideKeyboard(etInput);

          // 发送消息给对方
          if(StringUtil.empty(etInput.getText().toString().trim())){
            ToastUtil.toastShortMessage("不可以发送空内容！");
            return false;
          }
          CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),"再次确认","是否确认该操作？"
              ,"暂不","继续",new CommonDialogUtil.OnTwoBtnListener() {
                @Override public void onConfirmBtnClick() {
                  // The text is read when confirmed, not when send was pressed. Retry reads the
                  // field again, so it sends whatever the input holds at that time.
                  HttpModelUtilCustomerService.getInstance().groupMessageText(userInfo.getId(),etInput.getText().toString(),
                      JsonUtil.toJson(groupMessageCondition),new ResponseCallBack<RpGroupMesage>() {
                        @Override public void onSuccess(RpGroupMesage data) {
                          sendMessageSuccess(data);
                        }

                        @Override public boolean onFailed(int code, String msg) {
                          sendMessageFailed(code,msg);
                          return super.onFailed(code, msg);
                        }

                        @Override public void retry() {
                          HttpModelUtilCustomerService.getInstance().groupMessageText(userInfo.getId(),etInput.getText().toString(),
                              JsonUtil.toJson(groupMessageCondition),this);
                        }
                      });
                }

                @Override public void onCancleBtnClick() {

                }
              });
          // True is reported as soon as the dialog is shown, whether or not the user later
          // confirms.
          handled = true;
        }
        return handled;
      }
    });

    recordButton.setAudioRecord(new AudioRecorder());
    recordButton.setRecordListener(new RecordButton.RecordListener() {
      // Receives the recording's path and length in seconds. The length is cast to int when sent,
      // so 3.8 seconds becomes 3.
      @Override public void recordEnd(String filePath, float time) {
        LogUtil.d(TAG, "录音文件地址：" + filePath + "\n时长：" + time + "秒");
        File file = new File(filePath);
        CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),"再次确认","是否确认该操作？"
            ,"暂不","继续",new CommonDialogUtil.OnTwoBtnListener() {
              @Override public void onConfirmBtnClick() {
                // Same two stages as the image path: upload the audio file, then send the returned
                // string with the duration. An upload failure only shows a toast.
                HttpModelUtil.getInstance().audioConvertUrl(file, new ResponseCallBack<String>() {
                  @Override public void onSuccess(String data) {
                    HttpModelUtilCustomerService.getInstance().groupMessageAudio(userInfo.getId(), data,(int)time,JsonUtil.toJson(groupMessageCondition), new ResponseCallBack<RpGroupMesage>() {
                      @Override public void onSuccess(RpGroupMesage data) {
                        sendMessageSuccess(data);
                      }

                      @Override public boolean onFailed(int code, String msg) {
                        sendMessageFailed(code,msg);
                        return super.onFailed(code, msg);
                      }

                      @Override public void retry() {
                        HttpModelUtilCustomerService.getInstance().groupMessageAudio(userInfo.getId(), data,(int)time,JsonUtil.toJson(groupMessageCondition),this);
                      }
                    });

                  }

                  @Override public boolean onFailed(int code, String msg) {
                    ToastUtil.toastShortMessage(msg);
                    return super.onFailed(code, msg);
                  }

                  @Override public void retry() {
                    HttpModelUtil.getInstance().audioConvertUrl(file, this);
                  }
                });
              }

              @Override public void onCancleBtnClick() {

              }
            });

      }
    });

    // Swaps the text field and the record button. The icon shows the mode a tap will switch to.
    ivInputMode.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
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

    // Runs before every frame. Returning false cancels that frame, so the panel change lays out
    // before anything is drawn. If the soft keyboard is gone and a panel request is pending, the
    // panel is shown and the flag is cleared. If the soft keyboard is up while the panel is also
    // visible, the panel is hidden; when the input is not focused, the flag is set so the panel
    // returns after the keyboard closes.
    etInput.getViewTreeObserver().addOnPreDrawListener(() -> {
      if (!isKeyboardVisible()) {
        if (mPendingShowPlaceHolder) {
          DTkeyboard.showKeyboard();
          mPendingShowPlaceHolder = false;
          return false;
        }
      } else {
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

    // Called by the Dongtu store when the user picks from the panel. Both kinds go through the
    // same groupMessageEmoji request with the content serialized to JSON.
    DongtuStore.setSendMessageListener(new DTStoreSendMessageListener() {
      @Override public void onSendSticker(DTStoreSticker sticker) {
        CustomerServiceMessage content = new CustomerServiceMessage();
        // A sticker is sent as its code, the current time and the STICKER type.
        content.setEmojiContent(sticker.code);
        content.setCreateTime(DateUtil.nowTime());
        content.setEmojiType(STICKER.getCode());
        CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),"再次确认","是否确认该操作？"
            ,"暂不","继续",new CommonDialogUtil.OnTwoBtnListener() {
              @Override public void onConfirmBtnClick() {
                HttpModelUtilCustomerService.getInstance().groupMessageEmoji(userInfo.getId(),JsonUtil.toJson(content),
                    JsonUtil.toJson(groupMessageCondition),new ResponseCallBack<RpGroupMesage>() {
                      @Override public void onSuccess(RpGroupMesage data) {
                        sendMessageSuccess(data);
                      }

                      @Override public boolean onFailed(int code, String msg) {
                        sendMessageFailed(code, msg);
                        return super.onFailed(code, msg);
                      }

                      @Override public void retry() {
                        HttpModelUtilCustomerService.getInstance().groupMessageEmoji(userInfo.getId(),JsonUtil.toJson(content),
                            JsonUtil.toJson(groupMessageCondition),this);
                      }
                    });
              }

              @Override public void onCancleBtnClick() {

              }
            });
      }

      @Override public void onSendDTImage(DTImage image) {
        CustomerServiceMessage content = new CustomerServiceMessage();
        content.setCreateTime(DateUtil.nowTime());
        // An animated image is sent with its image reference, size, id, animated flag and the GIF
        // type.
        content.setEmojiContent(image.getImage());//网址
        content.setEmojiImageHeight(image.getHeight());
        content.setEmojiImageWidth(image.getWidth());
        content.setEmojiImageId(image.getId());
        content.setEmojiImageIsAnimated(image.isAnimated());
        content.setEmojiType(EmojiTypeEnum.GIF.getCode());
        CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),"再次确认","是否确认该操作？"
            ,"暂不","继续",new CommonDialogUtil.OnTwoBtnListener() {
              @Override public void onConfirmBtnClick() {
                HttpModelUtilCustomerService.getInstance().groupMessageEmoji(userInfo.getId(),JsonUtil.toJson(content),
                    JsonUtil.toJson(groupMessageCondition),new ResponseCallBack<RpGroupMesage>() {
                      @Override public void onSuccess(RpGroupMesage data) {
                        sendMessageSuccess(data);
                      }

                      @Override public boolean onFailed(int code, String msg) {
                        sendMessageFailed(code, msg);
                        return super.onFailed(code, msg);
                      }

                      @Override public void retry() {
                        HttpModelUtilCustomerService.getInstance().groupMessageEmoji(userInfo.getId(),JsonUtil.toJson(content),
                            JsonUtil.toJson(groupMessageCondition),this);
                      }
                    });
                // The input is cleared as soon as the request is queued, before any reply. The
                // sticker branch does not clear it here.
                etInput.setText("");
              }

              @Override public void onCancleBtnClick() {

              }
            });


      }
    });
  }

  @Override
  public void initData() {
    // Initial filter: hasCharged 0, lastOnlineTime 60, registTime 今日. The value 60 matches none of
    // the online radio cases, so it holds until one of them is checked.
    groupMessageCondition = GroupMessageCondition.builder()
        .hasCharged(0)
        .lastOnlineTime(60)
        .registTime("今日")
        .build();
  }

  /**
   * Shows the sent count and the returned user info from data.getData(), then clears the input
   * whichever kind of message was sent.
   */
  public void sendMessageSuccess(RpGroupMesage data){
    tvSendInfo.setText("成功("+data.getData().getHasSendCount()+"人)"+data.getData().getSendUserInfo());
    ToastUtil.toastLongMessage("成功发送了"+data.getData().getHasSendCount()+"个人。");
    etInput.setText("");
  }

  /**
   * Only the message is shown; the code is not used.
   */
  public void sendMessageFailed(int code, String msg){
    ToastUtil.toastShortMessage(msg);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops any audio still playing and releases the Dongtu store loaded in onCreate.
    AudioPlayer.getInstance().stopPlay();
    DongtuStore.destroy();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    finish();
  }
}
