package builtin;

import java.io.IOException;
import java.util.Map;

import p7.DataEncoder;
import p7.ObjectEncoder;
import protobuf.ProtobufEncoder;

/** The built-in map-entry encoder (kind 1, the only kind): writes an entry as its key (field 1) and value (field 2). */
public final class DefaultEncoder implements ObjectEncoder {
    public DefaultEncoder(int kind) { }

    @Override
    public void encode(Object value, DataEncoder context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        context.add(ProtobufEncoder.KEY_DESCRIPTOR, entry.getKey()).add(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
