/*
 * Opens the short-video player with a list of videos, passing the list as a Parcelable array under
 * "videoList" and starting it from the app-wide context in RuntimeData.
 */
package com.lanveza.meet.util;

import android.content.Intent;
import android.os.Bundle;

import com.lanveza.meet.common.bean.LittleVideo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.ui.activity.UserLittlePlayerActivity;

import java.util.ArrayList;

public class ToVideoPlayActivityUtil {

    public static void goWithPlayList(ArrayList<LittleVideo> videos){
        // FLAG_ACTIVITY_NEW_TASK is added below because the app-wide context is not an Activity.
        Intent intent = new Intent(RuntimeData.getInstance().getContext(), UserLittlePlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("videoList", videos);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeData.getInstance().getContext().startActivity(intent);
    }

}
