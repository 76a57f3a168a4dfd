package unnamed;

/**
 * Injector of EditBookFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_EditBookFragment casts its component to it before injecting.
 */
public interface EditBookComponent {
}
