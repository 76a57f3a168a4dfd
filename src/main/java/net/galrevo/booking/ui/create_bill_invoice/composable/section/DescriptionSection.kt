/*
 * Renders a multi-line description field capped at 255 characters, with a row beneath it that
 * shows the current length against that cap. Each edit goes to onDescriptionChange. A coroutine
 * then asks a BringIntoViewRequester, which is shared with the counter row, to scroll that row
 * into view. The field shows only the description parameter, so the caller must pass each new
 * value back for typing to appear.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.section

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import net.galrevo.booking.compose.components.custom_textfield.DefaultOutLinedTextField
import net.galrevo.booking.ui.create_bill_invoice.model.outlineTextFieldWhiteBackground

import unnamed.ColorPalette
import unnamed.ScreenTextStyles as TextStyles

@Composable
fun DescriptionSection(
    modifier: Modifier = Modifier,
    description: String,
    onDescriptionChange: (String) -> Unit
) {
    // The scope is tied to this composable, so a pending bring-into-view request is cancelled if
    // the section leaves composition.
    val scope = rememberCoroutineScope()
    // remember keeps one requester across recompositions; a fresh instance each time would not be
    // the one registered on the Row below.
    val bringIntoView = remember { BringIntoViewRequester() }
    // The caller's modifier is chained after the built-in min height, padding and white
    // background, adding to them instead of replacing them.
    DefaultOutLinedTextField(
        modifier = Modifier
            .heightIn(min = 96.dp)
            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
            .outlineTextFieldWhiteBackground()
            .then(modifier),
        value = description,
        label = "توضیحات",
        placeholder = "در این قسمت یادداشت اضافه کنید",
        onValueChange = { newText ->
            onDescriptionChange(newText)
            // Keep the character counter below the field visible while typing
            scope.launch {
                // bringIntoView is a suspend function, which is why it runs inside a launched
                // coroutine rather than directly in the change callback.
                bringIntoView.bringIntoView()
            }
        },
        maxLength = 255,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text)
    )
    Spacer(modifier = Modifier.height(4.dp))

    // This row carries the requester, so the scroll started in onValueChange targets the counter
    // rather than the text field itself.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp)
            .bringIntoViewRequester(bringIntoView),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cap shown here is a separate literal and must stay equal to maxLength on the field
        // above.
        Text(
            text = "255 / ",
            color = ColorPalette.secondaryText,
            style = TextStyles.smallText
        )
        // The count animates between old and new lengths; pasting 40 characters into an empty
        // field counts up from 0 to 40 instead of jumping.
        val animatedCount = animateIntAsState(
            targetValue = description.length,
            label = "CharacterCount"
        )
        Text(
            text = animatedCount.value.toString(), color = ColorPalette.secondaryText, style = TextStyles.smallText
        )
    }
}
