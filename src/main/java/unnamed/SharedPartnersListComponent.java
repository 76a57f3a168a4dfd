package unnamed;

/**
 * Injector of FragmentSharedPartnersList: the fragment component (CompositeHandler) implements it, and
 * Hilt_FragmentSharedPartnersList casts its component to it before injecting.
 */
public interface SharedPartnersListComponent {
}
