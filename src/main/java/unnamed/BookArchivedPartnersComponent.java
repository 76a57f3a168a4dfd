package unnamed;

/**
 * Injector of BookArchivedPartnersFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_BookArchivedPartnersFragment casts its component to it before injecting.
 */
public interface BookArchivedPartnersComponent {
}
