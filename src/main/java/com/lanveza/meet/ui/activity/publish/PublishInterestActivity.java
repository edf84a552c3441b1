/*
 * Screen for publishing an interest post. The user picks a content item through
 * PublishAdeptDialog, a gift count and per-gift amount on a two-wheel picker, a minimum score on a
 * slider, whether authentication is required, and a qq or wx contact account. On submit these
 * values go to the presenter's publishInterest, and the presenter answers through publishSuccess
 * or publishFailure. The chosen contentId and categoryId live in static fields, where -1 means not
 * chosen; initView and onDestroy reset them to -1.
 */
package com.lanveza.meet.ui.activity.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.event.PublishSuccessEvent;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.SingleSliderSeekBar;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.ActivityPublishContract;
import com.lanveza.meet.presenter.ActivityPublishPresenter;
import com.lanveza.meet.ui.activity.VIPRechargeActivity;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.PublishAdeptDialog;

import java.util.ArrayList;
import java.util.List;

public class PublishInterestActivity extends BaseActivity<ActivityPublishPresenter> implements ActivityPublishContract.View {
  @BindView(R.id.tv_meet_gift1)
  TextView tvMeetGift1;
  @BindView(R.id.tv_meet_gift2)
  TextView tvMeetGift2;
  @BindView(R.id.tv_meet_money)
  TextView tvMeetMoney;
  @BindView(R.id.tv_scope)
  TextView tvScope;
  @BindView(R.id.seek_scope)
  SingleSliderSeekBar seekScope;
  @BindView(R.id.tv_auth_no_limit)
  TextView tvAuthNoLimit;
  @BindView(R.id.tv_auth_need)
  TextView tvAuthNeed;
  @BindView(R.id.tv_adept_content)
  TextView tvAdeptContent;
  @BindView(R.id.edit_contact_info)
  EditText editContactInfo;
  @BindView(R.id.rb_contact_qq)
  RadioButton rbContactQq;
  @BindView(R.id.tv_change_account)
  TextView tvChangeAccount;
  @BindView(R.id.rb_contact_wx)
  RadioButton rbContactWx;


  /**
   * Two-wheel picker built in initMeetGiftView. The cl_welcome_gift click shows it, and its
   * confirm image dismisses it.
   */
  private OptionsPickerView<String> build;
  private List<String> countOptions;
  private List<String> amountOptions;

  private int amountLimit = 200;
  /**
   * Written only by the picker's confirm handler, which stores the total there, for example 3
   * gifts of 5 each gives 15.
   */
  private int meetGiftLimit = 0;
  private int ageMinLimit = 18;
  private int ageMaxLimit = 60;
  private int heightMinLimit = 130;
  private int heightMaxLimit = 220;
  /**
   * Starts the score slider at 80. The slider listener overwrites it, and submit sends it as a
   * double.
   */
  private int scoreLimit = 80;

  /**
   * 0 means no requirement and 1 means required. The default of 0 matches tvAuthNoLimit being
   * selected in initView.
   */
  private int isNeedAuthLimit;              //是否需要认证

  /**
   * Both are updated on every wheel change, not only on confirm, and both stay 0 until the wheels
   * move. Submit sends them as they are.
   */
  private int currentSelectCount;
  private int currentSelectAmount;
  /**
   * These are static, so they outlive this instance and are shared by every instance. That is why
   * initView and onDestroy reset them.
   */
  private static int contentId = -1, categoryId = -1;

  /**
   * Filled only at submit time, from the contact field and the checked radio button.
   */
  String qqAccount = "";
  String wxAccount = "";

  /**
   * Builds the picker columns: countOptions holds counts "0" to "20" (21 entries), amountOptions
   * holds amounts "1" to "20" (20 entries, zero left out).
   */
  @Override
  public void initData() {
    countOptions = new ArrayList<>();
    amountOptions = new ArrayList<>();
    for (int i = 0; i <= 20; i++) {
      countOptions.add("" + i);
      if (i != 0) {
        amountOptions.add("" + (1 * i));
      }
    }
  }

  @Override
  public void initView() {
    tvAuthNoLimit.setSelected(true);
    tvMeetMoney.setText("(0)");
    tvMeetGift1.setVisibility(View.INVISIBLE);
    tvMeetGift2.setVisibility(View.INVISIBLE);
    // The picker is built here from countOptions and amountOptions, so initData must have run
    // before initView.
    initMeetGiftView();
    initSeekScopeView();
    contentId = -1;
    categoryId = -1;
    tvAdeptContent.setText("请选择");
    // This local variable shadows the field of the same name. Only the stored wx account is loaded
    // into the contact field at start. getUserInfo must return a user here.
    String wxAccount = RuntimeData.getInstance().getUserInfo().getWxAccount();
    if(!StringUtil.empty(wxAccount)){
      editContactInfo.setText(wxAccount);
      tvChangeAccount.setVisibility(View.VISIBLE);
    }else {
      tvChangeAccount.setVisibility(View.GONE);
    }
    // Each listener acts only when its button becomes checked. Switching platforms replaces the
    // field text with that platform's stored account, or clears it and hides tvChangeAccount when
    // none is stored.
    rbContactQq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
          editContactInfo.setHint("填写预留QQ号");
          String qqAccount = RuntimeData.getInstance().getUserInfo().getQqAccount();
          if(!StringUtil.empty(qqAccount)){
            editContactInfo.setText(qqAccount);
            tvChangeAccount.setVisibility(View.VISIBLE);
          }else {
            editContactInfo.setText("");
            tvChangeAccount.setVisibility(View.GONE);
          }
        }
      }
    });

    rbContactWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
          editContactInfo.setHint("填写预留微信号");
          String wxAccount = RuntimeData.getInstance().getUserInfo().getWxAccount();
          if(!StringUtil.empty(wxAccount)){
            editContactInfo.setText(wxAccount);
            tvChangeAccount.setVisibility(View.VISIBLE);
          }else {
            editContactInfo.setText("");
            tvChangeAccount.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  /**
   * Slider runs from 0 to 100 and starts at scoreLimit. The listener is attached after
   * setProgress, so this code does not update tvScope for the initial value.
   */
  private void initSeekScopeView() {
    seekScope.setMaxValue(100);
    seekScope.setProgress(scoreLimit);
    seekScope.setOnSeekBarChangeListener(new SingleSliderSeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SingleSliderSeekBar SingleSliderSeekBar, int progress) {
        // Label rules: 0 shows the no-limit text, 100 shows "(100分)", and any other value such as
        // 75 shows "(75分以上)".
        if (progress == 0) {
          tvScope.setText("(不限)");
        } else if (progress == 100) {
          tvScope.setText("(" + progress + "分)");
        } else {
          tvScope.setText("(" + progress + "分以上)");
        }
        scoreLimit = progress;
      }

      @Override
      public void onProgressBefore() {

      }

      @Override
      public void onProgressAfter() {

      }
    });
  }

  private void initMeetGiftView() {
    OptionsPickerBuilder builder = new OptionsPickerBuilder(this, null);
    // The count and amount wheels wrap around when scrolled; the unused third wheel does not.
    builder.setCyclic(true, true, false);
    builder.setLayoutRes(R.layout.item_picker_options, view -> {
      ImageView ivConfirm = view.findViewById(R.id.iv_select_confirm);
      // On confirm, a count of 0 forces the amount to 0 and hides both gift labels, so the total
      // is 0. Otherwise, count 3 at amount index 4 shows "3份" and "每份5", and the total is 15.
      ivConfirm.setOnClickListener(view1 -> {
        build.dismiss();
        if (currentSelectCount == 0) {
          currentSelectAmount = 0;
          tvMeetGift1.setVisibility(View.GONE);
          tvMeetGift2.setVisibility(View.GONE);
        } else {
          tvMeetGift1.setVisibility(View.VISIBLE);
          tvMeetGift2.setVisibility(View.VISIBLE);
          tvMeetGift1.setText((currentSelectCount) + "份");
          tvMeetGift2.setText("每份" + (currentSelectAmount));
        }
        int total = currentSelectAmount * currentSelectCount;
        tvMeetMoney.setText("(总共" + total + "麦粒)");
        meetGiftLimit = total;
      });
    });
    builder.setOptionsSelectChangeListener((options1, options2, options3) -> {
      currentSelectCount = options1;
      // options2 is an index into amountOptions, which starts at 1, so index 0 maps to amount 1 and
      // index 19 to 20.
      currentSelectAmount = (options2 + 1) * 1;
    });
    // Tapping outside the picker does not dismiss it.
    builder.setOutSideCancelable(false);
    build = builder.build();
    // Fills the two wheels from the lists built in initData; null leaves the third wheel empty.
    build.setNPicker(countOptions, amountOptions, null);
  }

  @OnClick({R.id.iv_back, R.id.tv_adept_content, R.id.iv_adept, 2131297645, 2131296837, 2131297643, 2131297729, 2131297726,
          2131297727, 2131296997, 2131297618, 2131297617, R.id.tv_submit, 2131296553})
  public void onViewClicked(View view) {
    // A view id matching no case falls to default and does nothing.
    switch (view.getId()) {
      case R.id.cl_welcome_gift:
        build.show();
        break;
      case R.id.tv_adept_content:
      case R.id.iv_adept:
        // The current contentId is passed into the dialog. Its callback narrows the long ids to
        // int, stores them in the static fields, and shows the chosen text in place of "请选择".
        PublishAdeptDialog.createChooseDialog(PublishInterestActivity.this, new PublishAdeptDialog.ChooseResultListener() {
          @Override
          public void onFinish(long contentId, long categoryId, String content) {
            tvAdeptContent.setText(content);
            PublishInterestActivity.contentId = (int) contentId;
            PublishInterestActivity.categoryId = (int) categoryId;
          }
        }, true, contentId, false);
        break;
      case R.id.iv_back:
        finish();
        break;
      // The two auth options act as a pair: each sets isNeedAuthLimit and swaps which of the two
      // views is selected.
      case R.id.tv_auth_need:
        isNeedAuthLimit = 1;
        tvAuthNoLimit.setSelected(false);
        tvAuthNeed.setSelected(true);
        break;
      case R.id.tv_auth_no_limit:
        isNeedAuthLimit = 0;
        tvAuthNoLimit.setSelected(true);
        tvAuthNeed.setSelected(false);
        break;
      case R.id.tv_change_account:
        // Clears only the input field; the account stored in the user info is unchanged.
        editContactInfo.setText("");
        break;

      case R.id.tv_submit:
        // Submit is blocked until the dialog has set both ids away from -1.
        if (contentId == -1 || categoryId == -1) {
          ToastUtil.toastShortMessage("请选择内容");
          return;
        }
        String account = editContactInfo.getText().toString();
        // The account goes to exactly one of the two: qq when rbContactQq is checked, otherwise
        // wx, including when neither button is checked.
        qqAccount = rbContactQq.isChecked() ? account : "";
        wxAccount = rbContactQq.isChecked() ? "" : account;
        mPresenter.publishInterest(contentId, categoryId, wxAccount, qqAccount, currentSelectCount, currentSelectAmount, (double) scoreLimit, isNeedAuthLimit);
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public int onBindLayout() {
    return R.layout.activity_publish_interest;
  }

  @Override
  public void publishSuccess(PublishContent publishContent) {
    // Posts the success event before the toast and any dialog, so listeners on the bus learn of
    // the new post even if the VIP prompt follows.
    RxBus.get().send(Constants.PUBLISH_SUCCESS_MESSAGE_RESULT, PublishSuccessEvent.builder().publishContent(publishContent).build());
    ToastUtil.toastShortMessage("发布成功~");
    // The VIP prompt is shown only when InterceptUtil.PayMentUserIntercept(false) returns false
    // and the stored prompt flag is not yet set.
    if (!InterceptUtil.PayMentUserIntercept(false) && !SpConfig.getInstance().getHasAlertVipPublishPage()) {
      CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "发布完成", "普通用户(数量较多)邀约<font color='#FFC33D'>较难俘获芳心</font>且<font color='#FFC33D'>展示排名靠后</font>，VIP是<font color='#FFC33D'>诚意</font>也是<font color='#FFC33D'>实力</font>的象征！与众不同才有<font color='#FFC33D'>更多机会~</font>",
              "再想想", "成为VIP", new CommonDialogUtil.OnTwoBtnListener() {
                @Override
                public void onConfirmBtnClick() {
                  // Both buttons record the flag, so later publishes skip the prompt. Dismissing
                  // the dialog through its cancel listener only finishes the activity and does not
                  // record the flag.
                  SpConfig.getInstance().setHasAlertVipPublishPage();
                  MeetUtils.startActivity(VIPRechargeActivity.class);
                  PublishInterestActivity.this.finish();
                }

                @Override
                public void onCancleBtnClick() {
                  SpConfig.getInstance().setHasAlertVipPublishPage();
                  PublishInterestActivity.this.finish();
                }
              }).setOnCancelListener(dialog -> finish());
    } else {
      // Without the prompt the activity closes at once; otherwise the dialog buttons close it.
      finish();
    }
  }

  @Override
  public void publishFailure(int code, String message) {
    // On failure the activity stays open with all inputs kept, so the user can submit again.
    ToastUtil.toastShortMessage("发布失败:" + message);
  }

  @Override
  protected void onDestroy() {
    // The static ids would otherwise carry the last choice into the next instance of this screen.
    contentId = -1;
    categoryId = -1;
    super.onDestroy();
  }
}
