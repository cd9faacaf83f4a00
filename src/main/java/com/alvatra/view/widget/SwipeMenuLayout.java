/*
 * Lays out a swipe row: child 0 fills the row and the last child is a menu placed just past its
 * right edge. A horizontal drag beyond the touch slop is intercepted and scrolls the view, bounded
 * between 0 and the menu width. On release it snaps to fully open or closed. downX and lastX are
 * shared by the intercept and touch handlers, and both reset them on every down event.
 */
package com.alvatra.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Row whose first child fills it and whose last child is a menu laid out to its right, revealed
 * by dragging left.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * The platform's minimum move in pixels before a drag counts as a swipe.
     */
    private final int touchSlop;
    private float downX;
    private float lastX;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        // The content is measured first because its height fixes the menu's height.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        // The menu gets an unspecified width so it keeps its own size, and an exact height equal
        // to the content's.
        measureChild(menu(), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The row is only as tall as the content, so a taller menu is cut to that height.
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        int width = content.getMeasuredWidth();
        content.layout(0, 0, width, content.getMeasuredHeight());
        // The menu starts at the content's right edge, off screen until scrollX moves the view
        // left.
        menu().layout(width, 0, width + menu().getMeasuredWidth(), menu().getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            // Once the move passes the slop, the parent is kept from stealing the rest of the
            // gesture, such as a vertical list scrolling.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int menuWidth = menu().getMeasuredWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move left grows scrollX: with scrollX 40, lastX 300 and a new x of 280, x
                // becomes 60.
                int x = getScrollX() + (int) (lastX - ev.getX());
                // Clamps to 0 through menuWidth, so the row never scrolls right of closed or past
                // fully open.
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half the menu: with a 200 px menu, a release at scrollX 120 opens fully
                // and one at 90 closes.
                scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                break;
        }
        return true;
    }

    /**
     * Hides the menu at once.
     */
    public void quickClose() {
        scrollTo(0, 0);
    }

    private View menu() {
        // With only one child, this returns child 0, so the content and the menu would be the same
        // view.
        return getChildAt(getChildCount() - 1);
    }
}
