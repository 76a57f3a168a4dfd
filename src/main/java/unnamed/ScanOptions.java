package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanOptions extends zzeh implements zzfn {
   private static final ScanOptions DEFAULT_INSTANCE = new ScanOptions();
   private float confidence;
   private String type = "";
   private float minScale;
   private String name;
   private float maxScale;
   private int bitField;
   private zzdf secondaryPayload;
   private int mode;
   private zzdf primaryPayload;
   private float midValue;

   static {
      zzeh.zzV(ScanOptions.class, DEFAULT_INSTANCE);
   }

   public ScanOptions() {
        this.primaryPayload = zzdf.zzb;
        this.name = "";
        this.secondaryPayload = this.primaryPayload;
        this.minScale = 0.25f;
        this.maxScale = 0.25f;
        this.midValue = 0.5f;
        this.confidence = 0.85f;
        this.mode = 1;
   }

   public static ScanOptionsBuilder newBuilder() {
      return (ScanOptionsBuilder)DEFAULT_INSTANCE.zzG();
   }

   public static void setPrimaryPayload(ScanOptions options, zzdf payload) {
      payload.getClass();
      options.bitField |= 2;
      options.primaryPayload = payload;
   }

   public static void setSecondaryPayload(ScanOptions options, zzdf payload) {
      payload.getClass();
      options.bitField |= 8;
      options.secondaryPayload = payload;
   }

   @Override
   public Object zzg(int method, Object arg, Object extra) {
      switch(method - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            // Schema description consumed by the protobuf runtime
            Object[] fieldInfo = new Object[]{"", "", "", "", "", "", "", "", "", ""};
            return zzS(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new ScanOptions();
         case 4:
            return new ScanOptionsBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
