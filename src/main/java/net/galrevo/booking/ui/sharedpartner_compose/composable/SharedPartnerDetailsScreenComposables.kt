/*
 * Provides the white call icon for the shared partner details screen.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Padding is on the start side, so in right-to-left layouts it sits on the right, and no content
 * description is given.
 */
@Composable
fun SharedPartnerDetailsCallIcon() =
    Icon(
        imageVector = Icons.Filled.Call,
        contentDescription = null,
        modifier = Modifier.padding(start = 8.dp),
        tint = Color.White
    )
