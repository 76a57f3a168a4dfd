/*
 * Shows a title row with a Jalali date, or a placeholder, and opens a Shamsi date picker when the
 * row is tapped. The date is owned by the caller: a confirmed pick is only passed to
 * onDateChanged, so the shown value changes only after the caller passes the new date back in. The
 * local showPicker flag is set by the row click and cleared by the picker's dismiss and confirm
 * handlers. A non-null errorText adds a red border, turns the icon red and animates a message in
 * below the row.
 */
package net.galrevo.booking.cheque.addedit.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.galrevo.booking.compose.components.datepicker.fromCalendarMapToInputDate
import net.galrevo.booking.compose.components.datepicker.toDisplayDate
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.ShamsiDatePicker
import unnamed.PickerContainer
import unnamed.errorTextStyle
import unnamed.fieldContentColor
import unnamed.labelTextStyle
import unnamed.valueTextStyle
import unnamed.JalaliDate as InputDate

/**
 * With a null date and no error, this preview shows the placeholder in gray with no border.
 */
@Preview
@Composable
fun PreviewSimpleShowDateField() {
    SimpleShowDateField(
        "تاریخ سررسید",
        null,
        "انتخاب کنید"
    )
}

/**
 * InputDate is the alias under which JalaliDate is imported. onClick runs before the picker opens
 * and cannot stop it from opening.
 */
@Composable
fun SimpleShowDateField(
    title: String = "",
    date: InputDate? = null,
    placeholder: String? = null,
    errorText: String? = null,
    onClick: (() -> Unit)? = null,
    onDateChanged: (InputDate) -> Unit = {}
) {

    // This uses remember rather than rememberSaveable, so an open picker is not restored after the
    // activity is recreated.
    var showPicker by remember {
        mutableStateOf(false)
    }
    // Only seeds the picker's starting year, month and day. When date is null, the fields of a
    // default-constructed InputDate are used.
    val currentTextField = date ?: InputDate()
    // Passing this source with a null indication makes the whole row tappable without a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null) {
                    // The caller's hook runs first, then the picker is shown, all in the same
                    // click.
                    onClick?.invoke()
                    showPicker = true
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                autoSize = TextAutoSize.StepBased(12.sp, 16.sp, 1.sp),
                maxLines = 1,
                style = labelTextStyle.copy(textAlign = TextAlign.Start)
            )

            Row(
                modifier = Modifier
                    .padding(start = 4.dp, top = 2.dp, end = 2.dp)
                    .then(
                        if (errorText != null) {
                            Modifier
                                .border(1.dp, Color.Red, RoundedCornerShape(8.dp))
                                .background(Color.Red.copy(alpha = 0.05f), RoundedCornerShape(8.dp))
                        } else {
                            Modifier
                        }
                    )
                    .padding(8.dp, 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // If date is null, the placeholder or "" is shown. If date is set, toDisplayDate
                // is used, falling back to the placeholder and then "". Gray is keyed only on date
                // being null, so an undisplayable date shows its placeholder in fieldContentColor.
                // LTR direction keeps the date's order fixed inside a right-to-left layout.
                Text(
                    text = if (date == null) placeholder ?: "" else toDisplayDate(date)
                        ?: placeholder ?: "",
                    autoSize = TextAutoSize.StepBased(14.sp, 16.sp, 1.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = valueTextStyle.copy(
                        color = if (date == null) Color.Gray else fieldContentColor,
                        textDirection = TextDirection.Ltr
                    )
                )

                Spacer(Modifier.width(4.dp))
                Icon(
                    contentDescription = null,
                    imageVector = Icons.Filled.DateRange,
                    modifier = Modifier.size(18.dp),
                    tint = if (errorText != null) Color.Red else fieldContentColor
                )
            }
        }

        // The error text is given "" as a fallback because during the exit animation errorText is
        // already null while this content is still drawn.
        AnimatedVisibility(
            visible = errorText != null,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, top = 4.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = errorText ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = errorTextStyle.copy(color = Color.Red)
                )
            }
        }
    }

    // The picker is composed outside the Column, so it does not change the field's layout.
    if (showPicker) {
        PickerContainer {
            // onConfirm converts the picker's result with fromCalendarMapToInputDate, reports it,
            // and then closes the picker.
            ShamsiDatePicker(
                onDismiss = { showPicker = false },
                title = "تایید",
                cancelText = "لغو",
                year = currentTextField.year,
                month = currentTextField.month,
                day = currentTextField.day,
                onConfirm = {
                    onDateChanged(fromCalendarMapToInputDate(it))
                    showPicker = false
                }
            )
        }
    }
}
