package unnamed;

/**
 * Injector of BooksFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_BooksFragment casts its component to it before injecting.
 */
public interface BooksComponent {
}
