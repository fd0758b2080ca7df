/*
 * Permission consent screen. The back, allow, decline, privacy and skip buttons each get a
 * ConsentClickListener with indices 0 to 4. The instruction text shows the word Allow in the
 * apptheme colour through a SpannableString.
 */
package com.talrevio.tech.autotapper2.presentation.fragments;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.databinding.ConsentBinding;
import app.presentation.actions.ConsentClickListener;

import com.powermenu.menu.R;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class ConsentFragment extends Fragment {
    public static final int initMarker = 0;
    /**
     * The binding comes from androidx.activity.e_2 with index 1; InfoFragment and
     * SavedScriptsFragment build theirs from the same class with indices 2 and 3.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new e_2(this, 1));

    public final ConsentBinding getBinding() {
        return (ConsentBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        getBinding().backButton.setOnClickListener(new ConsentClickListener(this, 0));

        getBinding().allowButton.setOnClickListener(new ConsentClickListener(this, 1));

        getBinding().arrowIcon.setOnClickListener(new ConsentClickListener(this, 2));

        getBinding().privacyButton.setOnClickListener(new ConsentClickListener(this, 3));
        getBinding().skipButton.setOnClickListener(new ConsentClickListener(this, 4));
        TextView textView = getBinding().textView21s;
        String text = "Please tap 'Allow', then choose #Auto Clicker in the app list and enable the permission.";
        String term = "Allow";
        // Highlights the word "Allow" in the theme colour
        int startIndex = text.indexOf(term);
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.apptheme));
        spannableString.setSpan(colorSpan, startIndex, startIndex + term.length(), 33);
        textView.setText(spannableString);

        ConstraintLayout root = getBinding().getRoot();
        return root;
    }


}
