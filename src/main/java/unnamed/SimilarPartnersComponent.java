package unnamed;

/**
 * Injector of BottomsheetSimilarPartners: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomsheetSimilarPartners casts its component to it before injecting.
 */
public interface SimilarPartnersComponent {
}
