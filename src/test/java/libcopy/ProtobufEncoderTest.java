/*
 * Checks the bytes ProtobufEncoder writes for one field of each value kind against hand-worked
 * protobuf wire format, where a field's key byte is its tag shifted left three bits plus the wire
 * type. Each call goes through the encode helper with a fresh stream and, unless given, empty
 * encoder maps.
 */
package libcopy;

import static org.junit.Assert.assertArrayEquals;

import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import p7.FieldDescriptor;
import p7.ObjectEncoder;
import protobuf.ProtobufConfig;
import protobuf.ProtobufEncoder;

/** protobuf.ProtobufEncoder writes the protobuf wire format. */
public class ProtobufEncoderTest {
    static FieldDescriptor field(int tag, IntEncoding encoding) {
        return FieldDescriptor.ofType("f" + tag).withProperty(new ProtobufConfig(tag, encoding)).build();
    }

    static final class Inner {
    }

    enum Color implements ProtoEnum {
        RED;

        @Override
        public int getNumber() { return 5; }
    }

    static byte[] encode(FieldDescriptor fd, Object value, Map objectEncoders, Map valueEncoders) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ProtobufEncoder(out, objectEncoders, valueEncoders, (o, c) -> { }).add(fd, value);
        return out.toByteArray();
    }

    static byte[] encode(FieldDescriptor fd, Object value) throws Exception {
        return encode(fd, value, Collections.emptyMap(), Collections.emptyMap());
    }

    static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    @Test
    public void writesScalarsStringsBytesRepeatedMapsEnumsAndNestedMessages() throws Exception {
        FieldDescriptor plain = field(1, IntEncoding.DEFAULT);
        // 300 as a varint is AC 02; key 8 is tag 1 with varint type 0.
        assertArrayEquals(bytes(8, 0xAC, 2), encode(plain, 300));
        // SIGNED uses zigzag encoding, so -1 becomes 1.
        assertArrayEquals(bytes(8, 1), encode(field(1, IntEncoding.SIGNED), -1L));
        // FIXED gives wire type 5, so key 13, followed by a 32-bit little-endian 1 for true.
        assertArrayEquals(bytes(13, 1, 0, 0, 0), encode(field(1, IntEncoding.FIXED), true));
        // Doubles use wire type 1, key 9, with the IEEE bits of 1.0 in little-endian order.
        assertArrayEquals(bytes(9, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F), encode(plain, 1.0d));
        assertArrayEquals(bytes(13, 0, 0, 0x80, 0x3F), encode(plain, 1.0f));
        assertArrayEquals(bytes(10, 2, 0xC3, 0xA9), encode(plain, "é"));
        assertArrayEquals(bytes(10, 1, 9), encode(plain, new byte[] {9}));
        // A list is not packed: each element gets its own key, and the zero is still written.
        assertArrayEquals(bytes(8, 0, 8, 2), encode(plain, Arrays.asList(0, 2)));
        Map<String, Integer> map = new HashMap<>();
        map.put("k", 3);
        // A map entry is a nested message of length 5, with the map key as tag 1 and the value as
        // tag 2.
        assertArrayEquals(bytes(10, 5, 10, 1, 'k', 16, 3), encode(plain, map));
        assertArrayEquals(bytes(8, 5), encode(plain, Color.RED));
        ObjectEncoder inner = (o, c) -> c.addInt(field(2, IntEncoding.DEFAULT), 7);
        assertArrayEquals(bytes(10, 2, 16, 7), encode(plain, new Inner(), Collections.singletonMap(Inner.class, inner), Collections.emptyMap()));
        p7.ValueEncoder asText = (o, c) -> c.add("x");
        assertArrayEquals(bytes(10, 1, 'x'), encode(plain, new Inner(), Collections.emptyMap(), Collections.singletonMap(Inner.class, asText)));
    }
}
