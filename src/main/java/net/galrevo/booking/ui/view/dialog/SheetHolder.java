/*
 * Holds the options sheet passed at construction, typed as a Tagged row-click listener.
 */
package net.galrevo.booking.ui.view.dialog;

public final class SheetHolder implements Tagged {
    public final BottomSheetAskOptions sheet;

    public SheetHolder(BottomSheetAskOptions bottomSheetAskOptions) {
        this.sheet = bottomSheetAskOptions;
    }
}
