package unnamed;

/**
 * Injector of BottomSheetViewReminder: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetViewReminder casts its component to it before injecting.
 */
public interface ViewReminderComponent {
}
