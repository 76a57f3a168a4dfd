/*
 * Runs a coroutine body against a live-bills fragment in one of two modes, chosen by kind. Calling
 * invoke with a scope and continuation makes a fresh copy through create and immediately runs its
 * invokeSuspend with Unit, then returns Unit. Nothing in the body suspends, so all the work
 * finishes inside that one call on the calling thread. Both modes first rebuild the filter bottom
 * sheet. Mode 0 then shows the sheet, and the other mode redraws the chips from the view model's
 * current filter and date-range state.
 */
package unnamed;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills;

public final class ShowFiltersCoroutine extends SuspendLambdaBase implements Function2 {
    // 0: show the filter bottom sheet, otherwise: refresh the selected filter chips
    public final int kind;
    public final FragmentLiveBills fragment;

    public ShowFiltersCoroutine(final FragmentLiveBills fragment, final Continuation continuation, final int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, final Continuation continuation) {
        switch (this.kind) {
            default: {
                // Any kind other than 0 becomes 1 in the copy, which behaves the same because only
                // 0 is special-cased.
                return (Continuation)new ShowFiltersCoroutine(this.fragment, continuation, 1);
            }
            case 0: {
                return (Continuation)new ShowFiltersCoroutine(this.fragment, continuation, 0);
            }
        }
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final Unit instance = Unit.INSTANCE;
        switch (this.kind) {
            default: {
                ((ShowFiltersCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
            case 0: {
                ((ShowFiltersCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(instance);
                return instance;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final Unit instance = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // This rethrows any failure delivered to the coroutine before the fragment is
                // touched.
                ResultKt.throwOnFailure(result);
                this.fragment.prepareFilterBottomSheet();
                // requireActivity throws if the fragment is not attached to an activity, so this
                // mode must run while the fragment is attached.
                this.fragment.getFiltersAndSortGeneral().show(this.fragment.requireActivity().getSupportFragmentManager(), null);
                return instance;
            }
            default: {
                ResultKt.throwOnFailure(result);
                this.fragment.prepareFilterBottomSheet();
                // The casts require the current filter state to be a Pair and the date-range state
                // to be a SealedLocalDateRange; any other type throws ClassCastException.
                this.fragment.showSelectedFiltersAndSortsAsChips((Pair)this.fragment.getViewModel().getFilterCurrentState().d(), (SealedLocalDateRange)this.fragment.getViewModel().getFilterCurrentDateRangeState().d());
                return instance;
            }
        }
    }
}
