package unnamed;

/**
 * Injector of BottomSheetAskArchivePartner: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetAskArchivePartner casts its component to it before injecting.
 */
public interface PartnerComponent {
}
