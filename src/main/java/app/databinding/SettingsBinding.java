/*
 * Binds the settings layout by looking up every child in the constructor through find, which
 * throws on the first missing id. The toolbar is found here and bound by ToolbarBinding, which
 * reuses find for its own two views. Both inflate and bind end in that constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.powermenu.menu.R;

/** Binding of the settings screen (settings.xml). */
public final class SettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final FrameLayout adFrame;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout btnPointEdit, btnSwipe, btnCycle, btnAutoStop;
    public final TextView btnShare, btnPrivacy, btnRateUs;
    public final EditText etPointsDelay, etSwipeDelay, cycleInput;
    public final TextView delayUnitLabel, swipeUnitLabel, tvCycleMode;
    public final ImageView popupPointsDelay, popupSwipeDelay, popupRepeatCycle;
    public final SwitchCompat switchAdvancedDetection;

    private SettingsBinding(View root) {
        // The root cast comes first, so a root that is not a LinearLayout throws
        // ClassCastException before any lookup.
        this.root = (LinearLayout) root;
        // The toolbar is bound first: a missing toolbar, btnBack or btnMenu fails the whole
        // settings bind before the other views are looked up.
        this.toolbar = ToolbarBinding.bind(find(root, R.id.toolbar));
        this.adFrame = find(root, R.id.adFrame);
        this.shimmerLayout = find(root, R.id.shimmerLayout);
        this.btnPointEdit = find(root, R.id.btnPointEdit);
        this.btnSwipe = find(root, R.id.btnSwipe);
        this.btnCycle = find(root, R.id.btnCycle);
        this.btnAutoStop = find(root, R.id.btnAutoStop);
        this.btnShare = find(root, R.id.btnShare);
        this.btnPrivacy = find(root, R.id.btnPrivacy);
        this.btnRateUs = find(root, R.id.btnRateUs);
        this.etPointsDelay = find(root, R.id.etPointsDelay);
        this.etSwipeDelay = find(root, R.id.etSwipeDelay);
        this.cycleInput = find(root, R.id.cycleInput);
        this.delayUnitLabel = find(root, R.id.delayUnitLabel);
        this.swipeUnitLabel = find(root, R.id.swipeUnitLabel);
        this.tvCycleMode = find(root, R.id.tvCycleMode);
        this.popupPointsDelay = find(root, R.id.popupPointsDelay);
        this.popupSwipeDelay = find(root, R.id.popupSwipeDelay);
        this.popupRepeatCycle = find(root, R.id.popupRepeatCycle);
        this.switchAdvancedDetection = find(root, R.id.switchAdvancedDetection);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params from a parent are not applied and
        // the caller must attach the root.
        return bind(inflater.inflate(R.layout.settings, null, false));
    }

    public static SettingsBinding bind(View view) {
        return new SettingsBinding(view);
    }

    /** The child with this id; a missing view fails the bind. */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
