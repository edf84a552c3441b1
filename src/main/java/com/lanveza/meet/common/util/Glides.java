/*
 * Loads images into ImageViews with Glide, sharing one lazily built static RequestOptions that
 * sets a placeholder, an error image and full disk caching. Each view-loading method first rejects
 * null or empty input by logging and returning without a load, then applies the shared options.
 * The rounded and circular variants clone those options so their transforms stay off the shared
 * instance. Loading a list of URLs into bitmaps is done synchronously.
 */
package com.lanveza.meet.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lanveza.meet.common.constant.RuntimeData;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageView图片加载工具类
 */

public class Glides {

    /**
     * Shared by every load call and created on first use by getOptions. setOptions calls its scale
     * methods directly on this instance.
     */
    private static RequestOptions options;

    protected final static String TAG = "Glides";

    public static final int FIT_CENTER = 1;
    public static final int CENTER_INSIDE = 2;
    public static final int CENTER_CROP = 3;
    public static final int CIRCLE = 4;


    /**
     * Types 1 to 4 match FIT_CENTER, CENTER_INSIDE, CENTER_CROP and CIRCLE, and each is set on the
     * shared static options rather than on one call. It therefore carries into later load calls
     * that apply those options. Any other value leaves the options unchanged, and the method
     * returns this for chaining.
     */
    public Glides setOptions(int type) {

        switch (type) {
            case 1:
                getOptions().fitCenter();
                break;
            case 2:
                getOptions().centerInside();
                break;
            case 3:
                getOptions().centerCrop();
                break;
            case 4:
                getOptions().circleCrop();
                break;
        }
        return this;
    }

    /**
     * True means the call must be skipped: a null or empty URL, or a missing context or target.
     */
    private static boolean check(Context context, String url, View target) {
        return TextUtils.isEmpty(url) || (context == null) || (target == null);
    }

    private static boolean check(String url) {
        return TextUtils.isEmpty(url);
    }


    /**
     * Resolves the "pic_default" mipmap by name at run time, through the context held by
     * RuntimeData, and uses it as both placeholder and error image. Storing the result in the
     * static field makes getOptions build it only once.
     */
    private static RequestOptions getdDefaultRequestOptions() {
        options = new RequestOptions();
        options.placeholder(RuntimeData.getInstance().getContext().getResources()
                .getIdentifier("pic_default", "mipmap", RuntimeData.getInstance().getContext().getPackageName()))
                .error(RuntimeData.getInstance().getContext().getResources()
                        .getIdentifier("pic_default", "mipmap", RuntimeData.getInstance().getContext().getPackageName()))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return options;
    }

    private static RequestOptions getOptions() {
        if (options == null) {
            return getdDefaultRequestOptions();
        }
        return options;
    }


    public static void load(Context context, String url, ImageView target) {
        if (check(context, url, target)) {
            LogUtil.i(TAG, "Glides 传入的参数错误,请检查!!!");
            return;
        }
        Glide.with(context).load(url).apply(getOptions()).into(target);
    }

    public static void loadWithRound(Context context, String url, ImageView target, int radius) {
        if (check(context, url, target)) {
            LogUtil.i(TAG, "Glides 传入的参数错误,请检查!!!");
            return;
        }
        // Cloning keeps these transforms out of the shared options. CenterCrop runs before
        // RoundedCorners, so corners are rounded on the already cropped bitmap. For example, a
        // radius of 16 rounds 16 pixel corners of the view-sized image.
        RequestOptions requestOptions = getOptions().clone().transforms(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(context).load(url).apply(requestOptions).into(target);
    }

    public static void loadWithCircle(Context context, String url, ImageView target) {
        if (check(context, url, target)) {
            LogUtil.i(TAG, "Glides 传入的参数错误,请检查!!!");
            return;
        }
        RequestOptions requestOptions = getOptions().clone().circleCrop();
        Glide.with(context).load(url).apply(requestOptions).into(target);
    }

    /**
     * Takes a drawable resource id, so only the context and target are checked, since an int has
     * no empty case.
     */
    public static void load(Context context, int id, ImageView target) {
        if (check(context, target)) {
            LogUtil.i(TAG, "Glides 传入的参数错误,请检查!!!");
            return;
        }
        Glide.with(context).load(id).apply(getOptions()).into(target);
    }

    public static void loadWithRound(Context context, int id, ImageView target, int raidus) {
        if (check(context, target)) {
            LogUtil.i(TAG, "Glides 传入的参数错误,请检查!!!");
            return;
        }
        RequestOptions requestOptions = getOptions().clone().transforms(new CenterCrop(), new RoundedCorners(raidus));
        Glide.with(context).load(id).apply(requestOptions).into(target);
    }

    public static void loadWithCircle(Context context, int id, ImageView target) {
        if (check(context, target)) {
            LogUtil.i(TAG, "Glides 传入的参数错误,请检查!!!");
            return;
        }
        RequestOptions requestOptions = getOptions().clone().circleCrop();
        Glide.with(context).load(id).apply(requestOptions).into(target);
    }

    /**
     * Waits on each URL in turn, blocking the calling thread until that bitmap is decoded. Any
     * exception, including one from a null list, ends the loop and returns the bitmaps gathered so
     * far. For example, a failure on the third of five URLs returns a list of two.
     */
    public static List<Bitmap> loadUrlToBitmao(Context context, List<String> urls) {
        List<Bitmap> bitmaps = new ArrayList<>();
        try {
            for (int i = 0; i < urls.size(); i++) {
                bitmaps.add(Glide.with(context).asBitmap().load(urls.get(i)).submit().get());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmaps;
    }

    /**
     * Null check for the resource-id overloads, where there is no URL to test.
     */
    private static boolean check(Context context, ImageView target) {
        return (context == null) || (target == null);
    }

}
