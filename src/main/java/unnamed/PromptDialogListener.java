package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveBook;

/**
 * The archive-book sheet's listener for its error dialog; the interface's default handling.
 */
public final class PromptDialogListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
    public final BottomSheetAskArchiveBook sheet;

    public PromptDialogListener(BottomSheetAskArchiveBook sheet) {
        this.sheet = sheet;
    }
}
