/*
 * Collects the first step of a user's profile, which is birthday, profession and two
 * gender-dependent values, and sends it to the presenter. initData reads the cached user and
 * system config, fills the option lists and pre-filled text, then builds one picker per field. The
 * pickers share the current*Select indices with their change listeners, and each confirm writes a
 * text view and rechecks isEnableNext. onViewClicked opens the pickers or submits. Men get income
 * and car, reusing the height and weight views; other users get height in cm and weight in kg,
 * which are parsed back to integers on submit.
 */
package com.lanveza.meet.ui.activity.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.ActivityMineCompleteInfoContract;
import com.lanveza.meet.presenter.mine.ActivityMineCompleteInfolPresenter;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.CompleteInfoPageAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.CompleteInfoPageBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.CompleteInfoPageIndex;
import com.lanveza.meet.sdk.umeng.statistic.event.CompleteInfoEvent;
import com.lanveza.meet.util.UserInfoHandleUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 个人详情界面one
 */
public class MineCompleteInfoActivity extends BaseActivity<ActivityMineCompleteInfolPresenter> implements ActivityMineCompleteInfoContract.View {
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_height_title)
    TextView tvHeightTitle;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight_title)
    TextView tvWeightTitle;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Birthday picker, built once in initPickerViewBirthday and shown from onViewClicked.
     */
    private TimePickerView buildBirthday;
    private OptionsPickerView<String> buildProfession;
    private OptionsPickerView<String> buildHeight;
    private OptionsPickerView<String> buildWeight;
    /**
     * Wheel positions last reported by each picker's change listener; the confirm handlers read
     * them to pick the list entry to display.
     */
    private int currentProfessionSelect;
    private int currentHeightSelect;
    private int currentWeightSelect;
    private List<String> professionList;
    private List<String> heightList;
    private List<String> weightList;
    /**
     * Filled only for men, from the config's car JSON; stays null otherwise.
     */
    private List<String> carList;
    private List<String> incomeYearList;
    /**
     * Defaults to false, so a missing user or a gender other than BOY gets the height/weight
     * variant.
     */
    private boolean isMan = false;
    private SystemConfigClient systemConfig;

    @Override
    public int onBindLayout() {
        return R.layout.activity_complete_info;
    }

    @Override
    public void initData() {
        StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder().action(CompleteInfoPageAction.COMEIN_PAGE).pageIndex(CompleteInfoPageIndex.ONE).build());
        UserInfo userInfo = RuntimeData.getInstance().getUserInfo();
        systemConfig = RuntimeData.getInstance().getSystemConfigClient();
        // userInfo may still be null here, so every read of it below is guarded.
        if (userInfo != null) {
            isMan = GenderEnum.getByValue(userInfo.getGender()) == GenderEnum.BOY;
        }
        professionList = new ArrayList();
        // The profession list comes from system config JSON; systemConfig is read without a null
        // check.
        professionList.addAll(JsonUtil.fromJsonToList(systemConfig.getProfessionJson()));

        if (userInfo != null) {
            tvBirthday.setText(DateUtil.StringToDate(userInfo.getBirthday()));
            tvProfession.setText(userInfo.getProfession());
        }

        if (!isMan) {
            // These start positions index into the lists built below: 45 selects "165cm" (120 +
            // 45) and 15 selects "45kg" (30 + 15).
            currentHeightSelect = 45;
            currentWeightSelect = 15;
            heightList = new ArrayList<>();
            weightList = new ArrayList<>();
            // Eighty entries each: heights 120cm to 199cm and weights 30kg to 109kg, with the unit
            // suffix kept in the text.
            for (int index = 0; index < 80; index++) {
                heightList.add((120 + index) + "cm");
                weightList.add((30 + index) + "kg");
            }
            if (userInfo != null && userInfo.getHeight() != null) {
                tvHeight.setText(userInfo.getHeight() + "cm");
            }
            if (userInfo != null && userInfo.getWeight() != null) {
                tvWeight.setText(userInfo.getWeight() + "kg");
            }
        } else {
            // For men the height and weight views show income and car text as stored, with no unit
            // suffix.
            carList = new ArrayList();
            incomeYearList = new ArrayList<>();
            if (userInfo != null && userInfo.getIncomeYear() != null) {
                tvHeight.setText(userInfo.getIncomeYear());
            }
            if (userInfo != null && userInfo.getCar() != null) {
                tvWeight.setText(userInfo.getCar());
            }
            carList.addAll(JsonUtil.fromJsonToList(systemConfig.getCarJson()));
            incomeYearList.addAll(JsonUtil.fromJsonToList(systemConfig.getIncomeYearJson()));
        }
        // The pickers are built last because they bind the lists and start positions prepared
        // above.
        initPickerViewBirthday();
        initPickerViewProfession();
        initPickerViewHeight();
        initPickerViewWeight();
    }

    @Override
    public void initView() {
        // Starts disabled and is only re-enabled by isEnableNext after a picker confirm, even when
        // fields were pre-filled.
        btnNext.setEnabled(false);
        if (isMan) {
            tvHeightTitle.setText("年收入");
            tvWeightTitle.setText("座驾");
            tvHeight.setHint("请选择您的年收入");
            tvWeight.setHint("请选择您的座驾");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_birthday, R.id.tv_profession, R.id.tv_height, R.id.tv_weight, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The men's path sends all four texts as they are; the other path must turn the
                // unit-suffixed texts into numbers.
                if (isMan) {
                    mPresenter.completeUserInfoDetailBoyOne(tvBirthday.getText().toString(), tvProfession.getText().toString(), tvHeight.getText().toString(), tvWeight.getText().toString());
                } else {
                    String height = tvHeight.getText().toString();
                    String weight = tvWeight.getText().toString();
                    // Each value is cut at its unit before parsing, for example "165cm" gives
                    // substring(0, 3) = "165" and then 165; a text without the unit would make
                    // indexOf return -1 and substring throw.
                    mPresenter.completeUserInfoDetailGirlOne(tvBirthday.getText().toString(), tvProfession.getText().toString(),
                            Integer.parseInt(height.substring(0, height.indexOf("cm"))),
                            Integer.parseInt(weight.substring(0, weight.indexOf("kg"))));

                }
                // Uploaded right after the request is handed off, before any success or failure
                // callback.
                StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder()
                        .action(CompleteInfoPageAction.COMEIN_PAGE)
                        .pageIndex(CompleteInfoPageIndex.ONE)
                        .btnClick(CompleteInfoPageBtnClick.NEXT)
                        .build());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_birthday:
                buildBirthday.show();
                break;
            case R.id.tv_height:
                buildHeight.show();
                break;
            case R.id.tv_profession:
                buildProfession.show();
                break;
            case R.id.tv_weight:
                buildWeight.show();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back-key event is consumed after logging, so the system back action never closes
        // this screen; leaving goes through iv_back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder()
                    .action(CompleteInfoPageAction.BACK)
                    .pageIndex(CompleteInfoPageIndex.ONE)
                    .build());
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void completeInfoSuccess(UserInfo info) {
        // The refreshed user info is stored first, then the label screen opens and this one
        // finishes.
        UserInfoHandleUtil.OnUserInfoFresh(info);
        MeetUtils.startActivity(MineCompleteLabelActivity.class);
        StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder().action(CompleteInfoPageAction.SUCCESS).pageIndex(CompleteInfoPageIndex.ONE).build());
        finish();
    }

    @Override
    public void completeInfoFailure(int errorCode, String msg) {
        // The error code and message are joined with no separator and logged before the message is
        // shown to the user.
        StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder().action(CompleteInfoPageAction.FAILED).pageIndex(CompleteInfoPageIndex.ONE).info("errorCode=" + errorCode + "msg=" + msg).build());
        ToastUtil.toastShortMessage(msg);
    }

    private void isEnableNext() {
        // All four fields must hold non-empty text for the submit button to be enabled.
        btnNext.setEnabled(!TextUtils.isEmpty(tvBirthday.getText()) && !TextUtils.isEmpty(tvProfession.getText()) && !TextUtils.isEmpty(tvHeight.getText()) && !TextUtils.isEmpty(tvWeight.getText()));
    }

    /**
     * 对选择器的时间进行操作，初始化时间，最大时间，最小时间
     */
    private void initPickerViewBirthday() {
        // Fallback starting date when the user has no birthday; it is also kept if parsing fails,
        // because selectedDate then stays at the current time.
        String birthday = "1990-01-01";
        UserInfo userInfo = RuntimeData.getInstance().getUserInfo();
        if (userInfo != null && !StringUtil.empty(userInfo.getBirthday())) {
            birthday = userInfo.getBirthday();
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The same yyyy-MM-dd format parses the stored birthday here and formats the chosen
            // date in the callback, so text round-trips in one pattern.
            selectedDate.setTime(simpleDateFormat.parse(birthday));
            startDate.setTime(simpleDateFormat.parse("1950-01-01"));
            // The latest selectable date is set from the current calendar fields with the year
            // lowered by 18, and the earliest is fixed at 1950-01-01.
            endDate.set(endDate.get(Calendar.YEAR) - 18, endDate.get(Calendar.MONTH) + 1, endDate.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //时间选择器
        buildBirthday = new TimePickerBuilder(this, (date, v) -> {
            // Once a date is picked, the text switches to dark gray and the submit check runs
            // again.
            tvBirthday.setTextColor(Color.parseColor("#333333"));
            tvBirthday.setText(simpleDateFormat.format(date));
            isEnableNext();
        }).setDate(selectedDate).setRangDate(startDate, endDate).build();
    }

    private void initPickerViewProfession() {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, null);
        optionsPickerBuilder.setCyclic(false, false, false);
        // A custom layout replaces the library's buttons, so confirming is handled by this image
        // view's click listener instead of a builder callback.
        optionsPickerBuilder.setLayoutRes(R.layout.item_picker_single_options, layoutView -> {
            ImageView selectConfirm = layoutView.findViewById(R.id.iv_select_confirm);
            TextView title = layoutView.findViewById(R.id.tv_title);
            title.setText("行业");
            selectConfirm.setOnClickListener(view -> {
                buildProfession.dismiss();
                tvProfession.setTextColor(Color.parseColor("#333333"));
                // The label is read from the last position the change listener stored; with no
                // wheel movement it stays at 0, the first profession.
                tvProfession.setText(professionList.get(currentProfessionSelect));
                isEnableNext();
            });
        });
        // Only the first wheel's index is kept, because each picker is loaded with a single list.
        optionsPickerBuilder.setOptionsSelectChangeListener((options1, option2, options3) -> MineCompleteInfoActivity.this.currentProfessionSelect = options1);
        // The start position is read at build time, so later changes to currentProfessionSelect do
        // not move the wheel.
        optionsPickerBuilder.setSelectOptions(currentProfessionSelect);
        buildProfession = optionsPickerBuilder.build();
        buildProfession.setNPicker(professionList, null, null);

    }

    private void initPickerViewHeight() {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, null);
        optionsPickerBuilder.setCyclic(false, false, false);
        optionsPickerBuilder.setLayoutRes(R.layout.item_picker_single_options, layoutView -> {
            ImageView selectConfirm = layoutView.findViewById(R.id.iv_select_confirm);
            TextView title = layoutView.findViewById(R.id.tv_title);
            // The title and list follow isMan, so the same picker serves either height or annual
            // income.
            title.setText(isMan ? "年收入" : "身高");
            selectConfirm.setOnClickListener(view -> {
                buildHeight.dismiss();
                tvHeight.setTextColor(Color.parseColor("#333333"));
                if (isMan) {
                    // For men currentHeightSelect starts at 0, so confirming without scrolling
                    // picks the first income entry.
                    tvHeight.setText(incomeYearList.get(currentHeightSelect));
                } else {
                    tvHeight.setText(heightList.get(currentHeightSelect));
                }
                isEnableNext();
            });
        });
        optionsPickerBuilder.setOptionsSelectChangeListener((options1, option2, options3) -> MineCompleteInfoActivity.this.currentHeightSelect = options1);
        optionsPickerBuilder.setSelectOptions(currentHeightSelect);
        buildHeight = optionsPickerBuilder.build();
        // This list must match the one read in the confirm handler, or the stored index would
        // point into the wrong list.
        buildHeight.setNPicker(isMan ? incomeYearList : heightList, null, null);

    }

    private void initPickerViewWeight() {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, null);
        optionsPickerBuilder.setCyclic(false, false, false);
        optionsPickerBuilder.setLayoutRes(R.layout.item_picker_single_options, layoutView -> {
            ImageView selectConfirm = layoutView.findViewById(R.id.iv_select_confirm);
            TextView title = layoutView.findViewById(R.id.tv_title);
            title.setText(isMan ? "座驾" : "体重");
            selectConfirm.setOnClickListener(view -> {
                buildWeight.dismiss();
                tvWeight.setTextColor(Color.parseColor("#333333"));
                if (isMan) {
                    // For men currentWeightSelect starts at 0, so confirming without scrolling
                    // picks the first car entry.
                    tvWeight.setText(carList.get(currentWeightSelect));
                } else {
                    tvWeight.setText(weightList.get(currentWeightSelect));
                }
                isEnableNext();

            });
        });
        // Here the start position is set before the listener, the reverse of the other pickers;
        // both are only applied at build().
        optionsPickerBuilder.setSelectOptions(currentWeightSelect);
        optionsPickerBuilder.setOptionsSelectChangeListener((options1, option2, options3) -> {
            MineCompleteInfoActivity.this.currentWeightSelect = options1;

        });
        buildWeight = optionsPickerBuilder.build();
        buildWeight.setNPicker(isMan ? carList : weightList, null, null);
    }

}
