/*
 * Abstract adapter contract in which subclasses supply the item count, the item object and a view
 * for each position.
 */
package com.lanveza.meet.common.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseAutoAdapter{

    public abstract View getItemView(int position, ViewGroup parent);
    public abstract int getCounts();
    public abstract Object getItem(int position);
}
