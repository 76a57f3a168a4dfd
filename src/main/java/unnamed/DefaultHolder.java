/*
 * Single shared instance of IncomeExpenseSettingsArgs that adds no fields.
 */
package unnamed;

public final class DefaultHolder extends IncomeExpenseSettingsArgs {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
