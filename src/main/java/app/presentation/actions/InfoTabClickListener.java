/*
 * Switches between two tabs on the info screen. Both modes show visibleLayout and hide
 * hiddenLayout. Mode 0 then shows firstTabContent and gives firstTabText the apptheme color; any
 * other mode shows secondTabContent and highlights secondTabText. When the same views are passed
 * to the instance for each tab, every click leaves exactly one content view visible and one label
 * highlighted.
 */
package app.presentation.actions;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talrevio.tech.autotapper2.presentation.fragments.InfoFragment;
import com.powermenu.menu.R;

import app.ui.util.ViewUtils;

public final class InfoTabClickListener implements View.OnClickListener {
    public final int mode;
    public final ConstraintLayout visibleLayout;
    public final ConstraintLayout hiddenLayout;
    public final View secondTabContent;
    public final View firstTabContent;
    public final TextView firstTabText;
    public final InfoFragment fragment;
    public final TextView secondTabText;

    /**
     * The argument order does not follow the field order by name: the third argument is the second
     * tab's content and the fourth is the first tab's. Swapping them swaps which content each mode
     * reveals.
     */
    public InfoTabClickListener(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view, View view2, TextView textView, InfoFragment fragment, TextView textView2, int i) {
        this.mode = i;
        this.visibleLayout = constraintLayout;
        this.hiddenLayout = constraintLayout2;
        this.secondTabContent = view;
        this.firstTabContent = view2;
        this.firstTabText = textView;
        this.fragment = fragment;
        this.secondTabText = textView2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        TextView textView = this.secondTabText;
        TextView textView2 = this.firstTabText;
        InfoFragment infoFragment = this.fragment;
        View view2 = this.firstTabContent;
        View view3 = this.secondTabContent;
        ConstraintLayout constraintLayout = this.hiddenLayout;
        ConstraintLayout constraintLayout2 = this.visibleLayout;
        switch (i) {
            case 0:
                // The layout show and hide run on every click, even when the layouts are already
                // in that state.
                ViewUtils.show(constraintLayout2);
                ViewUtils.hide(constraintLayout);
                ViewUtils.hide(view3);
                ViewUtils.show(view2);
                // requireContext throws IllegalStateException if the fragment is detached when the
                // tab is clicked.
                textView2.setTextColor(ContextCompat.getColor(infoFragment.requireContext(), R.color.apptheme));
                textView.setTextColor(ContextCompat.getColor(infoFragment.requireContext(), R.color.light));
                return;
            default:
                ViewUtils.show(constraintLayout2);
                ViewUtils.hide(constraintLayout);
                // Any mode other than 0 reverses the content and label states of mode 0.
                ViewUtils.show(view3);
                ViewUtils.hide(view2);
                textView2.setTextColor(ContextCompat.getColor(infoFragment.requireContext(), R.color.light));
                textView.setTextColor(ContextCompat.getColor(infoFragment.requireContext(), R.color.apptheme));
                return;
        }
    }
}
