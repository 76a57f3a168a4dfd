package unnamed

/** One-time events ChequeListViewModel sends to ChequeListFragment. */
sealed interface ChequeListEffect {
    data class ShowError(val message: String) : ChequeListEffect

    data class OpenLinkedBill(val linkedBill: LinkedBill) : ChequeListEffect
}
