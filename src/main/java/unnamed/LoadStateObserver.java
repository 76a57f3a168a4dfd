/*
 * One-shot load-state listener for a PagingDataAdapter. It skips the first emission. On a later
 * emission whose source a state is LoadStateNotLoading, it lets the adapter allow state
 * restoration and then unregisters itself.
 */
package unnamed;

import androidx.paging.CombinedLoadStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadStateObserver implements Function1 {
    public final PagingDataAdapter owner;
    public boolean isFirstEmission;

    public LoadStateObserver(PagingDataAdapter owner) {
        this.owner = owner;
        this.isFirstEmission = true;
    }

    @Override
    public Object invoke(Object o) {
        CombinedLoadStates combinedLoadStates = (CombinedLoadStates) o;
        // The first emission is ignored even if it already reports not loading.
        if (this.isFirstEmission) {
            this.isFirstEmission = false;
        } else if (combinedLoadStates.getSource().a instanceof LoadStateNotLoading) {
            PagingDataAdapter._access$_init_$considerAllowingStateRestoration(this.owner);
            // Removing itself means the restoration step runs at most once per registration.
            this.owner.removeLoadStateListener((Function1)this);
        }

        return Unit.INSTANCE;
    }
}
