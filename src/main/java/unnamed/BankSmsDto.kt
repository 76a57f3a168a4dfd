package unnamed

/**
 * One SMS connection as the bank-sms endpoints send and receive it: id is the SMS id, type the
 * connect value ("bill"/"expense") and name the connected bill's or record's id.
 */
data class BankSmsDto(
    val id: Long,
    val type: String,
    val name: String,
)
