/*
 * Passes each request down the chain, giving it longer connect, read and write limits when its URL
 * matches. Any Exception thrown on the way becomes a response from buildErrorResponse. Timeouts
 * give HTTP 408 with code -1002, an unknown host gives 503 with -1001, a refused connection gives
 * 502 with -1003, and anything else gives 500 with -1099. Throwables that are not Exceptions still
 * propagate.
 */
package unnamed;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.galrevo.booking.utilModule.NetworkUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Turns network exceptions into synthetic JSON error responses, so callers always receive a
 * Response. Requests whose URL contains the report address get the custom timeouts.
 */
public final class TimeoutErrorInterceptor implements Interceptor {
    private final static int CONNECT_TIMEOUT = 120000;
    private final static int READ_TIMEOUT = 120000;
    private final static int WRITE_TIMEOUT = 120000;

    @Override
    public final Response intercept(Interceptor.Chain chain) {

        // Throws NullPointerException for a null chain outside the try, so that case is not turned
        // into a response.
        chain.getClass();
        try {
            // keeps the TimeoutException handler below reachable for the compiler
            if (false) {
                throw (TimeoutException) null;
            }
            Request request = chain.request();

            // A case-sensitive substring test on the rebuilt URL string.
            if (kotlin.text.StringsKt.contains(request.url().newBuilder().build().toString(),
                    NetworkUtils.INSTANCE.getReportAddress(), false)) {

                Objects.toString(request.url());
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Each with* call returns a new chain, so only newChain carries the longer limits;
                // the request itself is unchanged.
                Chain newChain = chain
                        .withConnectTimeout(CONNECT_TIMEOUT, timeUnit)
                        .withReadTimeout(READ_TIMEOUT, timeUnit)
                        .withWriteTimeout(WRITE_TIMEOUT, timeUnit);
                Response proceed = newChain.proceed(request);
                return proceed;
            }

            Response proceed = chain.proceed(request);
            return proceed;
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is caught before the broader handlers, so timeouts keep their
            // 408 mapping instead of falling to 500.
            HttpUrl url = chain.request().url();
            e.getMessage();
            Objects.toString(url);
            return buildErrorResponse(chain, 408, -1002, "408 - \u0627\u062a\u0635\u0627\u0644 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0632\u0645\u0627\u0646\u200c\u0628\u0631 \u0634\u062f. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", "Request timed out");
        } catch (TimeoutException e2) {
            e2.printStackTrace();
            return buildErrorResponse(chain, 408, -1002, "408 - \u0627\u062a\u0635\u0627\u0644 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0632\u0645\u0627\u0646\u200c\u0628\u0631 \u0634\u062f. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", "Request timed out");
        } catch (UnknownHostException e3) {
            HttpUrl url2 = chain.request().url();
            e3.getMessage();
            Objects.toString(url2);
            return buildErrorResponse(chain, 503, -1001, "503 - \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f. \u0644\u0637\u0641\u0627\u064b \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.", "Unknown host");
        } catch (ConnectException e4) {
            // Only ConnectException reaches 502; other socket failures go to the 500 case.
            HttpUrl url3 = chain.request().url();
            e4.getMessage();
            Objects.toString(url3);
            return buildErrorResponse(chain, 502, -1003, "502 - \u0627\u0645\u06a9\u0627\u0646 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.", "Connection refused");
        } catch (Exception e5) {
            // Catch-all for the remaining Exceptions, including other IOExceptions and runtime
            // failures from further down the chain.
            HttpUrl url4 = chain.request().url();
            e5.getMessage();
            Objects.toString(url4);
            return buildErrorResponse(chain, 500, -1099, "500 - \u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.", "Unknown error");
        }
    }

    /**
     * Builds a response whose HTTP status is connectionStatusValue and whose JSON body holds code
     * twice, as a number under statusCode and as text under code. For an unknown host this gives
     * status 503 with statusCode -1001, code "-1001", the message, and error "Unknown host".
     */
    public static Response buildErrorResponse(Interceptor.Chain chain, int connectionStatusValue, int code, String message, String error) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("statusCode", code);
            jSONObject.put("code", String.valueOf(code));
            jSONObject.put("message", message);
            jSONObject.put("error", error);
            String jSONObject2 = jSONObject.toString();
            jSONObject2.getClass();
            ResponseBody create = ResponseBody.Companion.create(jSONObject2, MediaType.Companion.parse("application/json"));
            // Response.Builder needs a request, protocol, code and message before build(), so the
            // original request and HTTP/1.1 are filled in; the reason phrase reuses the error
            // text.
            return new Response.Builder().code(connectionStatusValue).message(error).protocol(Protocol.HTTP_1_1).request(chain.request()).body(create).build();
        } catch (Throwable thrown) {
            // Any failure, such as a checked JSONException from put, is rethrown as it is.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
