package unnamed

/** The cheque form's field errors; a null message means the field is valid. */
data class ValidationResult(
    val amount: String? = null,
    val sayadiNumber: String? = null,
    val dueDate: String? = null,
    val issuerBank: String? = null,
    val issuerNationalCode: String? = null,
    val receiverNationalCode: String? = null,
)
