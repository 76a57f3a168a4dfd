package unnamed

/**
 * Invoice settings form fields shown to the user.
 */
data class InvoiceSettingUiState(
    val shopName: String?,
    val province: Province?,
    val city: City?,
    val address: String?
)
