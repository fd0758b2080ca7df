/*
 * One click listener class serves three uses, selected by kind. Kind 0 submits a star rating, kind
 * 1 confirms a text-input dialog and hands the text to a callback, and any other value toggles a
 * selectable card. The target, data and view fields are cast according to kind, so callers must
 * pass objects that match their kind or the casts fail with ClassCastException.
 */
package app.helpers;

import android.app.Activity;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.card.MaterialCardView;
import com.powermenu.menu.R;

import common.ValuePair;

import compat.ContextCompat;

import androidx.appcompat.app.AlertDialog;

import app.overlay.PointInputHandler;

import functions.Function1;

import state.RatingState;

import u8.MainScreen;

import strings.StringHelpers;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final KeyEvent.Callback view;
    public final int kind;

    /**
     * Builds the kind-1 handler. The callback is stored in data and must be usable as a Function1.
     */
    public ClickHandler(EditText editText, AlertDialog alertDialog, PointInputHandler function1) {
        kind = 1;
        target = editText;
        view = alertDialog;
        data = function1;
    }

    /**
     * data and view are typed as KeyEvent.Callback so that both an Activity (kind 0) and a card
     * view (other kinds) fit in data.
     */
    public ClickHandler(Object target, KeyEvent.Callback data, KeyEvent.Callback view, int kind) {

        this.kind = kind;
        this.target = target;
        this.data = data;
        this.view = view;

    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RatingState ratingState = (RatingState) target;
                Activity activity = (Activity) data;
                AlertDialog alertDialog = (AlertDialog) this.view;
                // A rating of zero or less counts as no selection: the hint is shown and the
                // dialog stays open.
                if (ratingState.value <= 0.0d) {
                    Toast.makeText(activity, "Select Stars To Submit", 0).show();
                } else {
                    Toast.makeText(activity, "Thank you for giving us feedback", 0).show();
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
                break;
            case 1:
                EditText editText = (EditText) target;
                AlertDialog alertDialog1 = (AlertDialog) this.view;
                Function1 function1 = (Function1) data;
                Editable text = editText != null ? editText.getText() : null;
                // Blank input, such as only spaces, is ignored and the dialog stays open.
                if (text != null && !StringHelpers.isBlank(text)) {
                    if (editText != null) {
                        CharSequence current = editText.getText();
                        if (current != null && current.length() == 0) {
                            break;
                        }
                    }
                    // The dialog is dismissed before the callback runs, so the callback sees it
                    // already closed.
                    alertDialog1.dismiss();
                    String value;
                    if (editText == null || (text = editText.getText()) == null || (value = text.toString()) == null) {
                        // When the text cannot be read, the current time in milliseconds becomes
                        // the value instead.
                        value = String.valueOf(System.currentTimeMillis());
                    }
                    function1.invoke(value);
                }
                break;
            default:
                MainScreen mainScreenFragment = (MainScreen) target;
                MaterialCardView card = ( MaterialCardView ) data;
                TextView textView = ( TextView ) this.view;
                // cardSelections maps each card to its label and a selected flag. A card with no
                // entry counts as unselected, so its first click selects it.
                ValuePair viewCenter = (ValuePair) mainScreenFragment.cardSelections.get(card);
                boolean selected = false;
                if (viewCenter != null) {
                    selected = (boolean) viewCenter.second;
                }
                boolean newSelected = !selected;
                // A fresh pair replaces the old one, so the map always holds the card's current
                // state for later reads.
                mainScreenFragment.cardSelections.put(card, new ValuePair(textView, newSelected));
                if (newSelected) {
                    // Selected cards get the highlight background with white text. Deselecting
                    // restores a transparent background and the normal text color.
                    card.setCardBackgroundColor(ContextCompat.getColor(mainScreenFragment.requireContext(), R.color.selectedCardRatingSheet));
                    textView.setTextColor(ContextCompat.getColor(mainScreenFragment.requireContext(), R.color.white));
                } else {
                    card.setCardBackgroundColor(ContextCompat.getColor(mainScreenFragment.requireContext(), android.R.color.transparent));
                    textView.setTextColor(ContextCompat.getColor(mainScreenFragment.requireContext(), R.color.textInner));
                }
                break;
        }
    }
}
