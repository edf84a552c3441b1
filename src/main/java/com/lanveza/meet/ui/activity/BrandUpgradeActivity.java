/*
 * Forced brand-upgrade screen: initData reads an AppVersion parcelable from the "brandUpgradeInfo"
 * extra and logs a page-entry statistic, and initView fills two HTML descriptions and the new app
 * icon from it. The update button logs a click statistic and opens the update dialog, and the back
 * key is swallowed with a toast, so the screen can't be left with it. appVersion is assigned only
 * in initData, yet initView, the click handler and both statistics read it, so the extra must be
 * present and initData must run before the others.
 */
package com.lanveza.meet.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.AppVersion;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.SoftUpdateAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.SoftUpdateBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.SoftUpdateType;
import com.lanveza.meet.sdk.umeng.statistic.event.SoftUpdateEvent;
import com.lanveza.meet.util.DialogUtil;

public class BrandUpgradeActivity extends BaseActivity{
    @BindView(R.id.desc_one)
    TextView descOne;
    @BindView(R.id.upgrade_target_logo)
    AsyncImageView upgradeTargetLogo;
    @BindView(R.id. desc_two)
    TextView descTwo;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    /**
     * Stays null when the activity starts without extras; every later use dereferences it without
     * a check.
     */
    AppVersion appVersion;

    @OnClick(R.id.tv_update)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_update) {
            //点击立即下载按钮
            StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.BUTTON_CLICK).softUpdateType(SoftUpdateType.BRAND_UPDATE).btnClick(SoftUpdateBtnClick.GO_UPDATE).updateContent(appVersion.getVersionDesc()).version(appVersion.getAppVersionName()).build());
            // The dialog gets the same AppVersion whose description and version name were just
            // logged.
            DialogUtil.createUpdateDialog(this, appVersion);
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_brand_upgrade;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        descOne.setText(Html.fromHtml(appVersion.getBrandUpgradingDescOne()));
        descTwo.setText(Html.fromHtml(appVersion.getBrandUpgradingDescTwo()));
        // The image URL is set first and then load() starts fetching it; without load() the icon
        // stays empty.
        upgradeTargetLogo.setUrl(appVersion.getBrandUpgradingAppIconUrl()).load();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without a bundle the page-entry statistic is not sent and appVersion is left null.
        if (bundle != null) {
            appVersion = bundle.getParcelable("brandUpgradeInfo");
            //进入页面
            StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.COMEIN_PAGE).softUpdateType(SoftUpdateType.BRAND_UPDATE).updateContent(appVersion.getVersionDesc()).version(appVersion.getAppVersionName()).build());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Runs for both the down and the up event of a press, with no check on the action, so one
        // press can show the toast twice; returning true keeps the event from reaching
        // onBackPressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // 拦截返回键
            ToastUtil.toastShortMessage("请务必进行升级！");
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
