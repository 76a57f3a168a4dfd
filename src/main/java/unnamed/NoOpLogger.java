/*
 * Exposes one shared LogTarget instance, created at class initialization, with no other members.
 */
package unnamed;

public final class NoOpLogger implements LogTarget
{
    public static final NoOpLogger INSTANCE;
    
    static {
        INSTANCE = new NoOpLogger();
    }
}
