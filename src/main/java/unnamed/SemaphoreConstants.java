/*
 * Holds semaphore settings read once at class initialization, four distinct Bracketed marker
 * objects, and a factory for new PermitSemaphore segments.
 */
package unnamed;

public abstract class SemaphoreConstants
{
    public static final int MAX_SPIN_CYCLES;
    public static final Bracketed PERMIT;
    public static final Bracketed TAKEN;
    public static final Bracketed BROKEN;
    public static final Bracketed CANCELLED;
    public static final int SEGMENT_SIZE;
    
    static {
        // Both sizes come from system properties through SystemProperties.intProperty, so they can
        // be changed only before this class first loads.
        MAX_SPIN_CYCLES = SystemProperties.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        PERMIT = new Bracketed("PERMIT");
        TAKEN = new Bracketed("TAKEN");
        BROKEN = new Bracketed("BROKEN");
        CANCELLED = new Bracketed("CANCELLED");
        SEGMENT_SIZE = SystemProperties.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
    
    public static final PermitSemaphore createSegment(final int n) {
        return new PermitSemaphore(n, 0);
    }
}
