package unnamed;

/**
 * Injector of BillsListFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_BillsListFragment casts its component to it before injecting.
 */
public interface BillsListComponent {
}
