/*
 * Wraps a supplier so the first get() calls the delegate once, and every later call returns the
 * stored value. This uses double-checked locking on a volatile flag, so threads that find the
 * value ready never lock.
 */
package p6;

import java.io.Serializable;

public final class MemoizingSupplier implements com.google.common.base.Supplier, Serializable {

    public final com.google.common.base.Supplier delegate;
    /**
     * value is written before initialized is set to true, so any thread that sees true also sees
     * the value. Both fields are transient, so a deserialized copy starts empty and calls the
     * delegate again.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(com.google.common.base.Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                // The second check inside the lock stops two racing threads from both calling the
                // delegate.
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        if (this.initialized) {
            String valueOf = String.valueOf(this.value);
            // The capacity of 25 is the 24 characters of "<supplier that returned " plus ">".
            StringBuilder sb2 = new StringBuilder(valueOf.length() + 25);
            sb2.append("<supplier that returned ");
            sb2.append(valueOf);
            sb2.append(">");
            obj = sb2.toString();
        } else {
            obj = this.delegate;
        }
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
