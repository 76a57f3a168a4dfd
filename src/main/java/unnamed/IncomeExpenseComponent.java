package unnamed;

/**
 * Injector of IncomeExpenseFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_IncomeExpenseFragment casts its component to it before injecting.
 */
public interface IncomeExpenseComponent {
}
