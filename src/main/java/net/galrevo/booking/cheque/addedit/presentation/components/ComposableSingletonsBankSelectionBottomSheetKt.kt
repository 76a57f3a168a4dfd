/*
 * Holds a composable list-item lambda as a value in an object, so every user shares one instance.
 */
package net.galrevo.booking.cheque.addedit.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The item is full-width gray text, centered, with 16dp padding on every side, and internal keeps
 * it within this module.
 */
object ComposableSingletonsBankSelectionBottomSheetKt {

    // List item shown when no bank matches
    internal val emptyBanksItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "بانکی یافت نشد",
            modifier =
                Modifier.fillMaxWidth().padding(16.dp),
            color = Color.Gray,
            textAlign = TextAlign.Center
        )
    }
}
