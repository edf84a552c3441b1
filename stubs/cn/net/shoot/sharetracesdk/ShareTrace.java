// Stand-in for ShareTrace (cn.net.shoot.sharetracesdk.ShareTrace): there is no ShareTrace service
// here, so asking for the install trace reports an error (no install trace); only the members the
// app calls.
package cn.net.shoot.sharetracesdk;

import android.app.Application;

public class ShareTrace {
    public static final int ERROR_NO_SERVICE = -1;

    public static void init(Application application) {
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        listener.onError(ERROR_NO_SERVICE, "no install trace: ShareTrace service is not available");
    }
}
