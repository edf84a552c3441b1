/*
 * Builds, fills and shows the app's special-purpose dialogs: sending red packets, paid service
 * offers, appointment requests, VIP and certification prompts, version updates, payment, sign-up
 * confirmation, nickname input, agreement consent, chat notices and nearby matching. Most methods
 * first need a passed context or RuntimeData's top activity; with none, they toast a not-allowed
 * message and return. Otherwise they inflate a layout through LDialog, fill its views from the
 * given beans and RuntimeData, bind button ids to one click listener and then show the dialog.
 * Server calls go through HttpModelUtil with ResponseCallBack objects whose retry() repeats the
 * same call, and results reach callers through the listener interfaces at the end. The payment
 * dialog is also opened from the gold-service offer. Three static fields are shared across calls:
 * the payment dialog's open time, the one current not-VIP notice and the nearby-match counter.
 */
package com.lanveza.meet.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.reflect.TypeToken;
import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.AppVersion;
import com.lanveza.meet.common.bean.Appointment;
import com.lanveza.meet.common.bean.PayResponse;
import com.lanveza.meet.common.bean.Redbag;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.enums.CertTypeEnum;
import com.lanveza.meet.common.enums.DialogEnum;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.enums.RedbagTypeEnum;
import com.lanveza.meet.common.enums.SignUpTypeEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.rxbus2.RxBusStick;
import com.lanveza.meet.common.util.ApkInstallUtil;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.IntentUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.DialogViewPager;
import com.lanveza.meet.common.widget.ProgressBar;
import com.lanveza.meet.common.widget.SingleSliderSeekBar;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.enums.WebviewInfoEnum;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpOnlineMatch;
import com.lanveza.meet.net.util.DownloadUtil;
import com.lanveza.meet.net.util.OnFileDownloadCallback;
import com.lanveza.meet.sdk.lbs.DistanceUtil;
import com.lanveza.meet.sdk.lbs.LocationInfo;
import com.lanveza.meet.sdk.pay.ali.Alipay;
import com.lanveza.meet.sdk.pay.inte.RechargeResultListener;
import com.lanveza.meet.sdk.pay.weixin.WXPay;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.AuthenticationAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.AuthenticationBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.AuthenticationPageIndex;
import com.lanveza.meet.sdk.umeng.statistic.enums.ChargeAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.SoftUpdateAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.SoftUpdateBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.SoftUpdateType;
import com.lanveza.meet.sdk.umeng.statistic.enums.VipAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.VipBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.VipPageIndex;
import com.lanveza.meet.sdk.umeng.statistic.event.AuthenticationEvent;
import com.lanveza.meet.sdk.umeng.statistic.event.ChargeEvent;
import com.lanveza.meet.sdk.umeng.statistic.event.SoftUpdateEvent;
import com.lanveza.meet.sdk.umeng.statistic.event.VipEvent;
import com.lanveza.meet.ui.activity.PersonalDetailActivity;
import com.lanveza.meet.ui.activity.VIPRechargeActivity;
import com.lanveza.meet.ui.activity.mine.MineGirlAuthActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 说明：封装一些特殊的Dialog交互
 */
public class DialogUtil {
    /**
     * Log tag for the download-progress messages written while createUpdateDialog fetches an
     * update file.
     */
    private static final String TAG = DialogUtil.class.getSimpleName();

    /**
     * 发送红包
     */
    public static void createSendRedbagDialog(Context context, String targetId, RedbagTypeEnum redbagType, OnSendRedbagResultListener listener) {
        // Shows the send-red-packet form for targetId. The amount field controls whether submit
        // can be pressed. Submit posts the request through HttpModelUtil, gives the created Redbag
        // to the listener and then closes the dialog. With a null context only the not-allowed
        // toast appears.
        if (context == null) {
            // The passed context is null here, so the message text is read through RuntimeData's
            // application context.
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        // with() is called once, and its result serves every view lookup and the chained setup
        // below, so all views belong to the dialog that is finally shown.
        LDialog lDialog = new LDialog(context, R.layout.dialog_send_redbag).with();
        TextView title = lDialog.getView(R.id.title);
        TextView creditTotal = lDialog.getView(R.id.credit_total);
        Button btnSubmit = lDialog.getView(R.id.btn_submit);
        EditText editCredit = lDialog.getView(R.id.edit_credit);
        EditText content = lDialog.getView(R.id.content);

        // For contact and WeChat red packets the message field is disabled and shows only a hint.
        // Submit then falls back to that hint as the message, because the field cannot be typed
        // into. Other types keep the layout's editable field and title.
        if (redbagType == RedbagTypeEnum.CONTACT_REDBAG) {
            content.setHint(R.string.send_redbag_hint_content_contact);
            content.setEnabled(false);

            title.setText(R.string.send_contact_redbag);
        } else if (redbagType == RedbagTypeEnum.WX_REDBAG) {
            content.setHint(R.string.send_redbag_hint_content_contact);
            content.setEnabled(false);
            title.setText("索要微信");
        }

        // Back is also handled by the dialog click listener below; both paths only dismiss.
        lDialog.getView(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lDialog.dismiss();
            }
        });
        editCredit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole field is parsed again after every edit. For example, typing 25 shows
                // 25.00 and enables submit, and 0 shows 0.00 and disables it. An empty or
                // non-numeric field makes Integer.valueOf throw; the catch below then shows 0.00
                // and disables submit as well.
                try {
                    int editCreditNum = Integer.valueOf(s.toString());
                    // The total is the whole-number amount with a fixed .00 suffix; decimal input
                    // is never parsed, it falls into the catch.
                    creditTotal.setText(editCreditNum + ".00");
                    if (editCreditNum > 0) {
                        // Background, text color and enabled state always change together, so the
                        // button's look matches whether it responds.
                        btnSubmit.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.send_redbag_btn_background_enable, null));
                        btnSubmit.setTextColor(context.getResources().getColor(R.color.white));
                        btnSubmit.setEnabled(true);
                    } else {
                        btnSubmit.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.send_redbag_btn_background_disable, null));
                        btnSubmit.setTextColor(context.getResources().getColor(R.color.white_trans));
                        btnSubmit.setEnabled(false);
                    }
                } catch (Exception e) {
                    // 捕捉数字输入异常
                    btnSubmit.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.send_redbag_btn_background_disable, null));
                    btnSubmit.setTextColor(context.getResources().getColor(R.color.white_trans));
                    btnSubmit.setEnabled(false);
                    // Resetting the total here keeps the display in step with the disabled button
                    // after the field is cleared or holds non-digits.
                    creditTotal.setText("0.00");
                }
            }
        });

        // A 0.5 mask, full width and height ratios and a transparent background let the layout
        // draw its own card over a dimmed screen. The click listener below receives only the two
        // ids listed after it.
        lDialog.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog lDialog) {
                        if (v.getId() == R.id.btn_submit) {
                            // An empty typed message falls back to the hint text, so locked
                            // contact and WeChat packets send their hint.
                            String redbagContent = "".equals(content.getText().toString()) ? content.getHint().toString() : content.getText().toString();
                            // The amount is parsed again from the field, not from the total label;
                            // submit is enabled only after afterTextChanged has parsed a positive
                            // whole number.
                            int amount = Integer.valueOf(editCredit.getText().toString());
                            // targetId must hold a decimal long. On success the listener gets the
                            // Redbag before the dialog closes. On failure the server message is
                            // toasted and ResponseCallBack's own onFailed result is returned.
                            // retry() resends the same captured id, amount, message and type,
                            // passing itself as the callback.
                            HttpModelUtil.getInstance().sendRedbag(Long.valueOf(targetId), amount, redbagContent, redbagType, new ResponseCallBack<Redbag>() {
                                @Override
                                public void onSuccess(Redbag data) {
                                    if (listener != null) listener.onSuccess(data);
                                    if (lDialog != null) lDialog.dismiss();
                                }

                                @Override
                                public boolean onFailed(int code, String message) {
                                    ToastUtil.toastShortMessage(message);
                                    return super.onFailed(code, message);
                                }

                                @Override
                                public void retry() {
                                    HttpModelUtil.getInstance().sendRedbag(Long.valueOf(targetId), amount, redbagContent, redbagType, this);
                                }
                            });
                        } else if(v.getId() == R.id.btn_back) {
                            lDialog.dismiss();
                        }
                    }
                }, R.id.btn_submit, R.id.btn_back)
                .show();
    }

    /**
     * 金牌服务申请弹窗
     */
    public static void createGoldServiceBuyDialog(Context context, UserInfoOpen userInfoOpen, OnGoldServiceBuyResultListener listener) {
        // Presents a paid service offer built from userInfoOpen. Accept opens the payment dialog
        // for its commission; the listener hears onSuccess only after that payment succeeds.
        // Refuse reports onCancle. The dialog cannot be cancelled, so one of the two buttons must
        // close it.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        final LDialog lDialog = new LDialog(context, R.layout.custom_message_service_buy).with();
        // The layout's accept and refuse labels are replaced with the pay text from resources and
        // a later label.
        TextView btn_accept = lDialog.findViewById(R.id.btn_accept);
        btn_accept.setText(context.getString(R.string.gold_service_buy_pay));
        TextView btn_refuse = lDialog.findViewById(R.id.btn_refuse);
        btn_refuse.setText("稍后");
        AsyncImageView avatar = lDialog.findViewById(R.id.avatar);
        // Photos are passed through AvatarConvertUtil to get the URL that is loaded.
        avatar.setUrl(AvatarConvertUtil.convert(userInfoOpen.getPhotos())).load();
        TextView content = lDialog.findViewById(R.id.content);
        content.setText(userInfoOpen.getSkilled() + "(预付费)");
        TextView money = lDialog.findViewById(R.id.money);
        // The price reads commission per service hours; for example, commission 100 and 2 hours
        // gives 100/2 followed by the hours suffix.
        money.setText(userInfoOpen.getCommission()+"/" + userInfoOpen.getServiceHours() + "小时");
        TextView onlineTimeOne = lDialog.findViewById(R.id.online_time_one);
        TextView onlineTimeTwo = lDialog.findViewById(R.id.online_time_two);
        // onlineTime is parsed as a JSON array of strings. Only the first two entries are shown,
        // each in its own label that is made visible. A null or empty list leaves both labels as
        // the layout set them, and entries after the second are ignored.
        List<String> dateList = JsonUtil.fromJson(userInfoOpen.getOnlineTime(),
                new TypeToken<List<String>>() { }.getType());
        if (dateList!= null  && dateList.size() >0) {
            if (dateList.size() >= 1) {
                onlineTimeOne.setVisibility(View.VISIBLE);
                onlineTimeOne.setText(dateList.get(0));
            }
            if (dateList.size() >= 2) {
                onlineTimeTwo.setVisibility(View.VISIBLE);
                onlineTimeTwo.setText(dateList.get(1));
            }
        }

        TextView status = lDialog.findViewById(R.id.status);
        TextView time = lDialog.findViewById(R.id.time);
        // The shared layout's status and time rows are hidden because this offer has neither
        // value.
        status.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        // Back presses and outside touches do not close the offer.
        lDialog.setCancelable(false);
        lDialog.setMaskValue(0.5f)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog dialog) {
                        if (v.getId() == R.id.btn_accept) {
                            // The publish-content id becomes the payment's attach info and the
                            // commission becomes a fixed amount; GOLD_SERVICER_COMMISSION shows
                            // the plain amount, not the slider. On payment success this offer
                            // dialog is dismissed here, and the payment dialog closes itself.
                            createPayForWay(PayForEnum.GOLD_SERVICER_COMMISSION, userInfoOpen.getPublishContentId() + "", userInfoOpen.getCommission().doubleValue(), new OnPayResultListener() {
                                @Override
                                public void onSuccess() {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                   lDialog.dismiss();
                                }
                            });
                        } else if (v.getId() == R.id.btn_refuse) {
                            // Decline reports onCancle before the offer closes.
                            if (listener != null) listener.onCancle();
                            dialog.dismiss();
                        }
                    }
                }, R.id.btn_accept, R.id.btn_refuse)
                .show();
    }

    /**
     * 约见申请
     */
    public static void createRequestAppointmentDialog(Context context, String targetId, OnRequestAppointmentResultListener listener) {
        // Collects an appointment request for targetId from three inputs: a content item chosen in
        // PublishAdeptDialog, an expiry chosen from a menu and a commission set on a slider. It
        // sends them through HttpModelUtil and hands the created Appointment to the listener.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog lDialog = new LDialog(context, R.layout.dialog_request_appointment).with();
        TextView appointContent = lDialog.getView(R.id.appointment_content);
        RelativeLayout layoutContent = lDialog.getView(R.id.layout_content);
        TextView expiredTime = lDialog.getView(R.id.expired_time);
        RelativeLayout layoutExpired = lDialog.getView(R.id.layout_expired);
        Button btnSubmit = lDialog.getView(R.id.btn_submit);
        lDialog.getView(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lDialog.dismiss();
            }
        });

        final TextView commssionFinal = lDialog.getView(R.id.commission_final);
        SingleSliderSeekBar seek_commission = lDialog.getView(R.id.seek_commission);
        // Slider step, maximum and starting value come from the system config in RuntimeData, so
        // that config must be loaded before this dialog opens.
        SystemConfigClient systemConfigClient = RuntimeData.getInstance().getSystemConfigClient();
        int step = systemConfigClient.getPublishContentCommssionStep();
        int max = systemConfigClient.getPublishContentCommssionMax();
        int prepare = systemConfigClient.getPublishContentCommssionDefault();
        seek_commission.setStepValue(step);
        seek_commission.setMaxValue(max);
        seek_commission.setProgress(prepare);
        seek_commission.setOnSeekBarChangeListener(new SingleSliderSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SingleSliderSeekBar seekBar, int progress) {
                // The commission label has the form (n); submit strips the parentheses to read it
                // back. For example, 30 becomes "(30)" and then 30.0, so this format and the
                // parsing below must change together.
                commssionFinal.setText("(" + progress +")");
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });

        appointContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser opens on the top activity. Its result writes the content text to the
                // label and stores parentId in the label's tag, which submit sends as the content
                // id.
                PublishAdeptDialog.createChooseDialog(RuntimeData.getInstance().getTopActivity(), new PublishAdeptDialog.ChooseResultListener() {
                    @Override
                    public void onFinish(long parentId, long id, String content) {
                        appointContent.setText(content);
                        appointContent.setTag(parentId);
                    }
                }, false, -1, false);
            }
        });


        // Each option is a number followed by the hours suffix. Submit removes the suffix and
        // parses the rest, so "2小时" becomes 2.0, and any new option must keep this shape.
        String[] timeList = new String[]{"1小时", "2小时", "3小时"};
        expiredTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu reports the tapped index into timeList, and the label then takes that
                // option's text.
                createMenuDialog(context, timeList, new MenuItemClickListener() {
                    @Override
                    public void click(int position) {
                        expiredTime.setText(timeList[position]);
                    }
                });
            }
        });

        lDialog.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog lDialog) {
                        if (v.getId() == R.id.btn_submit) {
                            // All three labels need non-blank text; otherwise a toast asks for
                            // complete input and nothing is sent.
                            if (StringUtil.empty(appointContent.getText().toString().trim())
                                    || StringUtil.empty(expiredTime.getText().toString().trim())
                            || StringUtil.empty(commssionFinal.getText().toString().trim())) {
                                ToastUtil.toastShortMessage("请填写完整信息后再提交！");
                                return;
                            }
                            // The content id is the parentId tag written by the chooser callback
                            // above.
                            long content = (long) appointContent.getTag();
                            // Stripping the hours suffix leaves the number of hours, for example 3
                            // from the third option.
                            Double expired = Double.valueOf(expiredTime.getText().toString().replace("小时", ""));

                            // "(45)" loses both brackets and parses to 45.0.
                            Double commssion = Double.valueOf(commssionFinal.getText().toString().replace("(", "").replace(")", ""));
                            // On success the listener gets the Appointment before the dialog
                            // closes, and failures toast the server message. retry() resends with
                            // the same parsed id, content, commission and expiry.
                            HttpModelUtil.getInstance().requestAppointment(Long.valueOf(targetId), content, commssion, expired, new ResponseCallBack<Appointment>() {
                                @Override
                                public void onSuccess(Appointment data) {
                                    if (listener != null) listener.onSuccess(data);
                                    if (lDialog != null) lDialog.dismiss();
                                }

                                @Override
                                public boolean onFailed(int code, String message) {
                                    ToastUtil.toastShortMessage(message);
                                    return super.onFailed(code, message);
                                }

                                @Override
                                public void retry() {
                                    HttpModelUtil.getInstance().requestAppointment(Long.valueOf(targetId), content, commssion, expired, this);
                                }
                            });
                        } else if(v.getId() == R.id.btn_back) {
                            lDialog.dismiss();
                        }
                    }
                }, R.id.btn_submit, R.id.btn_back)
                .show();
    }

    /**
     * 菜单选择弹窗
     *
     * @param context
     * @param listener
     */
    public static void  createMenuDialog(Context context, String[] items, MenuItemClickListener listener) {
        // Builds a QMUI menu from items. A tap passes that item's index to listener and then
        // dismisses the menu. listener is called without a null check, so callers must supply one.
        new QMUIDialog.MenuDialogBuilder(context)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.click(which);
                        dialog.dismiss();
                    }
                })
                .create().show();
    }


    /**
     * 获取VIP / 认证 dialog
     * @param context
     * @param type
     */
    public static LDialog createVipOrAuthDialog(Context context, DialogEnum type) {
        // Opens a swipeable VIP or certification prompt and returns the dialog, or null with the
        // toast when context is null. showTime is taken first so that click events can report how
        // long the prompt was open.
        long showTime = System.currentTimeMillis();
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog lDialog = new LDialog(context, R.layout.item_dialog_vip_or_auth).with();
        DialogViewPager dialogViewPager = lDialog.getView(R.id.viewpager);
        TextView tvSubmit = lDialog.getView(R.id.tv_submit);

        // VIP and AUTH each give the pager three images with three captions, paired by position,
        // and set the button label. In the VIP list the second caption goes with pic_3. A type
        // other than these two leaves the pager unfilled and logs no entry event.
        switch (type) {
            case VIP:
                List<String> textsVIP = new ArrayList<>();
                textsVIP.add("见面邀约，查看微信/QQ、索要手机号，只面向有诚意的人！");
                textsVIP.add("邀约优先展示，见面成功率更高！");
                textsVIP.add("解锁私聊，亲密互动，秒速破冰！");
                List<Drawable> drawablesVIP = new ArrayList<>();
                drawablesVIP.add(context.getResources().getDrawable(R.mipmap.ic_dialog_vip_pic_1));
                drawablesVIP.add(context.getResources().getDrawable(R.mipmap.ic_dialog_vip_pic_3));
                drawablesVIP.add(context.getResources().getDrawable(R.mipmap.ic_dialog_vip_pic_2));
                dialogViewPager.setImgs(drawablesVIP, textsVIP);
                tvSubmit.setText("获取VIP");
                // Entering the VIP prompt is logged at once, before the dialog is shown.
                StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.COMEIN_PAGE).pageIndex(VipPageIndex.DIALOG).build());
                    break;

            case AUTH:
                List<String> textsAUTH = new ArrayList<>();
                textsAUTH.add("见面邀约，社交目的相同的人直接见面！");
                textsAUTH.add("实时快速匹配");
                textsAUTH.add("排名靠前，动态优先审核");
                List<Drawable> drawablesAUTH = new ArrayList<>();
                drawablesAUTH.add(context.getResources().getDrawable(R.mipmap.ic_dialog_auth_pic_1));
                drawablesAUTH.add(context.getResources().getDrawable(R.mipmap.ic_dialog_auth_pic_2));
                drawablesAUTH.add(context.getResources().getDrawable(R.mipmap.ic_dialog_auth_pic_3));

                dialogViewPager.setImgs(drawablesAUTH, textsAUTH);
                tvSubmit.setText("立即认证");
                StatisticDataUpload.UploadEvent(AuthenticationEvent.builder().action(AuthenticationAction.COMEIN_PAGE).pageIndex(AuthenticationPageIndex.DIALOG).build());
                break;

             default:
                 break;
        }

        lDialog.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog lDialog) {
                        // Submit logs a click with the time since showTime. It then opens the
                        // certification page for AUTH, or the VIP purchase page for any other
                        // type. The close icon only logs a close click. Both buttons dismiss the
                        // dialog.
                        switch (v.getId()) {
                            case R.id.tv_submit:
                                if (type == DialogEnum.AUTH) {
                                    StatisticDataUpload.UploadEvent(AuthenticationEvent.builder().action(AuthenticationAction.BUTTON_CLICK)
                                            .btnClick(AuthenticationBtnClick.GO_CERT)
                                            .duration(System.currentTimeMillis() - showTime)
                                            .pageIndex(AuthenticationPageIndex.DIALOG).build());
                                    MeetUtils.startActivity(MineGirlAuthActivity.class);
                                } else {
                                    StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.BUTTON_CLICK)
                                            .pageIndex(VipPageIndex.DIALOG).btnClick(VipBtnClick.GO_VIP_PAGE)
                                            .duration(System.currentTimeMillis() - showTime).build());
                                    MeetUtils.startActivity(VIPRechargeActivity.class);
                                }
                                // The dialog closes after the new page is started.
                                lDialog.dismiss();
                                break;

                            case R.id.iv_del:
                                if (type == DialogEnum.AUTH) {
                                    StatisticDataUpload.UploadEvent(AuthenticationEvent.builder().action(AuthenticationAction.BUTTON_CLICK)
                                            .btnClick(AuthenticationBtnClick.CLOSE)
                                            .duration(System.currentTimeMillis() - showTime)
                                            .pageIndex(AuthenticationPageIndex.DIALOG).build());
                                } else {
                                    StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.BUTTON_CLICK)
                                            .pageIndex(VipPageIndex.DIALOG).btnClick(VipBtnClick.CLOSE)
                                            .duration(System.currentTimeMillis() - showTime).build());
                                }
                                lDialog.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_submit, R.id.iv_del)
                .show();
        return lDialog;
    }

    /**
     * 软件更新弹框
     *
     * @param context
     */
    public static void createUpdateDialog(Context context, AppVersion data) {
        // Shows the new-version dialog for data and logs its display first. A forced update cannot
        // be cancelled. A forced or end-of-maintenance version changes the title and turns the
        // second button into an app-store link. The confirm button downloads the file in place and
        // installs it when finished.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        //记录数据
        SoftUpdateType softUpdateType = data.getIsForceUpdate() == 1 ? SoftUpdateType.FORCE_UPDATE : SoftUpdateType.NORMAL;
        // The display is logged with version name and description before any view is built.
        StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.DIALOG)
            .softUpdateType(softUpdateType)
            .updateContent(data.getVersionDesc())
            .version(data.getAppVersionName())
            .build());

        // 软件升级弹框 带下载进度条
        final boolean cancelable;
        // A forced update makes the dialog non-cancelable. cancelable also decides later whether a
        // finished download or the background button closes the dialog.
        if (data.getIsForceUpdate() == YesOrNoEnum.YES.getTypeCode()) {
            cancelable = false;
        } else {
            cancelable = true;
        }

        // 是否停止维护
        boolean brandUpgrade;
        // brandUpgrade marks a version that is no longer maintained. For the cancel button's label
        // and action it is treated like a forced update.
        if (data.getIsBrandUpgrading() == YesOrNoEnum.YES.getTypeCode()) {
            brandUpgrade = true;
        } else {
            brandUpgrade = false;
        }
        LDialog lDialog = new LDialog(context, R.layout.dialog_update).with();
        TextView tvTitle = lDialog.findViewById(R.id.tv_title);
        TextView last_version = lDialog.findViewById(R.id.last_version);
        // The heading shows the new version name in brackets.
        last_version.setText("最新版本(" + data.getAppVersionName() + ")");
        TextView versionDesc = lDialog.findViewById(R.id.version_desc);
        versionDesc.setText(data.getVersionDesc());//这里需要用html来格式化显示的内容
        // The description is rendered as HTML, replacing the plain text set on the previous line.
        versionDesc.setText(Html.fromHtml(data.getVersionDesc()));

        ProgressBar downloadProgressBar = lDialog.findViewById(R.id.download_progress_bar);
        TextView tvProgress = lDialog.findViewById(R.id.tv_progress);
        TextView tvConfirm = lDialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = lDialog.findViewById(R.id.tv_cancel);

        // In the optional, maintained case the cancel button keeps its layout text unless a store
        // URL exists. Forced or unmaintained versions always relabel it as the app-market option
        // and replace the title.
        if (cancelable && !brandUpgrade) {
            if (!StringUtil.empty(data.getAppStoreUrl())) {
                tvCancel.setText("应用市场更新");
            }
        } else {
            tvCancel.setText("应用市场更新");
            tvTitle.setText("您使用的版本已停止维护");
        }
        lDialog.setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog lDialog) {
                        if (v.getId() == R.id.tv_confirm) {
                            // The confirm button's own text holds its state. The start label
                            // begins a download and switches to the background-download label. A
                            // later click in that state only logs and, if cancelable, closes. A
                            // failed download restores the start label so it can be pressed again.
                            // The layout must give tv_confirm exactly this start text.
                            if ("立即更新".equals(tvConfirm.getText().toString())) {
                                StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.BUTTON_CLICK)
                                        .btnClick(SoftUpdateBtnClick.GO_UPDATE)
                                        .softUpdateType(softUpdateType)
                                        .updateContent(data.getVersionDesc())
                                        .version(data.getAppVersionName())
                                        .build());
                                //如果这个URL为空 就跳应用市场
                                if (StringUtil.empty(data.getFileUrl())) {
                                    // Without a file URL there is no in-app download. The store
                                    // URL opens in a browser when present; otherwise a long toast
                                    // asks the user to upgrade through the app market.
                                    if (!StringUtil.empty(data.getAppStoreUrl())) {
                                        IntentUtil.goBrowser(context, data.getAppStoreUrl());
                                    } else {
                                        ToastUtil.toastLongMessage("请前往应用市场手动升级！");
                                    }
                                } else {
                                    //下载app
                                    downloadProgressBar.setVisibility(View.VISIBLE);
                                    // Progress views appear and the label changes before the
                                    // download starts, so the next click takes the background
                                    // branch.
                                    tvProgress.setVisibility(View.VISIBLE);
                                    tvConfirm.setText("后台下载");
                                    tvProgress.setText("连接中...");
                                    // Progress and failure updates are posted through
                                    // runOnUiThread, which needs context to be an Activity.
                                    // Completion is handled directly in onFinish.
                                    DownloadUtil.getInstance().downloadFile(data.getFileUrl(), new OnFileDownloadCallback() {
                                        @Override
                                        public void onStart() {
                                            LogUtil.d(TAG, "下载进度：" + "onStart");
                                        }

                                        @Override
                                        public void onProgress(final int currentLength) {
                                            LogUtil.d(TAG, "下载进度：" + currentLength);
                                            ((Activity) context).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // currentLength is used as a percentage: 45 shows
                                                    // 45/100 and moves the bar to 45.
                                                    tvProgress.setText(currentLength + "/100");
                                                    downloadProgressBar.setProgress(currentLength);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFinish(String filePath) {
                                            LogUtil.d(TAG, "下载进度：" + "onFinish" + "==保存路径：" + filePath);
                                            // A forced update keeps the dialog on screen after the
                                            // download. The install of the saved file starts in
                                            // both cases.
                                            if (cancelable)
                                                lDialog.dismiss();
                                            //得到路径后；去安装APP；
                                            ApkInstallUtil.installApk(context, filePath);
                                        }

                                        @Override
                                        public void onFailure() {
                                            LogUtil.d(TAG, "下载进度：" + "onFailure");
                                            ((Activity) context).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Hiding the progress views and restoring the start
                                                    // label lets the next confirm click start a fresh
                                                    // download.
                                                    downloadProgressBar.setVisibility(View.GONE);
                                                    tvProgress.setVisibility(View.GONE);
                                                    tvConfirm.setText("立即更新");
                                                    ToastUtil.toastShortMessage("下载错误");
                                                }
                                            });
                                        }
                                    });
                                }
                            } else {
                                // Any other confirm label means a download was started. Nothing
                                // here cancels it; the click is logged and optional updates just
                                // close the dialog.
                                StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.BUTTON_CLICK)
                                        .btnClick(SoftUpdateBtnClick.BACKGROUND_DOWNLOAD)
                                        .softUpdateType(softUpdateType)
                                        .updateContent(data.getVersionDesc())
                                        .version(data.getAppVersionName())
                                        .build());
                                if (cancelable) {
                                    lDialog.dismiss();
                                }
                            }
                        } else if (v.getId() == R.id.tv_cancel) {
                            // For optional, maintained versions, cancel opens the store when a URL
                            // exists; otherwise it logs a cancel and closes. For forced or
                            // unmaintained versions it never closes the dialog; it logs an
                            // external-update click and opens the store URL if one is present.
                            if (cancelable && !brandUpgrade) {
                                // 应用市场下载
                                if (!StringUtil.empty(data.getAppStoreUrl())) {
                                    StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.BUTTON_CLICK)
                                            .btnClick(SoftUpdateBtnClick.UPDATE_EXTERNAL)
                                            .softUpdateType(softUpdateType)
                                            .updateContent(data.getVersionDesc())
                                            .version(data.getAppVersionName())
                                            .build());
                                    IntentUtil.goBrowser(context, data.getAppStoreUrl());
                                } else {
                                    StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.BUTTON_CLICK)
                                            .btnClick(SoftUpdateBtnClick.CANCEL)
                                            .softUpdateType(softUpdateType)
                                            .updateContent(data.getVersionDesc())
                                            .version(data.getAppVersionName())
                                            .build());
                                    lDialog.dismiss();
                                }
                            } else {
                                // 应用市场下载
                                StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.BUTTON_CLICK)
                                        .btnClick(SoftUpdateBtnClick.UPDATE_EXTERNAL)
                                        .updateContent(data.getVersionDesc())
                                        .version(data.getAppVersionName())
                                        .build());
                                if (!StringUtil.empty(data.getAppStoreUrl())) {
                                    IntentUtil.goBrowser(context, data.getAppStoreUrl());
                                }
                            }
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_cancel);
        // Cancelability is applied after the listeners are set and just before show, using the
        // flag worked out above.
        lDialog.setCancelable(cancelable);
        lDialog.show();
    }

    /**
     * Time the latest payment dialog opened. Every payment event measures its duration from this
     * static value, so opening a second payment dialog changes the durations reported by the
     * first.
     */
    static long chargeDialogTime = 0;
    // 支付提示
    public static LDialog createPayForWay(PayForEnum payForEnum, String attachInfo, double money, OnPayResultListener listener) {
        // Convenience overload that shows the payment dialog on RuntimeData's top activity. When
        // there is none, the other overload toasts and returns null.
        return createPayForWay( RuntimeData.getInstance().getTopActivity(), payForEnum,  attachInfo, money,
             listener);
    }

    public static LDialog createPayForWay(final Activity mContext, final PayForEnum payForEnum, final String attachInfo, final double money,
                                          final OnPayResultListener listener) {
        // Shows the payment dialog for money under payForEnum; attachInfo is passed unchanged to
        // each payment request. The chosen method is kept in iv_balance_select's tag (0 balance, 1
        // Alipay, 2 WeChat Pay) and the amount in tv_seek_money's tag as a Double. Pay reads both
        // tags. listener hears only about successful payments.
        if (mContext == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        chargeDialogTime = System.currentTimeMillis();
        // Opening the dialog logs the purpose description and the amount.
        StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.DIALOG).type(payForEnum.getDesc())
                .info("数量：" + money).build());

        LDialog lDialog = new LDialog(mContext, R.layout.dialog_pay);
        LDialog lDialogFinal = lDialog.with();
        TextView tvPayMoney = lDialogFinal.getView(R.id.tv_pay_money);
        TextView tv_seek_money = lDialogFinal.getView(R.id.tv_seek_money);//拖动条旁边的付款金额；
        SingleSliderSeekBar seek_money = lDialogFinal.getView(R.id.seek_money);//拖动条
        TextView tv_balance_pay = lDialogFinal.getView(R.id.tv_balance_pay);//余额付款的值
        ImageView iv_balance_select = lDialogFinal.getView(R.id.iv_balance_select);
        ImageView iv_alipay_select = lDialogFinal.getView(R.id.iv_alipay_select);
        ImageView iv_wechat_select = lDialogFinal.getView(R.id.iv_wechat_select);
        ImageView iv_argument_select = lDialogFinal.getView(R.id.iv_argument_select);
        // The agreement check starts from the saved preference. Its tag mirrors the selected state
        // as a Boolean, and pay checks that tag.
        boolean isChecked = SpConfig.getInstance().getArgumentConfig();
        iv_argument_select.setSelected(isChecked);
        iv_argument_select.setTag(isChecked);
        tvPayMoney.setText("¥ " + money);

        // The balance comes from the cached user info in RuntimeData, which must be present for
        // this dialog.
        tv_balance_pay.setText("余额支付(" + RuntimeData.getInstance().getUserInfo().getBalance() + ")");
        // The span colors only the first two characters, the label before the bracketed amount.
        // Because money is a double, 50 shows as (50.0).
        final String pay = "金额(" + money +")";
        SpannableStringBuilder style = new SpannableStringBuilder(pay);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
        style.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_seek_money.setText(style);
        // The tag, not the label text, is the amount that pay sends. It starts as money and the
        // slider replaces it.
        tv_seek_money.setTag(money);

        // Only REWARD_GOLD_SERVICER lets the user choose the amount, on a slider capped at 200
        // that starts at money. Every other purpose shows the fixed amount and hides the slider.
        if (payForEnum == PayForEnum.REWARD_GOLD_SERVICER) {
            // 支付判断是否是金服打赏, 如果是金服就显示seek
            // seek + text
            tvPayMoney.setVisibility(View.INVISIBLE);
            tv_seek_money.setVisibility(View.VISIBLE);
            seek_money.setVisibility(View.VISIBLE);
            seek_money.setMaxValue(200);
            seek_money.setProgress(money);
        } else {
            // text
            tvPayMoney.setVisibility(View.VISIBLE);
            tv_seek_money.setVisibility(View.INVISIBLE);
            seek_money.setVisibility(View.INVISIBLE);
        }

        // The starting method is balance when money fits within the balance. Otherwise Alipay is
        // chosen and the balance row is greyed and made unclickable. For example, money 50 with
        // balance 30 selects Alipay with tag 1; money 20 selects balance with tag 0.
        if (money <= RuntimeData.getInstance().getUserInfo().getBalance().floatValue()) {
            iv_balance_select.setTag(0);//余额可以支付的话
            iv_balance_select.setSelected(true);
            iv_alipay_select.setSelected(false);
            iv_wechat_select.setSelected(false);
            tv_balance_pay.setTextColor(Color.parseColor("#333333"));//设置颜色
            tv_balance_pay.setClickable(true);
            iv_balance_select.setVisibility(View.VISIBLE);//显示左下角提示标志
        } else {
            //余额不可以支付的话，余额支付的值和是否可以支付都是灰色
            tv_balance_pay.setTextColor(Color.parseColor("#CCCCCC"));
            tv_balance_pay.setClickable(false);
            iv_balance_select.setVisibility(View.INVISIBLE);
            iv_balance_select.setTag(1);
            iv_balance_select.setSelected(false);
            iv_alipay_select.setSelected(true);
            iv_wechat_select.setSelected(false);
        }

        seek_money.setOnSeekBarChangeListener(new SingleSliderSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SingleSliderSeekBar seekBar, int progress) {
                // A slider value of 0 is raised to 1, so the amount sent is at least 1.
                progress = (progress == 0) ? 1 : progress;
                String pay = "金额(" + progress +")";

                final SpannableStringBuilder style = new SpannableStringBuilder(pay);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
                style.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_seek_money.setText(style);
                tv_seek_money.setTag((double) progress);
                // Each slider move checks the balance again and resets the selection, so a manual
                // WeChat Pay choice is replaced by balance or Alipay. For example, balance 80 and
                // progress 100 grey out balance and select Alipay with tag 1.
                if (progress <= RuntimeData.getInstance().getUserInfo().getBalance()) {
                    tv_balance_pay.setTextColor(Color.parseColor("#333333"));
                    tv_balance_pay.setClickable(true);
                    iv_balance_select.setVisibility(View.VISIBLE);
                    iv_balance_select.setSelected(true);
                    iv_alipay_select.setSelected(false);
                    iv_wechat_select.setSelected(false);
                    iv_balance_select.setTag(0);
                }else{
                    tv_balance_pay.setTextColor(Color.parseColor("#CCCCCC"));
                    tv_balance_pay.setClickable(false);
                    iv_balance_select.setVisibility(View.INVISIBLE);
                    iv_balance_select.setSelected(false);
                    iv_alipay_select.setSelected(true);
                    iv_wechat_select.setSelected(false);
                    iv_balance_select.setTag(1);
                }

            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });

        //支付界面点击确认或者取消
        lDialogFinal.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(new LDialog.DialogOnClickListener() { //执行具体点击事件
                    @Override
                    public void onClick(View v, final LDialog lDialog) {
                        switch (v.getId()) {
                            // 支付
                            case R.id.tv_pay:
                                //确认自己勾选了协议
                                if (!(boolean) iv_argument_select.getTag()) {
                                    // Payment is blocked until the agreement tag is true. The
                                    // toast asks for consent and the click ends here.
                                    ToastUtil.toastLongMessage("请先勾选同意《影子恋人充值协议》");
                                    break;
                                }
                                // The method name for statistics comes from the same tag: 1 is
                                // Alipay, 2 is WeChat Pay and anything else is balance.
                                String payWay = (int) iv_balance_select.getTag() == 1 ? "支付宝支付" : (int) iv_balance_select.getTag() == 2 ? "微信支付" : "余额支付";
                                // A pay-request event is logged before the request, with the
                                // method, amount tag and time since the dialog opened.
                                StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.REQUEST_PAY).type(payForEnum.getDesc()).style(payWay)
                                        .info("数量：" + tv_seek_money.getTag()).duration(System.currentTimeMillis() - chargeDialogTime).build());
                                // 支付弹框判断类型
                                switch ((int) iv_balance_select.getTag()) {
                                    case 0: //余额支付；
                                        // Balance payment needs only the server response. Success
                                        // calls the listener, closes the dialog and logs success.
                                        // Failure logs the error and toasts the message. retry()
                                        // reads the amount tag again and repeats the call.
                                        HttpModelUtil.getInstance().payBalance((double) tv_seek_money.getTag(), payForEnum, attachInfo, new ResponseCallBack<String>() {
                                            @Override
                                            public boolean onFailed(int code, String message) {
                                                StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.PAY_FAILED).type(payForEnum.getDesc()).style("余额支付")
                                                        .info("数量：" + tv_seek_money.getTag() + "==错误：" + message).duration(System.currentTimeMillis() - chargeDialogTime).build());
                                                ToastUtil.toastShortMessage(message);
                                                return super.onFailed(code, message);
                                            }

                                            @Override
                                            public void retry() {
                                                HttpModelUtil.getInstance().payBalance((double)tv_seek_money.getTag(), payForEnum, attachInfo, this);
                                            }

                                            @Override
                                            public void onSuccess(String data) {
                                                if (listener != null) listener.onSuccess();
                                                if (lDialog != null) lDialog.dismiss();
                                                StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.PAY_SUCCESS).type(payForEnum.getDesc()).style("余额支付")
                                                        .info("数量：" + tv_seek_money.getTag()).duration(System.currentTimeMillis() - chargeDialogTime).build());
                                            }
                                        });
                                        break;

                                    case 1: //支付宝支付
                                        // Alipay takes two steps: the server returns an order
                                        // string, and Alipay's pay then uses it. Only success in
                                        // that second step reaches the listener and closes the
                                        // dialog. Its failure logs and shows a generic failure
                                        // toast. The second amount argument is fixed at 0.0.
                                        HttpModelUtil.getInstance().payAlipay((double)tv_seek_money.getTag(), 0.0, payForEnum, attachInfo, new ResponseCallBack<String>() {
                                            @Override
                                            public boolean onFailed(int code, String message) {
                                                ToastUtil.toastShortMessage(message);
                                                return super.onFailed(code, message);
                                            }

                                            @Override
                                            public void retry() {
                                                HttpModelUtil.getInstance().payAlipay((double)tv_seek_money.getTag(), 0.0, payForEnum, attachInfo, this);
                                            }

                                            @Override
                                            public void onSuccess(String data) {
                                                Alipay.getInstance().pay(mContext, data, new RechargeResultListener() {
                                                    @Override
                                                    public void onSuccess(String result, String payNo) {
                                                        // The success event is logged before the listener
                                                        // runs and the dialog closes.
                                                        StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.PAY_SUCCESS).type(payForEnum.getDesc()).style("支付宝支付")
                                                                .info("数量：" + tv_seek_money.getTag()).duration(System.currentTimeMillis() - chargeDialogTime).build());
                                                        if (listener != null) listener.onSuccess();
                                                        if (lDialog != null) lDialog.dismiss();
                                                    }
                                                    @Override
                                                    public void onFailure(String message) {
                                                        StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.PAY_FAILED).type(payForEnum.getDesc()).style("支付宝支付")
                                                                .info("数量：" + tv_seek_money.getTag() + "==错误：" + message).duration(System.currentTimeMillis() - chargeDialogTime).build());
                                                        ToastUtil.toastShortMessage("支付失败");
                                                    }
                                                });
                                            }
                                        });

                                        break;

                                    case 2://微信支付
                                        // WeChat Pay follows the same two steps. Here the server
                                        // returns a PayResponse whose app id, partner id, prepay
                                        // id, package, nonce, timestamp and signature are passed
                                        // to WXPay.
                                        HttpModelUtil.getInstance().payWechat((double)tv_seek_money.getTag(), 0.0, payForEnum, attachInfo, new ResponseCallBack<PayResponse>() {
                                            @Override
                                            public boolean onFailed(int code, String message) {
                                                ToastUtil.toastShortMessage(message);
                                                return super.onFailed(code, message);
                                            }

                                            @Override
                                            public void retry() {
                                                HttpModelUtil.getInstance().payWechat((double)tv_seek_money.getTag(), 0.0, payForEnum, attachInfo, this);
                                            }

                                            @Override
                                            public void onSuccess(PayResponse data) {
                                                LogUtil.d(TAG, "data == " + data.toString());
                                                WXPay.getInstance().pay(mContext,
                                                        data.getAppId(),
                                                        data.getPartnerId(), data.getPrepayId(),
                                                        data.getPackAge(), data.getNonceStr(),
                                                        data.getTimeStamp(), data.getPaySign(),
                                                        new RechargeResultListener() {
                                                    @Override
                                                    public void onSuccess(String result, String payNo) {
                                                        StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.PAY_SUCCESS).type(payForEnum.getDesc()).style("微信支付")
                                                                .info("数量：" + tv_seek_money.getTag()).duration(System.currentTimeMillis() - chargeDialogTime).build());
                                                        if (listener != null) listener.onSuccess();
                                                        if (lDialog != null) lDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onFailure(String message) {
                                                        StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.PAY_FAILED).type(payForEnum.getDesc()).style("微信支付")
                                                                .info("数量：" + tv_seek_money.getTag() + "==错误：" + message).duration(System.currentTimeMillis() - chargeDialogTime).build());
                                                        ToastUtil.toastShortMessage("支付失败");
                                                    }
                                                });
                                            }
                                        });
                                        break;
                                }
                                break;
                            case R.id.iv_argument_select:
                                // 协议
                                boolean isChecked = SpConfig.getInstance().getArgumentConfig();
                                //切换图片
                                SpConfig.getInstance().setArgumentConfig(!isChecked);
                                // Toggling flips the saved preference, then the view's selected
                                // state and tag, keeping all three equal. The local isChecked is
                                // read fresh from the preference, not from the value captured when
                                // the dialog opened.
                                iv_argument_select.setSelected(!isChecked);
                                iv_argument_select.setTag(!isChecked);
                                break;
                            case R.id.tv_argument:
                                // Opens the recharge agreement page; the payment dialog stays
                                // open.
                                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.CHARGE_AGREE);
                                break;
                            case R.id.tv_back:
                                // Back just closes; listener is not told.
                                lDialog.dismiss();
                                break;

                            // 选择余额支付或支付宝支付并切换图标
                            case R.id.iv_balance_select:
                            case R.id.tv_balance_pay:
                                // Each method's row and icon share a case. Choosing one clears the
                                // other two highlights and writes its code to the tag that pay
                                // reads.
                                iv_balance_select.setSelected(true);
                                iv_wechat_select.setSelected(false);
                                iv_alipay_select.setSelected(false);
                                iv_balance_select.setTag(0);
                                break;
                            case R.id.iv_alipay:
                            case R.id.iv_alipay_select:
                                iv_balance_select.setSelected(false);
                                iv_alipay_select.setSelected(true);
                                iv_wechat_select.setSelected(false);
                                iv_balance_select.setTag(1);
                                break;
                            case R.id.iv_wechat:
                            case R.id.iv_wechat_select:
                                iv_balance_select.setSelected(false);
                                iv_alipay_select.setSelected(false);
                                iv_wechat_select.setSelected(true);
                                iv_balance_select.setTag(2);
                                break;
                        }
                    }

                }, R.id.tv_back, R.id.iv_alipay_select, R.id.iv_alipay, R.id.iv_wechat_select, R.id.iv_wechat, R.id.tv_balance_pay,
                        R.id.iv_balance_select, R.id.iv_argument_select, R.id.tv_argument, R.id.tv_pay)
                .show();
        // Callers get the dialog to track or dismiss it; null comes back only when mContext was
        // null.
        return lDialog;
    }

    /***
     * 报名确认弹窗，展示报名者的个人信息
     * @param signUp
     *     报名信息
     */
    public static void createSignUp(SignUp signUp) {
        // Shows a new sign-up for the user to confirm, built from signUp on the top activity.
        // Confirm on a gold-service sign-up opens a chat with the applicant. Any other sign-up
        // posts a sticky page-direction event for the waiting-confirmation page instead.
        Activity context = RuntimeData.getInstance().getTopActivity();
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog lDialog = new LDialog(context, R.layout.dialog_signup);
        LDialog lDialogFinal = lDialog.with();
        TextView title = (TextView) lDialog.getView(R.id.title);
        // The title depends only on whether the sign-up type equals the gold-service code.
        if (signUp.getSignUpType() == SignUpTypeEnum.GOLDSERVICE.getCode()) {
            title.setText("您的情感屋对方已付款 待您确认");
        } else {
            title.setText("您收到新的报名 待您确认");
        }

        TextView nick = (TextView) lDialog.getView(R.id.tv_nick);
        TextView age = (TextView) lDialog.getView(R.id.tv_age);
        TextView auth = (TextView) lDialog.getView(R.id.tv_auth);

        TextView tv_credit_score = lDialog.getView(R.id.tv_credit_score);
        TextView tv_distance = lDialog.getView(R.id.tv_distance);
        AsyncImageView iv_pic = lDialog.getView(R.id.iv_pic);

        TextView tv_content = lDialog.getView(R.id.tv_content);

        // Distance is computed from the current user's cached location and the applicant's
        // coordinates, so RuntimeData must already hold a location.
        final LocationInfo info = RuntimeData.getInstance().getLocationInfo();
        final String distance = DistanceUtil.getDistance(info.getLatitude(), info.getLongitude(), signUp.getTargetLatitude(), signUp.getTargetLongitude());
        nick.setText(signUp.getTargetNickname());
        tv_distance.setText(distance);
        String score = "信用分 · " + signUp.getTargetCreditScore() + "分";
        tv_credit_score.setText(score);
        String content = "报名内容:  " + signUp.getPublishContent();
        tv_content.setText(content);
        // The applicant's photos go through AvatarConvertUtil before loading.
        iv_pic.setUrl(AvatarConvertUtil.convert(signUp.getTargetPhotos())).load();
        // Age is filled only when a birthday exists; otherwise the label keeps its layout text.
        if (signUp.getTargetBirthday() != null) {
            age.setText(DateUtil.getAge(String.valueOf(signUp.getTargetBirthday())));
        }
        //根据性别显示标签
        switch (GenderEnum.getByValue(signUp.getTargetGender())) {
            // Men get a VIP-grade badge: gray for none, or gold or diamond styling with the
            // grade's description. Women get a certification badge instead. Each drawable gets
            // bounds first, because setCompoundDrawables draws with the bounds already set on the
            // drawable.
            case BOY:
                age.setBackgroundResource(R.drawable.shape_bac_sex_man);
                Drawable manDrawable = context.getResources().getDrawable(R.drawable.ic_sex_man_white);
                manDrawable.setBounds(0, 0, manDrawable.getMinimumWidth(), manDrawable.getMinimumHeight());
                age.setCompoundDrawables(manDrawable, null, null, null);
                // Grades other than those listed in the cases leave the badge as the layout set
                // it.
                VipGradeEnum vipGradeEnum = VipGradeEnum.getByCode(signUp.getTargetVipGrade());
                switch (vipGradeEnum) {
                    case NOT_VIP:
                        auth.setBackgroundResource(R.mipmap.ic_mine_bac_vip_no);
                        Drawable vipDrawableNot = context.getResources().getDrawable(R.drawable.ic_vip_gray);
                        vipDrawableNot.setBounds(0, 0, vipDrawableNot.getMinimumWidth(), vipDrawableNot.getMinimumHeight());
                        auth.setCompoundDrawables(vipDrawableNot, null, null, null);
                        auth.setText("普通");
                        auth.setTextColor(Color.parseColor("#999999"));
                        break;
                    case GOLD_1:
                    case GOLD_2:
                    case GOLD_3:
                        auth.setBackgroundResource(R.mipmap.ic_interest_bac_vip_gold);
                        auth.setTextColor(Color.parseColor("#FFFFFF"));
                        Drawable vipDrawableGold = context.getResources().getDrawable(R.drawable.ic_vip_gold_white);
                        vipDrawableGold.setBounds(0, 0, vipDrawableGold.getMinimumWidth(), vipDrawableGold.getMinimumHeight());
                        auth.setCompoundDrawables(vipDrawableGold, null, null, null);
                        auth.setText(vipGradeEnum.getDesc());
                        break;

                    case DIAMOND_1:
                    case DIAMOND_2:
                    case DIAMOND_3:
                        auth.setTextColor(Color.parseColor("#F8C677"));
                        auth.setBackgroundResource(R.mipmap.ic_mine_bac_vip_diamond);
                        Drawable vipDrawableDiamond = context.getResources().getDrawable(R.drawable.ic_vip);
                        vipDrawableDiamond.setBounds(0, 0, vipDrawableDiamond.getMinimumWidth(), vipDrawableDiamond.getMinimumHeight());
                        auth.setCompoundDrawables(vipDrawableDiamond, null, null, null);
                        auth.setText(vipGradeEnum.getDesc());
                        break;
                    default:
                        break;
                }
                break;

            case GIRL:
                age.setBackgroundResource(R.drawable.shape_bac_sex_women);
                Drawable womanDrawable = context.getResources().getDrawable(R.drawable.ic_sex_woman_white);//性别
                womanDrawable.setBounds(0, 0, womanDrawable.getMinimumWidth(), womanDrawable.getMinimumHeight());
                age.setCompoundDrawables(womanDrawable, null, null, null);// 性别
                Drawable authDrawable = context.getResources().getDrawable(R.drawable.ic_auth_white);//认证
                Drawable authNotDrawable = context.getResources().getDrawable(R.drawable.ic_auth_gray); //没有认证
                authDrawable.setBounds(0, 0, authDrawable.getMinimumWidth(), authDrawable.getMinimumHeight());
                authNotDrawable.setBounds(0, 0, authNotDrawable.getMinimumWidth(), authNotDrawable.getMinimumHeight());
                // An uncertified woman gets the gray styling, but the badge is then hidden. Any of
                // the three certified types shows the white verified badge.
                CertTypeEnum certType = CertTypeEnum.getByCode(signUp.getTargetHasCertificate());
                switch (certType) {
                    case NOT:
                        auth.setBackgroundResource(R.drawable.ic_interest_vip_no);//没有认证
                        auth.setCompoundDrawables(authNotDrawable, null, null, null);
                        auth.setTextColor(Color.parseColor("#999999"));
                        auth.setText("未认证");
                        auth.setVisibility(View.GONE);
                        break;
                    case NORMAL:
                    case FAST:
                    case ADMIN:
                        auth.setVisibility(View.VISIBLE);
                        auth.setBackgroundResource(R.mipmap.ic_bac_auth);
                        auth.setCompoundDrawables(authDrawable, null, null, null);
                        auth.setTextColor(Color.parseColor("#FFFFFF"));
                        auth.setText("已实名");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        lDialogFinal.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog lDialog) {
                        switch (v.getId()) {
                            case R.id.iv_pic:
                                // Tapping the photo opens the applicant's profile by userId and
                                // keeps this dialog open.
                                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", signUp.getTargetId().longValue());
                                break;
                            case R.id.item_confirm:
                                // 金服确认后直接跳转到聊天页面
                                if (signUp.getSignUpType() == SignUpTypeEnum.GOLDSERVICE.getCode()) {
                                    // The chat opens with the applicant's id, nickname and
                                    // converted avatar.
                                    ToChatActivityUtil.goWithInfo(context, signUp.getTargetId() + "", signUp.getTargetNickname(), AvatarConvertUtil.convert(signUp.getTargetPhotos()));
                                } else {
                                    // 打开约见请求 收到了预约要求
                                    RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
                                            .pageDirectEnum(PageDirectEnum.SIGN_WAITING_CONFIRM_PAGE)
                                            .pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.SIGN_WAITING_CONFIRM_PAGE))
                                            .build());
                                }
                                // Both confirm paths close the dialog after their navigation step.
                                lDialog.dismiss();
                                break;
                            case R.id.item_cancel:
                                lDialog.dismiss();
                                break;
                        }
                    }

                }, R.id.item_cancel, R.id.item_confirm, R.id.iv_pic)
                .show();
    }

    /**
     * 设置昵称
     *
     */
    public static void createNickname(OnNicknameChangeListener listener) {
        // Shows a nickname input at the top of the top activity. Confirm passes the typed text,
        // unchecked and possibly empty, to listener, which must not be null.
        Activity activity = RuntimeData.getInstance().getTopActivity();
        if (activity == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog lDialog = new LDialog(activity, R.layout.dialog_nickname);
        LDialog lDialogFinal = lDialog.with();
        EditText nicknameInput = lDialog.getView(R.id.et_nickname);
        // The full-size transparent window is anchored to the top, unlike the centred dialogs
        // above.
        lDialogFinal.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.TOP)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog lDialog) {
                        switch (v.getId()) {
                            case R.id.iv_confirm:
                                // Confirm falls through into the cancel case on purpose, so the
                                // dialog closes right after the listener runs.
                                listener.onChange(nicknameInput.getText().toString());
                                // 确认后同样关闭弹窗
                            case R.id.iv_cancel:
                                lDialog.dismiss();
                                break;
                        }
                    }

                }, R.id.iv_confirm, R.id.iv_cancel)
                .show();
    }

    /**
     * 用户协议与隐私政策弹窗
     *
     * @param onAgreeDialogClickListener
     */
    public static void createAgreeDialog(OnAgreeDialogClickListener onAgreeDialogClickListener) {
        // Shows the user-agreement and privacy dialog, which back presses and outside touches
        // cannot dismiss. Every action, including the two link texts, is forwarded with the dialog
        // to the caller. None of the handlers here dismiss anything, so the caller decides when it
        // closes.
        Context context = RuntimeData.getInstance().getTopActivity();
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog lDialog = new LDialog(context, R.layout.dialog_agree);
        LDialog lDialogFinal = lDialog.with();
        TextView clickableUserAgree = lDialogFinal.getView(R.id.tv_clickable_user_agree);
        // The link text is colored with an HTML font tag that Html.fromHtml turns into a span.
        clickableUserAgree.setText(Html.fromHtml("点击查看" + "<font color=\"#FFC33D\">" + "《影子恋人用户协议》" + "</font>" + "和"));
        clickableUserAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAgreeDialogClickListener.onToAgree(lDialog);
            }
        });

        TextView clickableSecret = lDialogFinal.getView(R.id.tv_clickable_secret);
        clickableSecret.setText(Html.fromHtml("<font color=\"#FFC33D\">" + "《隐私政策》" + "</font>"));
        clickableSecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAgreeDialogClickListener.onToSecrete(lDialog);
            }
        });

        lDialogFinal.setCancelable(false);
        lDialogFinal.setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog lDialog) {
                        if (v.getId() == R.id.tv_confirm) {
                            // Confirm and cancel only forward the dialog; closing it is left to
                            // the caller.
                            onAgreeDialogClickListener.onConfirm(lDialog);
                        } else if (v.getId() == R.id.tv_cancel) {
                            onAgreeDialogClickListener.onCancle(lDialog);
                        }
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
    }


    public static void createChatChargeAlert(CommonDialogUtil.OnOneBtnListener listener) {
        // Shows a one-button notice on the top activity. Its greeting and text depend on the
        // current user's gender. A gender that is neither BOY nor GIRL shows nothing, and the
        // listener is then never called.
        Context context = RuntimeData.getInstance().getTopActivity();
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        // Any gender other than BOY takes the girl text, but only GIRL actually shows it.
        String context_text = RuntimeData.getInstance().getGender() == GenderEnum.BOY ?
                context.getString(R.string.chat_charge_alert_boy)
                : context.getString(R.string.chat_charge_alert_girl);
        if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
            CommonDialogUtil.createOneBtnConfirmDialog(context, "尊敬的女性用户",
                    context_text,
                    "已知晓",
                    listener);
        } else if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
            CommonDialogUtil.createOneBtnConfirmDialog(context, "尊敬的男性用户",
                    context_text,
                    "已知晓",
                    listener);
        }
    }


    public static LDialog alertChatSkillSetDialog(Context context, View.OnClickListener listener) {
        // Asks the user to set chat topics and returns the dialog, or null when context is null.
        // Confirm closes and then forwards the click to listener. Cancel closes, saves a
        // do-not-remind flag in SpConfig and toasts where topics can be edited later.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog lDialog = new LDialog(context, R.layout.dialog_alert_set_chat_skill).with();
        lDialog.setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog lDialog) {
                        if (v.getId() == R.id.tv_confirm) {
                            // The dialog is dismissed before the listener runs, so the listener
                            // sees it already closed.
                            lDialog.dismiss();
                            if (listener != null) {
                                listener.onClick(v);
                            }
                        } else if (v.getId() == R.id.tv_cancel) {
                            lDialog.dismiss();
                            SpConfig.getInstance().setNotAlertChatSkill();
                            ToastUtil.toastLongMessage("您还可以点击本页 右上角->“更多” 进行编辑聊天话题！");
                        }
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
        return lDialog;
    }


    /**
     * Holds the notice currently shown by alertNotVipOnlyPercentDataAlert, so only one is on
     * screen at a time; cleared when its button is pressed.
     */
    static LDialog lDialogNotVipTips = null;
    /**
     *  平台服务说明提示，同一时间只保留一个弹窗
     */
    public static void alertNotVipOnlyPercentDataAlert(Context context, String alertText) {
        // A previous notice that is still showing is dismissed and forgotten before the new one is
        // created.
        if (lDialogNotVipTips != null && lDialogNotVipTips.isShowing()) {
            lDialogNotVipTips.dismiss();
            lDialogNotVipTips = null;
        }
        String context_text_two = "平台不提倡闲聊，仅对有诚意(男生会员、女生认证机制)、且有明确社交目的(见面)的用户提供服务。";
        // The handle is the dialog returned by createOneBtnConfirmDialog, and its button clears
        // the handle. If the notice closes some other way the handle remains, and the isShowing
        // check above then skips dismissing it.
        lDialogNotVipTips = CommonDialogUtil.createOneBtnConfirmDialog(context, alertText, context_text_two, "了解", new CommonDialogUtil.OnOneBtnListener(){
            @Override
            public void onConfirmBtnClick() {
                lDialogNotVipTips = null;
            }
        });
    }

    /// 匹配附近
    static int matchCount = 0;
    /**
     * Shows a nearby-match animation. After the dialog appears, a user allowed by InterceptUtil
     * gets a match request. When it succeeds, a timer counts matches into a label until a random
     * stop point. Without permission, or when the request fails, red failure text is shown.
     * matchCount is static, shared by all calls and reset on each successful request.
     */
    public static void createMatchNearbyDialog(Context context) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog lDialog = new LDialog(context, R.layout.dialog_match_nearby).with();
        AsyncImageView avatar = lDialog.getView(R.id.avatar);
        // The avatar comes from the cached user info. The headline shows RuntimeData's nearby
        // online count as the most matches possible.
        avatar.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();

        TextView total_match_count = lDialog.getView(R.id.total_match_count);
        total_match_count.setText("本次预计最多可匹配异性：" + RuntimeData.getInstance().getNearbyOnlineCount() + "人");

        TextView hasMatchCount = lDialog.getView(R.id.has_match_count);
        TextView matchFinish = lDialog.getView(R.id.match_finish);
        // A slightly darker 0.6 mask is used here; only the back id is bound, and it just
        // dismisses.
        lDialog.setMaskValue(0.6f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog dialog) {
                        dialog.dismiss();
                    }
                }, R.id.btn_back)
                .show();
        //有匹配权限时请求匹配接口
        if (InterceptUtil.DiamondUserIntercept(true)) {
            // The match request is sent only when InterceptUtil.DiamondUserIntercept(true) returns
            // true.
            HttpModelUtil.getInstance().signUpMatch(new ResponseCallBack<RpOnlineMatch>() {
                @Override
                public void onSuccess(RpOnlineMatch data) {
                    matchCount = 0;
                    // The Timer fires first after 1000 ms and then every 1200 ms. Each tick moves
                    // to the main thread through AppExecutorsUtil before it touches views or
                    // matchCount.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The count rises by one per tick, and the label shows the new
                                    // value.
                                    matchCount = matchCount + 1;
                                    if (hasMatchCount == null) {
                                        return;
                                    }
                                    hasMatchCount.setText("已进行匹配：" + matchCount + "人");
                                    //用总匹配人数计算一个随机范围，匹配数达到随机值就结束轮询
                                    int totalNum = RuntimeData.getInstance().getNearbyOnlineCount();
                                    // 女生的匹配基数取三分之一
                                    totalNum = RuntimeData.getInstance().getGender() == GenderEnum.GIRL ? totalNum / 3 : totalNum;
                                    // Stop rule: never before 10 ticks; after that, stop once
                                    // matchCount reaches 10 plus a random value in [0, range), and
                                    // stop at 61 at the latest. The random value is drawn again on
                                    // each tick. For example, 40 nearby for a man gives range 30
                                    // and a threshold of 10 to 39; for a woman 40/3 is 13, range
                                    // 3, so the count ends at 10 to 12. A total of 11 or less
                                    // gives range 1 and ends at exactly 10.
                                    int minCount =  10;
                                    int range = Math.max(totalNum - minCount, 1);
                                    if (matchCount >= minCount + new Random().nextInt(range) || matchCount > 60) {
                                        // Cancelling the timer stops further scheduled ticks, and
                                        // the finish label then appears.
                                        if (timer != null) timer.cancel();
                                        if (matchFinish != null) matchFinish.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }, 1000, 1200);
                }
                @Override
                public boolean onFailed(int code, String message) {
                    // Failure shows the server message in red in the finish label.
                    matchFinish.setVisibility(View.VISIBLE);
                    matchFinish.setText(Html.fromHtml("匹配失败~ <font color='red'>" + message + "</font>"));
                    return super.onFailed(code, message);
                }

                @Override
                public void retry() {
                    // retry() sends the same match request again with this callback.
                    HttpModelUtil.getInstance().signUpMatch(this);
                }
            });
        } else {
            // Without match permission no request is made, and a fixed red message is shown
            // instead.
            matchFinish.setVisibility(View.VISIBLE);
            matchFinish.setText(Html.fromHtml("匹配失败~ <font color='red'>会员权限不足，无法进行匹配。</font>"));
        }
    }



    public static void alertToAboutUsLookContact(Context context, String alertText) {
        // Two-button notice; confirm opens the About Us web page, and cancel does nothing further
        // here.
        CommonDialogUtil.createTwoBtnConfirmDialog(context, "温馨提示", alertText, "暂不", "马上去", new CommonDialogUtil.OnTwoBtnListener() {
            @Override
            public void onConfirmBtnClick() {
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.ABOUT_US);
            }
            @Override
            public void onCancleBtnClick() {

            }
        });
    }

    /**
     * Receives the position of the tapped entry in the items array given to createMenuDialog.
     */
    public interface MenuItemClickListener {
        void click(int index);
    }

    /**
     * Gets the Redbag the server returned for a successful send.
     */
    public interface OnSendRedbagResultListener {
        void onSuccess(Redbag redbagInfo);
    }

    /**
     * Offer callbacks: createGoldServiceBuyDialog calls onSuccess after payment succeeds and
     * onCancle when the user declines.
     */
    public interface OnGoldServiceBuyResultListener {
        void onSuccess();
        void onFailed(int code, String message);
        void onCancle();
    }

    /**
     * Gets the Appointment the server created for a successful request.
     */
    public interface OnRequestAppointmentResultListener {
        void onSuccess(Appointment appointmentInfo);
    }

    /**
     * Gets the raw nickname field text when confirm is pressed.
     */
    public interface OnNicknameChangeListener{
        void onChange(String nickname);
    }

    /**
     * Called once a balance, Alipay or WeChat Pay payment reports success.
     */
    public interface OnPayResultListener{
        void onSuccess();
    }

    /**
     * Each method receives the agreement dialog so the caller can dismiss it or keep it open.
     * onToAgree and onToSecrete come from the two link texts, and onConfirm and onCancle come from
     * the buttons.
     */
    public interface OnAgreeDialogClickListener {
        void onToAgree(LDialog lDialog);
        void onToSecrete(LDialog lDialog);
        void onConfirm(LDialog lDialog);
        void onCancle(LDialog lDialog);
    }

}
