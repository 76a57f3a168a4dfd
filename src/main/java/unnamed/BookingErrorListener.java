/*
 * Handles a server error in three steps: it logs the error, runs the interface's default handling,
 * and then posts a status string chosen by the numeric code to the view model's statusLiveData.
 */
package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;

public final class BookingErrorListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
    public final AuthViewModel viewModel;

    public BookingErrorListener(AuthViewModel authViewModel) {
        this.viewModel = authViewModel;
    }

    @Override // net.galrevo.booking.server.ErrorResponseHandlerBuilder.ErrorResponseHandlerListener
    public final void errorListener(int i, String str, String str2, String str3) {
        HashCombiner2.logError(str, str2, str3);
        // The default handling runs after logging, so it still applies even though this method is
        // overridden.
        ErrorResponseHandlerBuilder.ErrorResponseHandlerListener.super.errorListener(i, str, str2, str3);
        androidx.lifecycle.s sVar = this.viewModel.statusLiveData;
        // Code 422 selects INVALID_CODE; any other code, such as 500, selects
        // Server_Unknown_Error.
        if (i == 422) {
            sVar.i("INVALID_CODE");
        } else {
            sVar.i("Server_Unknown_Error");
        }
    }
}
