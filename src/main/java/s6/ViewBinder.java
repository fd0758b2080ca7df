package s6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View-binding lookup with the (id, view) argument order the bindings use. */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static View findChildViewById(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }

    public static View findChildView(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }
}
