/*
 * Renders the header card of a date picker: the left and right arrows step the shown month back or
 * forward, and the month and year labels in the middle switch the picker between modes. It keeps
 * no date of its own. It reads month and year as strings from the caller and writes changes back
 * through setMonth and setYear, using previousMonth and nextMonth. Each arrow first reports its
 * direction through onNavigate and then updates month and year. Label clicks only call
 * onModeChange, so the caller must pass the new mode back in for the toggling to follow it.
 */
package net.galrevo.booking.compose.components.datepicker.shamsi_datepicker

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import unnamed.AppTextStyles
import unnamed.ColorPalette
import unnamed.DatePickerMode

@Composable
fun DateHeader(
    month: String,
    year: String,
    setMonth: (String) -> Unit,
    setYear: (String) -> Unit,
    mode: DatePickerMode,
    onModeChange: (DatePickerMode) -> Unit,
    onNavigate: (Int) -> Unit
) {
    // Local flag that disables both arrows' clickable while it is true. It is set just before a
    // navigation step and cleared just after it.
    var isPickerShown by remember { mutableStateOf(false) }
    // Scope bound to this composition, used to launch the arrow navigation. It is cancelled when
    // DateHeader leaves the composition.
    val scope = rememberCoroutineScope()

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, end = 14.dp, top = 16.dp, bottom = 8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.primary),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        // SpaceBetween together with the weighted middle row keeps the two arrows at the card's
        // edges and centres the labels between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The icon is auto-mirrored, so it is drawn flipped in a right-to-left layout. It
            // still always calls previousMonth, whichever way it points.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(enabled = !isPickerShown) {
                        scope.launch {
                            isPickerShown = true
                            // Direction code 0 means back, and the right arrow sends 1. onNavigate
                            // runs before the month changes, so the caller receives the direction
                            // while month and year still hold their old values.
                            onNavigate(0)
                            // Moves to the previous month. Going back from the first month wraps
                            // to the last month and lowers the year by one.
                            previousMonth(month, year, setMonth, setYear)
                            isPickerShown = false
                        }
                    },
                tint = Color.White
            )
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Animates whenever the month string changes: the new text slides in from above
                // while the old text slides down and out, and both fade.
                AnimatedContent(
                    targetState = month,
                    transitionSpec = {
                        slideInVertically { -it } + fadeIn() togetherWith
                                slideOutVertically { it } + fadeOut()
                    }
                ) { targetMonth ->
                    Text(
                        text = targetMonth,
                        style = AppTextStyles.title.copy(
                            color = ColorPalette.onSurface,
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier.clickable {
                            // The month label toggles the month view. From Main or Years it opens
                            // Months, and from Months or any other mode it returns to Main.
                            when (mode) {
                                DatePickerMode.Main, DatePickerMode.Years -> onModeChange(DatePickerMode.Months)
                                else -> onModeChange(DatePickerMode.Main)
                            }
                        },
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }

                Spacer(modifier = Modifier.width(4.dp))

                // Uses the same transition as the month but is keyed on the year string, so a wrap
                // across a year boundary animates both labels.
                AnimatedContent(
                    targetState = year,
                    transitionSpec = {
                        slideInVertically { -it } + fadeIn() togetherWith
                                slideOutVertically { it } + fadeOut()
                    }
                ) { targetYear ->
                    Text(
                        text = targetYear,
                        style = AppTextStyles.title.copy(
                            color = ColorPalette.onSurface,
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier.clickable {
                            // Mirrors the month toggle. Main or Months opens Years, and Years or
                            // any other mode goes back to Main.
                            when (mode) {
                                DatePickerMode.Main, DatePickerMode.Months -> onModeChange(DatePickerMode.Years)
                                else -> onModeChange(DatePickerMode.Main)
                            }
                        },
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(enabled = !isPickerShown) {
                        scope.launch {
                            isPickerShown = true
                            // Direction code 1 means forward.
                            onNavigate(1)
                            // Moves to the next month. Going forward past the last month wraps to
                            // the first month and raises the year by one.
                            nextMonth(month, year, setMonth, setYear)
                            isPickerShown = false
                        }
                    },
                tint = Color.White
            )
        }
    }
}
