/*
 * Fragment screen for composing and publishing a post with a title, body text, up to three topics,
 * either a grid of up to nine pictures or one video, and an optional chosen time. Media picked
 * through Matisse or previewed in the photo preview screen comes back through onActivityResult
 * into the sortable photo layout or the video container. On submit, local pictures are compressed
 * on a disk IO thread and batch-uploaded by the presenter, whose batchImageConvertSuccess callback
 * then calls addMovement; a video is uploaded through HttpModelUtil with progress shown in
 * uploadProgress, and its success handler calls addMovement directly. saveBtnStatusChange is
 * re-run after every edit to recolor the submit button, and addMovementSuccess broadcasts an RxBus
 * event and closes the host activity.
 */
package com.lanveza.meet.ui.fragment.movement;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.AntiShakeUtils;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.PermissionUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.TinyPictureUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.contract.FragmentPublishMovementContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.ProgressRequestBody;
import com.lanveza.meet.presenter.FragmentPublishMovementPresenter;
import com.lanveza.meet.ui.adapter.AdapterTopic;
import com.lanveza.meet.util.GifSizeFilter;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.PublishAdeptDialog;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * 发布动态
 */
public class FragmentPublishMovement extends BaseFragment<FragmentPublishMovementPresenter> implements FragmentPublishMovementContract.View {

    /**
     * Built once in initPickerViewSendTime and shown from the tvSelectTime click; its selection
     * callback writes the formatted time into tvSelectTime.
     */
    private TimePickerView timePicker;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_limit)
    TextView tvContentLimit;
    @BindView(R.id.fl_label)
    TabFlowLayout flLabel;  // 参加话题

    AdapterTopic adapterTopic;
    /**
     * Topics chosen through the topic dialog; shared with adapterTopic, which renders this same
     * list, so changes must be followed by notifyDataChanged. onViewClicked caps it at three
     * distinct entries and submit requires at least one.
     */
    List<String> hasSelectTopic=new ArrayList<>();
    @BindView(R.id.tv_submit)
    TextView tvBindFinish;
    @BindView(R.id.tvSelectTime)
    TextView tvSelectTime;
    @BindView(R.id.movement_pic)
    BGASortableNinePhotoLayout movementPic;

    /**
     * Upper bound for the photo layout and the base for how many more images Matisse may return:
     * maxSelectable is this minus the pictures already in the layout.
     */
    int maxCanSelectPicNum = 9;//发布动态，最多可选择的图片数量

    /**
     * Request codes for startActivityForResult; onActivityResult routes on RC_CHOOSE_PHOTO,
     * RC_CHOOSE_VIDEO and RC_PHOTO_PREVIEW.
     */
    private final static int REQUEST_CODE_CROP = 3;
    private BGAPhotoHelper mPhotoHelper;
    public static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_CHOOSE_VIDEO = 10;
    private static final int RC_PHOTO_PREVIEW = 2;

    @BindView(R.id.clVideo)
    ConstraintLayout clVideo;
    @BindView(R.id.ivVideoPic)
    ImageView ivVideoPic;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.uploadProgress)
    QMUIProgressBar uploadProgress;

    /**
     * Local path of the chosen video, set from the first Matisse path result; an empty value means
     * no video for saveBtnStatusChange.
     */
    private String localVideoPath = "";
    /**
     * Snapshot of the photo layout's data taken at the start of submit; may mix local paths and
     * http or https URLs.
     */
    ArrayList<String> picWallList = new ArrayList<>();

    /**
     * 待转换为url的文件
     */
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();

    @Override
    public int onBindLayout() {
        return R.layout.fragment_publish_movement;
    }


    public static FragmentPublishMovement newInstance(int viewTag) {
        FragmentPublishMovement fragmentPublishMovement = new FragmentPublishMovement();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        fragmentPublishMovement.setArguments(bundle);
        return fragmentPublishMovement;
    }


    @Override
    public void initData() {
        // The adapter is created here over hasSelectTopic and attached to flLabel later in
        // initView.
        adapterTopic = new AdapterTopic(getContext(), hasSelectTopic);

    }

    @Override
    public void initView() {
        // The time picker entry is shown only when the user's id is below the configured
        // customer-service id ceiling, or when the user's bound-to-customer-service flag equals 1;
        // otherwise it is removed from layout with GONE.
        if(RuntimeData.getInstance().getUserInfo().getId()<RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()||RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService()==1){
            tvSelectTime.setVisibility(View.VISIBLE);
        }else{
            tvSelectTime.setVisibility(View.GONE);
        }
        flLabel.setAdapter(adapterTopic);


        // Tags the root view with the viewTag argument; getArguments is only filled when the
        // fragment is built through newInstance.
        mRootView.setTag(getArguments().getInt("viewTag"));
        // Sets the button's initial look before any listener fires, so an empty form starts in the
        // grey state.
        saveBtnStatusChange();


        etTitle.addTextChangedListener(new TextWatcher() {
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
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter only; the length is shown against 500 but not enforced here, e.g. 12
                // characters display as 12/500.
                tvContentLimit.setText(s.length() + "/500");
                saveBtnStatusChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //初始化图片墙
        initPictureView();

        // Text shown inside the upload bar. When the value reaches the bar's maximum it also shows
        // the loading indicator and switches to the cover-parsing label; otherwise it shows the
        // value with a percent sign. This is where loading starts for video uploads, since submit
        // does not call showLoading on that path.
        uploadProgress.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                if (value == maxValue) {
                    showLoading();
                    return "解析封面";
                }
                return value + "%";
            }
        });
        // Must run before any tvSelectTime click, because onViewClicked calls timePicker.show()
        // without a null check.
        initPickerViewSendTime();

    }

    private void initPictureView() {
        // Caps the photo layout at maxCanSelectPicNum, the same bound toSelectImage uses when
        // computing how many more Matisse may return.
        movementPic.setMaxItemCount(maxCanSelectPicNum);
        movementPic.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Tapping the add tile opens a menu with three choices: pictures from the gallery,
                // one video, or the camera.
                QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(getContext());
                builder.addItem("图片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toSelectImage(false, MimeType.ofImage(), RC_CHOOSE_PHOTO);//选择图片
                        dialog.dismiss();
                    }
                });
                builder.addItem("视频", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toSelectImage(false, MimeType.ofVideo(), RC_CHOOSE_VIDEO);//选择视频
                        dialog.dismiss();
                    }
                });
                builder.addItem("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] cameraPermissionArray = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA};
                        // Opens the camera only if both storage and camera permissions are already
                        // granted. Otherwise SpConfig decides whether another request may be made
                        // under this fragment's key; if so, the request time is recorded first,
                        // and the camera opens only when requestPermissions reports success. If no
                        // request is allowed, the user is told to enable the permission in
                        // settings.
                        if (PermissionUtils.checkPermission(getActivity(), cameraPermissionArray)) {
                            toSelectImage(true, MimeType.ofImage(), RC_CHOOSE_PHOTO);//调起相机

                        } else if (SpConfig.getInstance().getCanCheckPermission("FragmentPublishMovement")) {
                            SpConfig.getInstance().setCheckPermissionTime("FragmentPublishMovement");
                            if (PermissionUtils.requestPermissions(getActivity(), cameraPermissionArray, Constants.REQUEST_CODE_REQUEST_CAMERA)) {
                                toSelectImage(true, MimeType.ofImage(), RC_CHOOSE_PHOTO);//调起相机
                            }
                        } else {
                            ToastUtil.toastLongMessage("您可能禁用了拍照权限，请前往设置页面手动开启~");
                        }
                        dialog.dismiss();
                    }
                });
                builder.show();

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String models, ArrayList<String> selectLocalMedia) {

                // Removal goes straight to the layout; the button state is recomputed because
                // emptying the grid can disable the grey-versus-active look.
                movementPic.removeItem(position);
                saveBtnStatusChange();
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String path, ArrayList<String> models) {
                // The preview screen gets the whole list as both previewed and selected photos;
                // its result comes back under RC_PHOTO_PREVIEW and replaces the layout's data.
                if (models != null && models.size() > 0) {//预览
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
                            .previewPhotos(models) // 当前预览的图片路径集合
                            .selectedPhotos(models) // 当前已选中的图片路径集合
                            .maxChooseCount(movementPic.getMaxItemCount()) // 图片选择张数的最大值
                            .currentPosition(position) // 当前预览图片的索引
                            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                            .build();
                    startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
                }
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                // Reordering does not change any condition saveBtnStatusChange checks, but it is
                // refreshed anyway.
                saveBtnStatusChange();
            }
        });

    }

    /**
     * Launches the Matisse picker for one media type. The selection limit comes from the request
     * code: for RC_CHOOSE_PHOTO it is the remaining room, e.g. 9 minus 4 existing pictures allows
     * 5; any other code allows exactly 1. Camera capture stores files through the given
     * FileProvider authority and directory, and results return to onActivityResult under RC_CODE.
     */
    public void toSelectImage(boolean isCamera, Set<MimeType> mimeTypes, int RC_CODE) {
        Matisse.from(this)
                .choose(mimeTypes, false)
                .countable(true)//countable：开启选中true，关闭选中false————》有序选择图片
                .capture(isCamera)//是否可以拍照
                .captureStrategy(
                        new CaptureStrategy(true, "com.lanveza.meet.FileProvider", "meetTakePhoto"))//配置拍照的呢么和存放路径
                .maxSelectable(
                        RC_CODE == RC_CHOOSE_PHOTO?
                                (maxCanSelectPicNum - movementPic.getItemCount()) :
                                1
                )
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())    // Glide加载方案
                .setOnSelectedListener((uriList, pathList) -> {
                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                })
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isChecked -> {
                    Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                })
                .forResult(RC_CODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked image paths are appended after any existing pictures, keeping the earlier ones.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            List<String> pathList = Matisse.obtainPathResult(data);
            ArrayList<String> picPathList = new ArrayList<>();
            for (String path : pathList) {
                picPathList.add(path);
            }
            movementPic.addMoreData(picPathList);
            saveBtnStatusChange();

        } else if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_VIDEO) {
            // Only the first URI and path are used, matching the limit of 1 that toSelectImage
            // sets for video. The thumbnail is loaded at the bitmap size read from that URI.
            clVideo.setVisibility(View.VISIBLE);

            List<Uri> uriList = Matisse.obtainResult(data);

            Point point = PhotoMetadataUtils.getBitmapSize(uriList.get(0), getActivity());
            SelectionSpec.getInstance().imageEngine.loadImage(getContext(), point.x, point.y, ivVideoPic, uriList.get(0));

            List<String> pathList = Matisse.obtainPathResult(data);

            localVideoPath = pathList.get(0);
            saveBtnStatusChange();
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 调用系统的媒体播放器
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uriList.get(0), "video/*");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getContext(), R.string.error_no_video_activity, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only hides the container; localVideoPath keeps its value. submit
                    // chooses between video and picture upload by this container's visibility, not
                    // by localVideoPath.
                    clVideo.setVisibility(View.GONE);
                }
            });
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // This branch runs for any result code and replaces the layout's data with whatever
            // the preview screen reports as selected.
            movementPic.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            saveBtnStatusChange();
        }

    }


    /**
     * Recolors the submit button only; it does not block clicks, and submit repeats its own
     * checks. The active look needs a non-empty title plus at least one picture or a non-empty
     * localVideoPath; topics are not considered here. Drawables are resolved by name through
     * getIdentifier.
     */
    private void saveBtnStatusChange() {
        if (TextUtils.isEmpty(etTitle.getText().toString()) || (movementPic.getData().size() == 0 && StringUtil.empty(localVideoPath))) {
            tvBindFinish.setTextColor(Color.parseColor("#CCCCCC"));
            tvBindFinish.setBackgroundResource(getResources().getIdentifier("shape_bac_login_unfinish", "drawable", getActivity().getPackageName()));
        } else {
            tvBindFinish.setTextColor(getResources().getColor(android.R.color.white));
            tvBindFinish.setBackgroundResource(getResources().getIdentifier("shape_bac_login", "drawable", getActivity().getPackageName()));
        }
    }


    @OnClick({R.id.tvSelectTime, R.id.tvTopic, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Repeated rapid clicks on the same view are dropped before any branch runs.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.tvTopic:
                PublishAdeptDialog.createChooseDialog(RuntimeData.getInstance().getTopActivity(),
                        0, (id, authStatus, content) -> {
                            // A chosen topic is accepted only while fewer than three are held and
                            // it is not already present; e.g. with three topics, a fourth pick
                            // just shows the limit message.
                            if (hasSelectTopic.size() >= 3)
                                ToastUtil.toastShortMessage("最多只能添加3个主题");
                            else if (hasSelectTopic.contains(content))
                                ToastUtil.toastShortMessage("已经包含该主题，选个其他的吧~");
                            else {
                                hasSelectTopic.add(content);
                                adapterTopic.notifyDataChanged();
                            }
                        }, true, 0, false
                );
                break;
            case R.id.tvSelectTime:
                timePicker.show();
                break;
            case R.id.tv_submit:
                submit();
                break;

        }
    }


    /**
     * Sets up the send-time picker, limited to times from now until one year plus thirty days
     * ahead.
     */
    private void initPickerViewSendTime() {

        // 使用DateFormat格式化时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");
        Date date = new Date();
        String nowTime = format.format(date);

        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        try {
            // If parsing throws, the catch only prints the trace, so each calendar keeps whatever
            // value it held at that point.
            selectedDate.setTime(dateFormat.parse(nowTime));
            startDate.setTime(dateFormat.parse(nowTime));
            //结束时间是一年零三十天后
            endDate.set(endDate.get(Calendar.YEAR) + 1, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH) + 30, 00, 00);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //时间选择器
        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvSelectTime.setTextColor(Color.parseColor("#333333"));
                tvSelectTime.setText(dateFormat.format(date));
            }
        }).setDate(selectedDate)
                .setType(new boolean[]{false, false, true, true, true, false})
                .setRangDate(startDate, endDate)
                .build();


    }


    public void submit() {

        // Stops when the login check fails; nothing below runs for a logged-out user.
        if (!InterceptUtil.LoginIntercept(true)) {
            return;
        }
        picWallList = movementPic.getData();
        // Requires media (pictures, or a visible video container), a title and at least one topic.
        // When topics are missing that message wins, even if other fields are empty too.
        if ((picWallList.size() == 0 && clVideo.getVisibility() == View.GONE) || TextUtils.isEmpty(etTitle.getText().toString()) || hasSelectTopic.size() == 0) {
            if (hasSelectTopic.size() == 0) {
                ToastUtil.toastShortMessage("您必须选择一个与见面相关的主题~");
            } else {
                ToastUtil.toastShortMessage("请将内容填写完整，再进行发布~");
            }
        } else {
            // The branch is chosen by clVideo visibility: hidden means the picture path, visible
            // means the video path.
            if (clVideo.getVisibility() == View.GONE) {
                if (picWallList.size() != 0) {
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
                    // Loading is shown before work leaves the main thread and is hidden in
                    // batchImageConvertSuccess or batchImageConvertFailure.
                    showLoading();

                    // 压缩图片后批量上传
                    AppExecutorsUtil.getInstance().diskIO().execute(
                            new Runnable() {
                                @Override
                                public void run() {

                                    for (int i = 0; i < files.length; i++) {
                                        // Compression replaces each array slot in place, so the
                                        // presenter receives the compressed files in the same
                                        // order as the local paths. The presenter is called from
                                        // this background thread.
                                        files[i] = TinyPictureUtil.getFile(files[i]);
                                    }
                                    mPresenter.batchImageConvertUrl(files);

                                }
                            }
                    );
                }
            } else {
                File file = new File(localVideoPath);
                // Integer division by 1048576 rounds megabytes down, so a file is rejected only
                // from 21 whole megabytes up; e.g. 22,020,096 bytes gives 21 and is rejected,
                // while 21,900,000 bytes gives 20 and passes.
                if (file.length() / 1048576 > 20) {
                    ToastUtil.toastLongMessage("视频大小不能超过20M!");
                    return;
                }
                //上传视频
                HttpModelUtil.getInstance().videoConvertUrl(file, progressCallback, new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String videoUrl) {
                        String nickname = etTitle.getText().toString();
                        String content = etContent.getText().toString();
                        String topic = JsonUtil.toJson(hasSelectTopic);
                        // A video post sends an empty picture list and the returned video URL; the
                        // time argument is the label's current text.
                        mPresenter.addMovement(nickname, content, topic, "", videoUrl, tvSelectTime.getText().toString());
                    }

                    @Override
                    public boolean onFailed(int code, String message) {
                        // Hides the loading shown by the progress text generator before reporting
                        // the server message.
                        hideLoading();
                        ToastUtil.toastLongMessage(message);
                        return super.onFailed(code, message);
                    }

                    @Override
                    public void retry() {
                        // Retries reuse the same file, the same progress callback and this same
                        // handler, so a later success still posts through onSuccess.
                        HttpModelUtil.getInstance().videoConvertUrl(file, progressCallback, this);

                    }
                });
            }
        }
    }

    @Override
    public void batchImageConvertSuccess(String[] urls) {
        hideLoading();

        String nickname = etTitle.getText().toString();
        String content = etContent.getText().toString();
        // urls is the server URL array, in the same order as the files uploaded, and is serialised
        // to JSON for the picture field.
        String pictureList = JsonUtil.toJson(urls);
        String topic = JsonUtil.toJson(hasSelectTopic);
        // A picture post sends an empty video URL; the time argument is whatever tvSelectTime
        // currently displays.
        mPresenter.addMovement(nickname, content, topic, pictureList, "", tvSelectTime.getText().toString());

    }

    @Override
    public void batchImageConvertFailure(int code, String msg) {
        // Only a generic retry message is shown; the code and server message are not surfaced.
        hideLoading();
        ToastUtil.toastShortMessage("请重试");
    }

    @Override
    public void addMovementSuccess(String msg) {
        hideLoading();
        // Broadcasts the publish-success constant on RxBus before the form is cleared and the
        // activity is closed.
        RxBus.get().send(Constants.MOVEMENT_PUBLISH_SUCCESS);

        //清空条件
        etContent.setText("");
        // Clearing the pictures before saveBtnStatusChange returns the button to its grey look;
        // the title is left as is, but the activity finishes right after.
        movementPic.setData(null);
        saveBtnStatusChange();
        ToastUtil.toastShortMessage(msg);
        getActivity().finish();
    }

    @Override
    public void addMovementFailure(int code, String msg) {
        hideLoading();
        ToastUtil.toastShortMessage(msg);
    }

    /**
     * Receives upload progress from ProgressRequestBody; updates are posted to the UI thread
     * because they may arrive from the upload thread.
     */
    private ProgressRequestBody.UploadCallbacks progressCallback = new ProgressRequestBody.UploadCallbacks() {

        @Override
        public void onProgressUpdate(int percentage) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadProgress.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    LogUtil.e("视频上传进度", percentage + "");
                    // Shows the bar, hides the play button, and adds one to the reported
                    // percentage; if the bar's maximum is 100, a reported 99 already reaches it
                    // and triggers the cover-parsing text and loading.
                    uploadProgress.setProgress(percentage + 1, true);
                }
            });
        }

        @Override
        public void onError() {
        }

        @Override
        public void onFinish() {
        }
    };

}
