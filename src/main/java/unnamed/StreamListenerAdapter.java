/*
 * ie2 listener that takes no action on any event. Each overridden callback switches on index, but
 * the only case, 0, just breaks, and every other index passes through untouched. The private log
 * helpers all have empty bodies, so the stored index changes nothing.
 */
package unnamed;

import io.grpc.Metadata;

public final class StreamListenerAdapter extends ie2 {
    public final int index;

    private final void logFailure(String message, Throwable error) {}

    private final void logWarning(String message, Throwable error) {}

    private final void logStart() {}

    private final void logEnd() {}

    private final void logCancel() {}

    private final void logReady() {}

    private final void logFlow(mn4 value) {}

    private final void logRemoval(mn4 value) {}

    private final void logHeaders(he2 call, Metadata metadata) {}

    private final void logTrailers(he2 call, Metadata metadata) {}

    /**
     * Ignores the message and error for every index, so reported failures are dropped here.
     */
    @Override
    public final void a(String message, Throwable error) {
        switch (this.index) {
            case 0: {
                break;
            }
        }
    }

    @Override
    public final void b() {
        switch (this.index) {
            case 0: {
                break;
            }
        }
    }

    @Override
    public final void c() {
        switch (this.index) {
            case 0: {
                break;
            }
        }
    }

    @Override
    public final void d(mn4 value) {
        switch (this.index) {
            case 0: {
                break;
            }
        }
    }

    /**
     * The call and metadata arguments are not read.
     */
    @Override
    public final void e(he2 call, Metadata metadata) {
        switch (this.index) {
            case 0: {
                break;
            }
        }
    }

    public StreamListenerAdapter(int index) {
        this.index = index;
    }
}
