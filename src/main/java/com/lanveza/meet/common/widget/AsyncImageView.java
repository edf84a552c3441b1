/*
 * Image view with an optional circle or rounded-corner shape read from XML attributes, plus a
 * small Glide wrapper that loads a remote image into itself. Callers first store a URL with setUrl
 * and then call one of the load overloads. Every overload funnels into the blur-and-size version,
 * which builds the request options and starts the Glide request. The shape is applied once, in the
 * constructors that read attributes.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanveza.meet.common.R;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.StringUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * @ClassName AsyncImageView
 * @Description 异步加载图片
 */
public class AsyncImageView extends QMUIRadiusImageView {
    private String TAG = AsyncImageView.class.getSimpleName();
    /**
     * Only the constructors that take attributes fill these flags; the context-only constructor
     * leaves them false and zero.
     */
    boolean circle = false;
    boolean round = false;
    int roundRadius = 0;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AsyncImageView);
        circle = array.getBoolean(R.styleable.AsyncImageView_circle, false);
        round = array.getBoolean(R.styleable.AsyncImageView_roundCorner, false);
        roundRadius = array.getInt(R.styleable.AsyncImageView_roundRadius, 0);//获取设置的圆角
        array.recycle();

        // Both the normal and the selected border widths are set to 0, so neither state draws a
        // border.
        setBorderWidth(0);
        setSelectedBorderWidth(0);

        setRoundParam();
        if (circle) {
            setCircle(true);
        }
    }

    //赋值圆角
    public void setRoundParam() {
        // A radius of 0 means none was given, so 5dp is used. Otherwise the attribute value is
        // taken as dp: for example, 8 becomes dp2px(8), which is about 24 px at a density of 3.
        if (round) {
            if (roundRadius == 0) {
                setCornerRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
            } else {
                setCornerRadius(QMUIDisplayHelper.dp2px(getContext(), roundRadius));
            }
        }
    }

    public AsyncImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AsyncImageView);
        circle = array.getBoolean(R.styleable.AsyncImageView_circle, false);
        round = array.getBoolean(R.styleable.AsyncImageView_roundCorner, false);
        roundRadius = array.getInt(R.styleable.AsyncImageView_roundRadius, 0);//获取设置的圆角
        array.recycle();

        setBorderWidth(0);
        setSelectedBorderWidth(0);

        setRoundParam();

        if (circle) {
            setCircle(true);
        }
    }

    @Override
    public boolean isCircle() {
        return circle;
    }

    public boolean isRound() {
        return round;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    /*---------------------------------------------------------*/
    /*-----------------------------------封装Glide------------------*/
    /*---------------------------------------------------------*/

    String imageUrl = "";

    /**
     * Returns this so the URL can be set and loaded in one chain, e.g. view.setUrl(url).load().
     */
    public AsyncImageView setUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    /**
     * @return void
     * @Title load
     * @Param []
     */
    public void load() {
        load(false);
    }

    /**
     * @return void
     * @Title load
     * @Param [width, height]
     */
    public void  load(int width, int height) {
        load(false, width, height);
    }

    /**
     * @return void
     * @Title load
     * @Param [blur]
     */
    public void load(boolean blur) {
        // A width and height of 0 tell the full load method to take the size from the layout
        // params.
        load(blur, 0, 0);
    }

    /**
     * @return void
     * @Title load
     * @Param [blur, width, height]
     */
    public void load(boolean blur, int width, int height) {
        // Without a URL no request is made, so no placeholder is set either and the view keeps its
        // previous content.
        if (StringUtil.empty(imageUrl)) {
            LogUtil.e(TAG, "imageUrl为空,请先setUrl 在进行load()");
            return;
        }
        RequestOptions options = new RequestOptions();
        // The fallback needs both values to be 0; if only one is 0, the given pair goes to
        // override unchanged.
        if (width == 0 && height == 0) {//未设置最终图片大小
            //获取placehold的大小（view大小）
            if (getLayoutParams() != null && getLayoutParams().width != 0 && getLayoutParams().height != 0) {
                width = getLayoutParams().width;
                height = getLayoutParams().height;
            } else {
                LogUtil.w(TAG, "获取图片控件大小失败，无法压缩加载！");
            }
        }
        options.override(width, height);
        options.placeholder(R.mipmap.pic_default);//设置占位图
        options.error(R.mipmap.pic_default);//加载加载失败时显示的图片
        if (blur) {
            options.transform(new BlurTransformation(15, 4));//图片高斯模糊 可改变范围 15  可改变图片模糊程度 4
        }
        // The request is tied to the context held by RuntimeData rather than to this view's
        // context, and into(this) replaces any earlier Glide request on this view.
        Glide.with(RuntimeData.getInstance().getContext()).load(imageUrl).apply(options).into(this);
    }
}
