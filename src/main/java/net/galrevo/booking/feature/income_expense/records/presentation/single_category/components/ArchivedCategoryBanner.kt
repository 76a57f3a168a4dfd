/*
 * Shows a full-width banner row with two parts: a message and a button. The message starts with
 * the given name in a larger font and then adds fixed text. The button passes its clicks to
 * onUnarchive. The row's weights split the width between the message and the button.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.single_category.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import net.galrevo.booking.compose.components.DebouncedButton

import unnamed.ColorPalette
import unnamed.ScreenTextStyles as TextStyles

@Composable
fun ArchivedCategoryBanner(
    name: String,
    onUnarchive: () -> Unit,
    modifier: Modifier = Modifier
) {
    // padding(16.dp, 12.dp) is horizontal then vertical, and spacedBy adds a 12dp gap between the
    // text and the button.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.bannerBackground)
            .padding(16.dp, 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Text(
            text = buildAnnotatedString {
                // Only the name span uses the highlight font size and family; the appended text
                // keeps the banner style given to Text.
                withStyle(
                    SpanStyle(
                        fontSize = TextStyles.highlight.fontSize,
                        fontFamily = TextStyles.highlight.fontFamily
                    )
                ) {
                    append(name)
                }

                // The two appends are joined with no separator, so this first one carries the
                // leading space after the name and its own trailing space.
                append(" بایگانی شده است و فقط امکان مشاهده آن وجود دارد. ")
                append("برای اعمال تغییرات باید ابتدا آن را بازیابی کنید.")
            },
            modifier = Modifier.weight(2f),
            color = ColorPalette.bannerText,
            style = TextStyles.banner,
        )

        // Weight 1 against the text's weight 2 gives the button one third of the width left after
        // the 12dp gap.
        DebouncedButton(
            modifier = Modifier.weight(1f),
            onClick = onUnarchive,
            text = "بازیابی"
        )
    }
}
