package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhk;

public final class BarcodeOptions3 extends zzeh
        implements zzfn {
    private static final BarcodeOptions3 DEFAULT_INSTANCE;

    static {
        BarcodeOptions3 instance = new BarcodeOptions3();
        DEFAULT_INSTANCE = instance;
        zzeh.zzV(BarcodeOptions3.class, instance);
    }

    private int zzd;
    private zzdf zze = zzdf.zzb;
    private int zzg = 1;
    private zzhk zzf;
    private float zzh = 0.75f;
    private boolean zzi = true;

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new BarcodeOptions3();
            case 4:
                return new BarcodeOptions3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
