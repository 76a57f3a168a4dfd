/*
 * Client stream that ignores every call made to it and is shared as the single INSTANCE. It never
 * reports ready. The only call with any effect is d, which adds the text noop to the builder's b.
 */
package unnamed;

import io.grpc.DecompressorRegistry;
import io.grpc.Status;

import java.io.InputStream;

public class NoopClientStream implements ef2 {
    public static final NoopClientStream INSTANCE;

    @Override
    public final void h(Status status) {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void k() {
    }

    @Override
    public final void request() {
    }

    @Override
    public final void a(int count) {
    }

    @Override
    public final void j(String authority) {
    }

    @Override
    public final void c(DecompressorRegistry registry) {
    }

    @Override
    public final void g(boolean enabled) {
    }

    @Override
    public final void setMaxInboundMessageSize(int maxSize) {
    }

    @Override
    public final void i(sh3 option) {
    }

    static {
        // Created once when the class loads; the class has no fields of its own, so one instance
        // serves every caller.
        INSTANCE = new NoopClientStream();
    }

    @Override
    public void d(sy builder) {
        builder.b.add("noop");
    }

    @Override
    public void l(gf2 listener) {
    }

    @Override
    public final void b(gv2 value) {
    }

    @Override
    public final void e(InputStream stream) {
    }
}
