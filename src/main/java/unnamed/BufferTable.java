package unnamed;

import java.nio.ByteBuffer;

public abstract class BufferTable {
    public final CallbackHost pool;
    public int vtableLength;
    public ByteBuffer buffer;
    public int vtableOffset;
    public int bufferPosition;
    public BufferTable() {
        // Shared instance, created on first use
        if (CallbackHost.instance == null) {
            CallbackHost.instance = new CallbackHost(26);
        }
        this.pool = CallbackHost.instance;
    }

    public final int readShortField(int p1) {
        // Offsets at or beyond vtableLength return 0 without reading the buffer; others are read
        // relative to vtableOffset.
        return p1 >= this.vtableLength ? 0 : this.buffer.getShort(p1 + this.vtableOffset);
    }
}
