// Stand-in for Glide's RequestManager (com.bumptech.glide): only the members the app calls.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** model: a url or file path String, a Uri, a File, a resource id, a Bitmap or a Drawable. */
    public RequestBuilder load(Object model) {
        return new RequestBuilder(context).load(model);
    }

    public RequestBuilder asBitmap() {
        return new RequestBuilder(context);
    }
}
