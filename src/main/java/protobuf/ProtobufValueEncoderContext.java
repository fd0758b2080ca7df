/*
 * Gives a ValueEncoder a single slot to write into. Each add first marks the context as used, then
 * passes the value to ProtobufEncoder under the current field and skipDefault setting. The field,
 * skipDefault and encoded fields are package-visible and are set from outside before a value is
 * written. Any second add on the same context throws EncodingException.
 */
package protobuf;

import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

import p7.EncodingException;
import p7.FieldDescriptor;

/** Lets a ValueEncoder write exactly one value under the field the encoder is at. */
final class ProtobufValueEncoderContext implements ValueEncoderContext {
    /**
     * Set by the first add, and any further add throws until it is cleared again.
     */
    boolean encoded;
    FieldDescriptor field;
    /**
     * Handed unchanged to every encode call, together with field.
     */
    boolean skipDefault;
    private final ProtobufEncoder encoder;

    ProtobufValueEncoderContext(ProtobufEncoder encoder) { this.encoder = encoder; }

    /**
     * The context is marked used before the write, so a write that throws still counts as the one
     * value.
     */
    private void checkNotUsed() {
        if (encoded) {
            throw new EncodingException("Cannot encode a second repeated value or map value");
        }
        encoded = true;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        checkNotUsed();
        encoder.encodeObject(field, value, skipDefault);
        return this;
    }

    /**
     * A float is boxed and goes through encodeObject, while double, int and long have their own
     * encoder methods.
     */
    @Override
    public ValueEncoderContext add(float value) throws IOException {
        checkNotUsed();
        encoder.encodeObject(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        checkNotUsed();
        encoder.encodeDouble(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        checkNotUsed();
        encoder.encodeInt(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        checkNotUsed();
        encoder.encodeLong(field, value, skipDefault);
        return this;
    }

    /**
     * Booleans are written as ints under the same field, with true as 1 and false as 0.
     */
    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkNotUsed();
        encoder.encodeInt(field, value ? 1 : 0, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] value) throws IOException {
        checkNotUsed();
        encoder.encodeObject(field, value, skipDefault);
        return this;
    }
}
