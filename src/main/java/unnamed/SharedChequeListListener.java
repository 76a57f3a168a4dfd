/*
 * Receives a confirmed filter and sort choice with issue-date and due-date ranges, and forwards
 * them to the shared-cheque list fragment through its view model.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import net.galrevo.booking.RoomDatabases.SealedDueDateRange;
import net.galrevo.booking.RoomDatabases.SealedFilter;
import net.galrevo.booking.RoomDatabases.SealedIssueDateRange;
import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList;
import net.galrevo.booking.ui.sharedcheque.viewmodel.ViewModelSharedChequesList;

public final class SharedChequeListListener implements SharedChequeListener, SharedChequeCallback {
    public final FragmentSharedChequesList list;

    public SharedChequeListListener(FragmentSharedChequesList list) {
        this.list = list;
    }

    /** Keeps the confirmed choice in the list's view model, shows it as chips and reloads the list. */
    @Override
    public void onListReceived(Pair<? extends List<? extends SealedFilter>, ? extends List<? extends SealedFilter>> filtersAndSort,
                               SealedIssueDateRange issueDate, SealedDueDateRange dueDate) {
        ViewModelSharedChequesList viewModel = list.getViewModel();
        // Copies both incoming lists into new ArrayLists, so the stored state has the ArrayList
        // type the Pair needs and later changes to the caller's lists do not reach it.
        Pair<ArrayList<SealedFilter>, ArrayList<SealedFilter>> state =
                new Pair<>(new ArrayList<>(filtersAndSort.getFirst()), new ArrayList<>(filtersAndSort.getSecond()));
        viewModel.getFilterCurrentState().setValue(state);
        viewModel.getFilterCurrentIssueDateRangeState().setValue(issueDate);
        viewModel.getFilterCurrentDueDateRangeState().setValue(dueDate);
        // The chips are built from the same state object and ranges just stored in the view model,
        // and the reload runs last.
        list.showSelectedFiltersAndSortsAsChips(state, issueDate, dueDate);
        list.refreshSharedChequesWithSummary();
    }
}
