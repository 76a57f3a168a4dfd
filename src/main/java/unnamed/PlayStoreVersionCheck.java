/*
 * Decides whether the installed Play Store app is recent enough by reading its version code
 * through a PackageManagerWrapper and comparing it with a fixed minimum. Each failure path, a
 * missing wrapper or any exception from the lookup, is logged on the failure channel and answers
 * false.
 */
package unnamed;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class PlayStoreVersionCheck {

    public final com.google.android.gms.measurement.internal.e measurement;

    public PlayStoreVersionCheck(com.google.android.gms.measurement.internal.m measurement) {
        this.measurement = measurement.G;
    }

    public final boolean isPlayStoreCompatible() {
        com.google.android.gms.measurement.internal.e measurement = this.measurement;
        int versionCode;
        try {
            PackageManagerWrapper packageManagerWrapper = Wrappers.packageManager(
                    measurement.c);
            if (packageManagerWrapper == null) {
                LogSink logger = measurement.D;
                com.google.android.gms.measurement.internal.e.l(logger);
                logger.failureChannel.log("Failed to get PackageManager for Install Referrer Play Store "
                        + "compatibility check");
                return false;
            }
            // Throws when com.android.vending is not installed, which lands in the catch below and
            // yields false.
            versionCode = packageManagerWrapper.getPackageInfo("com.android.vending", 128).versionCode;
        } catch (Exception e) {
            LogSink logger = measurement.D;
            com.google.android.gms.measurement.internal.e.l(logger);
            logger.failureChannel.logWith(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        // Inclusive comparison: a version code equal to the threshold passes.
        return versionCode >= 80837300;
    }
}
