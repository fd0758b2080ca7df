/*
 * Receives the id of the view picked in a popup, as DialogClickListener's mode 1 passes it.
 */
package app.overlay;

public interface PointSelectListener {
    void onSelected(int i);
}
