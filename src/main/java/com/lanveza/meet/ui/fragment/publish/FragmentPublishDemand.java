package com.lanveza.meet.ui.fragment.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.enums.ReportTypeEnum;
import com.lanveza.meet.common.util.AntiShakeUtils;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.TinyPictureUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.FragmentPublishDemandContract;
import com.lanveza.meet.presenter.FragmentPublishDemandPresenter;
import com.lanveza.meet.util.InterceptUtil;

import java.io.File;
import java.util.ArrayList;

public class FragmentPublishDemand extends BaseFragment<FragmentPublishDemandPresenter> implements FragmentPublishDemandContract.View {
    private final static int RC_CHOOSE_PHOTO = 1; // 挑选图片的请求码
    private final static int RC_PHOTO_PREVIEW = 2; // 预览图片的请求码
    private static final int REQUEST_CODE_CROP = 3;

    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.tv_expand_content)
    TextView tvExpandContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_limit)
    TextView tvContentLimit;
    @BindView(R.id.report_pic)
    BGASortableNinePhotoLayout reportPic;
    @BindView(R.id.tv_submit)
    TextView tvBindFinish;

    private BGAPhotoHelper mPhotoHelper;

    /**
     * Replaced with the photo layout's current list on each submit.
     */
    ArrayList<String> picWallList = new ArrayList<>();

    /**
     * The viewTag goes into the arguments and is later set as the root view's tag in initView.
     */
    public static FragmentPublishDemand newInstance(int viewTag) {
        FragmentPublishDemand mPublishDemand = new FragmentPublishDemand();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        mPublishDemand.setArguments(bundle);
        return mPublishDemand;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_publish_demand;
    }

    @Override
    public void initView() {
        //设置ChildFragment tag
        mRootView.setTag(getArguments().getInt("viewTag"));

        // Called before any listener is attached, so the button starts in its grey state when the
        // form is empty.
        saveBtnStatusChange();

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the current length against 200, for example 15 characters gives "15/200".
                // Nothing here stops input beyond 200.
                tvContentLimit.setText(s.length() + "/200");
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
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Passing false gives the picker no camera directory, so the add tile only picks
                // from existing images.
                toSelectImage(false);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                reportPic.removeItem(position);
                saveBtnStatusChange();
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The preview opens only when pictures exist. Its result replaces the whole list
                // in onActivityResult, so unselecting a picture in the preview removes it.
                if (models != null && models.size() > 0) {
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
                            .previewPhotos(models) // 当前预览的图片路径集合
                            .selectedPhotos(models) // 当前已选中的图片路径集合
                            .maxChooseCount(reportPic.getMaxItemCount()) // 图片选择张数的最大值
                            .currentPosition(position) // 当前预览图片的索引
                            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                            .build();
                    startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
                }
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                saveBtnStatusChange();
            }
        });
    }

    public void toSelectImage(boolean isTakePhpto) {
        // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "MeetTakePhoto");

        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);

        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getContext())
                .cameraFileDir(isTakePhpto ? takePhotoDir : null)
                .maxChooseCount(6 - reportPic.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();

        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }


    @Override
    public void initData() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Selected paths are appended to the pictures already shown, not put in their place.
            ArrayList<String> photos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            reportPic.addMoreData(photos);
            saveBtnStatusChange();
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // This branch does not test resultCode. The whole list is set from whatever selection
            // the preview returns.
            reportPic.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            saveBtnStatusChange();
        }
    }

    /**
     * 按钮状态变换
     */
    private void saveBtnStatusChange() {
        // The button is grey only when the text is empty and no picture is attached. The
        // background drawable is found by name through getIdentifier.
        if (TextUtils.isEmpty(etContent.getText().toString()) && reportPic.getData().size() == 0) {
            tvBindFinish.setTextColor(Color.parseColor("#CCCCCC"));
            tvBindFinish.setBackgroundResource(getResources().getIdentifier("shape_bac_login_unfinish", "drawable", getActivity().getPackageName()));
        } else {
            tvBindFinish.setTextColor(getResources().getColor(android.R.color.white));
            tvBindFinish.setBackgroundResource(getResources().getIdentifier("shape_bac_login", "drawable", getActivity().getPackageName()));
        }
    }


    @OnClick({R.id.relativeLayout, R.id.tv_expand, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Clicks that AntiShakeUtils rejects are dropped before any action runs.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.relativeLayout:
            case R.id.tv_expand:
                // Toggles the hint text. The label is then chosen from the new visibility, so it
                // reads "收起" while the text is shown.
                tvExpandContent.setVisibility(tvExpandContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tvExpand.setText(tvExpandContent.getVisibility() == View.VISIBLE ? "收起" : "展开");
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Reused on each submit and cleared first, so paths from an earlier submit never carry over.
     */
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();

    public void submit() {
        // Submission stops when the login check returns false.
        if (!InterceptUtil.LoginIntercept(true)) {
            return;
        }
        // 获取图片附件List
        picWallList = reportPic.getData();

        // Same empty test as the button styling, but here the user gets a prompt instead of a
        // request.
        if (TextUtils.isEmpty(etContent.getText().toString()) && picWallList.size() == 0) {
            ToastUtil.toastShortMessage("请写下您的建议内容或图片吧");
            return;
        }

        if (picWallList.size() != 0) {
            picWallListBeforeConvert.clear();
            for (int i = 0; i < picWallList.size(); i++) {
                if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                    picWallListBeforeConvert.add(picWallList.get(i));
                }
            }

            File[] files = new File[picWallListBeforeConvert.size()];

            for (int i = 0; i < picWallListBeforeConvert.size(); i++) {
                files[i] = new File(picWallListBeforeConvert.get(i));
            }

            //  内部类实现
            AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < files.length; i++) {
                        files[i] = TinyPictureUtil.getFile(files[i]); //压缩图片
                    }
                    mPresenter.batchImageConvertUrl(files);
                }
            });


        } else {
            // With no pictures, the report goes out directly with an empty image string.
            mPresenter.addReport(0l, etContent.getText().toString(), "", ReportTypeEnum.REQUIREMENT_GATHERING);
        }

    }


    /**
     * 批量上传图片成功,url返回
     *
     * @param urlString
     */
    @Override
    public void batchImageConvertSuccess(String[] urlString) {

        // The text is read when the upload callback arrives, so edits made during the upload are
        // included.
        String content = etContent.getText().toString();

        // The uploaded URLs are sent as one JSON string alongside the text.
        mPresenter.addReport(0l, content, JsonUtil.toJson(urlString), ReportTypeEnum.REQUIREMENT_GATHERING);
    }

    @Override
    public void batchImageConvertFailure(int errorCode, String errorMsg) {
        // Only a toast is shown. The text and pictures stay, so the user can submit again.
        ToastUtil.toastShortMessage("请重试");
    }

    @Override
    public void addReportSuccess(String message) {
        // Clearing the text and pictures and then restyling returns the button to grey.
        etContent.setText("");
        reportPic.setData(null);
        saveBtnStatusChange();
        ToastUtil.toastShortMessage(message);
    }

    @Override
    public void addReportFailure(int errorCode, String errorMsg) {
        // Shows the presenter's error message directly.
        ToastUtil.toastShortMessage(errorMsg);
    }


}
