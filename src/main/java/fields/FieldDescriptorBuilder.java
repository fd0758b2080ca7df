/*
 * Gathers annotation properties for a named field and freezes them into a FieldDescriptor.
 * Properties are keyed by annotation type, so a second annotation of the same type replaces the
 * first.
 */
package fields;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import p7.FieldDescriptor;

/** Builds a p7.FieldDescriptor: a name plus properties keyed by annotation type. */
public final class FieldDescriptorBuilder {
    private final String name;
    private final Map<Class<?>, Annotation> properties = new HashMap<>();

    public FieldDescriptorBuilder(String name) { this.name = name; }

    public FieldDescriptorBuilder withProperty(Annotation property) {
        properties.put(property.annotationType(), property);
        return this;
    }

    public FieldDescriptor build() {
        // The map is copied before wrapping, so later withProperty calls on this builder leave
        // earlier descriptors unchanged.
        return new FieldDescriptor(name, Collections.unmodifiableMap(new HashMap<>(properties)));
    }
}
