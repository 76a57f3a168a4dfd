/*
 * Reads the ExtraCroppingQuirk from AppLifecycleObserverHolder's quirks when each instance is
 * created.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public final class CroppingQuirkHolder {
    public final ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) AppLifecycleObserverHolder.quirks.getQuirk(ExtraCroppingQuirk.class);
}
