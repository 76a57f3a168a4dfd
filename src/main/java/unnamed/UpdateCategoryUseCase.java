/*
 * Keeps the IncomeExpenseCategorySettingsHolder it is given, and a null holder throws
 * NullPointerException at construction.
 */
package unnamed;

public final class UpdateCategoryUseCase {
    public final IncomeExpenseCategorySettingsHolder source;

    public UpdateCategoryUseCase(IncomeExpenseCategorySettingsHolder source) {
        super();
        source.getClass();
        this.source = source;
    }
}
