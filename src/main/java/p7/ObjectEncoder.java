package p7;

import java.io.IOException;

/** Writes the fields of an object of one class into a DataEncoder. */
public interface ObjectEncoder {
    void encode(Object value, DataEncoder context) throws IOException;
}
