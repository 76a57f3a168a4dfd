/*
 * Lays out a date field, a time field and an optional invoice number in one row of equal-width
 * fields. Each picker copies its changed parts into the current date and passes the new JalaliDate
 * up through onDateChange. No state is kept here, so the caller must pass the updated date back in
 * for the fields to show it.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.components.datepicker.DateTextField
import net.galrevo.booking.compose.components.datepicker.InvoiceNumberSection
import net.galrevo.booking.compose.components.datepicker.TimeTextField
import unnamed.JalaliDate

@Composable
fun DateTimeSection(
    date: JalaliDate = JalaliDate(),
    showInvoiceNumber: Boolean = false,
    invoiceNumber: String = "",
    onDateChange: (JalaliDate) -> Unit = {}
) {
    // IntrinsicSize.Min fixes the row height to its tallest child, so each child's fillMaxHeight
    // makes all fields the same height.
    Row(
        modifier = Modifier
            .padding(4.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(4.dp)

    ) {
        // Only year, month and day are replaced; hour and minute are kept from the date passed in.
        DateTextField(
            modifier = Modifier
                .weight(1f, true)
                .fillMaxHeight(),
            date = date,
            onDateChange = { year, month, day ->
                onDateChange(
                    date.copy(year = year, month = month, day = day)
                )
            }
        )


        // Without the invoice number, only the start corners are rounded; with it, all four are.
        TimeTextField(
            modifier = Modifier
                .weight(1f, true)
                .fillMaxHeight(),
            initialTime = date,
            shape = if (!showInvoiceNumber) RoundedCornerShape(
                topStart = 8.dp, bottomStart = 8.dp
            ) else RoundedCornerShape(8.dp),
            onTimeSelected = { hour, minute ->
                onDateChange(
                    date.copy(hour = hour, minute = minute)
                )
            }
        )

        // invoiceNumber is shown as given and has no change callback.
        if (showInvoiceNumber) {
            InvoiceNumberSection(
                modifier = Modifier
                    .weight(1f, true)
                    .fillMaxHeight(),
                invoiceNumber = invoiceNumber
            )
        }

    }
}
