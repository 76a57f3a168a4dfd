/*
 * Pairs an int id with a ByteBuffer. The two constructors take the same values in swapped order
 * and differ only in the mode they record, which affects getLimit alone.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferPayload implements ByteBufferSource {
    public final ByteBuffer buffer;
    public final int id;
    public final int mode;

    public ByteBufferPayload(int i, ByteBuffer buffer) {
        this.mode = 0;
        this.id = i;
        this.buffer = buffer;
    }

    @Override
    public final int getId() {
        switch (this.mode) {
            case 0:
                return this.id;
            default:
                return this.id;
        }
    }

    @Override
    public final int getLimit() {
        // Mode 0 comes from the (int, ByteBuffer) constructor and yields 1; mode 1 comes from the
        // (ByteBuffer, int) constructor and yields 2.
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public final ByteBuffer getBuffer() {
        switch (this.mode) {
            case 0:
                return this.buffer;
            default:
                return this.buffer;
        }
    }

    public ByteBufferPayload(ByteBuffer buffer, int i) {
        this.mode = 1;
        this.buffer = buffer;
        this.id = i;
    }
}
