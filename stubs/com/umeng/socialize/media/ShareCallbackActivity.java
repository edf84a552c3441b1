// Stand-in for Umeng share (com.umeng.socialize.media.ShareCallbackActivity): the activity a share
// app calls back into. With no share service there is no result to deliver, so it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class ShareCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
