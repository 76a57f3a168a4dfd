package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.collection.ArrayMap;

import retrofit2.Response;

/**
 * Вспомогательный класс
 */
public class PageResponse<T> {
    public static final Pattern linkPattern = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");
    public T body;
    /** The error body's text, or the status message when that is blank; null on success. */
    public String errorMessage;
    public final Map<String, String> links;

    static {
        Pattern.compile("\\bpage=(\\d+)");
    }

    @SuppressWarnings("unchecked")
    public PageResponse(Response<T> repsonce) {
        int code = repsonce.code();
        if (repsonce.isSuccessful()) {
            this.body = repsonce.body();
        } else {
            String error = null;
            if (repsonce.errorBody() != null) {
                try {
                    error = repsonce.errorBody().string();
                } catch (IOException ignored) { }
            }
            if (error == null || error.trim().isEmpty()) {
                String msg = repsonce.message();
                error = msg;
            }
            errorMessage = error;
        }
        String linkHeader = repsonce.headers().get("link");
        if (linkHeader == null) {
            links = Collections.emptyMap();
        } else {
            links = new ArrayMap(0);
            Matcher matcher = linkPattern.matcher(linkHeader);

            while (matcher.find()) {
                int count = matcher.groupCount();
                if (count == 2) {
                    links.put(matcher.group(2), matcher.group(1));
                }
            }
        }
    }

    public PageResponse(Throwable exception) {
        String message = exception.getMessage();
        errorMessage = message;
        links = Collections.emptyMap();
    }
}
