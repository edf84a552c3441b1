// Stand-in for androidx.recyclerview.widget.RecyclerView (Google's Maven repository is not reachable here):
// only the members the app calls. Creates and binds a holder for every item (no recycling) and lays them
// out in lanes (one lane for a linear list, spanCount lanes for a grid, each item going to the shortest lane),
// honouring item decorations; follows the adapter's notify calls; scrolls with View.scrollTo, no flinging.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * This stub keeps a bound holder and a child view for every adapter item and lays them all out,
 * while the library creates views only for the items on screen and recycles them.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        @SuppressWarnings("unchecked")
        final void bind(ViewHolder holder, int position) {
            onBindViewHolder((VH) holder, position);
        }

        /**
         * This stub creates and binds holders inside the notify call, while the library defers
         * that work to its next layout pass.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.syncAll();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.itemsChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.itemsInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.itemsRemoved(position, 1);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mItemViewType;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwner == null ? -1 : mOwner.mHolders.indexOf(this);
        }
    }

    /** Chooses the direction and number of lanes; RecyclerView itself does the layout. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mOrientation = VERTICAL;
        int mSpanCount = 1;
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        final Rect mDecorInsets = new Rect();
        int mLane;
        int mLaneOffset;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final State mState = new State();
    private final Rect mTmpRect = new Rect();
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private int mLaneSize;
    private int mContentLength;
    private int mPendingScrollPosition = -1;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        for (int i = mHolders.size() - 1; i >= 0; i--) {
            removeHolder(i);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        syncAll();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            // This stub takes a layout manager already attached elsewhere, while the library
            // throws IllegalArgumentException for one attached to another RecyclerView.
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    /**
     * This stub ignores the flag, while the library uses it to skip requestLayout when the
     * adapter's contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** Scrolls the least distance that shows the item, once it has been laid out. */
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        requestLayout();
    }

    public int getChildAdapterPosition(View child) {
        for (int i = 0; i < mHolders.size(); i++) {
            if (mHolders.get(i).itemView == child) {
                return i;
            }
        }
        return -1;
    }

    // ---- keeping one bound holder per adapter item ----

    private void addHolder(int position) {
        int type = mAdapter.getItemViewType(position);
        ViewHolder holder = mAdapter.onCreateViewHolder(this, type);
        holder.mItemViewType = type;
        holder.mOwner = this;
        mHolders.add(position, holder);
        addView(holder.itemView);
        mAdapter.bind(holder, position);
    }

    private void removeHolder(int position) {
        ViewHolder holder = mHolders.remove(position);
        holder.mOwner = null;
        removeView(holder.itemView);
    }

    void syncAll() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        while (mHolders.size() > count) {
            removeHolder(mHolders.size() - 1);
        }
        for (int i = 0; i < count; i++) {
            if (i < mHolders.size() && mHolders.get(i).mItemViewType == mAdapter.getItemViewType(i)) {
                mAdapter.bind(mHolders.get(i), i);
            } else {
                if (i < mHolders.size()) {
                    removeHolder(i);
                }
                addHolder(i);
            }
        }
        requestLayout();
    }

    void itemsChanged(int start, int count) {
        if (mHolders.size() != mAdapter.getItemCount()) {
            syncAll();
            return;
        }
        for (int i = Math.max(0, start); i < start + count && i < mHolders.size(); i++) {
            if (mHolders.get(i).mItemViewType == mAdapter.getItemViewType(i)) {
                mAdapter.bind(mHolders.get(i), i);
            } else {
                removeHolder(i);
                addHolder(i);
            }
        }
        requestLayout();
    }

    void itemsInserted(int start, int count) {
        // When the counts disagree, this stub rebuilds the whole list with syncAll, while the
        // library detects the inconsistency and does not repair it.
        if (start < 0 || start > mHolders.size() || mHolders.size() + count != mAdapter.getItemCount()) {
            syncAll();
            return;
        }
        for (int i = start; i < start + count; i++) {
            addHolder(i);
        }
        requestLayout();
    }

    void itemsRemoved(int start, int count) {
        if (start < 0 || start + count > mHolders.size() || mHolders.size() - count != mAdapter.getItemCount()) {
            syncAll();
            return;
        }
        for (int i = start + count - 1; i >= start; i--) {
            removeHolder(i);
        }
        requestLayout();
    }

    // ---- layout ----

    private boolean isVertical() {
        return mLayout == null || mLayout.mOrientation == VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int lanes = mLayout == null ? 1 : Math.max(1, mLayout.mSpanCount);
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        boolean crossKnown = MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED;
        mLaneSize = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / lanes;
        int laneSpec = crossKnown ? MeasureSpec.makeMeasureSpec(mLaneSize, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int mainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // As in the real one, an item that matches the parent along the scroll axis is as long as the list.
        int ownMainSpec = vertical ? heightSpec : widthSpec;
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int matchSpec = MeasureSpec.getMode(ownMainSpec) == MeasureSpec.UNSPECIFIED ? mainSpec
                : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(ownMainSpec) - mainPadding), MeasureSpec.EXACTLY);
        int[] laneEnds = new int[lanes];
        int maxCross = 0;
        mState.mItemCount = mHolders.size();
        for (ViewHolder holder : mHolders) {
            View child = holder.itemView;
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.mDecorInsets.set(0, 0, 0, 0);
            for (ItemDecoration decor : mDecorations) {
                mTmpRect.set(0, 0, 0, 0);
                decor.getItemOffsets(mTmpRect, child, this, mState);
                lp.mDecorInsets.left += mTmpRect.left;
                lp.mDecorInsets.top += mTmpRect.top;
                lp.mDecorInsets.right += mTmpRect.right;
                lp.mDecorInsets.bottom += mTmpRect.bottom;
            }
            int horizontal = lp.mDecorInsets.left + lp.mDecorInsets.right + lp.leftMargin + lp.rightMargin;
            int verticalUsed = lp.mDecorInsets.top + lp.mDecorInsets.bottom + lp.topMargin + lp.bottomMargin;
            int childMainSpec = (vertical ? lp.height : lp.width) == LayoutParams.MATCH_PARENT ? matchSpec : mainSpec;
            child.measure(getChildMeasureSpec(vertical ? laneSpec : childMainSpec, horizontal, lp.width),
                    getChildMeasureSpec(vertical ? childMainSpec : laneSpec, verticalUsed, lp.height));
            int shortest = 0;
            for (int i = 1; i < lanes; i++) {
                if (laneEnds[i] < laneEnds[shortest]) {
                    shortest = i;
                }
            }
            lp.mLane = shortest;
            lp.mLaneOffset = laneEnds[shortest];
            laneEnds[shortest] += vertical ? child.getMeasuredHeight() + verticalUsed
                    : child.getMeasuredWidth() + horizontal;
            maxCross = Math.max(maxCross, vertical ? child.getMeasuredWidth() + horizontal
                    : child.getMeasuredHeight() + verticalUsed);
        }
        mContentLength = 0;
        for (int end : laneEnds) {
            mContentLength = Math.max(mContentLength, end);
        }
        if (!crossKnown) {
            mLaneSize = maxCross;
        }
        int cross = mLaneSize * lanes + crossPadding;
        int main = mContentLength + (vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(resolveSize(vertical ? cross : main, widthSpec), resolveSize(vertical ? main : cross, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        for (ViewHolder holder : mHolders) {
            View child = holder.itemView;
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int laneStart = lp.mLane * mLaneSize;
            int left = getPaddingLeft() + lp.mDecorInsets.left + lp.leftMargin + (vertical ? laneStart : lp.mLaneOffset);
            int top = getPaddingTop() + lp.mDecorInsets.top + lp.topMargin + (vertical ? lp.mLaneOffset : laneStart);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        int maxScroll = Math.max(0, mContentLength - (vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight()));
        int scroll = Math.min(vertical ? getScrollY() : getScrollX(), maxScroll);
        if (mPendingScrollPosition >= 0 && mPendingScrollPosition < mHolders.size()) {
            View child = mHolders.get(mPendingScrollPosition).itemView;
            int start = vertical ? child.getTop() - getPaddingTop() : child.getLeft() - getPaddingLeft();
            int end = vertical ? child.getBottom() - getHeight() + getPaddingBottom()
                    : child.getRight() - getWidth() + getPaddingRight();
            scroll = start < scroll ? start : Math.max(scroll, end);
            scroll = Math.max(0, Math.min(scroll, maxScroll));
        }
        mPendingScrollPosition = -1;
        // This stub scrolls with View.scrollTo, so getScrollX and getScrollY change, while the
        // library keeps them at 0, ignores scrollTo and moves its children instead.
        if (vertical) {
            scrollTo(0, scroll);
        } else {
            scrollTo(scroll, 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // This stub calls only onScrolled: it handles no touch input and has no fling, so
        // onScrollStateChanged never fires, unlike in the library.
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return isVertical() ? mContentLength + getPaddingTop() + getPaddingBottom() : getHeight();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return isVertical() ? getWidth() : mContentLength + getPaddingLeft() + getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        // This stub calls only onDraw on the decorations, while the library also calls onDrawOver
        // after the children are drawn.
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }
}
