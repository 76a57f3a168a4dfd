/*
 * Completion listener that, whatever the status, removes its pending result from the owner's
 * collection a once that result finishes.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover implements PendingResult.StatusListener {
    public final tod owner;
    public final BasePendingResult result;


    @Override
    public final void onComplete(Status status) {
        this.owner.a.remove(this.result);
    }

    public PendingResultRemover(tod todVar, BasePendingResult basePendingResult) {
        this.owner = todVar;
        this.result = basePendingResult;
    }
}
