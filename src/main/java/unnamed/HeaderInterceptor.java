package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor the main and public clients add after the connectivity check, built with the
 * application context. The sources do not say which headers it set; the auth and client headers
 * are RefreshTokenInterceptor's and VersionHeaderInterceptor's, so the request goes on unchanged.
 */
public final class HeaderInterceptor implements Interceptor {
    public final Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
