package unnamed;

/**
 * Injector of ActivitySharedPartner: the activity component (ViewModelClassRegistry) implements it, and
 * Hilt_ActivitySharedPartner casts its component to it before injecting.
 */
public interface ActivitySharedPartnerComponent {
}
