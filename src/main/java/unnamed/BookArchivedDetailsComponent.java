package unnamed;

/**
 * Injector of BookArchivedDetailsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_BookArchivedDetailsFragment casts its component to it before injecting.
 */
public interface BookArchivedDetailsComponent {
}
