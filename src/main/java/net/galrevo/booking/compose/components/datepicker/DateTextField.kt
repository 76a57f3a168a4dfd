package net.galrevo.booking.compose.components.datepicker

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.ShamsiDatePicker
import net.galrevo.booking.compose.components.utils.TopicInfoText
import unnamed.JalaliDate
import unnamed.PickerContainer

/**
 * The date half of the date/time row: shows date as yyyy/mm/dd and opens the Shamsi picker on
 * tap. The field does not change by itself; the caller passes the picked date back in as date.
 */
@Composable
fun DateTextField(
    modifier: Modifier = Modifier,
    date: JalaliDate = JalaliDate(),
    onDateChange: (year: Int, month: Int, day: Int) -> Unit = { _, _, _ -> }
) {
    var showDialog by remember { mutableStateOf(false) }

    TopicInfoText(
        modifier,
        "\u062a\u0627\u0631\u06cc\u062e",
        toDisplayDate(date),
        painterResource(R.drawable.ic_edit_holo),
        shape = RoundedCornerShape(0.dp, 8.dp, 8.dp, 0.dp),
        onClick = { showDialog = true }
    )

    if (showDialog) {
        PickerContainer {
            ShamsiDatePicker(
                onDismiss = { showDialog = false },
                title = "تایید",
                cancelText = "لغو",
                year = date.year,
                month = date.month,
                day = date.day,
                onConfirm = {
                    val picked = fromCalendarMapToInputDate(it)
                    onDateChange(picked.year, picked.month, picked.day)
                    showDialog = false
                }
            )
        }
    }
}
