/*
 * Serializes objects into the protobuf wire format on an output stream. The add* methods are the
 * entry points that object encoders call. Each write looks up the field number in the descriptor's
 * Protobuf config, writes a tag key (field number shifted left by 3, OR'd with the wire type) and
 * then the payload. encodeObject dispatches on the runtime type, and nested messages go through
 * encodeNested, which swaps the shared out field for a counting stream to measure their length
 * first. Because every write goes through that mutable out field, nested encoders must write only
 * through this encoder.
 */
package protobuf;

import dialog.AlertDialogBuilder;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ProtobufEncoder implements p7.DataEncoder {
    public static final builtin.DefaultEncoder DEFAULT_CONFIG = new builtin.DefaultEncoder(1);
    public static final p7.FieldDescriptor KEY_DESCRIPTOR;
    public static final p7.FieldDescriptor VALUE_DESCRIPTOR;
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Used by encodeObject for any object that matched no type check and no registry entry.
     */
    public final p7.ObjectEncoder fallbackEncoder;
    /**
     * Keyed by exact runtime class: lookups use getClass(), so a subclass of a registered class is
     * not found.
     */
    public final Map objectEncoders;
    /**
     * The current sink. It is not final because encodeNested temporarily replaces it with a
     * counting stream.
     */
    public OutputStream out;
    /**
     * Consulted only after objectEncoders has no entry for the object's class.
     */
    public final Map valueEncoders;

    static {
        // Builds the two map-entry descriptors. The key carries tag 1 and the value tag 2,
        // attached as the descriptor's property so getFieldNumber can read them back.
        fields.FieldDescriptorBuilder keyBuilder = p7.FieldDescriptor.ofType("key");
        AlertDialogBuilder keyConfigBuilder = AlertDialogBuilder.newInstance();
        keyConfigBuilder.tag = 1;
        keyBuilder.withProperty(keyConfigBuilder.build());
        KEY_DESCRIPTOR = keyBuilder.build();
        fields.FieldDescriptorBuilder valueBuilder = p7.FieldDescriptor.ofType("value");
        AlertDialogBuilder valueConfigBuilder = AlertDialogBuilder.newInstance();
        valueConfigBuilder.tag = 2;
        valueBuilder.withProperty(valueConfigBuilder.build());
        VALUE_DESCRIPTOR = valueBuilder.build();
    }

    public ProtobufEncoder(ByteArrayOutputStream byteArrayOutputStream, Map objectEncoders, Map valueEncoders, p7.ObjectEncoder objectEncoder) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = objectEncoder;
    }

    /**
     * Reads the field number from the descriptor's Protobuf property. A descriptor without one
     * fails with EncodingException, so no untagged value is ever written.
     */
    public static int getFieldNumber(p7.FieldDescriptor fieldDescriptor) {
        Annotation annotation = (Annotation) fieldDescriptor.properties.get(Protobuf.class);
        if (annotation != null) {
            return ((ProtobufConfig) annotation).tag;
        }
        throw new p7.EncodingException("Field has no @Protobuf config");
    }

    /**
     * Base-128 varint: each byte carries the low 7 bits, with the high bit set while more bits
     * remain. Example: 300 writes 0xAC then 0x02. The unsigned shift makes a negative int stop
     * after five bytes.
     */
    public final void writeVarint32(int value) throws IOException {
        while ((value & -128) != 0) {
            this.out.write((value & 127) | 128);
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    /**
     * Same scheme over 64 bits. A negative long takes ten bytes because its top bit is set.
     */
    public final void writeVarint64(long value) throws IOException {
        while (((-128) & value) != 0) {
            this.out.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.out.write(((int) value) & 127);
    }

    /**
     * All add* methods pass skipDefault true, so zero, empty and false values at field level
     * produce no bytes.
     */
    @Override
    public final p7.DataEncoder add(p7.FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    @Override
    public final p7.DataEncoder addBoolean(p7.FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        // Booleans become the int 1 or 0, so false is skipped as a default.
        encodeInt(fieldDescriptor, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final p7.DataEncoder addDouble(p7.FieldDescriptor fieldDescriptor, double value) throws IOException {
        encodeDouble(fieldDescriptor, value, true);
        return this;
    }

    @Override
    public final p7.DataEncoder addInt(p7.FieldDescriptor fieldDescriptor, int value) throws IOException {
        encodeInt(fieldDescriptor, value, true);
        return this;
    }

    @Override
    public final p7.DataEncoder addLong(p7.FieldDescriptor fieldDescriptor, long value) throws IOException {
        encodeLong(fieldDescriptor, value, true);
        return this;
    }

    /**
     * Uses wire type 1 (64-bit) with the double's IEEE bits in little-endian order. Since -0.0 ==
     * 0.0 in Java, negative zero is skipped too when skipDefault is set.
     */
    public final void encodeDouble(p7.FieldDescriptor fieldDescriptor, double value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0.0d) {
            return;
        }
        // For field 3 the key is 3 << 3 | 1 = 25.
        writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    /**
     * Chooses the layout from the ordinal of the config's encoding: 0 writes a plain varint, 1 a
     * ZigZag varint, and 2 a fixed 32-bit little-endian value under wire type 5.
     */
    public final void encodeInt(p7.FieldDescriptor fieldDescriptor, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Annotation annotation = (Annotation) fieldDescriptor.properties.get(Protobuf.class);
        if (annotation == null) {
            throw new p7.EncodingException("Field has no @Protobuf config");
        }
        ProtobufConfig protobufConfig = (ProtobufConfig) annotation;
        int ordinal = protobufConfig.encoding.ordinal();
        int tag = protobufConfig.tag;
        if (ordinal == 0) {
            writeVarint32(tag << 3);
            // A negative int passes through writeVarint32 as its 32-bit pattern and takes five
            // bytes.
            writeVarint32(value);
        } else if (ordinal == 1) {
            // ZigZag encoding for signed values
            writeVarint32(tag << 3);
            // Small magnitudes get small codes: 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2
            // becomes 3. For -1, (-1 >> 31) is -1, and -1 ^ -2 = 1.
            writeVarint32((value >> 31) ^ (value << 1));
        } else {
            if (ordinal != 2) {
                return;
            }
            // Wire type 5 marks a 4-byte fixed field.
            writeVarint32((tag << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
        }
    }

    /**
     * Mirrors encodeInt for 64-bit values. Here the fixed layout writes 8 bytes under wire type 1.
     */
    public final void encodeLong(p7.FieldDescriptor fieldDescriptor, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Annotation annotation = (Annotation) fieldDescriptor.properties.get(Protobuf.class);
        if (annotation == null) {
            throw new p7.EncodingException("Field has no @Protobuf config");
        }
        ProtobufConfig protobufConfig = (ProtobufConfig) annotation;
        int ordinal = protobufConfig.encoding.ordinal();
        int tag = protobufConfig.tag;
        if (ordinal == 0) {
            writeVarint32(tag << 3);
            writeVarint64(value);
        } else if (ordinal == 1) {
            // ZigZag encoding for signed values
            writeVarint32(tag << 3);
            // Shifting by 63 spreads the sign across all bits. For example, -3 becomes 5 and 3
            // becomes 6.
            writeVarint64((value >> 63) ^ (value << 1));
        } else {
            if (ordinal != 2) {
                return;
            }
            writeVarint32((tag << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
        }
    }

    /**
     * Writes a length-delimited field (wire type 2) holding obj's message. The length must come
     * before the bytes, so the encoder runs twice: once into a counting stream and once into the
     * real one. objectEncoder must therefore emit the same bytes both times.
     */
    public final void encodeNested(p7.ObjectEncoder objectEncoder, p7.FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        long size;
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.count = 0L;
        // First pass only measures the length of the nested message.
        try {
            OutputStream outputStream = this.out;
            // Redirecting out sends every write made through this encoder during the nested encode
            // to the counter.
            this.out = countingOutputStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                // Restoring out in finally puts the outer stream back even when the nested encode
                // throws.
                this.out = outputStream;
            }
            size = countingOutputStream.count;
        } catch (Throwable error) {
            try {
                countingOutputStream.close();
            } catch (Throwable suppressed) {
                error.addSuppressed(suppressed);
            }
            throw error;
        }
        countingOutputStream.close();
        // An empty nested message is omitted only when skipDefault is set. Map entries pass false,
        // so they are always written.
        if (skipDefault && size == 0) {
            return;
        }
        writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 2);
        // The size is written before the second encode, which then streams the real bytes to the
        // restored out.
        writeVarint64(size);
        objectEncoder.encode(obj, this);
    }

    /**
     * Dispatches on runtime type, and the order of checks matters. Double and Float are tested
     * before the general Number case, which would otherwise send them to encodeLong and drop the
     * fraction. Null writes nothing, including null elements of a collection.
     */
    public final void encodeObject(p7.FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 2);
            // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
            byte[] bytes = charSequence.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            // A collection becomes a repeated field. Each element reuses the same descriptor with
            // skipDefault false, so zero or empty elements still appear and the element count is
            // kept.
            for (Object element : (Collection) obj) {
                encodeObject(fieldDescriptor, element, false);
            }
            return;
        }
        if (obj instanceof Map) {
            // Each entry is written as its own nested message through DEFAULT_CONFIG, under the
            // map's field number.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                encodeNested(DEFAULT_CONFIG, fieldDescriptor, entry, false);
            }
            return;
        }
        if (obj instanceof Double) {
            encodeDouble(fieldDescriptor, ((Double) obj).doubleValue(), skipDefault);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (!skipDefault || floatValue != 0.0f) {
                // Wire type 5, followed by the float's 4 bytes in little-endian order.
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            return;
        }
        if (obj instanceof Number) {
            // Integer, Long, Short, Byte and other Number types all go through encodeLong with
            // their long value.
            encodeLong(fieldDescriptor, ((Number) obj).longValue(), skipDefault);
            return;
        }
        if (obj instanceof Boolean) {
            encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 2);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        // A hit in the registry makes the object a length-delimited nested message.
        p7.ObjectEncoder objectEncoder = (p7.ObjectEncoder) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            encodeNested(objectEncoder, fieldDescriptor, obj, skipDefault);
            return;
        }
        p7.ValueEncoder valueEncoder = (p7.ValueEncoder) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // The single shared nestedContext is reset before each use, so the value encoder sees
            // this call's field and skipDefault.
            ProtobufValueEncoderContext floatPanelView = this.nestedContext;
            floatPanelView.encoded = false;
            floatPanelView.field = fieldDescriptor;
            floatPanelView.skipDefault = skipDefault;
            valueEncoder.encode(obj, floatPanelView);
            return;
        }
        if (obj instanceof ProtoEnum) {
            // Enum-like values are written as ints with skipDefault forced to true, so a number or
            // ordinal of 0 is never emitted.
            encodeInt(fieldDescriptor, ((ProtoEnum) obj).getNumber(), true);
        } else if (obj instanceof Enum) {
            encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
        } else {
            // Anything else is treated as a message and encoded by fallbackEncoder.
            encodeNested(this.fallbackEncoder, fieldDescriptor, obj, skipDefault);
        }
    }

    /**
     * Runs with the other field initializers before the constructor body, despite its place at the
     * end. One instance is created per encoder and handed to every value encoder.
     */
    public final ProtobufValueEncoderContext nestedContext = new ProtobufValueEncoderContext(this);

}
