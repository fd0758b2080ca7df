package p7;

import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/** Writes an object of one class as a single value. */
public interface ValueEncoder {
    void encode(Object value, ValueEncoderContext context) throws IOException;
}
