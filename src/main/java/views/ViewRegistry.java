package views;

import java.util.WeakHashMap;

/** Per-view state kept weakly, so views can be collected. */
public final class ViewRegistry {
    private ViewRegistry() {
    }

    public static final WeakHashMap viewMap = new WeakHashMap();
}
