/*
 * Holds a Throwable that is checked non-null at construction; FAILURE is one shared instance with
 * a fixed message.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class Failure {
    public static final Failure FAILURE = new Failure(new MessageThrowable("Failure occurred while trying to finish a future.", 1));
    public final Throwable cause;

    public Failure(Throwable th) {
        this.cause = AbstractResolvableFuture.checkNotNull(th);
    }
}
