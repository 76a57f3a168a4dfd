/*
 * Shared time source whose marks each wrap one ElapsedTimer reading taken when markNow is called.
 */
package unnamed;

public final class SystemTimeSource implements unnamed.TimeSource {

    public static final unnamed.SystemTimeSource INSTANCE = new unnamed.SystemTimeSource();

    @Override
    public final unnamed.TimeMark markNow() {
        long now = unnamed.ElapsedTimer.read();
        return new unnamed.ElapsedMark(now);
    }

    @Override
    public final String toString() {
        int i = unnamed.ElapsedTimer.zeroValue;
        // The returned description is fixed and does not depend on the value read here.
        return "TimeSource(System.nanoTime())";
    }
}
