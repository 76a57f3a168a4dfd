/*
 * Exposes two distinct, memberless instances of this androidx.compose.animation.j implementation
 * as static constants.
 */
package unnamed;

public final class NoOpMotionSpec implements androidx.compose.animation.j {
    public static final NoOpMotionSpec defaultInstance = new NoOpMotionSpec();
    public static final NoOpMotionSpec alternateInstance = new NoOpMotionSpec();
}
