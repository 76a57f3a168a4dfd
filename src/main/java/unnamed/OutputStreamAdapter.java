/*
 * OutputStream that forwards bytes to one of three targets chosen by constructor: kind 0 a Guava
 * PrimitiveSink, kind 1 a ByteBufferSink, kind 2 a FileOutputStream. Every write, flush, close and
 * toString switches on kind and casts target to match.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.PrimitiveSink;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamAdapter extends OutputStream {

    /**
     * Kind is 0, 1 or 2, fixed by the constructor, and always matches the target's class because
     * the methods cast by it.
     */
    public final int kind;
    public final Object target;

    public OutputStreamAdapter(ByteBufferSink sink) {
        this.kind = 1;
        this.target = sink;
        super();
    }

    public OutputStreamAdapter(FileOutputStream stream) {
        this.kind = 2;
        super();
        this.target = stream;
    }

    public OutputStreamAdapter(PrimitiveSink sink) {
        this.kind = 0;
        super();
        // Only this form rejects a null target up front, through Preconditions.checkNotNull.
        this.target = (PrimitiveSink)Preconditions.checkNotNull(sink);
    }

    private final void discard() {
    }

    /**
     * For kind 2, close does nothing, so the file stream stays open and its owner must close it.
     * The other kinds use OutputStream.close, which is itself empty.
     */
    public void close() throws IOException {
        switch (kind) {
            case 2:
                break;
            default:
                super.close();
        }
    }

    /**
     * Only kind 2 has anything to flush, since OutputStream.flush is empty.
     */
    public void flush() throws IOException {
        switch (kind){
            case 2:{
                ((FileOutputStream)target).flush();
                break;
            }
            default:{
                super.flush();
                break;
            }
        }
    }

    public String toString() {
        switch (kind) {
            case 0:
                PrimitiveSink sink = (PrimitiveSink)target;
                StringBuilder builder = new StringBuilder("Funnels.asOutputStream(");
                builder.append(sink);
                builder.append(")");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The int is cut to its low byte, so 0x1FF becomes (byte)0xFF. For kind 1 that byte is sent
     * through the array write as a one-element array.
     */
    public void write(int value) throws IOException {
        switch (kind){
            case 0:{
                ((PrimitiveSink)target).putByte((byte)value);
                break;
            }
            case 1:{
                write(new byte[]{(byte) value}, 0, 1);
                break;
            }
            default:{
                ((FileOutputStream)target).write(value);
                break;
            }
        }
    }

    /**
     * Kind 1 uses OutputStream.write(byte[]), which calls write(bytes, 0, bytes.length), so it
     * ends up in writeBytes.
     */
    public void write(byte[] bytes) throws IOException {
        switch (kind){
            case 0:{
                ((PrimitiveSink)target).putBytes(bytes);
                break;
            }
            case 2:{
                // getClass throws NullPointerException for a null array before the file is
                // touched.
                bytes.getClass();
                ((FileOutputStream)target).write(bytes);
                break;
            }
            default:
                super.write(bytes);
        }
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        switch (kind){
            case 0:{
                ((PrimitiveSink)target).putBytes(bytes, offset, length);
                break;
            }
            case 1:{
                ((ByteBufferSink)target).writeBytes(bytes, offset, length);
                break;
            }
            default:{
                bytes.getClass();
                ((FileOutputStream)target).write(bytes, offset, length);
                break;
            }
        }
    }
}
