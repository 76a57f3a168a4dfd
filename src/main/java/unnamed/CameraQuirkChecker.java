/*
 * Holds one boolean, fixed at construction by whether a chosen camera quirk is present. That
 * boolean answers both hardware-bitmap policy queries and gates the scans over capture requests.
 * The int constructors choose which quirk to look up by a selector code. The static helper
 * rewrites a capture configuration so that it carries flash mode off, and it does not use the
 * flag.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class CameraQuirkChecker implements HardwareBitmapPolicy, NeighborProvider {
    /**
     * Set once in a constructor and never changed; every instance query returns it or requires it.
     */
    public final boolean enabled;

    /**
     * Rebuilds the configuration: it copies the priority, registers each surface and merges the
     * original implementation options. Then it merges a second option set holding FLASH_MODE 0
     * (CaptureRequest.FLASH_MODE_OFF) after the copied options.
     */
    public static CaptureSettings applyFlashModeOff(CaptureSettings config) {
        OptionsBuilder builder = new OptionsBuilder();
        builder.priority = config.priority;
        Iterator it = Collections.unmodifiableList(config.surfaces).iterator();
        while (it.hasNext()) {
            builder.addObserver((DeferrableSurfaceHolder) it.next());
        }
        builder.mergeOptions(config.implementationOptions);
        ConfigBuilder4 options = ConfigBuilder4.create();
        options.insertOption(Camera2ImplConfig.createCaptureRequestOption(android.hardware.camera2.CaptureRequest.FLASH_MODE), 0);
        builder.mergeOptions(new Camera2ImplConfig(ConfigBundle.from(options)));
        return builder.build();
    }

    @Override
    public Iterable getNeighbors(Object obj) {
        // The argument must be a CameraControlBase, or the cast throws ClassCastException; the
        // flag is passed along with it.
        return DescriptorUtilsKt.accessor$DescriptorUtilsKt$lambda2(enabled, (CameraControlBase) obj);
    }

    /**
     * Selector 4 looks up SurfaceOrderQuirk and 5 looks up TorchIsClosedAfterImageCapturingQuirk.
     * Any other value looks up StillCaptureFlashStopRepeatingQuirk. In each case enabled is true
     * when the lookup returns non-null.
     */
    public CameraQuirkChecker(int i) {
        switch (i) {
            case 4:
                this.enabled = LifecycleObserverHolder.instance.get(SurfaceOrderQuirk.class) != null;
                return;
            case 5:
                this.enabled = AppLifecycleObserverHolder.observer.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;
                return;
            default:
                this.enabled = (StillCaptureFlashStopRepeatingQuirk) AppLifecycleObserverHolder.observer.get(StillCaptureFlashStopRepeatingQuirk.class) != null;
                return;
        }
    }

    /**
     * Selector 6 checks the given list for UseTorchAsFlashQuirk; any other value checks it for
     * Preview3AThreadCrashQuirk.
     */
    public CameraQuirkChecker(FeatureList abstractFeatureList, int i) {
        switch (i) {
            case 6:
                this.enabled = abstractFeatureList.containsFeature(UseTorchAsFlashQuirk.class);
                return;
            default:
                this.enabled = abstractFeatureList.containsFeature(Preview3AThreadCrashQuirk.class);
                return;
        }
    }

    /**
     * Only the first boolean is stored; the second is ignored.
     */
    public CameraQuirkChecker(boolean z, boolean z2) {
        this.enabled = z;
    }

    @Override
    public boolean allowHardwareMainThread(ImageSize size) {
        return this.enabled;
    }

    @Override
    public boolean allowHardwareWorkerThread() {
        return this.enabled;
    }

    /**
     * Returns true only when enabled and z are both true and some request has FLASH_MODE 2
     * (CaptureRequest.FLASH_MODE_TORCH). A request without the key is skipped. Example: enabled, z
     * true, requests with modes [0, 2] gives true at the second request.
     */
    public boolean hasFlashModeOn(ArrayList arrayList, boolean z) {
        if (this.enabled && z) {
            for (CaptureRequest captureRequest : (ArrayList<CaptureRequest>) arrayList) {
                Integer num = (Integer) captureRequest.get(CaptureRequest.FLASH_MODE);
                if (num != null && num.intValue() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasAeModeOnOrOff(ArrayList arrayList, boolean z) {
        if (!this.enabled || !z) {
            return false;
        }
        for (CaptureRequest captureRequest : (ArrayList<CaptureRequest>) arrayList) {
            // Every request must carry CONTROL_AE_MODE, because the value is unboxed without a
            // null check.
            int aeMode = ((Integer) captureRequest.get(CaptureRequest.CONTROL_AE_MODE)).intValue();
            // 2 and 3 are CONTROL_AE_MODE_ON_AUTO_FLASH and CONTROL_AE_MODE_ON_ALWAYS_FLASH, the
            // auto-exposure modes that drive the flash.
            if (aeMode == 2 || aeMode == 3) {
                return true;
            }
        }
        return false;
    }
}
