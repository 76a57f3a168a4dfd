package unnamed;

import io.sentry.ISpan;
import io.sentry.okhttp.SentryOkHttpInterceptor;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One small object of several uses, told apart by kind: 17 is the span callback given to the HTTP
 * clients' Sentry interceptor, 27 a module instance of the singleton component.
 */
public final class ErrorFilter implements SentryOkHttpInterceptor.BeforeSpanCallback {
    public final int kind;

    public ErrorFilter(int kind) {
        this.kind = kind;
    }

    /**
     * Keeps each request's span as the interceptor made it (nothing in the code changes it).
     */
    @Override
    public ISpan execute(ISpan span, Request request, Response response) {
        return span;
    }
}
