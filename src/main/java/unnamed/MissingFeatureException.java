/*
 * Signals an unsupported operation caused by an unavailable Play services Feature. The message is
 * built on each call as "Missing " followed by the feature's string form, or "null" when no
 * feature was given.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }
}
