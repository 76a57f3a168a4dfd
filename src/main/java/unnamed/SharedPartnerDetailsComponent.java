package unnamed;

/**
 * Injector of FragmentSharedPartnerDetails: the fragment component (CompositeHandler) implements it, and
 * Hilt_FragmentSharedPartnerDetails casts its component to it before injecting.
 */
public interface SharedPartnerDetailsComponent {
}
