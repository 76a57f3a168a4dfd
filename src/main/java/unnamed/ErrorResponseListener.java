/*
 * Implementation of ErrorResponseHandlerListener with an empty body, adding no members of its own.
 */
package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;

public final class ErrorResponseListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {}
