/*
 * Reads a FeatureList once, in the constructor, and reduces it to two final booleans. The first is
 * set when any CaptureIntentPreviewQuirk entry returns true from b(). The second is set when an
 * ImageCaptureFailedForVideoSnapshotQuirk entry is present at all. Because both fields are final,
 * later changes to the list do not reach them.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.Iterator;

/**
 * Flags derived from the quirks found in the given list.
 */
public final class CameraQuirks {

    public final boolean mHasCaptureIntentPreviewQuirk;
    public final boolean mHasImageCaptureFailedQuirk;

    public CameraQuirks(FeatureList features) {
        // An empty result leaves applies false. The loop stops at the first entry whose b() is
        // true, so b() is not called on the entries after it.
        Iterator it = features.findAllFeatures(CaptureIntentPreviewQuirk.class).iterator();
        boolean applies;
        while (true) {
            if (!it.hasNext()) {
                applies = false;
                break;
            }
            if (((CaptureIntentPreviewQuirk) it.next()).b()) {
                applies = true;
                break; // Short-circuit once satisfied
            }
        }
        this.mHasCaptureIntentPreviewQuirk = applies;
        // Presence alone decides this flag; no method of the quirk is called.
        this.mHasImageCaptureFailedQuirk = features.containsFeature(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }
}
