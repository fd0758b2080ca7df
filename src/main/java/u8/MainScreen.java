/*
 * Rating bottom sheet. Its stars fill in one by one under the emoji (ImageResetter), the five chips
 * toggle (ClickHandler kind 2, state kept in cardSelections), close dismisses it and submit hands
 * the star count and this sheet to ratingHandler (DialogClickListener's rating mode).
 */
package u8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;
import java.util.Map;

import app.databinding.RatingBottomSheetBinding;
import app.helpers.ClickHandler;
import app.overlay.DialogClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import common.ValuePair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainScreen extends BottomSheetDialogFragment {
    public final String TAG = "MainScreen";
    /**
     * Null only on a sheet made with the no-argument constructor, which is the case onCreate tests
     * for.
     */
    public final Function2<Integer, MainScreen, Unit> ratingHandler;
    /**
     * Taken from the style at construction; 0 when the sheet was made without a style.
     */
    public final int imageResource;
    public final Map<MaterialCardView, ValuePair> cardSelections = new HashMap<>();
    /**
     * Creates the binding on the first getBinding() call, and at most once per instance.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new e_2(this, 8));

    @SuppressWarnings("unchecked")
    public MainScreen(Function2 ratingHandler, RatingDialogStyle style) {
        this.ratingHandler = ratingHandler;
        this.imageResource = style.imageResource;
    }

    /** For the fragment manager when it re-creates the sheet; one re-created without its handler dismisses itself. */
    public MainScreen() {
        this.ratingHandler = null;
        this.imageResource = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a handler, submit would have nowhere to report to, so the sheet goes away at
        // once.
        if (ratingHandler == null) {
            dismiss();
        }
    }

    /**
     * The cast is unchecked, so the real type comes from whatever the lazy's factory builds.
     */
    public final RatingBottomSheetBinding getBinding() {
        return (RatingBottomSheetBinding) bindingLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RatingBottomSheetBinding binding = getBinding();
        // Cards and labels are paired by index: card i gets a ClickHandler with label i and kind
        // 2. Both arrays must therefore keep the same length and order.
        MaterialCardView[] cards = {binding.materialCardView16, binding.materialCardView17, binding.materialCardView18, binding.materialCardView19, binding.materialCardView20};
        TextView[] labels = {binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5};
        // For example, materialCardView18 (index 2) is paired with tv3.
        for (int i = 0; i < cards.length; i++) {
            cards[i].setOnClickListener(new ClickHandler(this, cards[i], labels[i], 2));
        }
        binding.closeBtn.setOnClickListener(v -> dismiss());
        // Mode 3 receives this sheet and its binding, and works from them when submit is tapped.
        binding.submit.setOnClickListener(new DialogClickListener(3, this, binding));
        // Launched in the fragment's own lifecycle scope, so it is cancelled when the fragment is
        // destroyed. EmptyCoroutineContext adds nothing beyond that scope's context.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ImageResetterKt.ImageResetter(this, continuation));
        return binding.getRoot();
    }
}
