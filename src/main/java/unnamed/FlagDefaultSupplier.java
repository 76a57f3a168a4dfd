/*
 * Supplies one configuration value per kind. get switches on kind and returns the result of a
 * static call into the measurement library classes. Before each call it reads FlagRegistry.flags,
 * which makes sure FlagRegistry's static initialization has run first. Kinds 3, 4, 6 and 10 and
 * the default branch cast their result to int and box it as an Integer; the other kinds return the
 * call's result unchanged. Any kind other than 0 to 11 falls to the default branch.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzpk;
import com.google.android.gms.internal.measurement.zzqo;

import java.util.List;

public final class FlagDefaultSupplier implements ValueSupplier2 {
    /**
     * Fixed at construction and used only to pick the branch in get.
     */
    public final int kind;

    public FlagDefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                List registered = FlagRegistry.flags;
                return zzpb.zzy();
            }
            case 1: {
                List registered = FlagRegistry.flags;
                return zzpb.zzah();
            }
            case 2: {
                List registered = FlagRegistry.flags;
                return zzqo.zzb();
            }
            case 3: {
                List registered = FlagRegistry.flags;
                // The value is cast to int before boxing, so callers receive an Integer here
                // rather than the call's own type.
                return Integer.valueOf((int) zzpb.zzl());
            }
            case 4: {
                List registered = FlagRegistry.flags;
                return Integer.valueOf((int) zzpb.zzc());
            }
            case 5: {
                List registered = FlagRegistry.flags;
                return zzpk.zzc();
            }
            case 6: {
                List registered = FlagRegistry.flags;
                return Integer.valueOf((int) zzpb.zzi());
            }
            case 7: {
                List registered = FlagRegistry.flags;
                return zzpb.zzao();
            }
            case 8: {
                List registered = FlagRegistry.flags;
                return zzpb.zzas();
            }
            case 9: {
                List registered = FlagRegistry.flags;
                return zzpb.zzap();
            }
            case 10: {
                List registered = FlagRegistry.flags;
                return Integer.valueOf((int) zzpb.zzK());
            }
            case 11: {
                List registered = FlagRegistry.flags;
                return Integer.valueOf((int) zzpb.zzo());
            }
            // Reached for kind 12 and for any other value outside 0 to 11.
            default: {
                List registered = FlagRegistry.flags;
                return Integer.valueOf((int) zzpb.zzu());
            }
        }
    }
}
