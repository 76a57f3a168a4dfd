package unnamed

/** The cheque list's state besides its rows: loading flags and the status change in progress. */
data class ChequeListUiState(
    val isLoading: Boolean = false,
    val isChangingStatus: Boolean = false,
    val statusChangeSheet: StatusTransition? = null,
    val partnerQuery: String? = null,
    val selectedPartnerId: String? = null,
    val selectedPartnerName: String? = null,
    val selectedAccount: BankAccountInfo? = null,
    val receiverNationalCode: String? = null,
)
