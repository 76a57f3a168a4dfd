/*
 * Builder for BarcodeRequest messages. Each setter calls zzm() before writing, then stores its
 * value into the message held in zza through BarcodeRequest's static setters. setPart stores the
 * RequestPart returned by the given builder's zzj(), and setPayload stores the zzdf payload as
 * given.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeRequestBuilder extends zzeb implements zzfn {
    public final void setPart(RequestPartBuilder partBuilder) {
        zzm();
        BarcodeRequest.setPart((BarcodeRequest) zza, (RequestPart) partBuilder.zzj());
    }

    public final void setPayload(zzdf payload) {
        zzm();
        BarcodeRequest.setPayload((BarcodeRequest) zza, payload);
    }

    public BarcodeRequestBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }
}
