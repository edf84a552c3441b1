// Stand-in for Glide (com.bumptech.glide): not on Maven Central here; only the members the app calls.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
