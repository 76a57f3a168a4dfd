package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import okio.Buffer;

public final class BufferReadable extends AbstractByteReader {
    private final Buffer buffer;

    public BufferReadable(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int readableBytes() {
        return (int) this.buffer.size();
    }

    @Override
    public final void close() {
        this.buffer.clear();
    }

    @Override
    public final ByteReadable readBytes(int i) {
        BufferReadable bufferReadable = new BufferReadable(new Buffer());
        bufferReadable.buffer.write(this.buffer, i);
        return bufferReadable;
    }

    @Override
    public final void readToByteBuffer(ByteBuffer byteBuffer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int readUnsignedByte() {
        try {
            return this.buffer.readByte() & 255;
        } catch (EOFException e) {
            TypeCastingHelper.reportError(e.getMessage());
            return 0;
        }
    }

    @Override
    public final void skipBytes(int i) {
        try {
            this.buffer.skip((long) i);
        } catch (EOFException e) {
            TypeCastingHelper.reportError(e.getMessage());
        }
    }

    @Override
    public final void readInto(byte[] bArr, int i, int i2) {
        int e = i2;
        while (e > 0) {
            int read = this.buffer.read(bArr, i, e);
            if (read == -1) {
                TypeCastingHelper.reportError(MessageFormatter.wrap(e, "EOF trying to read ", " bytes"));
                break;
            }
            e -= read;
            i += read;
        }
    }

    @Override
    public final void writeTo(OutputStream outputStream, int i) throws IOException {
        this.buffer.writeTo(outputStream, (long) i);
    }
}
