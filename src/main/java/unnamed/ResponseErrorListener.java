/*
 * Handles server error callbacks for an authentication view model: it reports the error, runs the
 * interface's default handling, then passes the view model's error event one of two fixed keys.
 */
package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;

public final class ResponseErrorListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
    public final unnamed.AuthViewModel viewModel;

    public ResponseErrorListener(unnamed.AuthViewModel authViewModel) {
        this.viewModel = authViewModel;
    }

    @Override
    public final void errorListener(int i, String str, String str2, String str3) {
        ErrorReporter.report(str, str2, str3);
        ErrorResponseHandlerBuilder.ErrorResponseHandlerListener.super.errorListener(i, str, str2, str3);
        androidx.lifecycle.s errorEvent = this.viewModel.errorEvent;
        // Code 422 gives INVALID_CODE; every other code gives Server_Unknown_Error.
        if (i == 422) {
            errorEvent.i("INVALID_CODE");
        } else {
            errorEvent.i("Server_Unknown_Error");
        }
    }
}
