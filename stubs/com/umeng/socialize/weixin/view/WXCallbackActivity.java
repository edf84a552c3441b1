// Stand-in for Umeng share (com.umeng.socialize.weixin.view.WXCallbackActivity): the activity WeChat
// calls back into. With no Umeng share service it has no share/sign-in result to handle, so onResp
// does nothing here and the activity closes at once; subclasses add their own handling.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onResp(BaseResp resp) {
    }
}
