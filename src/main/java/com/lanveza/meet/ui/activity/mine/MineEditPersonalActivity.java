/*
 * Shows and edits the signed-in user's profile: a sortable photo wall, contact fields, birthday,
 * profession, gender-specific rows and the shadow-lover fields. initData reads the cached user and
 * system config, builds the option lists, picks starting indices and builds the pickers. onResume
 * redraws the screen from the cached user. Each confirmed edit goes through the presenter as a
 * key/value pair, and editUserInfoSuccess stores and redraws the result. Photo changes are held
 * locally until saved: local files are compressed on a background thread, uploaded to get URLs,
 * and merged back in order before the photo list is sent as JSON.
 */
package com.lanveza.meet.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.UserRoleEnum;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.PermissionUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.TinyPictureUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.ActivityMineEditPersonalContract;
import com.lanveza.meet.presenter.mine.ActivityMineEditPersonalPresenter;
import com.lanveza.meet.ui.activity.LoginBindPhoneActivity;
import com.lanveza.meet.util.UserInfoConvertUtil;
import com.lanveza.meet.util.UserInfoHandleUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 编辑资料
 */
public class MineEditPersonalActivity extends BaseActivity<ActivityMineEditPersonalPresenter> implements ActivityMineEditPersonalContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Request codes that onActivityResult uses to tell apart the results of the picker, the
     * preview and the crop screen.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int REQUEST_CODE_CROP = 3;

    @BindView(R.id.personal_pic)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.tv_mt_number)
    TextView tvMtNumber;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_height_title)
    TextView tvHeightTitle;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_weight_title)
    TextView tvWeightTitle;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.cl_shadow_lover)
    ConstraintLayout clShadowLover;
    @BindView(R.id.tv_shadow_lover_type)
    TextView tvShadowLoverType;
    @BindView(R.id.tv_shadow_lover_desc)
    TextView tvShadowLoverDesc;
    @BindView(R.id.rl_shadow_lover_type)
    RelativeLayout rlShadowLoverType;
    @BindView(R.id.rl_shadow_lover_desc)
    RelativeLayout rlShadowLoverDesc;
    private TimePickerView buildBirthday;
    private OptionsPickerView<String> buildHeight;
    private OptionsPickerView<String> buildWeight;
    private OptionsPickerView<String> buildProfession;
    private OptionsPickerView<String> buildShadowLoverTypeDesc;
    /**
     * 性别
     */
    private boolean isMan = false;

    /**
     * 拍照、裁剪辅助
     */
    private BGAPhotoHelper mPhotoHelper;

    /**
     * picWallList is the photo list being saved; savePicture fills it and batchImageConvertSuccess
     * rewrites its local entries. picWallListBeforeConvert holds only the local paths that still
     * need uploading.
     */
    ArrayList<String> picWallList = new ArrayList<>();
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();

    private List<String> professionList;//行业选择
    private List<String> heightList;//身高
    private List<String> weightList;//体重
    private List<String> incomeYearList;//年收入
    private List<String> carList;//车
    private List<String> labeltList;//人设标签
    private List<String> shadowLoverTypeDescList;//性格类型
    private List<String> characterGirlList;//女生性格标签
    private List<String> characterBoyList;//男生性格标签
    private SystemConfigClient systemConfig;
    /**
     * Current picker positions, also used as the starting selection of each picker. For men the
     * height and weight indices point into the income and car lists instead.
     */
    private int currentProfessionSelect;
    private int currentShadowLoverTypeDescSelect;
    private int currentHeightSelect;//默认身高选45（165cm）
    private int currentWeightSelect;/// 默认体重选 15  （45kg）

    /**
     * Set when the user chooses to save from the back dialog, so the next successful edit closes
     * the screen instead of redrawing it.
     */
    private boolean clickBackFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_personal;
    }

    @Override
    public void initData() {
        // The config's JSON strings supply the picker options; systemConfig is used without a null
        // check, so it must already be loaded.
        systemConfig = RuntimeData.getInstance().getSystemConfigClient();
        UserInfo userInfo = RuntimeData.getInstance().getUserInfo();
        if (userInfo != null) {
            // isMan stays false when no user is cached, so that case takes the female branch with
            // height and weight lists.
            isMan = GenderEnum.getByValue(RuntimeData.getInstance().getUserInfo().getGender()) == GenderEnum.BOY;
        }
        labeltList = new ArrayList<>();
        shadowLoverTypeDescList = new ArrayList<>();
        shadowLoverTypeDescList.addAll(JsonUtil.fromJsonToList(systemConfig.getShadowLoverTypeDescJson()));
        professionList = new ArrayList<>();
        professionList.addAll(JsonUtil.fromJsonToList(systemConfig.getProfessionJson()));
        if (!isMan) {
            currentHeightSelect = 45;
            currentWeightSelect = 15;
            heightList = new ArrayList<>();
            weightList = new ArrayList<>();
            characterGirlList = new ArrayList<>();
            // Eighty entries each: heights 120cm to 199cm and weights 30kg to 109kg, so index 45
            // is "165cm" and index 15 is "45kg".
            for (int i = 0; i < 80; i++) {
                heightList.add((120 + i) + "cm");
                weightList.add((30 + i) + "kg");
            }
            characterGirlList.addAll(JsonUtil.fromJsonToList(systemConfig.getCharacterGirlJson()));
        } else {
            carList = new ArrayList<>();
            incomeYearList = new ArrayList<>();
            characterBoyList = new ArrayList<>();
            characterBoyList.addAll(JsonUtil.fromJsonToList(systemConfig.getCharacterBoyJson()));
            carList.addAll(JsonUtil.fromJsonToList(systemConfig.getCarJson()));
            incomeYearList.addAll(JsonUtil.fromJsonToList(systemConfig.getIncomeYearJson()));
        }

        //初始化选择器
        initPickerViewDefault();
        // The defaults set just above must exist before these builders run, because each one
        // passes its current index to setSelectOptions.
        initPickerViewBirthday();
        initPickerViewProfession();
        initPickerViewShadowLover();
        initPickerViewHeight();
        initPickerViewWeight();
        //初始化界面
        if (!StringUtil.empty(RuntimeData.getInstance().getUserInfo().getPhotos())) {
            // Loads the saved photo URLs into the wall; saveBtnStatusChange later compares against
            // this same stored JSON.
            mPhotosSnpl.setData((ArrayList<String>) JsonUtil.fromJsonToList(RuntimeData.getInstance().getUserInfo().getPhotos()));
        }

    }

    @Override
    public void initView() {
        tvTopTitle.setText("编辑资料");
        initPictureView();
        // Sets the save button's initial enabled state; an enabled button is also how the back
        // button detects unsaved photo changes.
        saveBtnStatusChange();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on every resume shows edits made on the nickname, label and phone screens,
        // which update the cached user rather than this screen.
        refreView(RuntimeData.getInstance().getUserInfo());
    }

    /**
     * Fills every text row from the given user and does nothing for null. Empty WeChat and QQ
     * fields show a placeholder that onViewClicked turns back into an empty string.
     */
    private void refreView(UserInfo info) {
        if (info != null) {
            //展示的号码为用户 id 加固定偏移
            tvMtNumber.setText((11789876790L + info.getId()) + "");
            tvPhoneNumber.setText(info.getMobile());
            tvNick.setText(info.getNickname());
            tvWx.setText(StringUtil.empty(info.getWxAccount()) ? "未填写" : info.getWxAccount());
            tvQQ.setText(StringUtil.empty(info.getQqAccount()) ? "未填写" : info.getQqAccount());
            tvBirthday.setText(DateUtil.StringToDate(info.getBirthday()));
            tvProfession.setText(info.getProfession());
            //年收入和座驾
            if (isMan) {
                tvHeightTitle.setText("年收入");
                tvWeightTitle.setText("座驾");
                tvHeight.setText(info.getIncomeYear());
                tvWeight.setText(info.getCar());
            } else {
                tvHeight.setText(info.getHeight() + "cm");
                tvWeight.setText(info.getWeight() + "kg");
            }

            // Character labels are joined with two spaces for display.
            tvLabel.setText(UserInfoConvertUtil.convertCharacterLabel(info.getCharacterLabel(), "  "));

            // The shadow-lover block is only made visible here, and only when the user's current
            // role matches that role's code.
            if (info.getCurrentRole() == UserRoleEnum.SHADOW_LOVER.getCode()) {
                clShadowLover.setVisibility(View.VISIBLE);
                tvShadowLoverType.setText(StringUtil.empty(info.getShadowLoverTypeDesc()) ? "待完善" : info.getShadowLoverTypeDesc());
                tvShadowLoverDesc.setText(!StringUtil.empty(info.getShadowLoverIntroduct()) ? info.getShadowLoverIntroduct() : "待完善");
            }
        }
    }

    private void initPictureView() {
        //设置点击监听
        mPhotosSnpl.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override

            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                String[] premission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                // With both permissions granted, the picker opens with a camera item.
                if (PermissionUtils.checkPermission(MineEditPersonalActivity.this, premission)) {
                    //有权限
                    toSelectImage(true);
                } else {
                    // SpConfig decides whether this screen may ask for permissions now; asking
                    // records the time, and if asking is not allowed the picker opens without the
                    // camera item.
                    boolean isDialog = SpConfig.getInstance().getCanCheckPermission(MineEditPersonalActivity.class.getSimpleName());
                    if (isDialog) {
                        //需要请求权限
                        SpConfig.getInstance().setCheckPermissionTime(MineEditPersonalActivity.class.getSimpleName());
                        // A true result means the permissions are already granted. Otherwise the
                        // answer arrives in onRequestPermissionsResult.
                        if (PermissionUtils.requestPermissions(MineEditPersonalActivity.this, premission, Constants.REQUEST_CODE_REQUEST_CAMERA)) {
                            //有权限
                            toSelectImage(true);
                        }
                        return;
                    }
                    toSelectImage(false);
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removing an item can make the wall match the saved list again, so the button
                // state is checked again.
                mPhotosSnpl.removeItem(position);
                saveBtnStatusChange();
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Preview returns its selection under RC_PHOTO_PREVIEW, and onActivityResult
                // replaces the whole wall with it.
                if (models != null && models.size() > 0) {
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(MineEditPersonalActivity.this)
                            .previewPhotos(models) // 当前预览的图片路径集合
                            .selectedPhotos(models) // 当前已选中的图片路径集合
                            .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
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

    /**
     * 拍照或者图片选择
     */
    public void toSelectImage(boolean open) {
        // A new helper is created on each call; the crop branch of onActivityResult reads its crop
        // path.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "MeetTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);

        // The remaining slots limit how many can be picked: with 4 photos on the wall, 6 - 4 = 2
        // more may be chosen.
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(open ? takePhotoDir : null) // 拍照后照片的存放目录，不传则不显示拍照 item
                .maxChooseCount(6 - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合, 可以传 null
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(), RC_CHOOSE_PHOTO);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //跳转到拍照选择页面
        if (requestCode != Constants.REQUEST_CODE_REQUEST_CAMERA) return;
        // Any single denied permission opens the picker without the camera item. Only when every
        // permission is granted does it open with the camera.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                toSelectImage(false);
                return;
            }
        }
        toSelectImage(true);
    }


    @OnClick({R.id.iv_back, R.id.tv_save, R.id.rl_nick, R.id.rl_wx, R.id.rl_qq, R.id.rl_birthday
            , R.id.rl_profession, R.id.rl_height, R.id.rl_weight, R.id.rl_label, R.id.tv_change_phone_number
            , R.id.rl_shadow_lover_type, R.id.rl_shadow_lover_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // An enabled save button means the photo wall differs from the stored list.
                // Confirming saves and sets clickBackFinish, and editUserInfoSuccess then closes
                // the screen; cancelling discards the changes.
                if (tvSave.isEnabled() == true) {
                    CommonDialogUtil.createTwoBtnConfirmDialog(this, "图片还未保存哦", "是否立即保存?", new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            savePicture();
                            clickBackFinish = true;
                        }

                        @Override
                        public void onCancleBtnClick() {
                            finish();
                        }
                    });
                } else {
                    finish();
                }

                break;
            case R.id.tv_save:
                savePicture();
                break;
            case R.id.rl_nick:
                // Nickname, WeChat, QQ and shadow-lover description all use MineNickActivity, told
                // apart by type 1 to 4. The result shows up through onResume.
                MeetUtils.startActivity(new Intent(this, MineNickActivity.class)
                        .putExtra("originContent", tvNick.getText().toString())
                        .putExtra("type", 1));
                break;
            case R.id.rl_wx:
                // The placeholder text is sent as an empty string so the editor does not start
                // with it.
                MeetUtils.startActivity(new Intent(this, MineNickActivity.class)
                        .putExtra("originContent", tvWx.getText().toString().equals("未填写") ? "" : tvWx.getText().toString())
                        .putExtra("type", 2));
                break;
            case R.id.rl_qq:
                MeetUtils.startActivity(new Intent(this, MineNickActivity.class)
                        .putExtra("originContent", tvQQ.getText().toString().equals("未填写") ? "" : tvQQ.getText().toString())
                        .putExtra("type", 3));
                break;
            case R.id.rl_birthday:
                buildBirthday.show();
                break;
            case R.id.rl_profession:
                // Cleared before showing, so the profession picker only saves when the user
                // scrolls during this opening.
                professionSelectChange = false;
                buildProfession.show();
                break;
            case R.id.rl_height:
                buildHeight.show();
                break;
            case R.id.rl_weight:
                buildWeight.show();
                break;
            case R.id.rl_label:
                Intent intent = new Intent(this, MineLabelActivity.class);
                // The label editor gets the raw JSON option list for the user's gender.
                intent.putExtra("label", isMan ? systemConfig.getCharacterBoyJson() : systemConfig.getCharacterGirlJson());
                MeetUtils.startActivity(intent);
                break;
            case R.id.rl_shadow_lover_type:
                shadowLoverTypeDescSelectChange = false;
                buildShadowLoverTypeDesc.show();
                break;
            case R.id.rl_shadow_lover_desc:
                MeetUtils.startActivity(new Intent(this, MineNickActivity.class)
                        .putExtra("originContent", tvShadowLoverDesc.getText().toString().equals("待完善") ? "" : tvShadowLoverDesc.getText().toString())
                        .putExtra("type", 4));
                break;
            case R.id.tv_change_phone_number:
                MeetUtils.startActivity(LoginBindPhoneActivity.class);
                break;
        }
    }

    /**
     * The result arrives asynchronously in editUserInfoSuccess or editUserInfoFailure.
     */
    private void editUserInfo(String key, String value) {
        mPresenter.editUserInfo(key, value);
    }

    /**
     * 保存图片墙，本地图片先压缩上传
     */
    public void savePicture() {
        // An empty wall is refused, because the first photo serves as the avatar.
        picWallList = mPhotosSnpl.getData();
        if (picWallList.size() == 0) {
            ToastUtil.toastShortMessage("请至少保留一张图片作为头像");
            return;
        }

        // Entries without an http or https scheme are local file paths that must be uploaded
        // first.
        picWallListBeforeConvert.clear();
        for (int i = 0; i < picWallList.size(); i++) {
            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                //临时存放需要上传的图片File
                picWallListBeforeConvert.add(picWallList.get(i));
            }
        }

        // The files keep the wall's order, which batchImageConvertSuccess relies on when it
        // matches URLs back to entries.
        File[] files = new File[picWallListBeforeConvert.size()];
        for (int i = 0; i < picWallListBeforeConvert.size(); i++) {
            files[i] = new File(picWallListBeforeConvert.get(i));
        }
        //没有新增本地图片，直接提交当前图片列表
        if (files.length == 0) {
            editUserInfo("photos", JsonUtil.toJson(picWallList));
        } else {
            // Compression runs on the disk IO executor, and each array slot is replaced with its
            // compressed file before the upload call.
            AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < files.length; i++) {
                        files[i] = TinyPictureUtil.getFile(files[i]);
                    }
                    mPresenter.batchImageConvertUrl(files);
                }
            });

        }
    }

    /**
     * Enables save when the wall differs from the stored photos in size or in any position. For
     * example, swapping two photos keeps the size but fails the element check, so save turns on. A
     * null stored list counts as empty.
     */
    private void saveBtnStatusChange() {
        ArrayList<String> wallAfter = mPhotosSnpl.getData();
        ArrayList<String> wallBefore = (ArrayList<String>) JsonUtil.fromJsonToList(RuntimeData.getInstance().getUserInfo().getPhotos());
        if (wallBefore == null) wallBefore = new ArrayList<>();
        if (wallAfter.size() != wallBefore.size()) {
            tvSave.setEnabled(true);
            return;
        }
        for (int i = 0; i < wallAfter.size(); i++) {
            if (!wallAfter.get(i).equals(wallBefore.get(i))) {
                tvSave.setEnabled(true);
                return;
            }
        }
        tvSave.setEnabled(false);
    }

    @Override
    public void batchImageConvertSuccess(String[] urls) {
        int k = 0;
        for (int i = 0; i < picWallList.size(); i++) {
            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                //按顺序用上传后的地址替换本地图片
                if (urls.length > k) {
                    picWallList.set(i, urls[k]);
                    k++;
                }
            }
        }

        LogUtil.d(TAG, "batchImageConvertSuccess ： " + picWallList.toString());
        // The merged list is saved with the same "photos" key used when nothing needed uploading.
        editUserInfo("photos", JsonUtil.toJson(picWallList));
    }


    @Override
    public void batchImageConvertFailure(int code, String msg) {
        // The wall and the save button are left as they were, so the user can tap save again.
        ToastUtil.toastShortMessage("请重试");
    }

    @Override
    public void editUserInfoSuccess(UserInfo userInfo) {
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        ToastUtil.toastShortMessage("修改成功");
        // When the save was started from the back dialog, the screen closes instead of redrawing.
        if (clickBackFinish) {
            finish();
            return;
        }
        // After a successful edit, the stored photos match the wall, so save is turned off.
        tvSave.setEnabled(false);
        refreView(userInfo);
        LogUtil.d(TAG, "editUserInfoSuccess userInfo = " + userInfo);
    }

    @Override
    public void editUserInfoFailure(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended to the wall; a cancelled pick changes nothing.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            mPhotosSnpl.addMoreData(selectedPhotos);
            saveBtnStatusChange();
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview branch runs for any result code and replaces the wall with the preview's
            // selection.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            saveBtnStatusChange();
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            ArrayList<String> arrayList = new ArrayList<>();
            // Only the crop output path is appended, taken from the helper that toSelectImage
            // created.
            arrayList.add(mPhotoHelper.getCropFilePath());
            mPhotosSnpl.addMoreData(arrayList);
            saveBtnStatusChange();
        }
    }

    /**
     * Set by each picker's change listener when the latest scroll moved to a different index. The
     * confirm icon sends an edit only when its flag is true, so opening and confirming without
     * scrolling sends nothing.
     */
    boolean heightSelectChange = false;
    boolean professionSelectChange = false;
    boolean shadowLoverTypeDescSelectChange = false;
    boolean weightSelectChange = false;

    /**
     * 初始化默认值
     */
    private void initPickerViewDefault() {
        // Finds each stored value's index in its list. The loops do not break, so the last match
        // wins. With no match the index keeps its earlier value: 0 for the config lists and for
        // men, 45 and 15 for women.
        UserInfo userInfo = RuntimeData.getInstance().getUserInfo();
        if (userInfo != null) {
            //行业选择
            for (int i = 0; i < professionList.size(); i++) {
                if (professionList.get(i).equals(userInfo.getProfession())) {
                    currentProfessionSelect = i;
                }
            }
            for (int i = 0; i < shadowLoverTypeDescList.size(); i++) {
                if (shadowLoverTypeDescList.get(i).equals(userInfo.getShadowLoverTypeDesc())) {
                    currentShadowLoverTypeDescSelect = i;
                }
            }
            // For men the height and weight indices are matched against the income and car lists.
            if (isMan) { //男性年收入 座驾 默认值
                for (int i = 0; i < incomeYearList.size(); i++) {
                    if (incomeYearList.get(i).equals(userInfo.getIncomeYear())) {
                        currentHeightSelect = i;
                    }
                }
                for (int i = 0; i < carList.size(); i++) {
                    if (carList.get(i).equals(userInfo.getCar())) {
                        currentWeightSelect = i;
                    }
                }
            } else {//女性身高 体重 默认值
                // Stored height and weight are plain numbers, so the unit is added before
                // comparing with entries such as "165cm".
                for (int i = 0; i < heightList.size(); i++) {
                    if (heightList.get(i).equals(userInfo.getHeight() + "cm")) {
                        currentHeightSelect = i;
                    }
                }
                for (int i = 0; i < weightList.size(); i++) {
                    if (weightList.get(i).equals(userInfo.getWeight() + "kg")) {
                        currentWeightSelect = i;
                    }
                }
            }

        }
    }

    /**
     * 生日选择
     */
    private void initPickerViewBirthday() {
        // An empty stored birthday starts the picker at 1990-01-01.
        String birthday = !StringUtil.empty(RuntimeData.getInstance().getUserInfo().getBirthday())
                ? RuntimeData.getInstance().getUserInfo().getBirthday()
                : "1990-01-01";

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //生日格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The range starts at 1950-01-01. If parsing throws, the calendars not yet set stay at the
        // current time.
        try {
            selectedDate.setTime(sdf.parse(birthday));
            startDate.setTime(sdf.parse("1950-01-01"));

            // The latest pickable year is the current year minus 18.
            int year = endDate.get(Calendar.YEAR);
            endDate.set(year - 18, endDate.get(Calendar.MONTH) + 1, endDate.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Picking a date saves it right away in the same yyyy-MM-dd format.
        buildBirthday = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            editUserInfo("birthday", sdf1.format(date));
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }

    /**
     * 身高、 年收入
     */
    private void initPickerViewHeight() {
        // No builder callback is passed; the custom layout's confirm icon dismisses the picker and
        // sends the edit itself.
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, null);
        pvOptions.setCyclic(false, false, false);
        pvOptions.setLayoutRes(R.layout.item_picker_single_options, v -> {
            ImageView ivConfirm = v.findViewById(R.id.iv_select_confirm);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            // The same picker serves both genders, so the title follows isMan.
            tvTitle.setText(isMan ? "年收入" : "身高");
            ivConfirm.setOnClickListener(v1 -> {
                buildHeight.dismiss();
                if (heightSelectChange == true) {
                    if (isMan) {
                        editUserInfo("incomeYear", incomeYearList.get(currentHeightSelect));
                    } else {
                        // The unit is removed so only the number is sent, for example "165cm"
                        // becomes "165".
                        editUserInfo("height", heightList.get(currentHeightSelect).replace("cm", ""));
                    }
                }
            });
        });
        // Compares the new index with the last one before storing it; the confirm icon reads both
        // the flag and the index.
        pvOptions.setOptionsSelectChangeListener((o, i1, i2) -> {
            if (currentHeightSelect != o) {
                heightSelectChange = true;
            } else {
                heightSelectChange = false;
            }
            currentHeightSelect = o;
        });
        pvOptions.setSelectOptions(currentHeightSelect);
        buildHeight = pvOptions.build();
        // The option list is attached after build; its order must match the indices set in
        // initPickerViewDefault.
        buildHeight.setNPicker(isMan ? incomeYearList : heightList, null, null);
    }

    /**
     * 行业
     */
    private void initPickerViewProfession() {
        // The flag is also cleared on every opening in onViewClicked.
        professionSelectChange = false;
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, null);
        pvOptions.setCyclic(false, false, false);
        pvOptions.setLayoutRes(R.layout.item_picker_single_options, v -> {
            ImageView ivConfirm = v.findViewById(R.id.iv_select_confirm);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText("行业");
            ivConfirm.setOnClickListener(v1 -> {
                buildProfession.dismiss();
                if (professionSelectChange == true) {
                    editUserInfo("profession", professionList.get(currentProfessionSelect));
                }
            });
        });
        pvOptions.setOptionsSelectChangeListener((o, i1, i2) -> {
            if (currentProfessionSelect != o) {
                professionSelectChange = true;
            } else {
                professionSelectChange = false;
            }
            currentProfessionSelect = o;
        });

        // Starts on the user's saved profession, or on the first entry when there is no match.
        pvOptions.setSelectOptions(currentProfessionSelect);
        buildProfession = pvOptions.build();
        buildProfession.setNPicker(professionList, null, null);
    }

    /**
     * 影子类型
     */
    private void initPickerViewShadowLover() {
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, null);
        pvOptions.setCyclic(false, false, false);
        pvOptions.setLayoutRes(R.layout.item_picker_single_options, v -> {
            ImageView ivConfirm = v.findViewById(R.id.iv_select_confirm);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText("性格类型");
            ivConfirm.setOnClickListener(v1 -> {
                buildShadowLoverTypeDesc.dismiss();
                if (shadowLoverTypeDescSelectChange == true) {
                    editUserInfo("shadowLoverTypeDesc", shadowLoverTypeDescList.get(currentShadowLoverTypeDescSelect));
                }
            });
        });
        pvOptions.setOptionsSelectChangeListener((o, i1, i2) -> {
            if (currentShadowLoverTypeDescSelect != o) {
                shadowLoverTypeDescSelectChange = true;
            } else {
                shadowLoverTypeDescSelectChange = false;
            }
            currentShadowLoverTypeDescSelect = o;
        });

        // Starts on the saved character type, or on the first entry when there is no match.
        pvOptions.setSelectOptions(currentShadowLoverTypeDescSelect);
        buildShadowLoverTypeDesc = pvOptions.build();
        buildShadowLoverTypeDesc.setNPicker(shadowLoverTypeDescList, null, null);
    }

    /**
     * 体重 座驾
     */
    private void initPickerViewWeight() {
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, null);
        pvOptions.setCyclic(false, false, false);
        pvOptions.setLayoutRes(R.layout.item_picker_single_options, v -> {
            ImageView ivConfirm = v.findViewById(R.id.iv_select_confirm);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText(isMan ? "座驾" : "体重");
            ivConfirm.setOnClickListener(v1 -> {
                buildWeight.dismiss();
                if (weightSelectChange == true) {
                    if (isMan) {
                        editUserInfo("car", carList.get(currentWeightSelect));
                    } else {
                        // Sends only the number, for example "45kg" becomes "45".
                        editUserInfo("weight", weightList.get(currentWeightSelect).replace("kg", ""));
                    }
                }
            });
        });
        // The starting selection is set before the listener here, while the other pickers set it
        // after; both happen before build.
        pvOptions.setSelectOptions(currentWeightSelect);
        pvOptions.setOptionsSelectChangeListener((o, i1, i2) -> {
            if (currentWeightSelect != o) {
                weightSelectChange = true;
            } else {
                weightSelectChange = false;
            }
            currentWeightSelect = o;
        });
        buildWeight = pvOptions.build();
        // For men the car list is attached, matching the indices initPickerViewDefault set from
        // carList.
        buildWeight.setNPicker(isMan ? carList : weightList, null, null);
    }
}
