/*
 * Receives string messages from page JavaScript through postMessage and parses those carrying the
 * fixed widget prefix as JSON. A loaded event or a close-widget type then becomes calls on the
 * activity's UI thread.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.Objects;

import kotlin.text.StringsKt;

import net.galrevo.booking.feature.chatwoot.presentation.ChatwootWebViewActivity;

import org.json.JSONObject;

public final class ChatwootJsBridge {
    public final ChatwootWebViewActivity activity;

    public ChatwootJsBridge(ChatwootWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void postMessage(String data) {
        // The prefix test is case-sensitive, and messages without the prefix are ignored;
        // malformed JSON after it is dropped without error.
        if (StringsKt.startsWith(data, "chatwoot-widget:", false)) {
            JSONObject jSONObject;
            try {
                jSONObject = new JSONObject(StringsKt.removePrefix(data, "chatwoot-widget:"));
            } catch (Throwable th) {
                jSONObject = null;
            }
            if (jSONObject != null) {
                String event = jSONObject.optString("event");
                if (Objects.equals(event, "loaded")) {
                    // JavascriptInterface methods are called on a WebView background thread, so
                    // activity updates are posted with runOnUiThread.
                    activity.runOnUiThread(() -> {
                        activity.setPageLoadedSuccessfully(true);
                        activity.hideLoading();
                        activity.tryMarkMessageAsSeen();
                    });
                }
                // This is checked independently of event, so a single message can both mark the
                // page loaded and close the activity.
                String type = jSONObject.optString("type");
                if (Objects.equals(type, "close-widget")) {
                    activity.runOnUiThread(activity::finish);
                }
            }
        }
    }
}
