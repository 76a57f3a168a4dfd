/*
 * Exposes one shared FormatBase instance, created at class initialization, with no other members.
 */
package unnamed;

public final class NoOpReceiver extends FormatBase
{
    public static final NoOpReceiver INSTANCE;
    
    static {
        INSTANCE = new NoOpReceiver();
    }
}
