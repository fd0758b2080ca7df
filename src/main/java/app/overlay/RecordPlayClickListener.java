package app.overlay;

import android.view.View;

/** The play icon of a saved-script row: plays the row as a click on its card does. */
public final class RecordPlayClickListener implements View.OnClickListener {
    public final RecordViewHolder holder;

    public RecordPlayClickListener(RecordViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.binding.cardView.performClick();
    }
}
