package unnamed;

import androidx.window.layout.HardwareFoldingFeature$Companion;

public final class HingeFoldingFeature implements FoldFeature {
    public static final HardwareFoldingFeature$Companion companion = new HardwareFoldingFeature$Companion(null);
    public final RectBounds bounds;
    public final FeatureValue state;
    public final FeatureValue type;

    public HingeFoldingFeature(RectBounds rectBounds, FeatureValue type, FeatureValue state) {
        this.bounds = rectBounds;
        this.type = type;
        this.state = state;
        companion.validateFeatureBounds$window_release(rectBounds);
    }

    public final FeatureValue getOrientation() {
        return this.bounds.getWidth() > this.bounds.getHeight() ? FeatureValue.HORIZONTAL : FeatureValue.VERTICAL;
    }

    public final boolean isSeparating() {
        FeatureValue hinge = FeatureValue.HINGE;
        FeatureValue type = this.type;
        if (type == hinge) {
            return true;
        }
        if (type != FeatureValue.FOLD || this.state != FeatureValue.HALF_OPENED) {
            return false;
        }
        return true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = obj != null ? obj.getClass() : null;
        if (!HingeFoldingFeature.class.equals(cls)) {
            return false;
        }
        obj.getClass();
        HingeFoldingFeature hingeFoldingFeature = (HingeFoldingFeature) obj;
        if (!this.bounds.equals(hingeFoldingFeature.bounds) || this.type != hingeFoldingFeature.type || this.state != hingeFoldingFeature.state) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.state.hashCode() + ((this.type.hashCode() + (this.bounds.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return HingeFoldingFeature.class.getSimpleName() + " { " + this.bounds + ", type=" + this.type + ", state=" + this.state + " }";
    }
}
