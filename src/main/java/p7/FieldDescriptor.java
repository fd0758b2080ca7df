/*
 * A value object that pairs a field name with a map of properties. Equality and hashing use both
 * parts, so descriptors with the same name but different properties are not equal.
 */
package p7;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String str, Map map) {
        this.name = str;
        this.properties = map;
    }

    public static fields.FieldDescriptorBuilder ofType(String str) {
        return new fields.FieldDescriptorBuilder(str);
    }

    public static FieldDescriptor ofName(String str) {
        // Descriptors made here have an empty property map. They equal only other descriptors with
        // the same name and no properties.
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (!this.name.equals(fieldDescriptor.name) || !this.properties.equals(fieldDescriptor.properties)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the name's hash plus the properties' hash, using the same two
        // fields that equals compares.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Only the property values are shown here, not their keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
