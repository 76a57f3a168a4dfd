/*
 * A MemoryAccessor over sun.misc.Unsafe that reads and writes booleans, bytes, floats and doubles
 * at an offset in an object. Booleans and bytes go through UnsafeMemory's big- or little-endian
 * helper, chosen by UnsafeMemory.isBigEndian. Floats and doubles are stored as their raw bits
 * through putInt and putLong and read back through getInt and getLong. Argument order differs
 * between calls: the getters and putInt take the offset first, while putBoolean, putByte and
 * putLong take the object first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {

    /**
     * Each method below runs the same code for mode 0 and for any other mode, so the value has no
     * effect here.
     */
    public final int mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, int i) {
        super(unsafe);
        this.mode = i;
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        switch (mode) {
            case 0 -> {
                // The endian choice is made on every call from the static flag, not fixed at
                // construction.
                return UnsafeMemory.isBigEndian ? UnsafeMemory.getBooleanBigEndian(j, obj) : UnsafeMemory.getBooleanLittleEndian(j, obj);
            }
            default -> {
                return UnsafeMemory.isBigEndian ? UnsafeMemory.getBooleanBigEndian(j, obj) : UnsafeMemory.getBooleanLittleEndian(j, obj);
            }
        }
    }

    @Override
    public final double getDouble(long j, Object obj) {
        switch (mode) {
            case 0 -> {
                // Reinterprets the 64 bits without conversion; e.g. bits 0x3FF0000000000000 read
                // back as 1.0.
                return Double.longBitsToDouble(getLong(j, obj));
            }
            default -> {
                return Double.longBitsToDouble(getLong(j, obj));
            }
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        switch (mode) {
            case 0 -> {
                // Same reinterpretation on 32 bits; e.g. bits 0x3F800000 read back as 1.0f.
                return Float.intBitsToFloat(getInt(j, obj));
            }
            default -> {
                return Float.intBitsToFloat(getInt(j, obj));
            }
        }
    }

    @Override
    public final boolean isSupported() {
        // Reports no support in either mode.
        switch (mode) {
            case 0 -> {
                return false;
            }
            default -> {
                return false;
            }
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (mode) {
            case 0 -> {
                if (UnsafeMemory.isBigEndian) {
                    // True is stored as byte 1 and false as byte 0.
                    UnsafeMemory.putByteBigEndian(obj, j, (byte) (z ? 1 : 0));
                    return;
                } else {
                    UnsafeMemory.putByteLittleEndian(obj, j, (byte) (z ? 1 : 0));
                    return;
                }
            }
            default -> {
                if (UnsafeMemory.isBigEndian) {
                    UnsafeMemory.putByteBigEndian(obj, j, (byte) (z ? 1 : 0));
                    return;
                } else {
                    UnsafeMemory.putByteLittleEndian(obj, j, (byte) (z ? 1 : 0));
                    return;
                }
            }
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        switch (mode) {
            case 0 -> {
                if (UnsafeMemory.isBigEndian) {
                    UnsafeMemory.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    UnsafeMemory.putByteLittleEndian(obj, j, b);
                    return;
                }
            }
            default -> {
                if (UnsafeMemory.isBigEndian) {
                    UnsafeMemory.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    UnsafeMemory.putByteLittleEndian(obj, j, b);
                    return;
                }
            }
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (mode) {
            case 0 -> {
                // doubleToLongBits turns every NaN into one canonical pattern, so a NaN payload
                // does not survive a write and read back through getDouble.
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
            }
            default -> {
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
            }
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (mode) {
            case 0 -> {
                // putInt takes the offset before the object, unlike putLong above, and
                // floatToIntBits also turns every NaN into its canonical form.
                putInt(j, obj, Float.floatToIntBits(f));
                return;
            }
            default -> {
                putInt(j, obj, Float.floatToIntBits(f));
                return;
            }
        }
    }
}
