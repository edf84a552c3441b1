/*
 * Lets a user publish an offer in one of two modes: meet-up content (type 0) or an emotion room
 * (type 1), switched by tapping a header label. initViewByType shows the rows for the current
 * mode, builds that mode's picker and reloads the sliders from the runtime system config. Slider
 * listeners, picker confirm buttons and the topic dialog write the user's choices into fields
 * (amountLimit, scoreLimit, loveLimit, currentGoldServiceCanVoiceSelect, contentId, categoryId).
 * On submit, those fields are checked and passed to the presenter's publishSkilled. The presenter
 * answers through publishSuccess, which broadcasts events and closes the screen, or
 * publishFailure, which only shows a toast.
 */
package com.lanveza.meet.ui.activity.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.event.PublishSuccessEvent;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.rxbus2.RxBusStick;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.SingleSliderSeekBar;
import com.lanveza.meet.contract.ActivityPublishContract;
import com.lanveza.meet.presenter.ActivityPublishPresenter;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.PublishAdeptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the View side of ActivityPublishContract. The inherited mPresenter performs the actual
 * publish and reports back through publishSuccess or publishFailure.
 */
public class PublishAdeptActivity extends BaseActivity<ActivityPublishPresenter> implements ActivityPublishContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.tv_scope)
    TextView tvScope;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.seek_scope)
    SingleSliderSeekBar seekScope;

    @BindView(R.id.seek_money)
    SingleSliderSeekBar seekMoney;

    @BindView(R.id.textView15)
    TextView textView15;

    @BindView(R.id.seek_love)
    SingleSliderSeekBar seekLove;

    @BindView(R.id.tv_love)
    TextView tvLove;

    @BindView(R.id.tv_love_explain)
    TextView tvLoveExplain;

    @BindView(R.id.textview111)
    TextView textview111;

    @BindView(R.id.textview1)
    TextView textview1;

    @BindView(R.id.tv_adept_content)
    TextView tvAdeptContent;

    @BindView(R.id.tv_adept)
    TextView tvAdept;

    @BindView(R.id.change_select_mode)
    TextView changeSelectMode;

    @BindView(R.id.tv_change_account)
    TextView tvChangeAccount;

    @BindView(R.id.edit_contact_info)
    EditText editContactInfo;

    @BindView(R.id.rb_contact_qq)
    RadioButton rbContactQq;

    @BindView(R.id.rb_contact_wx)
    RadioButton rbContactWx;

    @BindView(R.id.cl_contact_info)
    ConstraintLayout clContactInfo;

    @BindView(R.id.commission_lable)
    TextView commissionLable;

    @BindView(R.id.cl_can_voice)
    ConstraintLayout clCanVoice;

    @BindView(R.id.tv_can_voice_title)
    TextView tvCanVoiceTitle;

    @BindView(R.id.tv_can_voice_content)
    TextView tvCanVoiceContent;

    @BindView(R.id.cl_voice_price)
    ConstraintLayout clVoicePrice;

    @BindView(R.id.cl_vip_grade_limit)
    ConstraintLayout clVipGradeLimit;

    @BindView(R.id.tv_vip_grade_limit_content)
    TextView tvVipGradeLimitContent;

    /**
     * The chosen topic id, or -1 when none is chosen. The field is static, so every instance of
     * this activity shares it. For that reason it is reset in initView, on each mode switch and in
     * onDestroy.
     */
    private static int contentId = -1;
    /**
     * The chosen category id, paired with contentId. It uses the same -1 sentinel and is cleared
     * at the same points.
     */
    private static int categoryId = -1;
    /**
     * Static, so it survives across instances. initData adds its single entry only while the list
     * is empty, which stops repeated launches from adding duplicates.
     */
    private static List<String> timeList = new ArrayList<>();
    private OptionsPickerView<String> goldServiceBuilder;
    private List<String> vipGradeList;
    private OptionsPickerView<String> canVoiceBuilder;
    private List<String> goldServiceCanVoiceList;

    /**
     * This 200 is only a starting value. initView reaches initDefaultSeekView, which overwrites it
     * with the configured default of the current mode before the user can act.
     */
    private int amountLimit = 200;
    private int distanceLimit = 0;
    /**
     * The score and love limits seed their sliders each time initDefaultSeekView runs. A mode
     * switch does not reset them, so a value picked in one mode carries into the other.
     */
    private int scoreLimit = 80;
    private int loveLimit = 30;
    private String onlineTimeJson;
    private int canTempChat = 1;  //是否接受临时聊天

    private int vipLimit = 0;

    /**
     * Changed only by the mode toggle. initViewByType receives it as a parameter, and the topic
     * dialog and submit read it directly.
     */
    int type = 0;  //0代表见面内容  1代表情感屋

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's layout. Every later
        // access to those views depends on this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contentId = -1;
        categoryId = -1;
    }

    @Override
    public void initData() {
        if (timeList.size() <= 0) {
            timeList.add("全天在线");
        }
        //初始化vip等级
        vipGradeList = new ArrayList<>();
        // The picker index follows the declaration order of VipGradeEnum. On submit, the chosen
        // text is mapped back to a grade with getByDesc, so the descriptions must stay distinct.
        for (VipGradeEnum vge : VipGradeEnum.values()) {
            vipGradeList.add(vge.getDesc());
        }
        //初始化语音服务列表
        goldServiceCanVoiceList = new ArrayList<>();
        // List order matters. The confirmed index is sent as the voice flag, so index 0 (不支持)
        // sends 0 and index 1 (支持) sends 1.
        goldServiceCanVoiceList.add("不支持");
        goldServiceCanVoiceList.add("支持");
    }

    @Override
    public void initView() {
        tvTopTitle.setText("发布见面内容");
        tvAdeptContent.setText("请选择");
        initViewByType(type);
        // Clears static ids that another instance may have left behind, so a fresh screen never
        // submits an old topic.
        contentId = -1;
        categoryId = -1;
        String wxAccount = RuntimeData.getInstance().getUserInfo().getWxAccount();
        // Pre-fills the contact field with the cached WeChat account. The change-account link is
        // shown only when something was filled in.
        if (!StringUtil.empty(wxAccount)){
            //如果本地缓存的用户信息中存在联系方式，则设置联系方式
            editContactInfo.setText(wxAccount);
            tvChangeAccount.setVisibility(View.VISIBLE);
        }else{
            tvChangeAccount.setVisibility(View.GONE);
        }

        //切换联系方式时更新输入框
        rbContactQq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each listener reacts only when its button becomes checked. When the user
                // switches channel, the unchecked button's callback does nothing and only the
                // newly checked one rewrites the field.
                if (isChecked) {
                    editContactInfo.setHint("填写预留QQ号");
                    String qqAccount = RuntimeData.getInstance().getUserInfo().getQqAccount();
                    if (!StringUtil.empty(qqAccount)){
                        //如果本地缓存的用户信息中存在QQ号，则设置QQ号
                        editContactInfo.setText(qqAccount);
                        tvChangeAccount.setVisibility(View.VISIBLE);
                    }else{
                        // Clearing the field keeps the other channel's account from being
                        // submitted under the QQ channel.
                        editContactInfo.setText("");
                        tvChangeAccount.setVisibility(View.GONE);
                    }
                }
            }
        });
        rbContactWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editContactInfo.setHint("填写预留微信号");
                    String wxAccount = RuntimeData.getInstance().getUserInfo().getWxAccount();
                    if (!StringUtil.empty(wxAccount)){
                        //如果本地缓存的用户信息中存在微信号，则设置微信号
                        editContactInfo.setText(wxAccount);
                        tvChangeAccount.setVisibility(View.VISIBLE);
                    }else{
                        // Clears the field for the same reason as in the QQ branch, this time for
                        // the WeChat channel.
                        editContactInfo.setText("");
                        tvChangeAccount.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /*
    根据type初始化发布情感屋与见面内容
     */
    private void initViewByType(int type){
        // Emotion-room mode hides the love, score, contact and VIP rows and shows the voice rows.
        // Only the voice picker is built in this mode.
        if (type == 1) {
            tvAdept.setText("话题/主题");
            tvLoveExplain.setVisibility(View.GONE);
            commissionLable.setText("语音价格(每分钟)");
            clCanVoice.setVisibility(View.VISIBLE);
            textView15.setVisibility(View.GONE);
            tvLove.setVisibility(View.GONE);
            seekLove.setVisibility(View.GONE);
            textview111.setVisibility(View.GONE);
            textview1.setVisibility(View.GONE);
            tvScope.setVisibility(View.GONE);
            seekScope.setVisibility(View.GONE);
            clVoicePrice.setVisibility(View.VISIBLE);
            clContactInfo.setVisibility(View.GONE);
            clVipGradeLimit.setVisibility(View.GONE);
            initPickerViewCanVoice();
        } else {
            // Meet-up mode reverses the visibility set above and builds the VIP-grade picker
            // instead of the voice picker.
            tvAdept.setText("见面后做什么？");
            tvLoveExplain.setVisibility(View.VISIBLE);
            clVipGradeLimit.setVisibility(View.VISIBLE);
            clVoicePrice.setVisibility(View.GONE);
            clContactInfo.setVisibility(View.VISIBLE);
            clCanVoice.setVisibility(View.GONE);
            textView15.setVisibility(View.VISIBLE);
            tvLove.setVisibility(View.VISIBLE);
            seekLove.setVisibility(View.VISIBLE);
            textview111.setVisibility(View.VISIBLE);
            textview1.setVisibility(View.VISIBLE);
            tvScope.setVisibility(View.VISIBLE);
            seekScope.setVisibility(View.VISIBLE);
            initPickerViewServiceHours();
        }
        // Runs on every mode change, so the money slider always takes the step, maximum and
        // default of the mode now showing.
        initDefaultSeekView(type);
    }

    @OnClick(R.id.change_select_mode)
    public void onViewClicked() {
        // The label names the mode the user will switch to. For example, while it reads 情感屋, a tap
        // sets type to 1 and relabels the button 见面邀约. The topic is then cleared, because the
        // dialog offers topics per type.
        if (changeSelectMode.getText().toString().equals("情感屋")) {
            changeSelectMode.setText("见面邀约");
            type = 1;
            tvTopTitle.setText("发布情感屋");
        } else {
            changeSelectMode.setText("情感屋");
            type = 0;
            tvTopTitle.setText("发布见面内容");
        }
        contentId = -1;
        categoryId = -1;
        tvAdeptContent.setText("请选择");
        initViewByType(type);
    }

    /**
     * tempGoldServiceHourSelect tracks the VIP picker's scroll position and
     * tempGoldServiceCanVoiceSelect tracks the voice picker's. Rebuilt pickers start at these
     * positions, even if the last scroll was never confirmed.
     */
    private int tempGoldServiceHourSelect = 0;
    private int tempGoldServiceCanVoiceSelect = 0;

    private double currentGoldServiceHourSelect = 0;
    /**
     * Changes only when the voice picker's confirm button is tapped. This is the value sent on
     * submit.
     */
    private int currentGoldServiceCanVoiceSelect = 0;

    private void initPickerViewServiceHours() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, null);
        builder.setCyclic(false, false, false);
        // The confirm lambda runs only on a later click, and by then goldServiceBuilder has been
        // assigned below. For this picker the result is stored only as label text, which submit
        // reads back.
        builder.setLayoutRes(R.layout.item_picker_single_options, v -> {
            ImageView confirm = v.findViewById(R.id.iv_select_confirm);
            TextView title = v.findViewById(R.id.tv_title);
            title.setText("会员等级");
            confirm.setOnClickListener((clickView) -> {
                goldServiceBuilder.dismiss();
                String s = vipGradeList.get(tempGoldServiceHourSelect);
                tvVipGradeLimitContent.setText(s);
            });
        });
        builder.setSelectOptions(tempGoldServiceHourSelect);
        builder.setOptionsSelectChangeListener((options1, option2, options3) -> {
            tempGoldServiceHourSelect = options1;
        });
        goldServiceBuilder = builder.build();
        // Passing one list and two nulls gives a single-column picker.
        goldServiceBuilder.setNPicker(vipGradeList, null, null);
    }

    /*
    是否支持语音
     */
    private void initPickerViewCanVoice() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, null);
        builder.setCyclic(false, false, false);
        builder.setLayoutRes(R.layout.item_picker_single_options, v -> {
            ImageView confirm = v.findViewById(R.id.iv_select_confirm);
            TextView title = v.findViewById(R.id.tv_title);
            title.setText("是否支持语音通话");
            confirm.setOnClickListener((clickView) -> {
                canVoiceBuilder.dismiss();
                String s = goldServiceCanVoiceList.get(tempGoldServiceCanVoiceSelect);
                tvCanVoiceContent.setText(s);
                // This is the only place the voice choice is committed. Scrolling without
                // confirming leaves the submitted value unchanged.
                currentGoldServiceCanVoiceSelect = tempGoldServiceCanVoiceSelect;
            });
        });
        builder.setSelectOptions(tempGoldServiceCanVoiceSelect);
        builder.setOptionsSelectChangeListener((options1, option2, options3) -> {
            tempGoldServiceCanVoiceSelect = options1;
        });
        canVoiceBuilder = builder.build();
        canVoiceBuilder.setNPicker(goldServiceCanVoiceList, null, null);
    }

    private void initDefaultSeekView(int type) {
        SystemConfigClient systemConfigClient = RuntimeData.getInstance().getSystemConfigClient();
        int stepValue;
        int maxValue;
        int progress;
        // Emotion-room mode reads the gold-service step, maximum and default from the config, and
        // meet-up mode reads the plain commission values. Either default becomes amountLimit
        // straight away.
        if (type == 1) {
            stepValue = systemConfigClient.getPublishContentCommssionGoldServiceStep();
            maxValue = systemConfigClient.getPublishContentCommssionGoldServiceMax();
            progress = systemConfigClient.getPublishContentCommssionGoldServiceDefault();
            amountLimit = progress;
        } else {
            stepValue = systemConfigClient.getPublishContentCommssionStep();
            maxValue = systemConfigClient.getPublishContentCommssionMax();
            progress = systemConfigClient.getPublishContentCommssionDefault();
            amountLimit = progress;
        }
        //报酬/价格
        seekMoney.setStepValue(stepValue);
        seekMoney.setMaxValue(maxValue);
        seekMoney.setProgress(progress);
        // A default of 0 is shown as 面议/无 in both modes. A non-zero default gets the 麦粒 unit only
        // in emotion-room mode.
        if (progress == 0){
            tvMoney.setText("(面议/无)");
        }else {
            if (type == 1){
                tvMoney.setText("(" + progress + "麦粒)");
            }else{
                tvMoney.setText("(" + progress + ")");
            }
        }
        seekMoney.setOnSeekBarChangeListener(new SingleSliderSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SingleSliderSeekBar seekBar, int progress) {
                //type为1时若等于0，则自动修改为1麦粒
                if (type == 1 && progress == 0){
                    amountLimit = 1;
                    tvMoney.setText("(1麦粒)");
                    return;
                }
                if (type == 1){
                    tvMoney.setText("(" + progress + "麦粒)");
                }else{
                    tvMoney.setText("(" + progress + ")");
                }
                // Meet-up mode stores the raw value. At 0, the label first written as (0) is then
                // replaced by (面议/无), so this order of steps sets the final text.
                amountLimit = progress;
                if (progress == 0){
                    tvMoney.setText("(面议/无)");
                }
            }

            @Override
            public void onProgressBefore() {
            }

            @Override
            public void onProgressAfter() {
            }
        });

        //爱心值要求
        seekLove.setStepValue(10);
        seekLove.setMaxValue(500);
        seekLove.setProgress(loveLimit);
        tvLove.setText("( " + loveLimit + " ℃ 以上)");
        seekLove.setOnSeekBarChangeListener(new SingleSliderSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SingleSliderSeekBar seekBar, int progress) {
                if (progress == 0){
                    tvLove.setText("(不限)");
                } else if (progress == 100){
                    tvLove.setText("(" + progress + " ℃ )");
                }else{
                    tvLove.setText("(" + progress + " ℃ 以上)");
                }
                loveLimit = progress;
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });

        //达到分数
        seekScope.setMaxValue(100);
        seekScope.setProgress(scoreLimit);
        seekScope.setOnSeekBarChangeListener(new SingleSliderSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SingleSliderSeekBar seekBar, int progress) {
                if (progress == 0){
                    tvScope.setText("(不限)");
                } else if (progress == 100){
                    tvScope.setText("(" + progress + "分)");
                }else{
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

    /**
     * One handler serves all the listed views and branches on the clicked view's id. An id that
     * matches no case does nothing.
     */
    @OnClick({2131296938, 2131297604, 2131296931, 2131296571, 2131296840, 2131297730, 2131297721, 2131297521,
            2131296551, 2131297812, 2131296518})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_can_voice:
                //是否支持连麦
                canVoiceBuilder.show();
                break;
            case R.id.cl_vip_grade_limit:
                //会员要求
                goldServiceBuilder.show();
                break;
            case R.id.tv_adept_content:
            case R.id.iv_adept:

                // The dialog is given the current mode and the current contentId. Its callback
                // narrows both ids to int and writes the chosen name into the topic label.
                PublishAdeptDialog.createChooseDialog(this, type, (id1, id2, name) -> {
                    tvAdeptContent.setText(name);
                    contentId = (int) id1;
                    categoryId = (int) id2;
                }, true, contentId, false);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                //发布拦截
                boolean interceptResult = InterceptUtil.PayMentUserIntercept(true);
                if (!interceptResult) {
                    return;
                }
                // Both ids must be set. A partly filled state, such as a topic without a category,
                // is still rejected.
                if (contentId == -1 || categoryId == -1) {
                    ToastUtil.toastShortMessage("请选择发布内容");
                    return;
                } else {
                    PublishContentTypeEnum pcte = PublishContentTypeEnum.SKILLED;
                    if (type == 1) {
                        pcte = PublishContentTypeEnum.GOLD_SERVICER_SKILLED;
                    } else {
                        pcte = PublishContentTypeEnum.SKILLED;
                        // The VIP requirement is checked only in meet-up mode, where its row is
                        // visible. Submission stops while the label still shows the placeholder.
                        String s = tvVipGradeLimitContent.getText().toString();
                        if (s.equals("请选择")) {
                            ToastUtil.toastShortMessage("请选择对男生的会员要求！");
                            return;
                        }
                    }
                    // The contact field is sent only where it is shown. All limits are sent in
                    // both modes, including the score and love values whose sliders are hidden in
                    // the emotion room.
                    String account = clContactInfo.getVisibility() == View.VISIBLE ? editContactInfo.getText().toString() : "";
                    // With QQ checked, the account goes into the fourth argument and the third is
                    // empty; otherwise the reverse. For example, a field reading A with QQ checked
                    // sends "" and A. The VIP code is resolved from the label text, and both
                    // limits are widened to Double.
                    mPresenter.publishSkilled(contentId, categoryId, rbContactQq.isChecked() ? "" : account, rbContactQq.isChecked() ? account : "", pcte, Double.valueOf(amountLimit),
                            VipGradeEnum.getByDesc(tvVipGradeLimitContent.getText().toString()).getCode(),
                            Double.valueOf(scoreLimit), currentGoldServiceCanVoiceSelect, loveLimit);
                }
                break;
        }
    }

    @Override
    public void publishSuccess(PublishContent content) {
        // First the published content is broadcast under PUBLISH_SUCCESS_MESSAGE_RESULT. Then a
        // sticky page-direct event is posted for the publish-content page, so a subscriber that
        // attaches later still gets it. Finally the screen closes.
        RxBus.get().send(Constants.PUBLISH_SUCCESS_MESSAGE_RESULT, PublishSuccessEvent.builder().publishContent(content).build());
        RxBusStick.getInstance().postSticky(PageDirectEvent.builder().pageDirectEnum(PageDirectEnum.PUBLISH_CONTENT_PAGE).pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.PUBLISH_CONTENT_PAGE)).build());
        ToastUtil.toastShortMessage("发布成功~");
        finish();
    }

    @Override
    public void publishFailure(int code, String message) {
        // Only the server message is shown. The form stays filled so the user can retry.
        ToastUtil.toastShortMessage("发布失败 " + message);
    }

    @Override
    public int onBindLayout() {
        // The base class inflates this layout, and the bound view ids refer to it.
        return R.layout.activity_publish_adept;
    }
}
