package unnamed

/**
 * What the bill and invoice forms show in their partner section: the typed or chosen partner, its
 * balance and book, whether it will be added as a new partner and whether its phone field shows.
 */
data class PartnerSectionState(
    val partnerName: String? = null,
    val phoneNumber: String? = null,
    val selectedPartnerName: String? = null,
    val balance: Long = 0L,
    val image: String? = null,
    val currency: String = "ریال",
    val bookName: String? = null,
    val isNewPartner: Boolean = false,
    val showPhoneField: Boolean = false,
    val isSearchLoading: Boolean = false,
)
