/*
 * Saved scripts list. w loads a native ad and observes MainActivity.stateFlag through a
 * SavedScriptsObserver. It then gives the RecyclerView a vertical linear layout manager, starts
 * SavedScriptsLoadTask and wires the two navigation-bar buttons.
 */
package com.talrevio.tech.autotapper2.presentation.fragments;

import kotlinx.coroutines.Dispatchers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.e_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdType;
import app.monetization.InterstitialLoader;
import app.databinding.SavedScriptsBinding;
import app.overlay.RecordAdapter;
import app.presentation.actions.SavedScriptsClickListener;
import app.presentation.actions.SavedScriptsLoadTask;
import app.presentation.actions.SavedScriptsObserver;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;
import com.powermenu.menu.R;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;

import android.os.Bundle;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineStart;

public final class SavedScriptsFragment extends Fragment {
    public static final int index = 0;
    public RecordAdapter scriptsAdapter;

    public final Lazy bindingLazy = LazyKt.lazy(new e_2(this, 3));

    public final SavedScriptsBinding getBinding() {
        return (SavedScriptsBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        App app = App.instance;
        if (app != null) {
            InterstitialLoader adsManager = app.getAdsManager();
            FragmentActivity activity = requireActivity();
            FrameLayout adFrame = getBinding().adFrame;
            AdType title = AdType.REGULAR_TYPE;
            String string = getString(R.string.NATIVE_NO_MEDIA);
            ShimmerFrameLayout shimmerLayoutDialog = getBinding().shimmerLayout;
            adsManager.loadNative(activity, adFrame, string, shimmerLayoutDialog);
        }
        MutableLiveData<Boolean> mutableLiveData = MainActivity.stateFlag;
        // The observer is bound to the owner from n(). Because stateFlag always holds a value,
        // LiveData delivers the current one as soon as that owner is active.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SavedScriptsObserver observer = new SavedScriptsObserver(this, 0);
        mutableLiveData.observe(viewLifecycleOwner, observer);

        RecyclerView recyclerViewScripts = getBinding().scriptsRecyclerView;
        // The layout manager is set before the load task starts, so the list can lay out items
        // when they arrive.
        recyclerViewScripts.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Loads the saved scripts in the background
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SavedScriptsLoadTask(this, null));
        // Only the navigation bar gets listeners here, with SavedScriptsClickListener indices 0
        // for primary and 1 for secondary.
        getBinding().header.recordButton.setOnClickListener(new SavedScriptsClickListener(this, 0));

        getBinding().header.actionButton.setOnClickListener(new SavedScriptsClickListener(this, 1));
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }



}
