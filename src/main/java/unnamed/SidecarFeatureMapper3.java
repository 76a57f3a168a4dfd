/*
 * Adapts SidecarAdapter.a to a Function1 by casting the argument to SidecarDisplayFeature and
 * returning the result.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapper3 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SidecarAdapter.a((SidecarDisplayFeature) obj);
    }
}
