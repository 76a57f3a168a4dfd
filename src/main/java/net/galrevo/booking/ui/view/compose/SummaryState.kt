/*
 * Immutable summary texts: a title and subtitle for each of the total, green and red rows, plus a
 * status color that defaults to NEUTRAL. An empty starting value and a filled preview sample are
 * exposed as static fields.
 */
package net.galrevo.booking.ui.view.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import unnamed.StatusColor
import java.util.Locale

data class SummaryState(
    val totalTitle: AnnotatedString,
    val totalSubTitle: AnnotatedString,
    val greenTitle: AnnotatedString,
    val greenSubTitle: AnnotatedString,
    val redTitle: AnnotatedString,
    val redSubTitle: AnnotatedString,
    val summaryStateColor: StatusColor = StatusColor.NEUTRAL,
) {
    companion object {

        /**
         * All six texts are empty, and the color takes its NEUTRAL default.
         */
        @JvmField
        val initialState = SummaryState(
            totalTitle = AnnotatedString(""),
            totalSubTitle = AnnotatedString(""),
            greenTitle = AnnotatedString(""),
            greenSubTitle = AnnotatedString(""),
            redTitle = AnnotatedString(""),
            redSubTitle = AnnotatedString(""),
        )

        @JvmField
        val stateForPreview = SummaryState(
            totalTitle = AnnotatedString("مجموع نقدینگی"),
            totalSubTitle = "234000".showAsCamelCasePrice("تومان"),
            greenTitle = buildAnnotatedString {
                // Locale.US keeps the %d digits ASCII whatever the device locale is, so 12 is
                // written as 12 ahead of the label.
                append(String.format(Locale.US, "%d واریز", 12))
            },
            greenSubTitle = "234000".showAsCamelCasePrice("تومان"),
            redTitle = buildAnnotatedString {
                append(
                    String.format(
                        Locale.US,
                        "%d برداشت",
                        32
                    )
                )
            },
            redSubTitle = "568000".showAsCamelCasePrice("تومان"),
        )
    }
}
