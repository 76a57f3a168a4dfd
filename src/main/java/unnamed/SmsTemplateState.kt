package unnamed

/**
 * The partner's remaining-balance SMS sheet: the template's elements, the chips not in it yet, and
 * the values the chips stand for.
 */
data class SmsTemplateState(
    val inputElements: List<InputElement>,
    val defaultElements: List<InputElement>,
    val partnerName: String,
    val price: String,
    val accountName: String,
    val status: String,
    val cardNumber: String,
    val cardName: String?,
    val nationalCode: String,
    val remainingCount: Int,
    val showProgress: Boolean,
    val isLoading: Boolean
)
