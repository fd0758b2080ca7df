/*
 * Adapts a byte source to java.io.InputStream, with the code b choosing between reading straight
 * from a Buffer (0) or through a RealBufferedSource (any other value). In Buffer mode only bytes
 * already held are read, end of stream is reported once the buffer is empty, and close does
 * nothing. In source mode every call first checks the closed flag. When the internal buffer is
 * empty, it is refilled with up to 8192 bytes from the underlying source, and close closes the
 * source. In both modes, available counts only buffered bytes.
 */
package oa;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.BufferedSource;
import okio.RealBufferedSource;

public final class a_2 extends InputStream {

    // b selects the wrapped source: 0 for a Buffer, otherwise a RealBufferedSource.
    public final int b;
    /**
     * c is cast to Buffer or RealBufferedSource according to b, so a mismatched pair throws
     * ClassCastException on first use.
     */
    public final BufferedSource c;

    public a_2(BufferedSource source, int i) {
        super();
        this.b = i;
        this.c = source;
    }

    @Override
    public final int available() throws IOException {
        switch (this.b) {
            case 0:
                // size is a long, so it is clamped: a buffer holding 3,000,000,000 bytes reports
                // 2147483647.
                return (int) Math.min(((Buffer) this.c).size(), Integer.MAX_VALUE);
            default:
                RealBufferedSource realBufferedSource = (RealBufferedSource) this.c;
                if (realBufferedSource.closed) {
                    throw new IOException("closed");
                }
                // No read from the underlying source is attempted here, so 0 does not mean end of
                // stream.
                return (int) Math.min(realBufferedSource.bufferField.size(), Integer.MAX_VALUE);
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.b) {
            case 0:
                break;
            default:
                ((RealBufferedSource) this.c).close();
                break;
        }
    }

    @Override
    public final int read() throws IOException {
        int read;
        switch (this.b) {
            case 0:
                Buffer buffer = (Buffer) this.c;
                if (buffer.size() > 0) {
                    // Masking with 0xff turns a signed byte such as -1 into 255, keeping data
                    // bytes apart from the -1 end-of-stream result.
                    read = buffer.readByte() & 0xff;
                } else {
                    read = -1;
                }
                return read;
            default:
                RealBufferedSource realBufferedSource = (RealBufferedSource) this.c;
                if (realBufferedSource.closed) {
                    throw new IOException("closed");
                }
                Buffer buffer2 = realBufferedSource.bufferField;
                int read2 = -1;
                // When the buffer is empty, one refill of up to 8192 bytes is tried. A -1 from the
                // source means end of stream; otherwise the first byte is taken from the refilled
                // buffer.
                if (buffer2.size() != 0 || realBufferedSource.source.read(buffer2, 8192) != -1) {
                    read2 = buffer2.readByte() & 0xff;
                }
                return read2;
        }
    }

    @Override
    public final String toString() {
        switch (this.b) {
            case 0:
                return ((Buffer) this.c) + ".inputStream()";
            default:
                return ((RealBufferedSource) this.c) + ".inputStream()";
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int i3;
        switch (this.b) {
            case 0:
                // Offset, count and end-of-stream handling are left entirely to Buffer.read.
                return ((Buffer) this.c).read(bArr, i, i2);
            default:
                RealBufferedSource realBufferedSource = (RealBufferedSource) this.c;
                if (realBufferedSource.closed) {
                    throw new IOException("closed");
                }
                // The range is checked before any refill, so a bad range is rejected without
                // pulling bytes from the source.
                java.util.Objects.checkFromIndexSize(i, i2, bArr.length);
                Buffer buffer = realBufferedSource.bufferField;
                // At most one refill happens per call, so a call can return fewer than i2 bytes
                // even while more remain upstream. -1 is returned only when the buffer is empty
                // and the source reports end of stream.
                if (buffer.size() != 0 || realBufferedSource.source.read(buffer, 8192) != -1) {
                    i3 = buffer.read(bArr, i, i2);
                } else {
                    i3 = -1;
                }
                return i3;
        }
    }
}
