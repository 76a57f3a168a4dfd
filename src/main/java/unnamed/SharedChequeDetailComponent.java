package unnamed;

/**
 * Injector of SharedChequeDetailBottomSheetFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_SharedChequeDetailBottomSheetFragment casts its component to it before injecting.
 */
public interface SharedChequeDetailComponent {
}
