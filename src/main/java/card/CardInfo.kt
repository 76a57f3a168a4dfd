package card

/**
 * The other party of an order as its card shows it: the person's name and phone, and the
 * business (company) name when there is one.
 */
data class CardInfo(
    val name: String?,
    val businessName: String?,
    val companyName: String?,
    val phone: String?,
) {
    val phoneNumber: String?
        get() = phone
}
