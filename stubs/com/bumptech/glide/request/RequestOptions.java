// Stand-in for Glide's RequestOptions (com.bumptech.glide): not on Maven Central here; only the members
// the app calls.
package com.bumptech.glide.request;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The setters change this object and return it. Each transform call replaces the earlier ones. */
public class RequestOptions implements Cloneable {
    public int placeholderId;
    public int errorId;
    public int width;
    public int height;
    public DiskCacheStrategy diskCacheStrategy;
    /** Set by fitCenter/centerInside, which leave the bitmap as it is and let the view scale it. */
    public ImageView.ScaleType scaleType;
    public List<BitmapTransformation> transformations = new ArrayList<>();

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    /** Size in pixels the image is decoded and transformed to; 0 x 0 means the view's size. */
    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * Only sets the view's scale type in this stub; Glide's fitCenter is a transformation that
     * scales the bitmap itself.
     */
    public RequestOptions fitCenter() {
        return scale(ImageView.ScaleType.FIT_CENTER);
    }

    public RequestOptions centerInside() {
        return scale(ImageView.ScaleType.CENTER_INSIDE);
    }

    public RequestOptions centerCrop() {
        return transforms(new CenterCrop());
    }

    public RequestOptions circleCrop() {
        return transforms(new CircleCrop());
    }

    public RequestOptions transform(BitmapTransformation transformation) {
        return transforms(transformation);
    }

    /** Applied in the order given. */
    public RequestOptions transforms(BitmapTransformation... list) {
        scaleType = null;
        transformations = new ArrayList<>(Arrays.asList(list));
        return this;
    }

    private RequestOptions scale(ImageView.ScaleType type) {
        transformations = new ArrayList<>();
        scaleType = type;
        return this;
    }

    @Override
    public RequestOptions clone() {
        try {
            RequestOptions copy = (RequestOptions) super.clone();
            copy.transformations = new ArrayList<>(transformations);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
