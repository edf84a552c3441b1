// Stand-in for androidx.core.content.pm.PackageInfoCompat (Google's Maven repository is not reachable here):
// only the member the app calls.
package androidx.core.content.pm;

import android.content.pm.PackageInfo;

public final class PackageInfoCompat {
    public static long getLongVersionCode(PackageInfo info) {
        // Needs API 28 here; the library falls back to versionCode below it.
        return info.getLongVersionCode();
    }
}
