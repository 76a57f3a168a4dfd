package unnamed;

/**
 * Positions and pointer changes accumulate until resetTracking, and velocity is computed from
 * them.
 */
public interface VelocityTracker2 {
  /** Adds a [position] to track. */
  void addPosition_Uv8p0NA(long position, long timeStamp);

  /** Adds a pointer input change to track. */
  void addPointerInputChange_Uv8p0NA(PointerEvent2 event, long pointerId);

  /** Resets this object. */
  void resetTracking();

  /** Computes the velocity with the constraint of [maximumVelocity]. */
  long calculateVelocity_AH228Gc(long maximumVelocity);
}
