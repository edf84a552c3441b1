// Stand-in for vivo push (com.vivo.push.PushClient): there is no vivo push service here, so
// turning push on does nothing and there is no registration id; only the members the app calls.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    /**
     * Never calls listener, unlike vivo's.
     */
    public void turnOnPush(IPushActionListener listener) {
    }

    public String getRegId() {
        return null;
    }
}
