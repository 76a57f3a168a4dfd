package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The HTTP clients' logger (LoggerAndThrowers kind 15): JSON bodies re-indented, requests and
 * responses marked, long text cut in 3000-character pieces.
 */
public final class HttpBodyLogger implements HttpLoggingInterceptor.Logger {
    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public void log(String str) {
        String str2;
        str.getClass();
        // The trimmed text feeds the JSON checks; every fallback uses the untrimmed str.
        String trimmed = kotlin.text.StringsKt.trim((CharSequence) str).toString();
        try {
            // JSON bodies are re-indented by four spaces; any parse failure keeps the original
            // line.
            if (trimmed.startsWith("{")) {
                str2 = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                str2 = new JSONArray(trimmed).toString(4);
            } else {
                str2 = str;
            }
            str2.getClass();
        } catch (Exception ignored) {
            str2 = str;
        }
        if (str.startsWith("-->")) {
            String str3 = "──────" + " REQUEST " + "──────";
            for (int i = 0; i < 21; i += 3000) {
                str3.substring(i, kotlin.ranges.RangesKt.coerceAtMost(i + 3000, 21));
            }
        } else if (str.startsWith("<--")) {
            String str4 = "──────" + " RESPONSE " + "──────";
            for (int i2 = 0; i2 < 22; i2 += 3000) {
                str4.substring(i2, kotlin.ranges.RangesKt.coerceAtMost(i2 + 3000, 22));
            }
        }
        int length = str2.length();
        for (int i3 = 0; i3 < length; i3 += 3000) {
            str2.substring(i3, kotlin.ranges.RangesKt.coerceAtMost(i3 + 3000, length));
        }
    }
}
