package dialog;

import java.lang.annotation.Annotation;

import protobuf.ProtobufConfig;

/** Builds a protobuf field config (as AtProtobuf does): set tag, then build(). */
public final class AlertDialogBuilder {
    public int tag;

    public static AlertDialogBuilder newInstance() { return new AlertDialogBuilder(); }

    public Annotation build() { return new ProtobufConfig(tag, com.google.firebase.encoders.proto.Protobuf.IntEncoding.DEFAULT); }
}
