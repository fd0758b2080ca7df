/*
 * A supplier that always returns the object given to its constructor. Its equality, hash and text
 * are all based on that object.
 */
package p6;

import java.io.Serializable;
import java.util.Arrays;

public final class FixedSupplier implements com.google.common.base.Supplier, Serializable {

    public final Object instance;

    public FixedSupplier(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FixedSupplier) {
            FixedSupplier fixedSupplier = (FixedSupplier) obj;
            return com.google.common.base.Objects.equal(this.instance, fixedSupplier.instance);
        }
        return false;
    }

    @Override
    public final Object get() {
        return this.instance;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the instance's hash, or 31 when the instance
        // is null.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.instance);
        // The capacity of 22 is the 21 characters of "Suppliers.ofInstance(" plus ")".
        StringBuilder sb = new StringBuilder(valueOf.length() + 22);
        sb.append("Suppliers.ofInstance(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
