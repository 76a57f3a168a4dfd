package unnamed;

/**
 * Injector of BookArchivedFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_BookArchivedFragment casts its component to it before injecting.
 */
public interface BookArchivedComponent {
}
