/*
 * Shows the adapter's first cards as an offset stack and moves the top card by touch. Every layout
 * pass discards all children and asks the adapter for views again, so notifying the adapter is how
 * the stack updates. On release the touch handler calls flingOut, reports a click on item 0, or
 * animates the card back. Both listeners must be set before the first touch, since the handler
 * calls them unchecked.
 */
package com.vr9.cv62.tvl.view.flingswipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A stack of the adapter's first cards. The top card follows the finger; let go past a quarter of
 * the width it flies out left or right, a tap on it is a click, anything else springs back.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {
    public static final int MAX_VISIBLE = 4;
    /**
     * onAdapterAboutToEmpty is told when the adapter holds this many items or fewer.
     */
    public static final int MIN_ADAPTER_STACK = 6;

    public Adapter adapter;
    public OnItemClickListener itemClickListener;
    public OnFlingListener flingListener;
    public View topCard;
    public float downX;
    public float downY;
    /**
     * Any data change only requests layout; onLayout then rebuilds the whole stack from the
     * adapter.
     */
    public final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * The old adapter is detached so its later changes stop relaying this view; the new one must
     * not be null, since it is registered without a check.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataSetObserver);
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setFlingListener(OnFlingListener listener) {
        flingListener = listener;
    }

    @Override
    public View getSelectedView() {
        return topCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        removeAllViewsInLayout();
        topCard = null;
        if (adapter == null) {
            return;
        }
        // Each card below the top sits one step lower: at density 2 the step is 16 px, so four
        // cards are offset 0, 16, 32 and 48 px.
        float step = 8 * getResources().getDisplayMetrics().density;
        // The first item is added last, so it is drawn on top of the others.
        for (int i = Math.min(adapter.getCount(), MAX_VISIBLE) - 1; i >= 0; i--) {
            // No view is offered for reuse, so the adapter builds each position's view on every
            // layout.
            View card = adapter.getView(i, null, this);
            LayoutParams params = card.getLayoutParams() == null ? generateDefaultLayoutParams() : card.getLayoutParams();
            addViewInLayout(card, -1, params, true);
            card.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            card.layout(0, 0, card.getMeasuredWidth(), card.getMeasuredHeight());
            card.setTranslationY(i * step);
            topCard = card;
        }
        if (topCard != null) {
            topCard.setOnTouchListener(this::onTopCardTouch);
        }
        // Runs on every layout, so while the adapter holds 6 items or fewer the listener hears the
        // count again after each relayout.
        if (flingListener != null && adapter.getCount() <= MIN_ADAPTER_STACK) {
            flingListener.onAdapterAboutToEmpty(adapter.getCount());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTopCardTouch(View card, MotionEvent event) {
        // Offsets from the down position; on ACTION_DOWN they come from the previous gesture and
        // are not used.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(dx);
                card.setTranslationY(dy);
                // The tilt grows with the drag: half the width gives 7.5 degrees.
                card.setRotation(15 * dx / getWidth());
                // Progress is twice the drag over the width, clamped: a quarter width gives 0.5,
                // half a width or more gives 1, and leftward drags go negative.
                flingListener.onScroll(Math.max(-1f, Math.min(1f, 2 * dx / getWidth())));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release within this slop on both axes counts as a tap; a cancel is judged the
                // same way as an up.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // More than a quarter of the width flies the card out, e.g. over 270 px on a 1080
                // px view; the sign of dx picks the side.
                if (Math.abs(dx) > getWidth() / 4f) {
                    flingOut(card, dx < 0);
                } else if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    // A tap always reports position 0 with the adapter's first item.
                    itemClickListener.onItemClicked(0, adapter.getItem(0));
                } else {
                    card.animate().translationX(0).translationY(0).rotation(0).setDuration(200);
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this card.
        return true;
    }

    /**
     * Flies the top card out; the fling listener removes its item when it has left.
     */
    public void flingOut(View card, boolean toLeft) {
        // Read before the removal, since afterwards position 0 may hold the next item; this is the
        // object the exit callbacks report.
        Object item = adapter.getItem(0);
        flingListener.removeFirstObjectInAdapter();
        card.setOnTouchListener(null);
        card.animate().translationX(toLeft ? -2 * getWidth() : 2 * getWidth()).setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view's animator keeps its listener for later animations, so it is
                        // cleared before the exit is reported.
                        card.animate().setListener(null);
                        if (toLeft) {
                            flingListener.onLeftCardExit(item);
                        } else {
                            flingListener.onRightCardExit(item);
                        }
                    }
                });
    }

    public interface OnItemClickListener {
        void onItemClicked(int itemPosition, Object dataObject);
    }

    /**
     * removeFirstObjectInAdapter comes before the top card leaves, onScroll from -1 to 1 while it
     * is dragged.
     */
    public interface OnFlingListener {
        void removeFirstObjectInAdapter();

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onScroll(float scrollProgressPercent);
    }
}
