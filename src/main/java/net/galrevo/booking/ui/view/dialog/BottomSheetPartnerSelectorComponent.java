package net.galrevo.booking.ui.view.dialog;

/**
 * Injector of BottomSheetPartnerSelector: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetPartnerSelector casts its component to it before injecting.
 */
public interface BottomSheetPartnerSelectorComponent {
}
