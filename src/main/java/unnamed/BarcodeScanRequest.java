package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeScanRequest extends zzeh implements zzfn {
    private static final BarcodeScanRequest DEFAULT_INSTANCE;
    private int zzd;
    private ScanInput zze;
    private ScanOptions zzf;
    private BarcodeOptions zzg;

    static {
        BarcodeScanRequest barcodeScanRequest = new BarcodeScanRequest();
        DEFAULT_INSTANCE = barcodeScanRequest;
        zzeh.zzV(BarcodeScanRequest.class, barcodeScanRequest);
    }

    public BarcodeScanRequest() {
    }

    public static BarcodeScanRequestBuilder newBuilder() {
        return (BarcodeScanRequestBuilder) DEFAULT_INSTANCE.zzG();
    }

    public static void setScanInput(BarcodeScanRequest barcodeScanRequest, ScanInput scanInput) {
        scanInput.getClass();
        barcodeScanRequest.zze = scanInput;
        barcodeScanRequest.zzd |= 1;
    }

    public static void setScanOptions(BarcodeScanRequest barcodeScanRequest, ScanOptions scanOptions) {
        scanOptions.getClass();
        barcodeScanRequest.zzf = scanOptions;
        barcodeScanRequest.zzd |= 2;
    }

    @Override
    public final Object zzg(int i,
        Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return zzeh.zzS(DEFAULT_INSTANCE,
                "", new Object[]{"",
                "", "", ""});
        }
        if (i2 != 3) {
            if (i2 != 4) {
                return i2 != 5 ? null : DEFAULT_INSTANCE;
            }
            return new BarcodeScanRequestBuilder(DEFAULT_INSTANCE);
        }
        return new BarcodeScanRequest();
    }
}
