/*
 * Runs when garbage collection finalizes it. It passes the held result to BasePendingResult.zaj,
 * hands that return value to zal, then calls the inherited finalizer.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultCleaner {
    public final BasePendingResult result;

    public PendingResultCleaner(BasePendingResult result) {
        this.result = result;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.zal(BasePendingResult.zaj(this.result));
        super.finalize();
    }
}
