/*
 * Tracks vertical touch drags on a CoordinatorLayout child. The intercept method j loads the touch
 * slop when needed and claims a move once dragging is already set and the finger has passed the
 * slop; other events just go to the velocity tracker. The touch method u handles the gesture
 * itself: it moves the active pointer when one lifts and clears drag state on up or cancel. Both
 * methods share lastMotionY, activePointerId and the VelocityTracker, so the same instance must
 * see the whole gesture.
 */
package app.behavior;


import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class HeaderBehavior extends ViewOffsetBehavior {
    /**
     * j reads the scaled slop from ViewConfiguration only while this value is negative.
     */
    public int touchSlop;
    public int lastMotionY;
    /**
     * -1 means no pointer is tracked, and j then declines to intercept moves.
     */
    public int activePointerId;
    public boolean isDragging;
    public VelocityTracker velocityTracker;

    {
        this.touchSlop = -1;
        this.activePointerId = -1;
    }

    public HeaderBehavior(){}
    public HeaderBehavior(int i) {
        super(i);
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        int findPointerIndex;
        switch (ev.getActionMasked()) {
            // Action 6 is ACTION_POINTER_UP. Y is rounded by adding 0.5 before the int cast, so
            // 12.6 becomes 13.
            case 6:
                // the pointer that stays down becomes the active one
                int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
                this.activePointerId = ev.getPointerId(newIndex);
                this.lastMotionY = (int) (ev.getY(newIndex) + 0.5f);
                break;
            case 1:
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityTracker.getYVelocity(this.activePointerId);
                    fling(parent, child, -getScrollRangeForDragFling(child), 0, this.velocityTracker.getYVelocity(this.activePointerId));
                }
                // falls through
            case 3:
                // Reached on ACTION_CANCEL (3), and on ACTION_UP (1) when there is no tracker.
                // Both end the drag, forget the pointer and recycle the tracker, so the next
                // gesture starts fresh.
                this.isDragging = false;
                this.activePointerId = -1;
                velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                findPointerIndex = ev.findPointerIndex(this.activePointerId);
                if (findPointerIndex != -1) {
                    int dy = this.lastMotionY - (int) ev.getY(findPointerIndex);
                    this.lastMotionY = (int) ev.getY(findPointerIndex);
                    scroll(parent, child, dy, getMaxDragOffset(child), 0);
                    break;
                } else {
                    return false;
                }
        }
        // Events that leave the switch are added to the tracker if one exists. The result tells
        // whether a drag is in progress.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return this.isDragging;
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent ev) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // Action 2 is ACTION_MOVE. With slop 8, lastMotionY 100 and a new Y of 110, the distance
        // of 10 is more than 8, so the new Y is stored and the event is claimed.
        if (ev.getActionMasked() == 2 && this.isDragging) {
            int pointerId = this.activePointerId;
            if (pointerId == -1) {
                return false;
            }
            int findPointerIndex = ev.findPointerIndex(pointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) ev.getY(findPointerIndex);
            if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                this.lastMotionY = y;
                return true;
            }
        }
        // Any action other than ACTION_DOWN (0) is only recorded and never intercepted here.
        if (ev.getActionMasked() != 0) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(ev);
            }
            return false;
        }
        // A down event clears the active pointer before a new gesture begins.
        this.activePointerId = -1;
        ev.getX();
        ev.getY();
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        this.isDragging = canDragView(view) && coordinatorLayout.isPointInChildBounds(view, x, y);
        if (this.isDragging) {
            this.lastMotionY = y;
            this.activePointerId = ev.getPointerId(0);
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }
            this.velocityTracker.addMovement(ev);
        }
        return false;
    }

    /** Whether a drag may start on the child. */
    public abstract boolean canDragView(View child);

    /** How far up a fling may move the child. */
    public abstract int getScrollRangeForDragFling(View child);

    /** How far up a drag may move the child. */
    public abstract int getMaxDragOffset(View child);

    /** Flings the child with the given velocity between the two offsets. */
    public abstract boolean fling(CoordinatorLayout parent, View child, int minOffset, int maxOffset, float velocityY);

    /** Moves the child by dy, kept between the two offsets; returns the distance consumed. */
    public abstract int scroll(CoordinatorLayout parent, View child, int dy, int minOffset, int maxOffset);
}
