/*
 * Holds a value known to be present: a() returns it and b() always reports true. Equality, hashing
 * and text all come from that value.
 */
package p6;

public final class Present extends c_2 {
    public final Object reference;

    public Present(Object obj) {
        this.reference = obj;
    }

    @Override
    public final Object a() {
        return this.reference;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Present) {
            Present present = (Present) obj;
            // Two instances are equal only when their references are equal by equals. The hash
            // adds a fixed constant to the reference's own hash.
            return this.reference.equals(present.reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String obj = String.valueOf(this.reference);
        // The extra capacity of 13 is the 12 characters of "Optional.of(" plus the closing ")".
        StringBuilder sb = new StringBuilder(obj.length() + 13);
        sb.append("Optional.of(");
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
