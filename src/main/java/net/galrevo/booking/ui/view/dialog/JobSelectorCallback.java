/*
 * Holds a reference to a BottomSheetJobSelector and implements mb, adding no methods of its own.
 */
package net.galrevo.booking.ui.view.dialog;

import unnamed.mb;

public final class JobSelectorCallback implements mb {
    public final BottomSheetJobSelector selector;

    public JobSelectorCallback(BottomSheetJobSelector bottomSheetJobSelector) {
        this.selector = bottomSheetJobSelector;
    }
}
