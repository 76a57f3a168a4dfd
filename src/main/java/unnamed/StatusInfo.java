package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class StatusInfo extends zzeh implements zzfn {
    private static final StatusInfo DEFAULT_INSTANCE;
    private int bitField0_;
    private int status_;
    private String title_ = "";
    private String message_ = "";
    private String subtitle_ = "";

    static {
        StatusInfo defaultInstance = new StatusInfo();
        DEFAULT_INSTANCE = defaultInstance;
        zzeh.zzV(StatusInfo.class, defaultInstance);
    }

    public static StatusInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getStatus() {
        int i;
        int i2 = this.status_;
        if (i2 != 0) {
            i = 2;
            if (i2 != 1) {
                i = i2 != 2 ? 0 : 3;
            }
        } else {
            i = 1;
        }
        if (i == 0) {
            return 1;
        }
        return i;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final String getMessage() {
        return this.message_;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.STATUS, "", "", ""});
            }
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new StatusInfo();
        }
        return (byte) 1;
    }
}
