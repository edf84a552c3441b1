/*
 * Checks Android runtime permissions and the device location service, and when something is
 * missing shows a two-button dialog whose confirm button opens the matching system settings
 * screen. Both dialog builders store their dialog in the one static mPermissionDialog field, so a
 * new prompt first dismisses or cancels the old one and only the latest is tracked. Below Android
 * 6.0 every permission check returns true without querying.
 */
package com.lanveza.meet.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.lanveza.meet.common.dialogutil.LDialog;

/**
 * 权限申请
 */

public class PermissionUtils {
    private static final String TAG = PermissionUtils.class.getSimpleName();
    private static LDialog mPermissionDialog;

    /**
     * 检测权限之后，如果需要申请，自动弹框提醒
     */
    public static boolean checkPermission(Activity activity, String[] permission, int requestCode, String message) {
        LogUtil.i(TAG, "checkPermission permission:" + permission + "|sdk:" + Build.VERSION.SDK_INT);
        // Runtime permissions exist only from API 23; earlier versions grant them at install time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        boolean granted = false;
        // Returns at the first permission not granted; an empty array skips the loop and counts as
        // granted.
        for (int i = 0; i < permission.length; i++) {
            granted = ActivityCompat.checkSelfPermission(activity, permission[i]) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                // The prompt sends the user to app settings rather than the system request dialog,
                // and the caller gets false.
                showPermissionDialog(activity, permission, requestCode, message, null);
                return granted;
            }
        }
        return true;
    }

    /**
     * 只检测不弹框
     */
    public static boolean checkPermission(Activity activity, String[] permission) {
        LogUtil.i(TAG, "checkPermission permission:" + permission + "|sdk:" + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        boolean granted = false;
        for (int i = 0; i < permission.length; i++) {
            granted = ActivityCompat.checkSelfPermission(activity, permission[i]) == PackageManager.PERMISSION_GRANTED;
            // Same loop as above, but a denial returns false without any dialog.
            if (!granted) {
                return granted;
            }
        }
        return true;
    }

    public static boolean requestPermissions(Activity activity, String[] permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The result arrives later in the activity's onRequestPermissionsResult with this
            // requestCode, so false here means pending, not denied.
            ActivityCompat.requestPermissions(activity, permission, requestCode);
            return false;
        }
        // Below API 23 there is nothing to request, so true.
        return true;
    }

    /**
     * 展示权限dialog，确认后跳转app详情界面
     */
    public static void showPermissionDialog(final Activity activity, final String[] permission, final int requestCode
            , final String message, final CommonDialogUtil.OnTwoBtnListener onCancel) {
        try {
            // Any exception from dismissing the old dialog is ignored, and finally clears the
            // field either way so the new dialog always replaces it.
            if (null != mPermissionDialog && mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
        }catch (Exception e){

        }finally {
            mPermissionDialog = null;
        }

        // The created dialog is kept in the shared field so later calls can dismiss or cancel it.
        mPermissionDialog = CommonDialogUtil.createTwoBtnConfirmDialog(activity
                , "权限提醒"
                , message
                , "暂不"
                , "手动开启"
                , new CommonDialogUtil.OnTwoBtnListener() {
            @Override
            public void onConfirmBtnClick() {
                //启动app详情界面
                cancelPermissionDialog();
                // The package: URI points the details screen at this app, where the user can turn
                // permissions on.
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                activity.startActivity(intent);
                // The caller's listener is told only after the settings screen has been launched.
                if (onCancel != null){
                    onCancel.onConfirmBtnClick();
                }
            }

            @Override
            public void onCancleBtnClick() {
                // Only forwards to the caller; this path does not cancel the dialog itself.
                if (onCancel != null){
                    onCancel.onCancleBtnClick();
                }
            }
        });
    }

    /**
     * 取消dialog
     */
    private static void cancelPermissionDialog(){
        // Cancels only a showing dialog and leaves the field set, so the reference stays until the
        // next dialog replaces it.
        if (null != mPermissionDialog && mPermissionDialog.isShowing()){
            mPermissionDialog.cancel();
        }
    }

    /**
     * 判断定位服务是否打开，如果未打开，提示去开启
     */
    public static void checkSystemLocationService(final Activity activity) {
        // Nothing is shown when either GPS or network location is enabled.
        if (!PermissionUtils.isLocServiceEnable(activity)) {
            if (mPermissionDialog != null) {
                cancelPermissionDialog();
            }
            mPermissionDialog = CommonDialogUtil.createTwoBtnConfirmDialog(activity
                    , "权限提醒"
                    , "您的设备没有开启定位服务,会影响附近数据的加载"
                    , "暂不"
                    , "去开启"
                    , new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            cancelPermissionDialog();
                            // 转到手机设置界面，用户设置定位服务
                            android.content.Intent intent = new android.content.Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            activity.startActivity(intent);
                        }

                        @Override
                        public void onCancleBtnClick() {
                            cancelPermissionDialog();
                        }
                    });
        }
    }

    /**
     * 检验定位服务(GPS或网络定位)是否打开
     */
    private static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    public static String permissionName(String permission){
        // Unlisted permissions get the generic label; both storage permissions share one label.
        String name = "相关权限";
        switch (permission){
            case Manifest.permission.CAMERA:
                name = "相机权限";
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                name = "存储权限";
                break;
            case Manifest.permission.RECORD_AUDIO:
                name = "麦克风权限";
                break;
        }
        return name;
    }
}
