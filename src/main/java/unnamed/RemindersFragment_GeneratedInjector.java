package unnamed;

/**
 * Injector of RemindersFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_RemindersFragment casts its component to it before injecting.
 */
public interface RemindersFragment_GeneratedInjector {
}
