package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;

/**
 * The add-partner screen's listener for its error dialog; the interface's default handling.
 */
public final class ApprovalListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
}
