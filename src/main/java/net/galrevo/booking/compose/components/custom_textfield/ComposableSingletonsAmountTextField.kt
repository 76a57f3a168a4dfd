/*
 * Wraps a text field's inner content in a Box that scrolls horizontally, so text wider than the
 * field can be scrolled sideways.
 */
package net.galrevo.booking.compose.components.custom_textfield

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAmountTextField {

    @Composable
    fun content(innerTextField: @Composable () -> Unit) {
        // rememberScrollState keeps the scroll position across recompositions of this call.
        Box(
            modifier = Modifier.horizontalScroll(state = rememberScrollState()),
            content = { innerTextField() })
    }
}
