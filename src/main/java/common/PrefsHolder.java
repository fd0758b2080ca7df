package common;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A kotlin.Lazy: the value is created on first use by its initializer. */
public final class PrefsHolder implements Lazy {
    private final Lazy lazy;

    public PrefsHolder(Function0 initializer) { this.lazy = LazyKt.lazy(initializer); }

    @Override
    public Object getValue() { return lazy.getValue(); }

    @Override
    public boolean isInitialized() { return lazy.isInitialized(); }
}
