/*
 * Supplies tag views and pre-selected positions to a TabFlowLayout. The layout installs itself as
 * the only change listener. setSelectedList or notifyDataChanged then make it rebuild every tag
 * from getCount, getItem and getView. With no layout attached, changes are only stored until
 * setAdapter triggers the first build.
 */
package com.lanveza.meet.common.util.flowlayout;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 给 TabFlowLayout 提供标签控件：每个数据一个 getView，数据或预选项变了调 notifyDataChanged 重建。
 */
public abstract class TagAdapter<T> {
    /**
     * 用只带数据的构造时为 null，设给 TabFlowLayout 时补上布局的上下文
     */
    protected Context mContext;
    protected List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(Context context, List<T> datas) {
        mContext = context;
        // A null list becomes an empty one. A given list is kept by reference, so edits to it show
        // after notifyDataChanged.
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    public TagAdapter(List<T> datas) {
        this(null, datas);
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 预选中的位置，替换之前的预选并重建标签；不触发 OnSelectListener
     */
    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        // Returns the live set, which the layout reads while rebuilding.
        return mCheckedPosList;
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }
}
