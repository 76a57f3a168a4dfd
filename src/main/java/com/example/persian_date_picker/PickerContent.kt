/*
 * Lays out the picker body as a column, with MainContent at the top showing the current day,
 * month, year and selected part, and a row at the bottom holding the negative and positive text
 * buttons. The four MutableState holders belong to the caller. Reading their values here
 * subscribes this composable, so a setter that writes one of them redraws the labels. The confirm
 * action receives the holders themselves rather than their values, so it sees whatever the user
 * picked last when it is clicked.
 */
package com.example.persian_date_picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ConfirmAction
import unnamed.DismissAction
import unnamed.StateSetter

internal class PickerContent(
    private val minYear: Int,
    private val maxYear: Int,
    private val shortWeekDays: Boolean,
    private val mDay: MutableState<String>,
    private val mMonth: MutableState<String>,
    private val mYear: MutableState<String>,
    private val selectedPart: MutableState<String>,
    private val onDismiss: (Boolean) -> Unit,
    private val negativeButtonTxt: String,
    private val positiveButtonTxt: String,
    private val setDate: (String) -> Unit,
    private val monthsList: List<String>
) : @Composable() () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val day = mDay
            val month = mMonth
            val year = mYear


            // Each setter is remembered against its own state holder, so MainContent gets a stable
            // lambda until the holder object itself is replaced. The numeric arguments are passed
            // to StateSetter as given.
            MainContent(
                monthLabel = month.value,
                yearLabel = year.value,
                dayLabel = day.value,
                minYear = minYear,
                maxYear = maxYear,
                shortWeekDays = shortWeekDays,
                selectedHourPart = selectedPart.value,
                setDay = remember(day) { StateSetter(day, 1) },
                setMonth = remember(month) { StateSetter(month, 2) },
                setYear = remember(year) { StateSetter(year, 3) },
                setSelectedHourPart = remember(selectedPart) { StateSetter(selectedPart, 4) }
            )
            // SpaceBetween in the parent column pushes this row to the bottom, with MainContent
            // held at the top.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = negativeButtonTxt,
                    modifier = Modifier
                        .clickable(
                            onClick = remember(onDismiss) { DismissAction(5, onDismiss) }
                        )
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h5
                )
                // Unlike the dismiss handler, this one is not wrapped in remember, so a new
                // ConfirmAction is built on every recomposition. It gets onDismiss, setDate and
                // monthsList as well as the day, month and year holders.
                Text(
                    text = positiveButtonTxt,
                    modifier = Modifier
                        .clickable(
                            onClick = ConfirmAction(
                                onDismiss, setDate, monthsList, day,
                                month, year
                            )
                        )
                        .padding(horizontal = 15.dp, vertical = 0.dp),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h5
                )
            }
        }
    }
}
