/*
 * Keeps the info layout's views so a screen reads them by field: the root, a close image, two
 * inner ConstraintLayouts each paired by name with a line View and a title text, and several span
 * text views. The constructor stores what it is given, unchecked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_info.xml, built by androidx.activity.e_2 (type 2) for InfoFragment. */
public final class InfoBinding implements ViewBinding {
    /**
     * Unlike the other fields here it is private, so callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView autoSwipe;
    public final ImageView cross;
    public final ConstraintLayout multipleLayout;
    /**
     * This is a plain View, not a TextView; singlePointLine is typed the same way.
     */
    public final View multiplePointLine;
    public final TextView multiplePointsTv;
    public final TextView playSpan;
    public final ConstraintLayout singleLayout;
    public final View singlePointLine;
    public final TextView singlePointTv;
    public final TextView tvPlaySpan;
    public final TextView tvStartStopSpan;
    public final TextView tvStartStopSpanMulti;
    public final TextView tvactionPointSpan;
    public final TextView tvactionPointSpaner;

    /**
     * Parameter names match field names one to one, so argument order is the field order. For
     * example, autoSwipe comes before cross, and tvactionPointSpan comes before
     * tvactionPointSpaner.
     */
    public InfoBinding(ConstraintLayout rootView, TextView autoSwipe, ImageView cross, ConstraintLayout multipleLayout,
            View multiplePointLine, TextView multiplePointsTv, TextView playSpan, ConstraintLayout singleLayout,
            View singlePointLine, TextView singlePointTv, TextView tvPlaySpan, TextView tvStartStopSpan,
            TextView tvStartStopSpanMulti, TextView tvactionPointSpan, TextView tvactionPointSpaner) {
        this.rootView = rootView;
        this.autoSwipe = autoSwipe;
        this.cross = cross;
        this.multipleLayout = multipleLayout;
        this.multiplePointLine = multiplePointLine;
        this.multiplePointsTv = multiplePointsTv;
        this.playSpan = playSpan;
        this.singleLayout = singleLayout;
        this.singlePointLine = singlePointLine;
        this.singlePointTv = singlePointTv;
        this.tvPlaySpan = tvPlaySpan;
        this.tvStartStopSpan = tvStartStopSpan;
        this.tvStartStopSpanMulti = tvStartStopSpanMulti;
        this.tvactionPointSpan = tvactionPointSpan;
        this.tvactionPointSpaner = tvactionPointSpaner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
