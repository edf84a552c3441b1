/*
 * Drives the certificate screen for two certificate types, normal and fast. It loads the current
 * record through the presenter, shows the matching tab, and lets the user fill in a name, a phone
 * number and a camera portrait, then apply, pay a deposit or cancel. Presenter replies arrive
 * through the View callbacks and end in refreView, which picks normalView or fastView by the
 * record's type; for normal records, changeSubmitState then acts on the status. The shared fields
 * info and cropFilePath hold the last record shown and the portrait as either a local path or a
 * server URL.
 */
package com.lanveza.meet.ui.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.Certificate;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.enums.CertStatusEnum;
import com.lanveza.meet.common.enums.CertTypeEnum;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.event.WeChatPayMessageEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.PermissionUtils;
import com.lanveza.meet.common.util.TinyPictureUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.ActivityMineGirlAuthContract;
import com.lanveza.meet.presenter.mine.ActivityMineGirlAuthPresenter;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.AuthenticationAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.AuthenticationBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.AuthenticationPageIndex;
import com.lanveza.meet.sdk.umeng.statistic.event.AuthenticationEvent;
import com.lanveza.meet.util.DialogUtil;
import com.lanveza.meet.util.InterceptUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * @Description:女生认证
 */
public class MineGirlAuthActivity extends BaseActivity<ActivityMineGirlAuthPresenter> implements ActivityMineGirlAuthContract.View {

    /**
     * Request code matched in onActivityResult for a crop result, whose path is read from
     * mPhotoHelper.getCropFilePath().
     */
    private static final int REQUEST_CODE_CROP = 3;
    /**
     * Request code under which toSelectImage launches the camera intent; onActivityResult matches
     * it to read the taken photo's path.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    @BindView(R.id.tv_cancel_auth)
    TextView tvCancelAuth;
    @BindView(R.id.tv_fast_auth)
    TextView tvFastAuth;
    @BindView(R.id.tv_normal_auth)
    TextView tvNormalAuth;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_head_content)
    TextView tvHeadContent;
    @BindView(R.id.iv_head)
    AsyncImageView ivHead;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.normal_view)
    ConstraintLayout normalView;
    @BindView(R.id.tv_auth_money)
    TextView tvAuthMoney;
    @BindView(R.id.tv_auth_fail)
    TextView tvAuthFail;
    @BindView(R.id.tv_finish)
    TextView tvAuthSuccess;
    @BindView(R.id.tv_auth_explain)
    TextView tvAuthExplain;
    @BindView(R.id.view_normal)
    View viewNormal;
    @BindView(R.id.view_fast)
    View viewFast;
    /**
     * Time the page was entered, set in initData; each later analytics event sends the
     * milliseconds elapsed since it.
     */
    long comeInTime = 0;
    /**
     * Becomes true once a certificate record is displayed or an application succeeds; it is sent
     * with each analytics event.
     */
    boolean isRequestCert = false;//当前会话 是否已经审核
    /**
     * Last certificate record received. It is null until the first status reply and is reset to
     * null when a tab is tapped, which makes submit and cancel show a wait message instead of
     * acting.
     */
    private Certificate info;
    private Bitmap bitmap;
    private LDialog lDialog;
    /**
     * 图片裁剪后的文件路径
     */
    private String cropFilePath;
    /**
     * Rebuilt on each photo request and after state restore. It remembers the camera file path
     * that onActivityResult reads, so the save and restore hooks below keep it across recreation.
     */
    private BGAPhotoHelper mPhotoHelper;

    /**
     * Records the entry time and logs the page-entry event, then asks for the normal certificate
     * status; the reply reaches myCertificateStatusSuccess, which fills the page.
     */
    @Override
    public void initData() {
        comeInTime = System.currentTimeMillis();
        StatisticDataUpload.UploadEvent(AuthenticationEvent.builder()
                .isRequestCert(isRequestCert)
                .action(AuthenticationAction.COMEIN_PAGE)
                .pageIndex(AuthenticationPageIndex.CERT_PAGE).build());
        mPresenter.myCertificateStatus(CertTypeEnum.NORMAL.getTypeCode());
    }


    @Override
    public void initView() {
        // Submit starts disabled; the text watchers, the photo result and changeSubmitState enable
        // it later.
        btnSubmit.setEnabled(false);
        tvTopTitle.setText("申请实名认证");
        // Applies only to a logged-in user. If the profile's certificate code maps to ADMIN or
        // FAST, the success label shows that type's description; other codes leave the label as
        // laid out.
        if (InterceptUtil.LoginIntercept(true)) {
            CertTypeEnum certTypeEnum = CertTypeEnum.getByCode(RuntimeData.getInstance().getUserInfo().getHasCertificate());
            switch (certTypeEnum) {
                case ADMIN:
                case FAST:
                    tvAuthSuccess.setTextColor(getResources().getColor(R.color.primary_yellow));
                    tvAuthSuccess.setVisibility(View.VISIBLE);
                    tvAuthSuccess.setText("您已完成" + certTypeEnum.getTypeDesc() + "!");
                    break;
            }
        }

        // Decides the button from the name text only when the phone field is filled and a photo is
        // present (head hint GONE). Otherwise it returns early and leaves the button as it was, so
        // clearing the name while the phone is empty does not disable it.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etPhone.getText()) || tvHeadContent.getVisibility() != View.GONE) {
                    return;
                }
                btnSubmit.setEnabled(TextUtils.isEmpty(s) ? false : true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirror of the name watcher: the phone text decides the button only when a name is
        // entered and a photo is present.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etName.getText()) || tvHeadContent.getVisibility() != View.GONE) {
                    return;
                }
                btnSubmit.setEnabled(TextUtils.isEmpty(s) ? false : true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Dispatches by record type: the normal code goes to normalView and any other code to
     * fastView; a null record is ignored.
     */
    private void refreView(Certificate certificate) {
        if (certificate != null) {
            if (certificate.getType() == CertTypeEnum.NORMAL.getTypeCode()) {
                normalView(certificate);
            } else {
                fastView(certificate);
            }
        }
    }

    /**
     * Highlights the normal tab. When a record is given, it fills name, phone and portrait from it
     * and hands the status to changeSubmitState. A tab tap calls it with null to switch visuals
     * before the status reply arrives.
     */
    private void normalView(Certificate info) {
        this.info = info;
        normalView.setVisibility(View.VISIBLE);
        tvNormalAuth.setTextColor(Color.parseColor("#FFC33D"));
        viewNormal.setBackgroundColor(Color.parseColor("#FFC33D"));
        tvFastAuth.setTextColor(Color.parseColor("#999999"));
        viewFast.setBackgroundColor(Color.parseColor("#999999"));
        if (info != null) {
            isRequestCert = true;
            if (!TextUtils.isEmpty(info.getName())) {
                etName.setText(info.getName());
            }
            if (!TextUtils.isEmpty(info.getMobile())) {
                etPhone.setText(info.getMobile());
            }
            // Hiding the head hint marks the photo as present, which is the condition every submit
            // check tests.
            if (!TextUtils.isEmpty(info.getPortrait())) {
                ivHead.setVisibility(View.VISIBLE);
                ivHead.setUrl(info.getPortrait()).load();
                tvHeadContent.setVisibility(View.GONE);
            }
            changeSubmitState(CertStatusEnum.getByCode(info.getStatus()), info);
        }
    }

    /**
     * Highlights the fast tab and hides the normal form and all status labels. It then sets the
     * button from the record: disabled once the audit has passed, otherwise enabled with a deposit
     * label showing the amount.
     */
    private void fastView(Certificate info) {
        this.info = info;
        normalView.setVisibility(View.GONE);
        tvNormalAuth.setTextColor(Color.parseColor("#999999"));
        viewNormal.setBackgroundColor(Color.parseColor("#999999"));
        tvFastAuth.setTextColor(Color.parseColor("#FFC33D"));
        viewFast.setBackgroundColor(Color.parseColor("#FFC33D"));
        tvCancelAuth.setVisibility(View.GONE);
        tvAuthSuccess.setVisibility(View.GONE);
        tvAuthFail.setVisibility(View.GONE);
        if (info != null) {
            isRequestCert = true;
            if (info.getStatus() == CertStatusEnum.AUDIT_PASS.getStatusCode()) {
                btnSubmit.setText("您已完成实名认证");
                btnSubmit.setEnabled(false);
            } else {
                // intValue drops any fraction, so an amount of 99.9 shows as 99 and, being under
                // 100, gets the first wording.
                if (info.getPayAmount().intValue() < 100) {
                    btnSubmit.setText("缴纳保证金￥" + info.getPayAmount().intValue() + " (限时优惠 随时可退)");
                } else {
                    btnSubmit.setText("缴纳保证金￥" + info.getPayAmount().intValue() + " (随时可退)");
                }
                btnSubmit.setEnabled(true);
            }
        }
    }

    /**
     * One handler for submit, the two tabs, back, the portrait area and cancel.
     */
    @OnClick({R.id.btn_submit, R.id.tv_normal_auth, R.id.tv_fast_auth, R.id.iv_back, R.id.cl_head, R.id.tv_cancel_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交信息
                // A null info means no status reply has come yet or a tab was just tapped, so
                // nothing is sent.
                if (info == null) {
                    ToastUtil.toastShortMessage("网络请求中,请稍等");
                    return;
                }
                // Normal records are checked locally and may lead to payment, upload or
                // application; any other type goes straight to the fast application.
                if (info.getType() == CertTypeEnum.NORMAL.getTypeCode()) {
                    if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etName.getText().toString()) || tvHeadContent.getVisibility() != View.GONE) {
                        ToastUtil.toastShortMessage("请填写认证信息");
                        return;
                    }
                    // A record waiting for payment opens the deposit dialog instead of applying
                    // again. After a reported success, the status is fetched again 2000 ms later,
                    // which redraws the view.
                    if (CertStatusEnum.getByCode(info.getStatus()) == CertStatusEnum.WAITING_PAY) {//调起支付页面
                        lDialog = DialogUtil.createPayForWay(PayForEnum.SECURITY_DEPOSIT, String.valueOf(CertTypeEnum.NORMAL.getTypeCode()), info.getPayAmount().intValue(), new DialogUtil.OnPayResultListener() {
                            @Override
                            public void onSuccess() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPresenter.myCertificateStatus(CertTypeEnum.NORMAL.getTypeCode());
                                    }
                                }, 2000);
                            }
                        });
                    } else {
                        if (!TextUtils.isEmpty(cropFilePath) && (!cropFilePath.contains("http://") && !cropFilePath.contains("https://"))) {
                            //线程池
                            AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.batchImageConvertUrl(TinyPictureUtil.getFile(new File(cropFilePath)));
                                }
                            });
                        } else {
                            mPresenter.applyForCertNormal(etName.getText().toString(), etPhone.getText().toString(), cropFilePath);
                        }
                    }
                } else {
                    // The fast application takes no form data; applyForCertFastSuccess then opens
                    // the payment dialog.
                    mPresenter.applyForCertFast();
                }
                break;
            case R.id.tv_fast_auth://快速认证view
                StatisticDataUpload.UploadEvent(AuthenticationEvent.builder()
                        .action(AuthenticationAction.BUTTON_CLICK)
                        .isRequestCert(isRequestCert)
                        .duration(System.currentTimeMillis()-comeInTime)
                        .pageIndex(AuthenticationPageIndex.CERT_PAGE)
                        .btnClick(AuthenticationBtnClick.FAST_CERT).build());
                // Switches the tab visuals at once with no record, then requests the fast status
                // to fill them in.
                fastView(null);
                mPresenter.myCertificateStatus(CertTypeEnum.FAST.getTypeCode());
                break;
            case R.id.tv_normal_auth://完整认证view
                StatisticDataUpload.UploadEvent(AuthenticationEvent.builder()
                        .isRequestCert(isRequestCert)
                        .action(AuthenticationAction.BUTTON_CLICK)
                        .duration(System.currentTimeMillis()-comeInTime)
                        .pageIndex(AuthenticationPageIndex.CERT_PAGE)
                        .btnClick(AuthenticationBtnClick.NORMAL_CERT).build());
                // Same as the fast tab, but for the normal form and status.
                normalView(null);
                mPresenter.myCertificateStatus(CertTypeEnum.NORMAL.getTypeCode());
                break;
            // The back icon logs the exit event with the time spent, then finishes.
            case R.id.iv_back:
                StatisticDataUpload.UploadEvent(AuthenticationEvent.builder()
                        .isRequestCert(isRequestCert)
                        .action(AuthenticationAction.STOP_PAGE)
                        .duration(System.currentTimeMillis()-comeInTime)
                        .pageIndex(AuthenticationPageIndex.CERT_PAGE).build());
                finish();
                break;
            case R.id.cl_head://选择头像
                // Storage and camera permissions; when both are already granted, the camera opens
                // directly.
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                if (PermissionUtils.checkPermission(MineGirlAuthActivity.this, permissions)) {
                    toSelectImage(true);
                } else {
                    // SpConfig decides, per screen key, whether asking again is allowed, and the
                    // time of this ask is stored first. A true return from requestPermissions
                    // opens the camera at once; the user's answer also arrives in
                    // onRequestPermissionsResult. When asking is not allowed, toSelectImage(false)
                    // runs.
                    if (SpConfig.getInstance().getCanCheckPermission("MineGirlAuthActivity")) {
                        SpConfig.getInstance().setCheckPermissionTime("MineGirlAuthActivity");
                        boolean requestPermissionsResult = PermissionUtils.requestPermissions(MineGirlAuthActivity.this, permissions, Constants.REQUEST_CODE_REQUEST_CAMERA);
                        if (requestPermissionsResult) {
                            toSelectImage(true);
                        }
                    } else {
                        toSelectImage(false);
                    }
                }
                break;
            case R.id.tv_cancel_auth://取消认证
                if (info == null) {
                    ToastUtil.toastShortMessage("网络请求中,请稍等");
                    return;
                }
                // Cancels by the current record's id; cancelCertificateSuccess redraws with the
                // returned record.
                mPresenter.cancelCertificate(info.getId());
                break;
        }
    }


    /**
     * Builds a fresh photo helper rooted at a folder on external storage and launches its
     * take-photo intent under RC_CHOOSE_PHOTO. Any exception from building or starting the intent
     * is caught and ignored, leaving the screen unchanged.
     */
    private void toSelectImage(boolean allowCamera) {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "MeetTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        Intent photoPickerIntent = null;
        try {
            photoPickerIntent = mPhotoHelper.getTakePhotoIntent();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission leads to toSelectImage(false). Otherwise, including an empty
        // result array, toSelectImage(true) runs.
        if (requestCode == Constants.REQUEST_CODE_REQUEST_CAMERA) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    toSelectImage(false);
                    return;
                }
            }
            toSelectImage(true);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the helper's pending camera path so a recreated activity can still read it in
        // onActivityResult.
        BGAPhotoHelper.onSaveInstanceState(mPhotoHelper, outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After recreation the helper may not exist yet, so one is rebuilt with the same folder
        // before its state is restored into it.
        if (mPhotoHelper == null) {
            mPhotoHelper = new BGAPhotoHelper(new File(Environment.getExternalStorageDirectory(), "MeetTakePhoto"));
        }
        BGAPhotoHelper.onRestoreInstanceState(mPhotoHelper, savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the helper's camera file path becomes cropFilePath and is shown. Because
        // the head hint is hidden first, the check below depends only on name and phone.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // The single path is wrapped in a list and its first element is taken, which yields
            // that same path.
            List<String> data1 = new ArrayList<>(Arrays.asList(mPhotoHelper.getCameraFilePath()));
            String photoPath = data1.get(0);
            tvHeadContent.setVisibility(View.GONE);
            ivHead.setVisibility(View.VISIBLE);
            cropFilePath = photoPath;
            ivHead.setImageURI(Uri.parse(cropFilePath));

            if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etName.getText().toString()) || tvHeadContent.getVisibility() != View.GONE) {
                btnSubmit.setEnabled(false);
            } else {
                btnSubmit.setEnabled(true);
            }
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == Activity.RESULT_OK) {
            tvHeadContent.setVisibility(View.GONE);
            ivHead.setVisibility(View.VISIBLE);
            cropFilePath = mPhotoHelper.getCropFilePath();
            ivHead.setImageURI(Uri.parse(cropFilePath));
            if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etName.getText().toString()) || tvHeadContent.getVisibility() != View.GONE) {
                btnSubmit.setEnabled(false);
            } else {
                btnSubmit.setEnabled(true);
            }
        }
    }

    /**
     * Payment-success bus event, delivered on the main thread. It closes the normal-flow pay
     * dialog if one was opened and re-queries the status for the current record's type.
     */
    @Subscribe(code = Constants.WECHAT_PAY_AUTH_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onNewMessage(WeChatPayMessageEvent payMessageEvent) {
        if (lDialog != null) {
            lDialog.dismiss();
        }
        if (info.getType() == CertTypeEnum.NORMAL.getTypeCode()) {
            mPresenter.myCertificateStatus(CertTypeEnum.NORMAL.getTypeCode());
        } else {
            mPresenter.myCertificateStatus(CertTypeEnum.FAST.getTypeCode());
        }
    }

    /**
     * Maps a normal record's status to the button label, form editability and the success, fail
     * and cancel labels. The label keeps its default submit text for NOT_REQUEST_CERT and for any
     * status not listed.
     */
    private void changeSubmitState(CertStatusEnum status, Certificate info) {
        String btn = "提交认证";
        switch (status) {
            case WAITING_PAY:
                // The integer amount picks one of two wordings, the first for amounts below 10.
                if (info.getPayAmount().intValue() < 10) {
                    btn = "缴纳保证金￥" + info.getPayAmount().intValue() + " (限时优惠,随时可退)";
                } else {
                    btn = "缴纳保证金￥" + info.getPayAmount().intValue() + " (随时可退)";
                }
                // The form is locked while payment is pending; the button stays enabled so it can
                // open the pay dialog.
                editInfoEnable(false);
                tvAuthSuccess.setText("您离获得认证标识仅差一步！");
                tvAuthSuccess.setVisibility(View.VISIBLE);
                btnSubmit.setEnabled(true);
                break;
            case NOT_REQUEST_CERT:
                // Same enable rule as the watchers: name, phone and a photo are all required.
                if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etName.getText().toString()) || tvHeadContent.getVisibility() != View.GONE) {
                    btnSubmit.setEnabled(false);
                } else {
                    btnSubmit.setEnabled(true);
                }
                editInfoEnable(true);
                break;
            // Under review: everything is locked and only cancel is offered.
            case AUDITING:
                btn = "认证中";
                editInfoEnable(false);
                tvAuthSuccess.setVisibility(View.GONE);
                tvAuthFail.setVisibility(View.GONE);
                tvCancelAuth.setVisibility(View.VISIBLE);
                btnSubmit.setEnabled(false);
                break;
            case AUDIT_PASS:
                btn = "完成认证";
                tvAuthSuccess.setVisibility(View.VISIBLE);
                tvAuthSuccess.setText("恭喜您，已获得认证标识！");
                editInfoEnable(false);
                btnSubmit.setEnabled(false);
                break;
            // Failed: editing and resubmission are opened again, and the server's comments are
            // shown.
            case AUDIT_FAILED:
                btn = "重新提交";
                btnSubmit.setEnabled(true);
                editInfoEnable(true);
                tvCancelAuth.setVisibility(View.GONE);
                tvAuthSuccess.setVisibility(View.GONE);
                tvAuthFail.setVisibility(View.VISIBLE);
                tvAuthFail.setText("认证失败: " + info.getComments());
                break;
        }
        btnSubmit.setText(btn);
    }

    /**
     * Locks or unlocks both text fields and the portrait area, so a locked form also blocks the
     * photo click.
     */
    private void editInfoEnable(boolean enable) {
        etName.setEnabled(enable);
        etPhone.setEnabled(enable);
        clHead.setEnabled(enable);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_girl_auth;
    }

    /**
     * Upload reply: the returned value replaces the local path, so a later submit sees a URL and
     * skips the upload. The normal application is then sent.
     */
    @Override
    public void batchImageConvertSuccess(String data) {
        cropFilePath = data;
        mPresenter.applyForCertNormal(etName.getText().toString(), etPhone.getText().toString(), cropFilePath);
    }

    @Override
    public void batchImageConvertFailure(int code, String message) {
        ToastUtil.toastShortMessage(message);
    }

    /**
     * Stores the record and takes its portrait as cropFilePath, so a submit without a new photo
     * reuses the server URL.
     */
    @Override
    public void myCertificateStatusSuccess(Certificate info) {
        this.info = info;
        cropFilePath = this.info.getPortrait();
        refreView(info);
        LogUtil.d(TAG, info.toString());
    }

    /**
     * Opens the deposit dialog with the amount from this.info, the record loaded before applying,
     * not from the argument. Payment success re-queries the fast status after 2000 ms; this dialog
     * is not kept in lDialog.
     */
    @Override
    public void applyForCertFastSuccess(Certificate info) {
        isRequestCert = true;
        DialogUtil.createPayForWay(PayForEnum.SECURITY_DEPOSIT, String.valueOf(CertTypeEnum.FAST.getTypeCode()), this.info.getPayAmount().intValue(), new DialogUtil.OnPayResultListener() {
            @Override
            public void onSuccess() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.myCertificateStatus(CertTypeEnum.FAST.getTypeCode());
                    }
                }, 2000);
            }
        });
    }

    /**
     * Marks that an application was made and redraws from the returned record.
     */
    @Override
    public void applyForCertNormalSuccess(Certificate info) {
        isRequestCert = true;
        refreView(info);
        LogUtil.d(TAG, info.toString());
    }

    /**
     * Redraws from the record returned after cancelling.
     */
    @Override
    public void cancelCertificateSuccess(Certificate info) {
        refreView(info);
        LogUtil.d(TAG, info.toString());
    }

    /**
     * Failures reported here only show the message as a toast; the view is left as it was.
     */
    @Override
    public void operationCertificateFailure(int code, String message) {
        ToastUtil.toastShortMessage(message);
    }

    /**
     * System back also logs the exit event with the time spent on the page.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StatisticDataUpload.UploadEvent(AuthenticationEvent.builder()
                .action(AuthenticationAction.STOP_PAGE)
                .isRequestCert(isRequestCert)
                .duration(System.currentTimeMillis()-comeInTime)
                .pageIndex(AuthenticationPageIndex.CERT_PAGE).build());
    }
}
