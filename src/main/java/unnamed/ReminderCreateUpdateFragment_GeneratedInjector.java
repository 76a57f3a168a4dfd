package unnamed;

/**
 * Injector of ReminderCreateUpdateFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ReminderCreateUpdateFragment casts its component to it before injecting.
 */
public interface ReminderCreateUpdateFragment_GeneratedInjector {
}
