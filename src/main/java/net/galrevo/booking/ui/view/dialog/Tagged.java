package net.galrevo.booking.ui.view.dialog;

import unnamed.BSAskOption;

/**
 * Listener of BottomSheetAskOptions' rows: told which option was tapped.
 */
public interface Tagged {
    void onClick(BSAskOption item);
}
