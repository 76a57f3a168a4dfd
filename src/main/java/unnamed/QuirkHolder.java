package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

public final class QuirkHolder {
    public final ExtraSupportedSurfaceCombinationsQuirk extraSurfaceCombinationsQuirk = (ExtraSupportedSurfaceCombinationsQuirk) AppLifecycleObserverHolder.observer.get(ExtraSupportedSurfaceCombinationsQuirk.class);
}
