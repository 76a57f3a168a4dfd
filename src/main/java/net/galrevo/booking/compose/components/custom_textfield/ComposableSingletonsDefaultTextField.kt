/*
 * Places a text field's inner content in a plain Box, without scrolling or extra modifiers.
 */
package net.galrevo.booking.compose.components.custom_textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDefaultTextField {

    @Composable
    fun content(innerTextField: @Composable () -> Unit) {
        Box(content = { innerTextField() })
    }

}
