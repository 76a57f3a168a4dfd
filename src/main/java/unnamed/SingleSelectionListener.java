package unnamed;

import net.galrevo.booking.ui.view.dialog.BottomSheetSingleSelection;

// Listener for single selection in a bottom sheet
    public interface SingleSelectionListener {
        /**
         * The sheet is passed along so one listener can serve several sheets.
         */
        void onSelectionChanged(BottomSheetSingleSelection bottomSheet, String selection, boolean isCustomization);
    }
