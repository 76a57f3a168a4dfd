/*
 * Coroutine body with two behaviours chosen by caseIndex. Index 0 prepares the filter bottom sheet
 * from the given bill filter and shows it. Any other value prepares the sheet and then redraws the
 * selected-filter chips from the view model's current filter and date-range state. create copies
 * the fragment, filter and branch into a new instance, and invoke builds such a copy and runs its
 * body at once, so the body does not suspend and returns Unit.
 */
package unnamed;

import net.galrevo.booking.entities.bill.BillEntity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment;

public final class FilterSheetCoroutine extends SuspendLambdaBase implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend; 0 is one branch and every other
     * value is the other.
     */
    public final int caseIndex;
    public final CustomerFragment fragment;
    public final BillEntity filter;

    /**
     * The continuation goes to the base class, and n becomes caseIndex.
     */
    public FilterSheetCoroutine(CustomerFragment customerFragment, BillEntity filter2, Continuation continuation, int n) {
        super(2, continuation);
        this.caseIndex = n;
        this.fragment = customerFragment;
        this.filter = filter2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Any index other than 0 is copied as 1, so only 0 and 1 survive create unchanged.
        int n = this.caseIndex;
        BillEntity filter2 = this.filter;
        CustomerFragment fragment = this.fragment;
        switch (n) {
            case 0: {
                return new FilterSheetCoroutine(fragment, filter2, continuation, 0);
            }
        }
        return new FilterSheetCoroutine(fragment, filter2, continuation, 1);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope)object;
        Continuation continuation = (Continuation)object2;
        switch (n) {
            case 0: {
                ((FilterSheetCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
        }
        ((FilterSheetCoroutine)this.create(coroutineScope, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        AccountSelection accountSelection = null;
        BillEntity filter2 = this.filter;
        CustomerFragment fragment = this.fragment;
        switch (n) {
            case 0: {
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result holds a failure, before any UI work.
                kotlin.ResultKt.throwOnFailure(object);
                // A null filter leaves accountSelection null, and the sheet is then prepared with
                // null.
                if (filter2 != null) {
                    accountSelection = ChequeHelper.toAccountSelection(filter2);
                }
                fragment.prepareFilterBottomSheet(accountSelection);
                // show gets the activity's fragment manager and a null tag; requireActivity throws
                // if the fragment is not attached.
                fragment.getFiltersAndSortGeneral().show(fragment.requireActivity().getSupportFragmentManager(), null);
                return unit;
            }
        }
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        if (filter2 != null) {
            accountSelection = ChequeHelper.toAccountSelection(filter2);
        }
        fragment.prepareFilterBottomSheet(accountSelection);
        // The current filter pair and date range are read at call time, after
        // prepareFilterBottomSheet has run.
        Pair pair = (Pair)fragment.getCustomerViewModel().getFilterCurrentState().getValue();
        SealedLocalDateRange sealedLocalDateRange = (SealedLocalDateRange)fragment.getCustomerViewModel().getFilterCurrentDateRangeState().getValue();
        fragment.showSelectedFiltersAndSortsAsChips(pair, sealedLocalDateRange);
        return unit;
    }
}
