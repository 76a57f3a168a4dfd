package unnamed

/** What the partner section of the bill and invoice forms shows (PartnerSection). */
data class PartnerSectionState(
    val partnerName: String? = null,
    val phoneNumber: String? = null,
    val selectedPartnerName: String? = null,
    val selectedPartnerId: Long = 0L,
    val showPartnerList: Boolean = false,
    val showPartnerSectionDialog: Boolean = false,
    val isNewPartner: Boolean = false,
    val bookName: String? = null,
    val showPhoneField: Boolean = false,
)
