package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import net.galrevo.booking.ui.viewModel.SummaryType

/**
 * The built-in remaining-balance SMS templates, used until the user saves one of their own. Chips
 * carry the same ids and value forms as ElementsMapperKt's resolveChipValue.
 */
object ChequeHelper {

    fun settledDefaultElements(partnerName: String, accountName: String): List<InputElement> = listOf(
        ChipSegment("partnerName", partnerName),
        TextSegment("text1", TextFieldValue("عزیز، حساب شما با")),
        ChipSegment("userName", accountName),
        TextSegment("text2", TextFieldValue("تسویه است."))
    )

    /** Card chips are added only for the values given (the caller gives them to a creditor). */
    fun defaultElements(
        partnerName: String,
        summaryType: SummaryType,
        accountName: String,
        price: String,
        cardNumber: String?,
        cardName: String?
    ): List<InputElement> = buildList {
        add(ChipSegment("partnerName", partnerName))
        add(TextSegment("text1", TextFieldValue("عزیز، مانده حساب شما")))
        add(ChipSegment("balance", price))
        add(ChipSegment("status", summaryType.persianName))
        if (!cardNumber.isNullOrEmpty()) {
            add(NewLine("line1"))
            add(ChipSegment("cardInfoNumber", " $cardNumber"))
            if (!cardName.isNullOrEmpty()) add(ChipSegment("cardInfoName", "به نام $cardName"))
        }
        add(NewLine("line2"))
        add(ChipSegment("userName", accountName))
    }
}
