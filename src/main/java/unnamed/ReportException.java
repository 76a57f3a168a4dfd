/*
 * Wraps an exception with a user ID and renders both as a JSON report. getMessage builds a new
 * JSON object on each call, holding the cause's type and message, the user ID, fixed build details
 * and the current local date-time, so two calls can return different dates.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportException extends Exception {
    public final String userId;
    public final Exception cause;

    public ReportException(String userId, Exception cause){
        this.userId = userId;
        this.cause = cause;
    }

    @Override
    public final String getMessage() {
        try {
            // The date-time comes from the system default zone in ISO-8601 form.
            String currentDate = LocalDateTime.now(ZoneId.systemDefault()).toString();
            JSONObject exceptionDetail = new JSONObject();
            exceptionDetail.put("exception_type", cause.getClass().getSimpleName());
            exceptionDetail.put("exception_message", cause.getMessage());
            exceptionDetail.put("user_id", userId);
            exceptionDetail.put("app_version", "4.28.1");
            exceptionDetail.put("app_version_code", 208);
            exceptionDetail.put("flavor", "zpay");
            exceptionDetail.put("date", currentDate);
            return exceptionDetail.toString();
        } catch (JSONException e) {
            // sneakyThrow never returns; writing throw here only satisfies the compiler's check
            // that this path ends.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails, and the checked JSONException
        // propagates unchanged.
        throw (T) thrown;
    }
}
