// Stand-in for androidx.core.app.ActivityCompat (Google's Maven repository is not reachable here): only the
// members the app calls, passed on to the platform API (present since API 23).
package androidx.core.app;

import android.app.Activity;
import android.content.Context;

public class ActivityCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
