/*
 * Keeps up to three adapter-made cards stacked as children, with the last child as the top card
 * that follows horizontal drags. The adapter's list is the shared source: index 0 belongs to the
 * top card and the next ones to the cards beneath. A tap reports data.get(0), and a finished swipe
 * removes element 0 and builds the card for index 2 at the bottom. While a card flies out, the
 * animating flag blocks touches until onCardGone has rebuilt the stack.
 */
package com.lanveza.meet.common.widget.swipeCard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lanveza.meet.common.bean.UserInfoOpen;

import java.util.List;

/**
 * 卡片堆：最上面一张可以左右拖动，拖过四分之一宽度松手就飞出并回调，下面的卡片依次补上。
 * 点按卡片（没有拖动）回调 CardAdapter.onClick。canSlide 为 false 时卡片拖出去也会弹回，并回调 notCanSlide。
 */
public class SwipeCardLayout extends FrameLayout {
    /**
     * These values are passed to onSwipe as its type.
     */
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 2;
    //同时叠放的卡片数
    private static final int VISIBLE_CARDS = 3;

    /**
     * After a swipe, onSwipe is called first, then onNoData if that swipe emptied the list.
     */
    public interface OnSwipeListener {
        /**
         * @param type     1 左滑，2 右滑
         * @param toUserId 被滑走那张卡片的用户id
         */
        void onSwipe(int type, Long toUserId);

        //卡片全部滑完
        void onNoData();

        //不允许滑动时又把卡片拖了出去
        void notCanSlide();
    }

    /**
     * Supplies the card views; the list given is consumed from the front as cards are swiped
     * away.
     */
    public abstract static class CardAdapter<T extends UserInfoOpen> {
        /**
         * Holds the caller's list itself. The layout shrinks it with remove(0) on every swipe.
         */
        private final List<T> data;

        public CardAdapter(List<T> data) {
            this.data = data;
        }

        public abstract View bindLayout();

        public abstract void bindData(T data, View view);

        public abstract void onClick(Long selectedUserId);

        /**
         * position indexes the adapter's list, whose item 0 is the current top card.
         */
        private View createCard(int position) {
            View view = bindLayout();
            bindData(data.get(position), view);
            return view;
        }
    }

    //是否允许滑走卡片
    public boolean canSlide;
    private CardAdapter<?> adapter;
    private OnSwipeListener onSwipeListener;
    /**
     * Distance a finger may move before a touch counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set once the finger passes the slop. A release without it counts as a tap.
     */
    private boolean dragging;
    /**
     * True from flyOut until that card's animation ends.
     */
    private boolean animating;

    public SwipeCardLayout(Context context) {
        this(context, null);
    }

    public SwipeCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    /**
     * Replaces all cards with the first ones of the adapter's list.
     */
    public void setAdapter(CardAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        animating = false;
        // With an empty list no cards are added.
        int count = Math.min(VISIBLE_CARDS, adapter.data.size());
        // Added bottom card first, so the first item ends up on top.
        for (int i = count - 1; i >= 0; i--) {
            addView(adapter.createCard(i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Stacking offsets are applied at once, before the first drag.
        arrangeCards();
    }

    private View topCard() {
        // FrameLayout draws later children over earlier ones, so the last child is the visible top
        // card.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * Each card under the top one is drawn a little smaller and lower, so the stack shows.
     */
    private void arrangeCards() {
        int count = getChildCount();
        float step = getResources().getDisplayMetrics().density * 10;
        for (int i = 0; i < count; i++) {
            View card = getChildAt(i);
            // Depth 0 is the top card. At density 3, the card at depth 2 is scaled to 0.9 and
            // lowered 60px.
            int depth = count - 1 - i;
            card.setScaleX(1 - 0.05f * depth);
            card.setScaleY(1 - 0.05f * depth);
            card.setTranslationY(step * depth);
            // Also clears the drag offset of a card that has just moved up to the top.
            card.setTranslationX(0);
            card.setRotation(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The whole card is one touch target: it is dragged or tapped, never its inner views.
        return topCard() != null && !animating;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View card = topCard();
        if (card == null || animating) {
            // Returning false during a fly-out drops the rest of the gesture.
            return false;
        }
        // Distance from the press point. On ACTION_DOWN it is computed from the previous press but
        // not used.
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement on either axis starts a drag, but only the x distance moves the card.
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                    dragging = true;
                    // From here on the parent cannot take the gesture away.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    card.setTranslationX(dx);
                    // Tilts with the drag: in a 1000px-wide layout, a 250px drag gives 3.75
                    // degrees.
                    card.setRotation(dx / getWidth() * 15);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A tap reports the user of the top card, which is item 0.
                    adapter.onClick(adapter.data.get(0).getId());
                } else if (Math.abs(dx) > getWidth() / 4f) {
                    if (canSlide) {
                        flyOut(card, dx > 0 ? SWIPE_RIGHT : SWIPE_LEFT);
                        // Returns early so the spring-back below does not run over the fly-out.
                        return true;
                    }
                    if (onSwipeListener != null) {
                        onSwipeListener.notCanSlide();
                    }
                }
                // Short drags, and long ones that are not allowed, spring back to the centre.
                card.animate().translationX(0).rotation(0).setDuration(200).setListener(null);
                return true;
            case MotionEvent.ACTION_CANCEL:
                card.animate().translationX(0).rotation(0).setDuration(200).setListener(null);
                return true;
            default:
                return true;
        }
    }

    private void flyOut(View card, int type) {
        animating = true;
        // One and a half widths to the side puts the card fully out of view.
        float target = (type == SWIPE_RIGHT ? 1 : -1) * getWidth() * 1.5f;
        card.animate().translationX(target).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ViewPropertyAnimator keeps a listener for later animations on the same view, so
                // it is cleared here.
                card.animate().setListener(null);
                animating = false;
                onCardGone(card, type);
            }
        });
    }

    private void onCardGone(View card, int type) {
        removeView(card);
        // The list and the stack shrink together, so item 0 matches the new top card again.
        Long userId = adapter.data.remove(0).getId();
        // The next card waiting in the list goes to the bottom of the stack.
        if (adapter.data.size() >= VISIBLE_CARDS) {
            // Only added when a further item is waiting. With 5 items, 4 remain and the old item
            // 3, now index 2, goes to the bottom; with 3 items, 2 remain and the stack just
            // shrinks.
            addView(adapter.createCard(VISIBLE_CARDS - 1), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Moves the remaining cards up one level, bringing the new top card to full size.
        arrangeCards();
        if (onSwipeListener != null) {
            onSwipeListener.onSwipe(type, userId);
            // onNoData is only reachable when a listener is set, and always comes after onSwipe.
            if (adapter.data.isEmpty()) {
                onSwipeListener.onNoData();
            }
        }
    }
}
