/*
 * Continuation-based interface for fetching connected SMS, reading a range, listing banks,
 * transforming text over a range and receiving parsed results with an optional exception.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SmsBankParser {
    Object getConnectedSms(Continuation continuation);
    Object onReadSms(int start, int end, Continuation continuation);
    Object onAvailableBanks(List banks, Continuation continuation);
    Object onTransformSms(String text, int start, int end, Continuation continuation);
    Object onParsedSMS(List smses, Exception exception, Continuation continuation);
    /**
     * Reports a successful parse by passing null as the exception.
     */
    static Object parseSmsList(SmsBankParser parser, List smses, ParsedSmsContinuation continuation) {
        return parser.onParsedSMS(smses, null, continuation);
    }
}
