package unnamed;

/**
 * Injector of SingleIncomeExpenseCategoryFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_SingleIncomeExpenseCategoryFragment casts its component to it before injecting.
 */
public interface SingleIncomeExpenseCategoryComponent {
}
