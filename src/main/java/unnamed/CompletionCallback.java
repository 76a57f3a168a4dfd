/*
 * Forwards a result callback into a FutureCompleter, choosing behaviour by the kind given at
 * construction. Kind 0 expects a list: success completes with a copy, a timeout failure completes
 * exceptionally, and any other failure completes with an empty list. Every other kind passes the
 * value or the throwable straight through.
 */
package unnamed;

import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

public final class CompletionCallback implements ResultCallback {
    public final int kind;
    public final FutureCompleter completer;

    public CompletionCallback(int i, FutureCompleter completer) {
        this.kind = i;
        this.completer = completer;
    }

    @Override
    public final void onFailure(Throwable th) {
        int i3 = this.kind;
        FutureCompleter futureCompleter = this.completer;
        switch (i3) {
            case 0:
                if (th instanceof TimeoutException) {
                    futureCompleter.setException(th);
                    return;
                } else {
                    // Non-timeout failures do not surface here, so callers of kind 0 see an empty
                    // list instead of an error.
                    futureCompleter.set(Collections.EMPTY_LIST);
                    return;
                }
            default:
                futureCompleter.setException(th);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i3 = this.kind;
        FutureCompleter futureCompleter = this.completer;
        switch (i3) {
            case 0:
                List list = (List) obj;
                Preconditions.checkNotNull(list);
                // The result is a new ArrayList, so later changes to the source list do not reach
                // the completed value.
                futureCompleter.set(new ArrayList(list));
                return;
            default:
                try {
                    futureCompleter.set(obj);
                    return;
                } catch (Throwable th) {
                    futureCompleter.setException(th);
                    return;
                }
        }
    }
}
