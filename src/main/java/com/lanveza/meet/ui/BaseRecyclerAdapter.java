/*
 * Generic RecyclerView adapter over a list the caller supplies: subclasses give a row layout id
 * and a holder factory, and the adapter inflates each row, binds the holder's views with
 * ButterKnife, stores the holder as the row view's tag and routes taps and long presses to
 * optional listeners. Both touch paths read the holder back from the tag, take its current adapter
 * position and call back only when that position lies inside the list and the item there is
 * non-null. Binding hands each non-null item to the holder's two onBind overloads in turn.
 */
package com.lanveza.meet.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements View.OnClickListener {
    public Context mContext;
    /**
     * Held by reference, not copied, so changes made by the caller show up here. It must be
     * non-null before the RecyclerView asks for the count, because getItemCount calls size() with
     * no null check.
     */
    protected List<T> mDatas;
    LayoutInflater mInflater;
    /**
     * 返回item的布局资源id
     */
    public abstract int onBindLayout();

    public abstract BaseViewHolder onCreateViewHolder(View view, int viewType);

    protected OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnChildItemClickListener mOnChildItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * item的点击回调
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
    public interface OnChildItemClickListener<T> {
        void onChildItemClick(View view ,int position, T data);
    }

    /**
     * item的长按点击回调
     */
    public interface OnItemLongClickListener<T> {
        void onItemClick(int position, View view, T data);
    }

    public void setOnItemCLickListener(OnItemClickListener onItemCLickListener) {
        this.mOnItemClickListener = onItemCLickListener;
    }
    public void setOnChildItemCLickListener(OnChildItemClickListener onItemCLickListener) {
        this.mOnChildItemClickListener = onItemCLickListener;
    }

    public void setOnItemLongCLickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent supplies the layout params; false leaves attaching the row to the
        // RecyclerView.
        View view = mInflater.inflate(onBindLayout(), viewGroup, false);
        BaseViewHolder holder = onCreateViewHolder(view, viewType);
        // The tag is how onClick and the long-press listener, which are shared by every row, find
        // the holder of the row that was touched.
        view.setTag(holder);
        ButterKnife.bind(holder, view);
        view.setOnClickListener(this::onClick);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                BaseViewHolder viewHolder = (BaseViewHolder) view.getTag();
                // A long press goes further only when the plain item-click listener is also set,
                // as well as the long-press listener checked below.
                if (viewHolder != null && mDatas != null && mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    // getAdapterPosition can be NO_POSITION (-1) during layout changes; this check
                    // bounds both ends, so -1 is skipped.
                    if (position >= 0 && position <= mDatas.size() - 1) {
                        if (mDatas.get(position) != null && onItemLongClickListener != null) {
                            onItemLongClickListener.onItemClick(position, view, mDatas.get(position));
                        }
                    }
                }
                // The long press is consumed when a long-press listener is set, so the click
                // callback does not also fire on release.
                return onItemLongClickListener != null;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // A null item is not bound at all, so a recycled row keeps whatever the previous bind put
        // on screen.
        if (mDatas != null && mDatas.get(i) != null) {
            T data = mDatas.get(i);
            baseViewHolder.onBind(data);
            // The position overload runs after the data-only one and is a no-op unless the holder
            // overrides it.
            baseViewHolder.onBind(data, i);
        }
    }

    @Override
    public void onClick(View view) {
        BaseViewHolder viewHolder = (BaseViewHolder) view.getTag();
        if (viewHolder != null && mDatas != null && mOnItemClickListener != null) {
            int position = viewHolder.getAdapterPosition();
            // With 3 items, only positions 0 to 2 pass; NO_POSITION (-1), or a stale index left
            // after the list shrank, is ignored.
            if (position >= 0 && position <= mDatas.size() - 1) {
                if (mDatas.get(position) != null && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, mDatas.get(position));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
