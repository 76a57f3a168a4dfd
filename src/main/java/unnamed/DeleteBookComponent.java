package unnamed;

/**
 * Injector of DeleteBookFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_DeleteBookFragment casts its component to it before injecting.
 */
public interface DeleteBookComponent {
}
