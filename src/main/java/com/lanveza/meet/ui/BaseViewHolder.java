/*
 * Base holder for BaseRecyclerAdapter: onBind(data) must draw each item, and onBind(data,
 * position) is an optional hook called right after it.
 */
package com.lanveza.meet.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    protected abstract void onBind(T data);


    protected void onBind(T data, int position) {

    }
}
