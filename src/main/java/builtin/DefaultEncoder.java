package builtin;

import java.io.IOException;
import java.util.Map;

import p7.DataEncoder;
import p7.ObjectEncoder;
import protobuf.ProtobufEncoder;

/** Built-in object encoders; kind 1 writes a map entry as its key (field 1) and value (field 2). */
public final class DefaultEncoder implements ObjectEncoder {
    private final int kind;

    public DefaultEncoder(int kind) { this.kind = kind; }

    @Override
    public void encode(Object value, DataEncoder context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        context.add(ProtobufEncoder.KEY_DESCRIPTOR, entry.getKey()).add(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
