package unnamed;

/**
 * Injector of FragmentSharedPartnersArchive: the fragment component (CompositeHandler) implements it, and
 * Hilt_FragmentSharedPartnersArchive casts its component to it before injecting.
 */
public interface SharedPartnersArchiveComponent {
}
