/*
 * Returns one of twelve values from static accessors in the Google Play services measurement
 * library, chosen by the index fixed at construction, so each instance acts as a fixed supplier of
 * one value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzpk;
import com.google.android.gms.internal.measurement.zzqo;

import java.util.List;

public final class ConstantSupplier2 implements ValueSupplier2 {
    /**
     * Values 0 to 10 select their own case; any other value, negative ones included, takes the
     * default branch.
     */
    public final int index;

    public ConstantSupplier2(int index) {
        this.index = index;
    }

    // Each case first reads FlagRegistry.flags, then returns the selected flag value.
    @Override
    public final Object get() {
        switch (this.index) {
            case 0: {
                // Reading this static field makes the JVM initialize FlagRegistry, if it has not
                // been already, before the accessor runs.
                List flags = FlagRegistry.flags;
                return zzqo.zzf();
            }
            case 1: {
                List flags = FlagRegistry.flags;
                return zzqo.zzd();
            }
            case 2: {
                List flags = FlagRegistry.flags;
                return zzqo.zza();
            }
            case 3: {
                List flags = FlagRegistry.flags;
                // Cases 3, 5 and 10 cast the result to int, so callers receive an Integer for
                // these.
                return (int) zzpb.zzj();
            }
            case 4: {
                List flags = FlagRegistry.flags;
                return zzpb.zzO();
            }
            case 5: {
                List flags = FlagRegistry.flags;
                return (int) zzpb.zzq();
            }
            case 6: {
                List flags = FlagRegistry.flags;
                return zzpb.zzan();
            }
            case 7: {
                List flags = FlagRegistry.flags;
                return zzpb.zzak();
            }
            case 8: {
                List flags = FlagRegistry.flags;
                return zzpk.zzb();
            }
            case 9: {
                List flags = FlagRegistry.flags;
                return zzpb.zzM();
            }
            case 10: {
                List flags = FlagRegistry.flags;
                return (int) zzpb.zzp();
            }
            default: {
                List flags = FlagRegistry.flags;
                return zzpb.zzau();
            }
        }
    }
}
