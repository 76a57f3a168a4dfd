/*
 * Supplies measurement flag values by kind. zza switches on the kind fixed at construction and
 * returns the boxed value of one static flag accessor. isMainThread is a separate static check of
 * the current thread's looper.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.internal.measurement.zzov;
import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.measurement.zzpz;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.internal.measurement.zzqu;
import com.google.android.gms.internal.measurement.zzrd;
import com.google.android.gms.internal.measurement.zzrj;
import com.google.android.gms.internal.measurement.zzrm;
import com.google.android.gms.internal.measurement.zzrp;

import java.util.List;

public final class FlagValueSupplier implements ValueSupplier, FlagSource {
  public final int kind;

  public FlagValueSupplier(int kind) {
    this.kind = kind;
  }

  /**
   * A thread without a looper gets null from myLooper, so the result there is false.
   */
  public static final boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  // Each kind reads one measurement flag value.
  @Override
  public Object zza() {
    // Kinds 2 to 28 each map to one accessor. Kinds 0 and 1, and any value below 2 or above 28,
    // fall to the default.
    switch (this.kind) {
      case 2:
        // The local is never read, but the field access still initializes MeasurementFlags first
        // if it is not yet initialized.
        List flags = MeasurementFlags.all;
        // The (int) cast makes the boxed result an Integer, whatever numeric type the accessor
        // returns.
        return (int) zzpb.zzab();
      case 3:
        flags = MeasurementFlags.all;
        return zzrp.zzc();
      case 4:
        flags = MeasurementFlags.all;
        return zzpn.zzc();
      case 5:
        flags = MeasurementFlags.all;
        return zzrd.zzc();
      case 6:
        flags = MeasurementFlags.all;
        return (int) zzpb.zzS();
      case 7:
        flags = MeasurementFlags.all;
        return zzrj.zzg();
      case 8:
        flags = MeasurementFlags.all;
        return zzrj.zzb();
      case 9:
        flags = MeasurementFlags.all;
        return zzqr.zzh();
      case 10:
        flags = MeasurementFlags.all;
        return (int) zzpb.zzW();
      case 11:
        flags = MeasurementFlags.all;
        return zzqu.zzb();
      case 12:
        flags = MeasurementFlags.all;
        return zzrm.zzb();
      case 13:
        flags = MeasurementFlags.all;
        return zzpb.zza();
      // Kinds 14 and 15 skip the MeasurementFlags read and call their accessor directly.
      case 14:
        return zzpz.zzb();
      case 15:
        return zzov.zzc();
      case 16:
        flags = MeasurementFlags.all;
        return (int) zzpb.zzY();
      case 17:
        flags = MeasurementFlags.all;
        return (int) zzpb.zzaa();
      case 18:
        flags = MeasurementFlags.all;
        return zzpb.zzaj();
      case 19:
        flags = MeasurementFlags.all;
        return zzpb.zzb();
      case 20:
        flags = MeasurementFlags.all;
        return zzpb.zzz();
      case 21:
        flags = MeasurementFlags.all;
        return (int) zzpb.zzA();
      case 22:
        flags = MeasurementFlags.all;
        return zzpb.zzG();
      case 23:
        flags = MeasurementFlags.all;
        return zzpb.zzt();
      case 24:
        flags = MeasurementFlags.all;
        return zzqr.zzg();
      case 25:
        flags = MeasurementFlags.all;
        return zzpb.zze();
      case 26:
        flags = MeasurementFlags.all;
        return zzpb.zzJ();
      case 27:
        flags = MeasurementFlags.all;
        return zzpb.zzd();
      case 28:
        flags = MeasurementFlags.all;
        return (int) zzpb.zzac();
      // The default also reads the flag list, then returns zzpb.zzh narrowed to int.
      default:
        flags = MeasurementFlags.all;
        return (int) zzpb.zzh();
    }
  }
}
