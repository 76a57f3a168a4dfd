package unnamed;

/**
 * Injector of NoteCreationFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_NoteCreationFragment casts its component to it before injecting.
 */
public interface NoteCreationComponent {
}
