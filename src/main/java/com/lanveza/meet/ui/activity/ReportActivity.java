/*
 * Collects a report against one user: a reason text, one label picked from a fixed list, and at
 * least one picture, then uploads the pictures and sends the report. Text edits, label changes and
 * photo-grid changes all call saveBtnStatusChange, so the submit button's look follows whether
 * those three inputs are filled. Submitting compresses the local pictures on the disk executor and
 * passes them to the presenter's batchImageConvertUrl. Its success callback puts the chosen label
 * in front of the text and calls addReport, and a successful report closes the screen.
 */
package com.lanveza.meet.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.enums.ReportTypeEnum;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.PermissionUtils;
import com.lanveza.meet.common.util.TinyPictureUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.ActivityReportContract;
import com.lanveza.meet.presenter.ActivityReportPresenter;
import com.lanveza.meet.ui.adapter.AdapterReportType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:举报页
 *
 */
public class ReportActivity extends BaseActivity<ActivityReportPresenter> implements ActivityReportContract.View {
    private static final int ABLUM_REQUEST = 124;
    private static final int REQUEST_CODE_CROP = 3;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.report_type)
    TabFlowLayout reportType;//标签模块
    @BindView(R.id.report_pic)
    BGASortableNinePhotoLayout reportPic;//图片模块
    @BindView(R.id.tv_submit)
    TextView tvBindFinish;
    private BGAPhotoHelper mPhotoHelper;
    /**
     * Id of the reported user, read from the "userId" extra. It is 0 when the extra is absent and
     * is passed unchanged to addReport.
     */
    private long userId;

    @Override
    public int onBindLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void initData() {
        userId = getIntent().getLongExtra("userId",0);
    }

    /**
     * Request codes that onActivityResult matches to tell picker results (RC_CHOOSE_PHOTO) from
     * preview results (RC_PHOTO_PREVIEW).
     */
    private static final int RC_CHOOSE_PHOTO = 1;//选照片的requestCode
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Labels in display order. Positions from the tag layout's select listener index into this
     * list, so currentSelectType doubles as a list index.
     */
    private List<String> labelList;
    /**
     * Index of the selected label, with -1 meaning none. savePicture and saveBtnStatusChange both
     * treat -1 as an unfilled form.
     */
    private int currentSelectType = -1;

    @Override
    public void initView() {
        tvTopTitle.setText("举报");
        // Runs before any input exists, so the button starts in its grey look: the text is empty
        // and currentSelectType is still -1.
        saveBtnStatusChange();
        labelList = new ArrayList<>();
        labelList.add("诈骗");
        labelList.add("广告");
        labelList.add("色情");
        labelList.add("涉政");
        labelList.add("骚扰");
        labelList.add("其他");
        AdapterReportType adapterReportType = new AdapterReportType(this, labelList);
        reportType.setAdapter(adapterReportType);
        // With at most one selectable tag, the listener's set holds zero or one position, so
        // taking its first element is enough.
        reportType.setMaxSelectCount(1);
        reportType.setOnSelectListener(selectPosSet -> {
            // Tapping the second tag gives {1}, so currentSelectType is 1. Deselecting empties the
            // set and resets it to -1.
            currentSelectType = selectPosSet.size() > 0 ? selectPosSet.iterator().next() : -1;
            saveBtnStatusChange();
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveBtnStatusChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initPictureView();
    }

    private void initPictureView() {
        reportPic.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                saveBtnStatusChange();
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Both storage and camera access are required before the picker is offered a
                // camera directory.
                final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                // Three paths: already granted opens the picker with camera; not granted but
                // SpConfig allows a check for the "ReportActivityCamera" key records the check
                // time and asks; otherwise the picker opens without camera. When the request call
                // returns true the picker opens at once; otherwise onRequestPermissionsResult
                // handles the answer.
                if (PermissionUtils.checkPermission(ReportActivity.this, perms)) {
                    toSelectImage(true);
                } else if (SpConfig.getInstance().getCanCheckPermission("ReportActivityCamera")) {
                    SpConfig.getInstance().setCheckPermissionTime("ReportActivityCamera");
                    if (PermissionUtils.requestPermissions(ReportActivity.this, perms, Constants.REQUEST_CODE_REQUEST_CAMERA)) {
                        toSelectImage(true);
                    }
                } else {
                    toSelectImage(false);
                }
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // A preview opens only when the grid holds photos; an empty grid ignores the tap.
                if (models != null && models.size() > 0) {
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(ReportActivity.this)
                            .previewPhotos(models) /* 当前预览的图片路径集合*/
                            .selectedPhotos(models) /*当前已选中的图片路径集合*/
                            .maxChooseCount(reportPic.getMaxItemCount()) /* 图片选择张数的最大值*/
                            .currentPosition(position) /* 当前预览图片的索引*/
                            .isFromTakePhoto(false) /* 是否是拍完照后跳转过来*/
                            .build();
                    // onActivityResult handles this under RC_PHOTO_PREVIEW by replacing the grid
                    // with the selection kept in the preview, so photos unselected there leave the
                    // grid.
                    startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removing the last photo makes the form incomplete, so the button state is
                // recomputed.
                reportPic.removeItem(position);
                saveBtnStatusChange();
            }
        });
    }

    /**
     * With isCamera false no camera directory is passed to the picker. The choose limit tops the
     * grid up to six: with 2 photos already present, at most 4 more can be picked.
     */
    public void toSelectImage(boolean isCamera) {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "MeetTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        Intent choosePhotoIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(isCamera ? takePhotoDir : null)
                .maxChooseCount(6 - reportPic.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        startActivityForResult(choosePhotoIntent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 存储与相机权限请求结果，未全部授权时不提供拍照
        if (requestCode == Constants.REQUEST_CODE_REQUEST_CAMERA) {
            // Any denied entry opens the picker without camera and stops; only when no entry is
            // denied does the camera variant open.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    this.toSelectImage(false);
                    return;
                }
            }
            this.toSelectImage(true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the existing grid, and only when the picker returned
        // RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            reportPic.addMoreData(selectedPhotos);
            saveBtnStatusChange();
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            reportPic.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            saveBtnStatusChange();
        }
    }


    /**
     * Back closes the screen; submit runs the checks and the upload in savePicture.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                savePicture();
                break;
        }
    }

    /**
     * picWallList is the grid's paths at submit time; picWallListBeforeConvert keeps only the
     * local ones that need uploading.
     */
    ArrayList<String> picWallList = new ArrayList<>();
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();
    /**
     * Kept in a field because batchImageConvertSuccess runs later, after the upload, and needs the
     * label chosen at submit time.
     */
    private String submitLabel;

    public void savePicture() {
        // Checks run in the order reason, label, pictures; the first one that fails shows its
        // toast and returns, so each tap shows one message.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtil.toastShortMessage("记得填写举报理由哦");
            return;
        }
        if (currentSelectType == -1){
            ToastUtil.toastShortMessage("至少选择1个标签哦");
            return;
        }
        submitLabel = labelList.get(currentSelectType);
        picWallList = reportPic.getData();
        if (picWallList.size() == 0) {
            ToastUtil.toastShortMessage("至少要上传1张图片哦");
            return;
        }
        picWallListBeforeConvert.clear();
        // 过滤掉不需要转换的地址，只转换本地图片
        for (int i = 0; i < picWallList.size(); i++) {
            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                picWallListBeforeConvert.add(picWallList.get(i));
            }
        }
        // The array is built here and then overwritten slot by slot with the compressed files on
        // the background thread.
        File[] files = new File[picWallListBeforeConvert.size()];
        for (int i = 0; i < picWallListBeforeConvert.size(); i++) {
            files[i] = new File(picWallListBeforeConvert.get(i));
        }
        // Compression and the start of the upload run on the diskIO executor, so
        // batchImageConvertUrl is called from that thread, not the UI thread.
        AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                //先压缩图片
                for (int i = 0; i < files.length; i++) {
                    files[i] = TinyPictureUtil.getFile(files[i]);
                }
                mPresenter.batchImageConvertUrl(files);
            }
        });
    }

    /**
     * 显示保存按钮状态变化
     */
    private void saveBtnStatusChange() {
        // Uses the same three conditions as savePicture: any missing input gives grey text and the
        // unfinished drawable. The button stays clickable either way, because savePicture repeats
        // the checks.
        if (TextUtils.isEmpty(etContent.getText().toString()) || currentSelectType == -1 || reportPic.getData().size() == 0) {
            tvBindFinish.setTextColor(Color.parseColor("#CCCCCC"));
            // Drawables are looked up by name at runtime through getIdentifier, not through R
            // constants.
            tvBindFinish.setBackgroundResource(getResources().getIdentifier("shape_bac_login_unfinish", "drawable", getPackageName()));
        } else {
            tvBindFinish.setTextColor(getResources().getColor(android.R.color.white));
            tvBindFinish.setBackgroundResource(getResources().getIdentifier("shape_bac_login", "drawable", getPackageName()));
        }
    }


    /**
     * 多图转换上传成功回调
     *
     * @param result
     */
    @Override
    public void batchImageConvertSuccess(String[] result) {
        String content = etContent.getText().toString();
        // For label "广告" and text "spam" the content sent is "(广告)spam". The uploaded results are
        // sent as one JSON string.
        String label = "("+submitLabel+")";
        content = label+content;
        mPresenter.addReport(userId,content, JsonUtil.toJson(result), ReportTypeEnum.REPORT);
    }

    /**
     * 多图转换上传失败回调
     *
     * @param code
     * @param msg
     */
    @Override
    public void batchImageConvertFailure(int code, String msg) {
        // The form is left as it was, so the user can tap submit again and restart compression and
        // upload.
        ToastUtil.toastShortMessage("请重试");
    }

    /**
     * 举报成功回调
     */
    @Override
    public void addReportSuccess(String msg) {
        // Shows the server's message, then closes the report screen.
        ToastUtil.toastShortMessage(msg);
        finish();

    }

    /**
     * 举报失败回调
     */
    @Override
    public void addReportFailure(int code, String msg) {
        // The screen stays open with its inputs intact, so the report can be sent again.
        ToastUtil.toastShortMessage(msg);
    }

}
