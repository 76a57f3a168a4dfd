package unnamed;

import android.webkit.JavascriptInterface;

import kotlin.ResultKt;

import net.galrevo.booking.feature.chatwoot.presentation.ChatwootWebViewActivity;

import org.json.JSONObject;

public final class ChatwootJsBridge {
    public final ChatwootWebViewActivity activity;

    public ChatwootJsBridge(ChatwootWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from page JavaScript off the UI thread, so each reaction is posted with
     * runOnUiThread.
     */
    @JavascriptInterface
    public final void postMessage(String data) {
        if (kotlin.text.c.d0(data, "chatwoot-widget:")) {
            Object parsed;
            try {
                parsed = new JSONObject(kotlin.text.c.M(data, "chatwoot-widget:"));
            } catch (Throwable th) {
                parsed = ResultKt.createFailure(th);
            }
            JSONObject jSONObject = (JSONObject) (parsed instanceof Failure3
                    ? null
                    : parsed);
            if (jSONObject != null) {
                // The two checks are independent. A message carrying both event loaded and type
                // close-widget posts both tasks, in that order.
                String event = jSONObject.optString("event");
                if (ComposeHelpers.safeEquals(event, "loaded")) {
                    activity.runOnUiThread(new ChatwootUiTask(activity, 0));
                }
                String type = jSONObject.optString("type");
                if (ComposeHelpers.safeEquals(type, "close-widget")) {
                    activity.runOnUiThread(new ChatwootUiTask(activity, 1));
                }
            }
        }
    }
}
