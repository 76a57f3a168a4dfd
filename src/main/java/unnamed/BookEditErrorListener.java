/*
 * Error-handler listener for the book edit fragment. When the user approves the prompt, it runs
 * the interface's default handling and then asks the fragment's view model to update the book
 * name.
 */
package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;
import net.galrevo.booking.ui.view.fragments.book.EditBookFragment;

public final class BookEditErrorListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
    public final EditBookFragment fragment;

    public BookEditErrorListener(EditBookFragment editBookFragment) {
        this.fragment = editBookFragment;
    }

    @Override
    public void onAskPromptApprove() {
        ErrorResponseHandlerBuilder.ErrorResponseHandlerListener.super.onAskPromptApprove();
        this.fragment.getViewModel().updateBookName();
    }
}
