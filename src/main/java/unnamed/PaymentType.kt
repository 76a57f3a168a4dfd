package unnamed

/**
 * How a simple bill is settled, as the bill form's toggle shows it: money or cheque
 * (PaymentType2.java is its compiled form).
 */
enum class PaymentType(val typeName: String) {
    Money("پول"),
    CHEQUE("چک"),
}
