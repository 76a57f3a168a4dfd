/*
 * Shows a time-of-day field that opens a Material 3 time-picker dialog when tapped, and reports
 * the chosen hour and minute. One TimePickerState is shared by the field text, the click handler
 * and the dialog's picker. Tapping sets the picker to hour selection and opens the dialog. OK
 * copies the picker state into the field text and the callback before closing.
 */
package net.galrevo.booking.compose.components.datepicker

import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import java.util.Locale
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.utils.TopicInfoText
import unnamed.DialogContainerColor
import unnamed.LightColorScheme
import unnamed.JalaliDate as InputDate

/**
 * The caller receives onTimeSelected as (hour, minute), while the field text puts minute first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeTextField(
    modifier: Modifier = Modifier,
    initialTime: InputDate = InputDate(),
    shape: RoundedCornerShape = RoundedCornerShape(8.dp, 0.dp, 0.dp, 8.dp),
    onTimeSelected: (hour: Int, minute: Int) -> Unit = { _, _ -> }
) {
  // The initial values apply only when this state is first created. Later changes to initialTime
  // reach the picker through the saveable block below.
  val timePickerState = rememberTimePickerState(
    initialHour = initialTime.hour,
    initialMinute = initialTime.minute,
    is24Hour = false
  )

  // Minute comes first so the right-to-left layout shows the time as hour : minute
  var text by rememberSaveable(initialTime) {
    // These writes happen only when the block runs: on first composition without saved state, or
    // when initialTime changes. This keeps the picker in step with a new initial time.
    timePickerState.minute = initialTime.minute
    timePickerState.hour = initialTime.hour
    // Locale.US keeps ASCII digits with zero padding. For example, hour 14 and minute 5 give "05 :
    // 14".
    mutableStateOf(
      "%02d : %02d".format(
        Locale.US,
        initialTime.minute,
        initialTime.hour
      )
    )
  }

  // This flag is set by the field's click and cleared by OK, Cancel or dismiss. It uses plain
  // remember, so it is not restored from saved state.
  var showDialog by remember { mutableStateOf(false) }


  // Resetting the selection to Hour makes each opening start on the hour dial, even if the minute
  // dial was last in use.
  TopicInfoText(
    modifier,
    "\u0633\u0627\u0639\u062a",
    text,
    painterResource(R.drawable.ic_edit_holo),
    shape = shape,
    onClick = {
      timePickerState.selection = TimePickerSelectionMode.Hour
      showDialog = true
    }
  )

  // Cancel or dismiss leaves the text unchanged and skips the callback. The picker state keeps
  // what was dialed, so the next opening shows those values.
  if (showDialog) {
    // The dialog always uses the light scheme, whatever the surrounding theme.
    MaterialTheme(
      colorScheme = LightColorScheme,
      content = {
        AlertDialog(
          onDismissRequest = { showDialog = false },
          confirmButton = {
            TextButton(
              onClick = {
                text = "%02d : %02d".format(
                  Locale.US,
                  timePickerState.minute,
                  timePickerState.hour
                )
                onTimeSelected(timePickerState.hour, timePickerState.minute)
                showDialog = false
              },
              content = { Text("OK") }
            )
          },
          modifier = Modifier.padding(horizontal = 20.dp),
          dismissButton = {
            TextButton(
              onClick = {
                showDialog = false
              },
              content = { Text("Cancel") }
            )
          },
          text = {
            Box(
              modifier = Modifier.fillMaxWidth(),
              contentAlignment = Alignment.Center
            ) {
              // The picker writes each edit straight into the shared timePickerState. OK reads its
              // result from there.
              TimePicker(
                state = timePickerState,
                modifier = Modifier,
                layoutType = TimePickerLayoutType.Vertical
              )
            }
          },
          shape = RoundedCornerShape(10.dp),
          containerColor = DialogContainerColor,
          properties = DialogProperties()
        )
      }
    )

  }
}
