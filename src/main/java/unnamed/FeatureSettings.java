/*
 * Immutable value object holding camera feature choices: mode, bit depth, stabilization, Ultra
 * HDR, high speed, feature-combination flags and a target frame-rate range. The constructor copies
 * every argument and rejects a null range, so equals, hashCode and toString can use targetFpsRange
 * without null checks. Equality and hashing cover all ten fields, which keeps them consistent when
 * instances serve as map keys or set members.
 */
package unnamed;

import android.util.Range;

public final class FeatureSettings extends CameraFeatureSettings {
    public final int cameraMode;
    public final boolean featureComboInvocation;
    public final boolean hasVideoCapture;
    public final boolean highSpeedOn;
    public final int maxBitDepth;
    public final boolean previewStabilizationOn;
    public final boolean requiresFeatureComboQuery;
    public final boolean strictFpsRequired;
    /**
     * Never null; the constructor throws before assigning otherwise.
     */
    public final Range targetFpsRange;
    public final boolean ultraHdrOn;

    public FeatureSettings(final int cameraMode, final boolean hasVideoCapture, final int maxBitDepth, final boolean previewStabilizationOn, final boolean ultraHdrOn, final boolean highSpeedOn, final boolean featureComboInvocation, final boolean requiresFeatureComboQuery, final Range targetFpsRange, final boolean strictFpsRequired) {
        this.cameraMode = cameraMode;
        this.hasVideoCapture = hasVideoCapture;
        this.maxBitDepth = maxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.ultraHdrOn = ultraHdrOn;
        this.highSpeedOn = highSpeedOn;
        this.featureComboInvocation = featureComboInvocation;
        this.requiresFeatureComboQuery = requiresFeatureComboQuery;
        // A missing range raises NullPointerException with the message "Null getTargetFpsRange"
        // through throwNullPointer, so no instance ever holds a null range.
        if (targetFpsRange == null) {
            throwNullPointer("Null getTargetFpsRange");
            throw null;
        }
        this.targetFpsRange = targetFpsRange;
        this.strictFpsRequired = strictFpsRequired;
    }

    private static void throwNullPointer(final String message) {
        throw new NullPointerException(message);
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference is equal at once; an object that is not a CameraFeatureSettings is
        // never equal.
        if (o != this) {
            if (o instanceof CameraFeatureSettings) {
                final FeatureSettings featureSettings = (FeatureSettings) (CameraFeatureSettings) o;
                // The first differing field returns false; primitives compare by value and the
                // range by Range.equals, so two ranges with the same bounds match.
                if (this.cameraMode != featureSettings.cameraMode) {
                    return false;
                }
                if (this.hasVideoCapture != featureSettings.hasVideoCapture) {
                    return false;
                }
                if (this.maxBitDepth != featureSettings.maxBitDepth) {
                    return false;
                }
                if (this.previewStabilizationOn != featureSettings.previewStabilizationOn) {
                    return false;
                }
                if (this.ultraHdrOn != featureSettings.ultraHdrOn) {
                    return false;
                }
                if (this.highSpeedOn != featureSettings.highSpeedOn) {
                    return false;
                }
                if (this.featureComboInvocation != featureSettings.featureComboInvocation) {
                    return false;
                }
                if (this.requiresFeatureComboQuery != featureSettings.requiresFeatureComboQuery) {
                    return false;
                }
                if (!this.targetFpsRange.equals(featureSettings.targetFpsRange)) {
                    return false;
                }
                if (this.strictFpsRequired != featureSettings.strictFpsRequired) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 1000003 and XORs in the next field, with
        // booleans counting as 1231 for true and 1237 for false; int overflow simply wraps. For
        // example, cameraMode 1 seeds 1 ^ 1000003 = 1000002. The fields are the ones equals
        // compares, so equal objects hash alike.
        return (((((((((this.cameraMode ^ 1000003) * 1000003 ^ (this.hasVideoCapture ? 1231 : 1237)) * 1000003 ^ this.maxBitDepth) * 1000003 ^ (this.previewStabilizationOn ? 1231 : 1237)) * 1000003 ^ (this.ultraHdrOn ? 1231 : 1237)) * 1000003 ^ (this.highSpeedOn ? 1231 : 1237)) * 1000003 ^ (this.featureComboInvocation ? 1231 : 1237)) * 1000003 ^ (this.requiresFeatureComboQuery ? 1231 : 1237)) * 1000003 ^ this.targetFpsRange.hashCode()) * 1000003 ^ (this.strictFpsRequired ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Fields print in constructor order under getter-style labels; the last value and the
        // closing brace go through PathBuilders.appendBooleanAndString, whose result is returned.
        final StringBuilder sb = new StringBuilder("FeatureSettings{getCameraMode=");
        sb.append(this.cameraMode);
        sb.append(", hasVideoCapture=");
        sb.append(this.hasVideoCapture);
        sb.append(", getRequiredMaxBitDepth=");
        sb.append(this.maxBitDepth);
        sb.append(", isPreviewStabilizationOn=");
        sb.append(this.previewStabilizationOn);
        sb.append(", isUltraHdrOn=");
        sb.append(this.ultraHdrOn);
        sb.append(", isHighSpeedOn=");
        sb.append(this.highSpeedOn);
        sb.append(", isFeatureComboInvocation=");
        sb.append(this.featureComboInvocation);
        sb.append(", requiresFeatureComboQuery=");
        sb.append(this.requiresFeatureComboQuery);
        sb.append(", getTargetFpsRange=");
        sb.append(this.targetFpsRange);
        sb.append(", isStrictFpsRequired=");
        return PathBuilders.appendBooleanAndString(sb, this.strictFpsRequired, "}");
    }
}
