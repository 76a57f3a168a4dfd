/*
 * Centres the text field's inner content in a Box and adds no other decoration;
 * DashedDigitTextField passes it as its decorator.
 */
package net.galrevo.booking.cheque.addedit.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal object DashedDigitBoxDecorator : TextFieldDecorator {
    @Composable
    override fun Decoration(
        innerTextField: @Composable () -> Unit,
    ) {
        Box(contentAlignment = Alignment.Center) {
            innerTextField()
        }
    }
}
