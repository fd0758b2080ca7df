/*
 * Binds the settings toolbar. The constructor casts the view to LinearLayout and finds btnBack,
 * then btnMenu, with SettingsBinding.find, so a missing one throws NullPointerException naming it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.powermenu.menu.R;

/** Binding of the settings toolbar (toolbar.xml, included as settings' toolbar). */
public final class ToolbarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView btnBack;
    public final ImageView btnMenu;

    /**
     * The constructor is private; bind is the only entry and adds no checks of its own.
     */
    private ToolbarBinding(View root) {
        this.root = (LinearLayout) root;
        this.btnBack = SettingsBinding.find(root, R.id.btnBack);
        this.btnMenu = SettingsBinding.find(root, R.id.btnMenu);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding(view);
    }
}
