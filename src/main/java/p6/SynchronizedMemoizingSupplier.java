/*
 * Caches the result of the first get() like the other memoizing supplier, but drops the delegate
 * once it has been called. The delegate field then doubles as the marker: toString takes a null
 * delegate to mean the value is stored.
 */
package p6;

import java.util.Objects;

public final class SynchronizedMemoizingSupplier implements com.google.common.base.Supplier {

    /**
     * No constructor sets this field, so it must be assigned before the first get(). Otherwise
     * requireNonNull throws a NullPointerException.
     */
    public volatile com.google.common.base.Supplier delegate;
    public volatile boolean initialized;
    public Object value;

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    com.google.common.base.Supplier supplier = this.delegate;
                    Objects.requireNonNull(supplier);
                    Object obj = supplier.get();
                    // The value is stored and initialized is set before the delegate is cleared.
                    // Any reader that finds the delegate null can therefore rely on the value.
                    this.value = obj;
                    this.initialized = true;
                    this.delegate = null;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        // Before the first get() this prints the delegate itself; afterwards it prints the stored
        // value.
        Object obj = this.delegate;
        if (obj == null) {
            String valueOf = String.valueOf(this.value);
            StringBuilder sb2 = new StringBuilder(valueOf.length() + 25);
            sb2.append("<supplier that returned ");
            sb2.append(valueOf);
            sb2.append(">");
            obj = sb2.toString();
        }
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
