package unnamed

/** How many digits a dashed digit field of the cheque form takes. */
data class DigitFieldConfig(val maxLength: Int)

object DigitFieldConfigs {
    /** The sayadi id's sixteen digits. */
    val Default = DigitFieldConfig(maxLength = 16)

    /** A national code: ten digits for a person, eleven for a company. */
    val NationalCode = DigitFieldConfig(maxLength = 11)
}
