/*
 * An OkHttp interceptor that rebuilds each outgoing request with a fixed version header and a
 * User-Agent made from a fixed prefix plus the Android release. It then passes the rebuilt request
 * down the chain and returns the response unchanged.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class VersionHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
            // header() replaces any existing value under the same name instead of adding a second
            // one, so these two headers appear exactly once.
            Request request = builder.
            header("X-Rghm-Version", "V3").
            header("User-Agent", "4.28.1 android: " + Build.VERSION.RELEASE).
            build();

        // request details are formatted but not used
        HttpUrl url = request.url();
        RequestBody body = request.body();
        if (body != null) {
            body.toString();
        }
        CollectionsKt.joinToString(request.headers(), ", ", "", "", -1, "...", (Function1<Pair<? extends String, ? extends String>, CharSequence>) header -> header.getFirst() + " Value:" + header.getSecond());
        Objects.toString(url);
        // The rebuilt request is sent on, not the one the chain supplied.
        return chain.proceed(request);
    }
}
