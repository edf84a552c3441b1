/*
 * Hosts FragmentPublishMovement in the frame_content container under a fixed title and passes the
 * camera permission result on to it. When every requested permission is granted, it asks the
 * fragment to pick images; otherwise it shows a toast.
 */
package com.lanveza.meet.ui.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.ui.fragment.movement.FragmentPublishMovement;
import com.zhihu.matisse.MimeType;

/**
 * description: app发布动态
 */

public class SendMovementActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    FragmentPublishMovement fragment;

    @OnClick(R.id.iv_back)
    void onViewClick(View view) {
       switch (view.getId()){
           case R.id.iv_back:
               finish();
               break;
       }
    }

    @Override
    public void initView() {
        tvTopTitle.setText("发布动态");
        // Reuses a fragment already attached to the container, for example after recreation,
        // instead of adding a second copy.
        fragment = (FragmentPublishMovement) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        if (fragment == null) {
            fragment =  FragmentPublishMovement.newInstance(1);
            // Commits at once so the fragment is attached before initView returns; allowing state
            // loss avoids the exception a plain commit raises after state is saved.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_content, fragment, fragment.getTag()).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 相机权限请求结果
        if (requestCode == Constants.REQUEST_CODE_REQUEST_CAMERA) {
            // Any denied entry shows a toast and returns without opening image selection.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.toastLongMessage("非常抱歉，您没有授权相机权限，无法进行拍照");
                    return;
                }
            }
            // This relies on fragment having been set in initView, either found in the container
            // or newly added.
            fragment.toSelectImage(true, MimeType.ofImage(), 1);
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_fragment_container;
    }
}
