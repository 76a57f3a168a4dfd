package unnamed

/** What the cheque list screen asks of ChequeListViewModel.handleIntent. */
interface ChequeListIntent

/** A row was tapped: load that cheque's detail. */
data class SelectChequeIntent(val chequeId: String, val sourceType: String?, val sourceId: String?) : ChequeListIntent

/** The detail sheet was closed. */
data object DismissChequeDetailIntent : ChequeListIntent

/** A bill linked to the shown cheque was tapped. */
data class OpenLinkedBillIntent(val billId: String) : ChequeListIntent

/** The filter sheet was confirmed with this filter. */
data class ApplyFilterIntent(val filter: ChequeFilterState) : ChequeListIntent

/** A filter chip was closed: drop its selection. */
data class SetFilterIntent(val selection: FilterSelection) : ChequeListIntent
