/*
 * Moves a view so its top sits offsetTarget pixels from the top recorded at layout, and its left
 * returns to the recorded left.
 */
package app.behavior;

import android.view.View;

import java.util.WeakHashMap;


public final class ViewOffsetHelper {
    public int offsetTarget;
    public int layoutTop;
    public int layoutLeft;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int target = this.offsetTarget;
        View view = this.view;
        // The shift is relative to where the view is now. With layoutTop 50, current top 60 and
        // target 20, the view moves by 20 - (60 - 50) = 10 and ends with its top at 70.
        int top = target - (view.getTop() - this.layoutTop);
        view.offsetTopAndBottom(top);
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }
}
