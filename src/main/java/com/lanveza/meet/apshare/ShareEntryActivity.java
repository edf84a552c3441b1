/*
 * Adds nothing of its own, so all share-callback behaviour comes from ShareCallbackActivity.
 */
package com.lanveza.meet.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
