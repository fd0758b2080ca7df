/*
 * Help screen. ViewUtils.highlightText marks the labels Play, Action Point, Start/Stop and Auto
 * Swipe in their text views. The single point and multiple points titles act as tabs that switch
 * between their two layouts.
 */
package com.talrevio.tech.autotapper2.presentation.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.databinding.InfoBinding;
import app.presentation.actions.InfoTabClickListener;
import app.ui.util.ViewUtils;

import app.presentation.actions.InfoCloseClickListener;

import kotlin.Lazy;

public final class InfoFragment extends Fragment {
    public static final int index = 0;
    public final Lazy bindingLazy = kotlin.LazyKt.lazy(new e_2(this, 2));

    public final InfoBinding getBinding() {
        return (InfoBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // Every view is read once into a final local so the two tab listeners below receive the
        // very same instances.
        final TextView view1 = getBinding().singlePointTv;
        final View view2 = getBinding().singlePointLine;
        final ConstraintLayout view3 = getBinding().singleLayout;
        final TextView view4 = getBinding().multiplePointsTv;
        final View view5 = getBinding().multiplePointLine;
        final ConstraintLayout view6 = getBinding().multipleLayout;
        final TextView view7 = getBinding().tvPlaySpan;
        final TextView view8 = getBinding().playSpan;
        final TextView view9 = getBinding().tvactionPointSpan;
        final TextView view10 = getBinding().tvStartStopSpan;
        final TextView view11 = getBinding().tvStartStopSpanMulti;
        final TextView view11s = getBinding().tvactionPointSpaner;
        final TextView view12 = getBinding().autoSwipe;

        getBinding().cross.setOnClickListener(new InfoCloseClickListener(this));
        ViewUtils.highlightText(view7, "Play");
        ViewUtils.highlightText(view8, "Play");
        ViewUtils.highlightText(view9, "Action Point");
        ViewUtils.highlightText(view11s, "Action Point");
        ViewUtils.highlightText(view10, "Start/Stop");
        ViewUtils.highlightText(view11, "Start/Stop");
        ViewUtils.highlightText(view12, "Auto Swipe");
        // Tab switching between the single-point and multiple-points sections
        view1.setOnClickListener(new InfoTabClickListener(view3, view6, view5, view2, view1, this, view4, 0));
        view4.setOnClickListener(new InfoTabClickListener(view6, view3, view5, view2, view1, this, view4, 1));


        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

}
