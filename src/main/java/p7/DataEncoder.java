/*
 * Receives an object's fields one at a time, each keyed by a FieldDescriptor; every add returns an
 * encoder so that calls can be chained.
 */
package p7;

import java.io.IOException;

/** The context an ObjectEncoder writes an object's fields into. */
public interface DataEncoder {
    DataEncoder add(FieldDescriptor field, Object value) throws IOException;

    DataEncoder addBoolean(FieldDescriptor field, boolean value) throws IOException;

    DataEncoder addDouble(FieldDescriptor field, double value) throws IOException;

    DataEncoder addInt(FieldDescriptor field, int value) throws IOException;

    DataEncoder addLong(FieldDescriptor field, long value) throws IOException;
}
