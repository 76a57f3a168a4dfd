package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzem;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeOptions2 extends zzeh implements zzfn {
    private static final BarcodeOptions2 zzb = new BarcodeOptions2();
    private int zzd;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zzj;
    private zzem zze = zzeh.zzM();
    private zzem zzf = zzeh.zzM();

    static {
        zzeh.zzV(BarcodeOptions2.class, zzb);
    }

    public static BarcodeOptionsBuilder newBuilder() {
        return (BarcodeOptionsBuilder) zzb.zzG();
    }

    public static void setHeight(BarcodeOptions2 easyBarcodeOptions, int i) {
        easyBarcodeOptions.zzd |= 2;
        easyBarcodeOptions.zzh = i;
    }

    public static void addX(BarcodeOptions2 easyBarcodeOptions, float f) {
        zzem zzemVar = easyBarcodeOptions.zze;
        if (!zzemVar.zzc()) {
            easyBarcodeOptions.zze = zzeh.zzN(zzemVar);
        }
        easyBarcodeOptions.zze.zzh(f);
    }

    public static void addY(BarcodeOptions2 options, float f) {
        zzem zzemVar = options.zzf;
        if (!zzemVar.zzc()) {
            options.zzf = zzeh.zzN(zzemVar);
        }
        options.zzf.zzh(f);
    }

    public static void setWidth(BarcodeOptions2 easyBarcodeOptions, int value) {
        easyBarcodeOptions.zzd |= 1;
        easyBarcodeOptions.zzg = value;
    }

    @Override
    public final Object zzg(int methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return zzS(zzb, "", objects);
            case 3:
                return new BarcodeOptions2();
            case 4:
                return new BarcodeOptionsBuilder(zzb);
            case 5:
                return zzb;
            case 6:
                break;
            default:
                return null;
        }
        return null;
    }
}
