/*
 * Chooses the picker body from the selectedPart string. "month" shows Months and "year" shows
 * Years. "main" or any other value shows Days, which is given a changeSelectedPart that does
 * nothing.
 */
package com.example.persian_date_picker

import androidx.compose.runtime.Composable

@Composable
fun MainContentSlot(
    selectedPart: String,
    mMonth: String,
    mDay: String,
    mYear: String,
    shortWeekDays: Boolean,
    setDay: (Int) -> Unit,
    setSelected: (SelectedPart) -> Unit,
    setMonth: (Int) -> Unit,
    minYear: Int,
    maxYear: Int,
    setYear: (Int) -> Unit
) {
    when (
        selectedPart
    ) {
        "main" -> Days(
            m = mMonth,
            mSaveDay = mDay,
            mSaveYear = mYear,
            forP = shortWeekDays,
            setDay = setDay,
            changeSelectedPart = {}
        )
        "month" -> {
            // Whatever Months passes to setSelectedPart, setSelected receives SelectedPart.DAY.
            Months(m = mMonth, setSelectedPart = { setSelected(SelectedPart.DAY) }, setMonth = setMonth)
        }
        "year" -> {
            Years(
                mSaveYear = mYear,
                minYear = minYear,
                maxYear = maxYear,
                setYear = setYear,
                setSelected = setSelected
            )
        }

        else -> Days(
            m = mMonth, mSaveDay = mDay, mSaveYear = mYear, forP = shortWeekDays,
            setDay = setDay, changeSelectedPart = {}
        )
    }
}
