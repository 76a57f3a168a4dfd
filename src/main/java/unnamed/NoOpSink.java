/*
 * Exposes one shared IncomeExpenseSettingsArgs instance, created at class initialization, with no
 * other members.
 */
package unnamed;

public final class NoOpSink extends IncomeExpenseSettingsArgs
{
    public static final NoOpSink INSTANCE;
    
    static {
        INSTANCE = new NoOpSink();
    }
}
