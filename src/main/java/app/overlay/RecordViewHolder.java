/*
 * Keeps one saved-script row's view binding with its root view, so row listeners can reach the
 * row's widgets.
 */
package app.overlay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TestingBinding;

/** One saved-script row of RecordAdapter. */
public final class RecordViewHolder extends RecyclerView.ViewHolder {
    public final TestingBinding binding;

    public RecordViewHolder(TestingBinding binding, View root) {
        super(root);
        this.binding = binding;
    }
}
