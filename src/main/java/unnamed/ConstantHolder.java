/*
 * One shared IncomeExpenseSettingsArgs instance, reached through INSTANCE; it adds no members.
 */
package unnamed;

public final class ConstantHolder extends IncomeExpenseSettingsArgs {
    public static final ConstantHolder INSTANCE = new ConstantHolder();
}
