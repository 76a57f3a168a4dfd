/*
 * One consumer class does three unrelated jobs, chosen by the type code given at construction:
 * spreading a rotation value to listeners, logging and signalling that a surface may be released,
 * or completing a result holder. The target object's required type depends on that code, and a
 * mismatch shows up as a ClassCastException inside accept.
 */
package unnamed;

import androidx.camera.core.Logger;

import java.util.Map;
import java.util.Set;

public final class DispatchConsumer implements ValueConsumer {
    public final int type;
    public final Object target;

    public DispatchConsumer(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object t) {
        switch (this.type) {
            case 0: {
                Map listeners = (Map) this.target;
                RotationSource source = (RotationSource) t;
                for (Map.Entry entry : (Set<Map.Entry>) listeners.entrySet()) {
                    // Each listener gets the source rotation relative to its target's base
                    // rotation, negated when the target is mirrored, and then passed through
                    // RotationUtils.normalize; for example, 90 minus 270 gives -180 before
                    // normalizing.
                    int rotation = ((RotationHolder) source).rotationDegrees - ((TargetInfo) entry.getKey()).baseRotation;
                    if (((TargetInfo) entry.getKey()).mirrored) {
                        rotation = -rotation;
                    }
                    int normalized = RotationUtils.normalize(rotation);
                    RotationListener listener = (RotationListener) entry.getValue();
                    // Updates are posted to the UI thread rather than called directly, one post
                    // per map entry.
                    UiThread.post(new RotationUpdate(listener, normalized, -1));
                }
                return;
            }
            case 1: {
                ReleaseCallback releaseCallback = (ReleaseCallback) this.target;
                SurfaceResult result = (SurfaceResult) t;
                Logger.d("SurfaceViewImpl", "Safe to release surface.");
                // A null callback is allowed; the log line is still written.
                if (releaseCallback != null) {
                    releaseCallback.onRelease();
                }
                return;
            }
            // Any type code other than 0 or 1 completes the target holder with the received
            // result.
            default:
                ((ResultCompleter) this.target).complete((SurfaceResult) t);
                return;
        }
    }
}
