package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class RangeMessage extends zzeh implements zzfn {
    private static final RangeMessage DEFAULT_INSTANCE;

    static {
        RangeMessage rangeMessage = new RangeMessage();
        DEFAULT_INSTANCE = rangeMessage;
        zzeh.zzV(RangeMessage.class, rangeMessage);
    }

    private double lowerBound_;
    private int bitField0_;
    private double upperBound_;
    private byte initialized = 2;

    public RangeMessage() {
    }

    public static RangeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final double getLowerBound() {
        return this.lowerBound_;
    }

    public final double getUpperBound() {
        return this.upperBound_;
    }

    // Protobuf-lite dispatch: the operation code selects what is returned or updated.
    @Override
    public final Object zzg(final int op, final Object arg1, final Object arg2) {
        switch (op - 1) {
            case 0:
                return this.initialized;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return zzeh.zzS(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RangeMessage();
            case 4:
                return new RangeMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                boolean initialized = arg1 == null ? false : true;
                byte b;
                if (initialized) {
                    b = 1;
                } else {
                    b = 0;
                }
                this.initialized = b;
                return null;
        }
    }
}
