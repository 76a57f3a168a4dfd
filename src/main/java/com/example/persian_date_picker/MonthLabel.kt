/*
 * Centers one month name inside a month cell, as the content that MonthItemCell passes to its
 * Surface.
 */
package com.example.persian_date_picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class MonthLabel(
    private val month: String,
    private val mMonth: String
): @Composable() (() -> Unit) {
    @Composable

    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This test must match the one in MonthItemCell. Otherwise the selected month would
            // draw primary text on a primary circle and vanish, while other months draw primary
            // text on a transparent cell.
            Text(
                text = month,
                color = if(mMonth == month)
                    MaterialTheme.colors.onPrimary
                else
                    MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
