/*
 * A FlowLayout whose children come from a TagAdapter and act as toggles. setAdapter registers
 * rebuild as the adapter's change callback. Every notifyDataChanged then drops all tag views and
 * the current selection, and restores the adapter's pre-selected positions. A click goes first to
 * OnTagClickListener, which can veto it, then updates mSelected and the view's selected state.
 * Each change reports a copy of the set.
 */
package com.lanveza.meet.common.util.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 可选择的标签流式布局：点标签切换选中（控件 setSelected，由标签的 selector 显示）。
 * 最多可选数 maxSelectCount：-1（默认）不限；1 为单选，点别的标签直接换过去；
 * 其他值选满后再点未选的标签不起作用。每次选择变化都把当前选中位置交给 OnSelectListener。
 */
public class TabFlowLayout extends FlowLayout {
    private TagAdapter mAdapter;
    private int mMaxSelectCount = -1;
    /**
     * Adapter positions currently selected; tags are added in position order, so a position is
     * also its tag's child index.
     */
    private final Set<Integer> mSelected = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        /**
         * selected 是点之前该标签是否选中；返回 true 表示已处理，选中状态不变
         */
        boolean onTagClick(View view, int position, FlowLayout parent, boolean selected);
    }

    public TabFlowLayout(Context context) {
        super(context);
    }

    public TabFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        if (adapter.mContext == null) {
            adapter.mContext = getContext();
        }
        // The callback must be installed before the first rebuild so later data changes reach this
        // layout; an adapter set on two layouts notifies only the last one.
        adapter.setOnDataChangedListener(this::rebuild);
        rebuild();
    }

    public TagAdapter getAdapter() {
        return mAdapter;
    }

    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * 当前选中位置的副本
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelected);
    }

    /**
     * 按数据重建全部标签，选中状态回到适配器的预选（超出数据范围的丢掉）
     */
    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        mSelected.clear();
        Set<Integer> preChecked = mAdapter.getPreCheckedList();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> onTagClicked(v, position));
            if (preChecked.contains(i)) {
                mSelected.add(i);
                tag.setSelected(true);
            }
            addView(tag);
        }
    }

    private void onTagClicked(View tag, int position) {
        boolean selected = mSelected.contains(position);
        if (mOnTagClickListener != null && mOnTagClickListener.onTagClick(tag, position, this, selected)) {
            return;
        }
        if (selected) {
            mSelected.remove(position);
            tag.setSelected(false);
        } else if (mMaxSelectCount == 1 && mSelected.size() == 1) {
            int old = mSelected.iterator().next();
            getChildAt(old).setSelected(false);
            mSelected.clear();
            mSelected.add(position);
            tag.setSelected(true);
        } else if (mMaxSelectCount < 0 || mSelected.size() < mMaxSelectCount) {
            mSelected.add(position);
            tag.setSelected(true);
        } else {
            return;
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelected));
        }
    }
}
