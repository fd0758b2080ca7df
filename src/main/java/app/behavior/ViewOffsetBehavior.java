/*
 * Lays out a CoordinatorLayout child, then reapplies its top offset through a ViewOffsetHelper
 * that is created on the first layout. This keeps the offset in place across each new layout pass.
 * A nonzero pendingOffset is applied on the next layout and then cleared.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior<View> {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;
    public ViewOffsetBehavior(){}
    public ViewOffsetBehavior(int i) {super();}
    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChild(coordinatorLayout, view, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        // The new layout position becomes the baseline that applyOffsets measures from, so it must
        // be recorded before the offset is reapplied.
        View view2 = viewOffsetHelper.view;
        viewOffsetHelper.layoutTop = view2.getTop();
        viewOffsetHelper.layoutLeft = view2.getLeft();
        this.offsetHelper.applyOffsets();
        int offset = this.pendingOffset;
        // Zero means nothing is queued. A queued value is applied only if it differs from the
        // current target, and it is reset so it is used once.
        if (offset != 0) {
            ViewOffsetHelper viewOffsetHelper2 = this.offsetHelper;
            if (viewOffsetHelper2.offsetTarget != offset) {
                viewOffsetHelper2.offsetTarget = offset;
                viewOffsetHelper2.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    /**
     * By default the CoordinatorLayout lays out the child itself; subclasses may override this.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.onLayoutChild(view, layoutDirection);
    }
}
