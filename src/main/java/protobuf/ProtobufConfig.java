/*
 * Implements the @Protobuf annotation as a plain object, so a field's tag and int encoding can be
 * supplied at runtime without reflection on a real annotation.
 */
package protobuf;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

/** A field's @Protobuf config: its tag and how its ints are written. */
public final class ProtobufConfig implements Protobuf {
    public final int tag;
    public final Protobuf.IntEncoding encoding;

    public ProtobufConfig(int tag, Protobuf.IntEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public int tag() { return tag; }

    @Override
    public Protobuf.IntEncoding intEncoding() { return encoding; }

    @Override
    public Class<? extends Annotation> annotationType() { return Protobuf.class; }

    @Override
    public boolean equals(Object obj) {
        // Equal only when both the tag and the encoding match another ProtobufConfig.
        return obj instanceof ProtobufConfig && ((ProtobufConfig) obj).tag == tag && ((ProtobufConfig) obj).encoding == encoding;
    }

    /**
     * Combines the same two fields that equals compares, so equal configs also hash alike.
     */
    @Override
    public int hashCode() { return 31 * tag + encoding.hashCode(); }
}
