/*
 * Wraps a camera2 CameraCharacteristics object, forwarding key lookups to it and handing the same
 * instance back on request; subclasses can reach it through the protected field.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Set;

public class CameraCharacteristicsWrapper {

    @NonNull protected final CameraCharacteristics mCameraCharacteristics;

    public CameraCharacteristicsWrapper(@NonNull CameraCharacteristics characteristics) {
        mCameraCharacteristics = characteristics;
    }

    /** Returns the property value for the given key. */
    @Nullable
    public <T> T get(@NonNull CameraCharacteristics.Key<T> key) {
        // The lookup is forwarded directly, so a key the device does not report yields null.
        return mCameraCharacteristics.get(key);
    }

    /** Returns an empty set. */
    @NonNull
    public Set<String> getPhysicalCameraIds() {
        // The set is immutable, so callers cannot add ids to it.
        return Collections.emptySet();
    }

    @NonNull
    public CameraCharacteristics unwrap() {
        // Returns the same instance given to the constructor, not a copy.
        return mCameraCharacteristics;
    }
}
