package unnamed

import androidx.compose.ui.text.input.TextFieldValue

/**
 * One piece of an SMS template in the chip text field: typed text, a chip standing for a value
 * (partner name, balance, card...), or a line break. type is the name written to the stored JSON.
 */
sealed interface InputElement {
    val id: String
    val type: String
}

data class TextSegment(
    override val id: String,
    val value: TextFieldValue,
    override val type: String = "TextSegment"
) : InputElement

data class ChipSegment(
    override val id: String,
    val text: String,
    override val type: String = "ChipSegment",
    val removable: Boolean = true
) : InputElement

data class NewLine(
    override val id: String,
    override val type: String = "NewLine"
) : InputElement
