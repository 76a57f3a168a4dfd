/*
 * Adapts seven ArchivedCustomerFragment handlers to one Kotlin Function1 type. The id chosen at
 * construction selects which static handler receives the bound fragment and the invoke argument,
 * cast to the type that handler expects.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.FilterState;
import net.galrevo.booking.entities.PartnerSummary;
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerFragment;

public final class ArchivedCustomerCallback implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 5 pick a named case, and any other value,
     * negatives included, falls to the search-text handler.
     */
    public final int id;
    public final ArchivedCustomerFragment fragment;

    public ArchivedCustomerCallback(ArchivedCustomerFragment archivedCustomerFragment, int i) {
        this.id = i;
        this.fragment = archivedCustomerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        ArchivedCustomerFragment archivedCustomerFragment = this.fragment;
        // Casting happens inside each branch, so pairing an id with an argument of the wrong type
        // fails with ClassCastException only when invoke runs.
        switch (i) {
            case 0:
                return ArchivedCustomerFragment.bindPartnerHeader(archivedCustomerFragment, (Partner) obj);
            case 1:
                return ArchivedCustomerFragment.updatePartnerSummary(archivedCustomerFragment, (PartnerSummary) obj);
            case 2:
                return ArchivedCustomerFragment.handleUnarchiveResult(archivedCustomerFragment, (ActionResult) obj);
            case 3:
                return ArchivedCustomerFragment.handleSearchState(archivedCustomerFragment, (SearchUiState) obj);
            case 4:
                return ArchivedCustomerFragment.updateBillCount(archivedCustomerFragment, (Pair) obj);
            case 5:
                return ArchivedCustomerFragment.renderFilters(archivedCustomerFragment, (FilterState) obj);
            default:
                return ArchivedCustomerFragment.onSearchTextChanged(archivedCustomerFragment, (String) obj);
        }
    }
}
