package unnamed;

/**
 * Injector of RecordDetailsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_RecordDetailsFragment casts its component to it before injecting.
 */
public interface RecordDetailsComponent {
}
