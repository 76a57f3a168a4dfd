/*
 * Reacts to each paging CombinedLoadStates update for the shared cheques list fragment. It drives
 * the swipe-refresh spinner from the source refresh and prepend states. When source appending has
 * stopped at the end of pagination, it calls the view model's visitChequesList. The fragment's
 * binding must be assigned before the first update arrives, or invoke throws.
 */
package unnamed;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList;

public final class SharedChequesLoadStateHandler implements Function1 {
    public final FragmentSharedChequesList fragment;

    public SharedChequesLoadStateHandler(
            FragmentSharedChequesList fragmentSharedChequesList) {
        this.fragment = fragmentSharedChequesList;
    }

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates states =
                (CombinedLoadStates)
                        obj;
        SharedChequesListBinding binding =
                this.fragment
                        .binding;
        // A null binding raises Kotlin's uninitialized-property error naming binding. The throw
        // null after it is never reached but lets the branch end.
        if (binding
                == null) {
            Intrinsics
                    .throwUninitializedPropertyAccessException(
                            "binding");
            throw null;
        }
        // The spinner stays on while source refresh is Loading, or while refresh is NotLoading and
        // prepend has not reached its end. A refresh Error stops it.
        binding
                .swipeRefresh
                .setRefreshing(
                        states
                                        .getSource()
                                        .getRefresh()
                                instanceof
                                LoadState.Loading
                                || (states
                                        .getSource()
                                        .getRefresh()
                                instanceof
                                LoadState.NotLoading
                                && !states
                                .getSource()
                                .getPrepend()
                                .getEndOfPaginationReached()));
        // Only the source append state is checked here, so an append that is still Loading or in
        // Error skips this whole block.
        if (states
                        .getSource()
                        .getAppend()
                instanceof
                LoadState.NotLoading) {
            if (states
                    .getSource()
                    .getAppend()
                    .getEndOfPaginationReached()) {
                // This runs on every update whose append is NotLoading at the end of pagination,
                // so repeated updates in that state call it again each time.
                this
                        .fragment
                        .getViewModel()
                        .visitChequesList();
                this
                        .fragment
                        .getTAG();
                Objects.toString(
                        this
                                .fragment
                                .getAdapterChequesPaging());
            }
        }
        return Unit.INSTANCE;
    }
}
