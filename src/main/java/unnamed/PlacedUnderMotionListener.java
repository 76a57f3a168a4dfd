/*
 * Single callback that is told whether placement happens under a motion frame of reference.
 */
package unnamed;

public interface PlacedUnderMotionListener {
    void updatePlacedUnderMotionFrameOfReference(boolean placedUnderMotion);
}
