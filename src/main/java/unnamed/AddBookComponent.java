package unnamed;

/**
 * Injector of AddBookFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_AddBookFragment casts its component to it before injecting.
 */
public interface AddBookComponent {
}
