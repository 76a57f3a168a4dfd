package unnamed;

/**
 * Injector of IncomeExpenseCategorySettingsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_IncomeExpenseCategorySettingsFragment casts its component to it before injecting.
 */
public interface IncomeExpenseCategorySettingsComponent {
}
