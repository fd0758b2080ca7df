/*
 * Checks the okio InputStream adapter in both its buffer and source kinds, the p6 memoizing and
 * fixed suppliers and Present, and FieldDescriptor equality and text.
 */
package libcopy;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

import org.junit.Test;

import p6.FixedSupplier;
import p6.MemoizingSupplier;
import p6.Present;
import p6.SynchronizedMemoizingSupplier;
import p7.FieldDescriptor;

/** oa.a_2 (okio InputStream adapter), p6 suppliers and Present, p7.FieldDescriptor. */
public class StreamsAndSuppliersTest {
    @Test
    public void inputStreamReadsCountsAndClosesOverBufferAndSource() throws Exception {
        Buffer buffer = new Buffer().writeUtf8("abc");
        InputStream in = new oa.a_2(buffer, 0);
        // Over a Buffer, available reports every buffered byte, and a bulk read of 5 returns only
        // the 2 left.
        assertEquals(3, in.available());
        assertEquals('a', in.read());
        byte[] rest = new byte[5];
        assertEquals(2, in.read(rest, 0, 5));
        assertEquals(-1, in.read());

        BufferedSource source = Okio.buffer(Okio.source(new java.io.ByteArrayInputStream(new byte[] {(byte) 0xff, 7})));
        InputStream sin = new oa.a_2(source, 1);
        // Over a source nothing is buffered yet, so available is 0 until a read pulls data in;
        // after the first read the remaining byte is buffered.
        assertEquals(0, sin.available());
        // Bytes come back unsigned, so 0xff reads as 255.
        assertEquals(255, sin.read());
        assertEquals(1, sin.available());
        assertEquals(7, sin.read());
        assertEquals(-1, sin.read(new byte[2], 0, 2));
        // After close, any read throws an IOException with message closed.
        sin.close();
        try {
            sin.read();
            fail();
        } catch (java.io.IOException expected) {
            assertEquals("closed", expected.getMessage());
        }
    }

    @Test
    public void suppliersMemoizeOnceAndPresentReportsItsValue() {
        AtomicInteger calls = new AtomicInteger();
        MemoizingSupplier memo = new MemoizingSupplier(() -> calls.incrementAndGet());
        assertEquals(1, memo.get());
        assertEquals(1, memo.get());
        SynchronizedMemoizingSupplier sync = new SynchronizedMemoizingSupplier();
        // The delegate is set after construction and cleared after the first get, so later gets
        // use the cached 2 and the count stays 2.
        sync.delegate = () -> calls.incrementAndGet();
        assertEquals(2, sync.get());
        assertEquals(2, sync.get());
        assertNull(sync.delegate);
        assertEquals(2, calls.get());
        assertEquals(new FixedSupplier(null), new FixedSupplier(null));
        assertEquals("Optional.of(v)", new Present("v").toString());
    }

    @Test
    public void fieldDescriptorEqualityAndText() {
        FieldDescriptor plain = FieldDescriptor.ofName("id");
        assertEquals(plain, new FieldDescriptor("id", Collections.emptyMap()));
        FieldDescriptor tagged = FieldDescriptor.ofType("id").withProperty(dialog.AlertDialogBuilder.newInstance().build()).build();
        // A descriptor with a property differs from one with the same name and no properties.
        assertNotEquals(plain, tagged);
        assertEquals("FieldDescriptor{name=id, properties=[]}", plain.toString());
    }
}
