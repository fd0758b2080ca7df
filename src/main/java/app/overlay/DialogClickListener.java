/*
 * Sends a click to one of four small actions picked by mode: removing a point view from the
 * window, passing a chosen view id to a PointSelectListener, dismissing a dialog before calling a
 * provider, or passing a star rating to the main screen. target and data hold objects whose types
 * depend on the mode, and onClick casts them to match.
 */
package app.overlay;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import popup.PopupBuilder;
import app.databinding.RatingBottomSheetBinding;
import u8.MainScreen;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object data;

    public DialogClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.data = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.data;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                WindowManager windowManager = (WindowManager) obj2;
                PointOverlayView pointOverlayView = (PointOverlayView) obj;
                // Both the point view and the shared hint view leave the window. pointNumber then
                // drops by one, and the view leaves pointViews, so it is not part of a later saved
                // Record.
                windowManager.removeView(pointOverlayView);
                windowManager.removeView(FloatOverlayManager.hintView);
                FloatOverlayManager.pointNumber--;
                FloatOverlayManager.pointViews.remove(pointOverlayView);
                return;
            case 1:
                PopupBuilder popupBuilder = (PopupBuilder) obj2;
                PointSelectListener pointSelectListener = (PointSelectListener) obj;
                // The clicked view's id is all the listener receives, so the popup's options are
                // told apart only by their ids; the popup closes afterwards.
                pointSelectListener.onSelected(view.getId());
                ((PopupWindow) popupBuilder.popupWindow).dismiss();
                return;
            case 2:
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) obj2;
                kotlin.jvm.functions.Function0 provider = (kotlin.jvm.functions.Function0) obj;
                // The dialog is dismissed before b is called on the provider.
                alertDialog.dismiss();
                provider.invoke();
                return;
            default:
                MainScreen mainScreen = (MainScreen) obj2;
                RatingBottomSheetBinding ratingBottomSheetBinding = (RatingBottomSheetBinding) obj;
                // The rating bar's float value is truncated to an int, so 3.5 stars is passed as
                // 3.
                mainScreen.ratingHandler.invoke((int) ratingBottomSheetBinding.ratingBar.getRating(), mainScreen);
                return;
        }
    }
}
