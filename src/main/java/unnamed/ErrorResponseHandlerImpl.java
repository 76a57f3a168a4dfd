/*
 * Implements the error-response listener interface without adding or overriding any members.
 */
package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;

public final class ErrorResponseHandlerImpl implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
}
