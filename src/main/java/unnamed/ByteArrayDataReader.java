package unnamed;

import com.google.common.io.ByteArrayDataInput;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

public final class ByteArrayDataReader implements ByteArrayDataInput {
    public final DataInputStream stream;

    public ByteArrayDataReader(ByteArrayInputStream arrayInputStream) {
        this.stream = new DataInputStream(arrayInputStream);
    }

    @Override
    public final boolean readBoolean() {
        try {
            return this.stream.readBoolean();
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
            return false;
        }
    }

    @Override
    public final byte readByte() {
        try {
            return this.stream.readByte();
        } catch (EOFException e) {
            FailureThrower.throwIllegalStateCause(e);
        } catch (IOException e) {
            TaskDispatcher.throwAssertionError(e);
        }
        return 0;
    }

    @Override
    public final char readChar() {
        try {
            return this.stream.readChar();
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
            return '\u0000';
        }
    }

    @Override
    public final double readDouble() {
        try {
            return this.stream.readDouble();
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
            return 0.0;
        }
    }

    @Override
    public final float readFloat() {
        try {
            return this.stream.readFloat();
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
            return 0.0f;
        }
    }

    @Override
    public final void readFully(byte[] buffer) {
        try {
            this.stream.readFully(buffer);
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
        }
    }

    @Override
    public final int readInt() {
        try {
            return this.stream.readInt();
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
            return 0;
        }
    }

    @Override
    public final String readLine() {
        try {
            return this.stream.readLine();
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
            return null;
        }
    }

    @Override
    public final long readLong() {
        try {
            return this.stream.readLong();
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
            return 0L;
        }
    }

    @Override
    public final short readShort() {
        try {
            return this.stream.readShort();
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
            return 0;
        }
    }

    @Override
    public final String readUTF() {
        try {
            return this.stream.readUTF();
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
            return null;
        }
    }

    @Override
    public final int readUnsignedByte() {
        try {
            return this.stream.readUnsignedByte();
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
            return 0;
        }
    }

    @Override
    public final int readUnsignedShort() {
        try {
            return this.stream.readUnsignedShort();
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
            return 0;
        }
    }

    @Override
    public final int skipBytes(int count) {
        try {
            return this.stream.skipBytes(count);
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
            return 0;
        }
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) {
        try {
            this.stream.readFully(buffer, offset, length);
        } catch (IOException e) {
            FailureThrower.throwIllegalStateCause(e);
        }
    }
}
