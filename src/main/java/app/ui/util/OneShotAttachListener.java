/*
 * Listener that reacts to the first attach only, passing the view to AttachedViews.handleAttached.
 */
package app.ui.util;

import android.view.View;

import java.util.WeakHashMap;

import views.AttachedViews;
import views.ViewRegistry;

public final class OneShotAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View v) {
        // Removes itself first, so later attaches do nothing.
        v.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        AttachedViews.handleAttached(v);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
