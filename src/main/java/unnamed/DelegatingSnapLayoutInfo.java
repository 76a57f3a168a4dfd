/*
 * Snap offset provider that passes snap offsets through to a delegate and always reports zero
 * approach offset.
 */
package unnamed;

public final class DelegatingSnapLayoutInfo implements SnapOffsetProvider {
    public final SnapOffsetProvider delegate;

    public DelegatingSnapLayoutInfo(SnapOffsetProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final float calculateApproachOffset(
            float f, float v) {
        return 0.0f;
    }

    @Override
    public final float calculateSnapOffset(
            float f) {
        return this.delegate.calculateSnapOffset(f);
    }
}
