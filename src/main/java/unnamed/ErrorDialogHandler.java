package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;
import net.galrevo.booking.ui.view.fragments.book.DeleteBookFragment;

/** The error dialog's listener on the delete-book screen; it keeps the interface's default handling. */
public final class ErrorDialogHandler implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
    public final DeleteBookFragment fragment;

    public ErrorDialogHandler(DeleteBookFragment fragment) {
        this.fragment = fragment;
    }
}
