package unnamed;

/**
 * Injector of ArchivedIncomeExpenseCategoriesFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ArchivedIncomeExpenseCategoriesFragment casts its component to it before injecting.
 */
public interface ArchivedIncomeExpenseCategoriesComponent {
}
