/*
 * Runs the second step of profile completion, where the user picks personality labels from a list
 * that depends on gender, chooses a specialty through a dialog, and builds a photo wall of up to
 * six pictures before submitting. initData sets up labelList and selectItem and pre-selects cached
 * labels and photos, and initView depends on both. On submit, savePicture checks the input,
 * compresses local photo files on a disk-IO thread and hands them to the presenter for upload.
 * batchImageConvertSuccess then puts the returned URLs in place of the local paths and submits the
 * whole profile. saveBtnStatusChange runs after every label or photo change to restyle the submit
 * button.
 */
package com.lanveza.meet.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.content.pm.PackageManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.PermissionUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.TinyPictureUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.ActivityMineCompleteLabelContract;
import com.lanveza.meet.presenter.mine.ActivityMineCompleteLabelPresenter;
import com.lanveza.meet.sdk.lbs.LocationSDK;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.CompleteInfoPageAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.CompleteInfoPageBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.CompleteInfoPageIndex;
import com.lanveza.meet.sdk.umeng.statistic.event.CompleteInfoEvent;
import com.lanveza.meet.ui.adapter.AdapterLabelItemType;
import com.lanveza.meet.util.PublishAdeptDialog;
import com.lanveza.meet.util.UserInfoConvertUtil;
import com.lanveza.meet.util.UserInfoHandleUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 完善资料第二步：标签、擅长、上传图片
 */
public class MineCompleteLabelActivity extends BaseActivity<ActivityMineCompleteLabelPresenter> implements ActivityMineCompleteLabelContract.View {

    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_bind_finish)
    TextView tvBindFinish;
    @BindView(R.id.tv_adept_content)
    TextView tvAdeptContent;
    @BindView(R.id.cl_girl_pic)
    ConstraintLayout clGirlPic;
    @BindView(R.id.personal_pic)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.fl_label)
    TabFlowLayout flLabel;

    /**
     * Request codes that onActivityResult uses to tell the photo picker, the photo preview and the
     * crop result apart.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int REQUEST_CODE_CROP = 3;
    /**
     * Stays 0 until the specialty dialog returns a choice, so a submit without one sends 0 for
     * both ids.
     */
    Long publishContentId = 0l;// 擅长

    Long categoryId = 0l;
    /**
     * Positions into labelList, not label texts; the flow layout's listener replaces the whole set
     * on each selection.
     */
    private Set<Integer> selectItem;

    private List<String> labelList;//个人标签集合
    private BGAPhotoHelper mPhotoHelper;

    /**
     * Holds the grid's photo list from the last submit; batchImageConvertSuccess overwrites its
     * local paths with uploaded URLs.
     */
    ArrayList<String> picWallList = new ArrayList<>();
    private List<String> labelSelectList;//选中的标签字段List
    /**
     * Local file paths from the last submit that still need uploading, kept in the same order as
     * they appear in picWallList.
     */
    ArrayList<String> picWallListBeforeConvert;

    public MineCompleteLabelActivity() {
        picWallListBeforeConvert = new ArrayList<>();
    }

    @Override
    public void initData() {
        StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder().action(CompleteInfoPageAction.COMEIN_PAGE)
                .pageIndex(CompleteInfoPageIndex.TWO).build());
        labelSelectList = new ArrayList<>();
        selectItem = new HashSet<>();
        UserInfo currentUserInfo = RuntimeData.getInstance().getUserInfo();
        SystemConfigClient systemConfig = RuntimeData.getInstance().getSystemConfigClient();
        // Only a gender that maps to BOY gets the boy label JSON; every other value, including
        // unmapped ones, gets the girl list.
        labelList = (List) JsonUtil.fromJsonToList(GenderEnum.getByValue(currentUserInfo.getGender()) == GenderEnum.BOY ? systemConfig.getCharacterBoyJson() : systemConfig.getCharacterGirlJson());

        //缓存中存在已选标签，默认选中相应标签
        List<String> strings =
                UserInfoConvertUtil.convertCharacterLabelToList(currentUserInfo.getCharacterLabel(), "");
        // Cached labels that are missing from the current list are dropped, for example cached [A,
        // C] against list [A, B, C] selects positions {0, 2}.
        for (String s : strings) {
            int j = labelList.indexOf(s);
            if (j != -1) {
                selectItem.add(j);
                labelSelectList.add(s);
            }
        }

        //回显已上传的图片
        if (!StringUtil.empty(RuntimeData.getInstance().getUserInfo().getPhotos())) {
            // Shows photos uploaded earlier again, so their entries are http(s) URLs rather than
            // local paths.
            mPhotosSnpl.setData((ArrayList) JsonUtil.fromJsonToList(RuntimeData.getInstance().getUserInfo().getPhotos()));
        }
    }

    @Override
    public void initView() {
        // Shows the selected count against the limit, for example " (2/3)" with two labels chosen.
        tvSelect.setText(" (" + selectItem.size() + "/3)");

        if (labelList != null) {
            AdapterLabelItemType adapterAttr = new AdapterLabelItemType(this, labelList);
            flLabel.setAdapter(adapterAttr);
            // The layout is capped at three selections, and savePicture requires at least three,
            // so a valid submit has exactly three labels.
            flLabel.setMaxSelectCount(3);
            // 如果有以前选择的标签
            if (selectItem.size() > 0) {
                // Pre-selection is passed only when cached labels matched, so an empty set leaves
                // the adapter's default state.
                adapterAttr.setSelectedList(selectItem);
            }
            flLabel.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    selectItem = selectPosSet;
                    tvSelect.setText(" (" + selectItem.size() + "/3)");
                    //改变按钮颜色
                    saveBtnStatusChange();
                }
            });
        }

        //改变按钮颜色
        saveBtnStatusChange();

        //初始化照片
        initPictureView();
    }


    private void initPictureView() {
        mPhotosSnpl.setDelegate(new BGASortableNinePhotoLayout.Delegate() {

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                    View view,
                    int position, ArrayList<String> models) {

                //请求相机、存储权限
                final String[] permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};

                // Having both storage and camera permission turns on the camera option in the
                // picker.
                if (PermissionUtils.checkPermission(MineCompleteLabelActivity.this, permissions)) {
                    //拥有权限，
                    toSelectImage(true);
                    return;
                }

                // Requests are limited by a stored check keyed by this activity's name; the time
                // is saved before asking. A true return opens the picker at once, otherwise the
                // system answer comes back through onRequestPermissionsResult. When asking is not
                // allowed, the picker opens without a camera.
                if (SpConfig.getInstance().getCanCheckPermission("MineCompleteLabelActivity")) {
                    //没有权限，允许再次请求时，请求权限
                    SpConfig.getInstance().setCheckPermissionTime("MineCompleteLabelActivity");
                    if (PermissionUtils.requestPermissions(MineCompleteLabelActivity.this, permissions, Constants.REQUEST_CODE_REQUEST_CAMERA)) {
                        toSelectImage(true);
                    }
                } else {
                    //没有权限，暂不允许请求时，直接转
                    toSelectImage(false);
                }
            }


            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                    View view,
                    int position,
                    String model,
                    ArrayList<String> models) {
                // Removing a photo can leave the grid empty, so the button state is computed
                // again.
                mPhotosSnpl.removeItem(position);
                saveBtnStatusChange();
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view,
                    int position,
                    String model,
                    ArrayList<String> models) {
                // Opens a preview with every current photo pre-selected; the kept selection comes
                // back under RC_PHOTO_PREVIEW.
                if (models != null && models.size() > 0) {
                    // 预览图片
                    Intent photoPickerPreviewIntent =
                            new BGAPhotoPickerPreviewActivity.IntentBuilder(MineCompleteLabelActivity.this)
                                    .previewPhotos(models)
                                    .selectedPhotos(models)
                                    .maxChooseCount(mPhotosSnpl.getMaxItemCount())
                                    .currentPosition(position)
                                    .isFromTakePhoto(false)
                                    .build();
                    startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
                }
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                    int fromPosition,
                    int toPosition,
                    ArrayList<String> models) {
                // Recomputed here as well, though reordering leaves the photo count unchanged.
                saveBtnStatusChange();
            }
        });
    }


    /**
     * 照片选择
     */
    public void toSelectImage(boolean hasPermission) {
        // A new helper is made on each call, and onActivityResult reads the crop file path from
        // it.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "MeetTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        // Caps the picker at the free slots of a six-photo wall, for example 4 photos already
        // shown leaves 2. A null camera directory turns off taking photos.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(hasPermission ? takePhotoDir : null) // 拍照后照片的存放目录，不传递该参数的话就没有拍照功能
                .maxChooseCount(6 - mPhotosSnpl.getItemCount()) // 最多选择照片张数
                .selectedPhotos(null) // 当前已选中的照片
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();

        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.REQUEST_CODE_REQUEST_CAMERA) {
            // A single denied permission is enough to open the picker without the camera.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //有权限被拒绝
                    toSelectImage(false);
                    return;
                }
            }
            //拥有权限，
            toSelectImage(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photos from the picker are added after the existing ones, not in their place.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            mPhotosSnpl.addMoreData(selectedPhotos);
            saveBtnStatusChange();
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            saveBtnStatusChange();
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            ArrayList<String> selectedPhotos = new ArrayList<>();
            String cropFilePath = mPhotoHelper.getCropFilePath();
            selectedPhotos.add(cropFilePath);
            mPhotosSnpl.addMoreData(selectedPhotos);
            saveBtnStatusChange();
        }
    }

    @OnClick({R.id.tv_bind_finish,
            R.id.iv_back,
            R.id.clPublishContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clPublishContent:
                // The dialog returns the content id, the category id and the display text; that
                // text is what gets submitted as the specialty.
                PublishAdeptDialog.createChooseDialog(this, (integer, integer2, string) -> {
                    tvAdeptContent.setText(string);
                    publishContentId = integer;
                    categoryId = integer2;
                }, true, 0, false);
                break;

            case R.id.tv_bind_finish:
                savePicture();
                StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder().action(CompleteInfoPageAction.BUTTON_CLICK)
                        .pageIndex(CompleteInfoPageIndex.TWO).btnClick(CompleteInfoPageBtnClick.SUBMIT).build());
                break;
            case R.id.iv_back:
                break;
            default:
                break;
        }
    }

    public void savePicture() {

        // Labels are checked before photos, so with both missing only the label message appears.
        if (selectItem.size() < 3) {
            ToastUtil.toastShortMessage("至少选择3个标签哦");
            return;
        }
        picWallList = mPhotosSnpl.getData();
        if (picWallList.size() == 0) {
            ToastUtil.toastShortMessage("至少要上传1张图片哦");
            return;
        }

        // Rebuilds the label texts in list order, not tap order, for example selected {2, 0} gives
        // [list[0], list[2]].
        labelSelectList.clear();
        for (int i = 0; i < labelList.size(); i++) {
            if (selectItem.contains(i)) {
                labelSelectList.add(labelList.get(i));
            }
        }

        // 记录不是http开头的图片，即未上传的本地图片
        picWallListBeforeConvert.clear();
        for (int i = 0; i < picWallList.size(); i++) {
            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                picWallListBeforeConvert.add(picWallList.get(i));
            }
        }
        
        final File[] files = new File[picWallListBeforeConvert.size()];
        for (int i = 0; i < picWallListBeforeConvert.size(); i++) {
            files[i] = new File(picWallListBeforeConvert.get(i));
        }

        // 没有新选的本地图片，直接提交
        if (files.length == 0) {
            // When every photo is already a URL, the profile is submitted right away with no
            // upload.
            mPresenter.completeUserInfoDetailTwo(categoryId, publishContentId, tvAdeptContent.getText().toString(),
                    JsonUtil.toJson(picWallList), JsonUtil.toJson(labelSelectList));
            return;
        }

        // 压缩图片
        AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Each entry of the array is replaced with its compressed file, and the whole
                // array is uploaded afterwards. The background thread keeps the compression work
                // off the UI thread.
                for (int i = 0; i < files.length; i++) {
                    // 压缩图片
                    files[i] = TinyPictureUtil.getFile(files[i]);
                }
                // 转url
                if (mPresenter != null) {
                    // The presenter is checked again because this runs later on another thread.
                    mPresenter.batchImageConvertUrl(files);
                }
            }
        });
    }

    /**
     * 改变按钮的状态(用户输入、选择后好看些)
     */
    private void saveBtnStatusChange() {

        // Uses the same two checks as savePicture, at least three labels and one photo, to pick
        // the active or inactive style.
        if (selectItem.size() >= 3 && mPhotosSnpl.getData().size() != 0) {
            tvBindFinish.setTextColor(this.getResources().getColor(android.R.color.white));
            // The background drawable is looked up by its resource name at runtime instead of
            // through R.
            tvBindFinish.setBackgroundResource(this.getResources().getIdentifier("shape_bac_login", "drawable",
                    this.getPackageName()));
        } else {
            tvBindFinish.setTextColor(Color.parseColor("#CCCCCC"));
            tvBindFinish.setBackgroundResource(this.getResources().getIdentifier("shape_bac_login_unfinish",
                    "drawable", this.getPackageName()));
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed after logging, so it never closes this screen; the success
        // callback is what calls finish.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder().action(CompleteInfoPageAction.BACK)
                    .pageIndex(CompleteInfoPageIndex.TWO).build());
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void batchImageConvertSuccess(String[] url) {
        //把原本非http开头的地址，替换成http地址
        int iTem = 0;
        for (int i = 0; i < picWallList.size(); i++) {
            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                // If fewer URLs come back than there are local entries, the remaining entries stay
                // as local paths.
                if (iTem < url.length) {
                    picWallList.set(i, url[iTem]);
                    iTem = iTem + 1;
                }
            }
        }
        mPresenter.completeUserInfoDetailTwo(categoryId, publishContentId, tvAdeptContent.getText().toString(), JsonUtil.toJson(picWallList), JsonUtil.toJson(labelSelectList));
    }

    @Override
    public void batchImageConvertFailure(int errorCode, String message) {
        ToastUtil.toastShortMessage(message);
    }

    @Override
    public void completeUserInfoDetailTwoSuccess(UserInfo userInfo) {
        // The cached user info is updated with the server's result before the success event is
        // logged and the screen closes.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        LogUtil.d(TAG, "completeUserInfoDetailTwoSuccess ： " + userInfo.toString());
        // 第二项资料填写完成
        StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder().action(CompleteInfoPageAction.SUCCESS)
                .pageIndex(CompleteInfoPageIndex.TWO).build());
        finish();

    }

    @Override
    public void completeUserInfoDetailTwoFailure(int errorCode, String message) {
        ToastUtil.toastShortMessage(message);
        // The info string joins the fields with no separator, for example code 5 and message "x"
        // give "errorCode=5msg=x".
        StatisticDataUpload.UploadEvent(CompleteInfoEvent.builder().action(CompleteInfoPageAction.FAILED)
                .pageIndex(CompleteInfoPageIndex.TWO).info("errorCode=" + errorCode + "msg=" + message).build());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving this screen starts a single location request.
        LocationSDK.getInstance().startOnceLocation();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_complete_label;
    }

}
