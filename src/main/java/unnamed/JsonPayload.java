/*
 * An ApiResult subtype that passes its three arguments straight to ApiResult.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload<T> extends ApiResult<T> {
    public JsonPayload(T obj, String str, JSONObject jSONObject) {
        super(obj, str, jSONObject);
    }
}
