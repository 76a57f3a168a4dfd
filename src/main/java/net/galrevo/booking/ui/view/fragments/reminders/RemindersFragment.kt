/*
 * Shows a paged list of reminders grouped under day headers, inside a Compose view hosted by a
 * Hilt-enabled fragment. onCreateView hands the fragment's view model to RemindersScreen.
 * RemindersScreen collects the view model's paging flow, passes it back through collectPaging
 * whenever the load state changes, and then draws whatever uiState the view model exposes: a
 * spinner, the list, or an empty page. List entries are either RemindersListHeader rows, drawn by
 * DateHeader, or RemindersListItemState rows, drawn by NotificationItem. Tapping a reminder opens
 * its details view along with its partner and the fragment's delete action.
 */
package net.galrevo.booking.ui.view.fragments.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import net.galrevo.booking.R
import net.galrevo.booking.entities.ReminderItem
import net.galrevo.booking.compose.components.EmptyPageLayoutCompose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AllRemindersListState
import unnamed.BodyTextStyle
import unnamed.EmptyState
import unnamed.HeaderDividerColor
import unnamed.HeaderTextStyle
import unnamed.IconTintColor
import unnamed.ItemBackgroundColor
import unnamed.ItemDividerColor
import unnamed.PrimaryTextColor
import unnamed.ReminderDetailsLauncher
import unnamed.RemindersListHeader
import unnamed.RemindersListItemState
import unnamed.RemindersLoadingState
import unnamed.SecondaryTextColor
import unnamed.TitleTextStyle
import unnamed.formatDate
import unnamed.formatIsoDateTime
import unnamed.parseIsoDateTime

/**
 * Marked as a Hilt entry point so that viewModels() below can supply an injected
 * ViewModelReminders.
 */
@AndroidEntryPoint
class RemindersFragment : Hilt_RemindersFragment() {
    /**
     * Scoped to this fragment and created lazily on first access, which happens when onCreateView
     * composes the screen.
     */
    val viewModel: ViewModelReminders by viewModels()


    /**
     * Draws one day header: an 8dp gap, then the day label on a white strip, then a thin divider.
     * The label is relative to the device's current date.
     */
    @Composable
    fun DateHeader(date: String) {
        val context = LocalContext.current
        // Read on every recomposition, so the relative label only changes when the header is
        // recomposed.
        val now = LocalDateTime.now()
        val dateTime = date.parseIsoDateTime()
        // Only the calendar dates are compared, so the time of day does not matter. A past day
        // gives a positive count: yesterday at 23:59 seen at 00:01 today gives 1, and a day three
        // days ahead gives -3, which falls through to formatDate.
        val daysOfDifference = ChronoUnit.DAYS.between(dateTime.toLocalDate(), now.toLocalDate())
        // Relative day names from the day after tomorrow to yesterday; any other day is shown as a formatted date
        val dayName = when (daysOfDifference) {
            0L -> context.getString(R.string.today)
            -1L -> context.getString(R.string.tomorrow)
            -2L -> context.getString(R.string.pasfarda)
            1L -> context.getString(R.string.yesterday)
            else -> dateTime.formatDate()
        }
        Column {
            Spacer(modifier = Modifier.height(8.dp))
            // The padding is 20dp horizontally and 4dp vertically, applied after the background so
            // that the white fills the padded area.
            Text(
                text = dayName,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(20.dp, 4.dp),
                style = HeaderTextStyle.copy(color = SecondaryTextColor),
            )
            HorizontalDivider(thickness = 0.5.dp, color = HeaderDividerColor)
        }
    }

    /**
     * Renders DateHeader with a fixed UTC timestamp, so the label it shows depends on the date on
     * which it is rendered.
     */
    @Composable
    fun DateHeaderPreview() {
        MaterialTheme {
            DateHeader("2023-10-01T00:00:00.000Z")
        }
    }


    /**
     * Draws one reminder row with a ConstraintLayout. Reminders whose due time has already passed
     * are dimmed to 0.3 alpha and use the outline icon. The whole row is clickable and hands its
     * state to onClick.
     */
    @Composable
    fun NotificationItem(
        modifier: Modifier = Modifier,
        reminder: RemindersListItemState,
        onClick: (RemindersListItemState) -> Unit
    ) {
        // Compared with the clock at composition time, so a reminder that passes its due time
        // while it is on screen is not dimmed until it is recomposed.
        val isPast = reminder.item.reminder.dueAt.parseIsoDateTime().isBefore(LocalDateTime.now())
        val alpha = if (isPast) 0.3f else 1f
        val marginStartHalf = 16.dp
        val marginTop = 12.dp
        val marginBottom = 12.dp
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(ItemBackgroundColor)
                .clickable { onClick(reminder) }
        ) {
            val (icon, titleText, body, divider) = createRefs()

            // Pinned to the top of the row and starting at the title's start, so the separator
            // runs under the text column but not under the icon.
            HorizontalDivider(
                modifier = Modifier.constrainAs(divider) {
                    top.linkTo(parent.top)
                    start.linkTo(titleText.start)
                },
                thickness = 0.5.dp,
                color = ItemDividerColor
            )

            // The 48dp size includes 12dp of padding on each side, leaving a 24dp glyph.
            Icon(
                painter = painterResource(if (isPast) R.drawable.outline_notifications_24 else R.drawable.ic_notification),
                contentDescription = stringResource(R.string.reminder),
                modifier = Modifier
                    .size(48.dp)
                    .padding(12.dp)
                    .alpha(alpha)
                    .constrainAs(icon) {
                        top.linkTo(parent.top, marginTop)
                        // With equal 12dp margins at the top and bottom, the icon sits vertically
                        // centred in the row.
                        bottom.linkTo(parent.bottom, marginBottom)
                        start.linkTo(parent.start, marginStartHalf)
                    },
                tint = IconTintColor
            )
            Text(
                text = reminder.item.partnerName.orEmpty(),
                modifier = Modifier
                    .alpha(alpha)
                    .constrainAs(titleText) {
                        top.linkTo(parent.top, marginTop)
                        // 64dp is the 16dp icon start margin plus the 48dp icon width, so the text
                        // starts just past the icon.
                        start.linkTo(parent.start, 64.dp)
                    },
                style = TitleTextStyle.copy(color = PrimaryTextColor)
            )
            Text(
                text = reminder.item.reminder.description,
                modifier = Modifier
                    .alpha(alpha)
                    .constrainAs(body) {
                        top.linkTo(titleText.bottom, 4.dp)
                        bottom.linkTo(parent.bottom, 12.dp)
                        start.linkTo(parent.start, 64.dp)
                        end.linkTo(parent.end, 16.dp)
                        // The width is stretched between the 64dp start and the 16dp end margins,
                        // so a long description is cut to one ellipsised line instead of
                        // overflowing the row.
                        width = Dimension.fillToConstraints
                    },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BodyTextStyle.copy(color = SecondaryTextColor)
            )
        }
    }


    /**
     * Renders the reminders list from the view model's uiState. It also keeps the view model fed
     * with the current paging items whenever their load state changes.
     */
    @Composable
    fun RemindersScreen(reminders: ViewModelReminders,onClick: (RemindersListItemState) -> Unit) {
        // remember with no keys keeps a single paging flow for the life of this composition.
        // Without it, every recomposition would request a new flow and restart collection.
        val pagedItem = remember { reminders.getAllRemindersPaging() }.collectAsLazyPagingItems()
        val uiState by reminders.uiState.collectAsState()
        val loadState = pagedItem.loadState
        // Keyed on loadState, so each load state change cancels the previous effect and calls
        // collectPaging again with the same items.
        LaunchedEffect(loadState) {
           reminders.collectPaging(pagedItem)
        }
        when (uiState) {
            is RemindersLoadingState -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }

            is AllRemindersListState -> {
                // uiState is a delegated property, so Kotlin cannot smart-cast it here and the
                // explicit cast is needed.
                val successItems = (uiState as AllRemindersListState).items
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Reminder rows are keyed by their hex id and headers by their day, which
                    // keeps row identity stable across page loads. itemKey gives placeholder keys
                    // to entries that are not loaded yet, and those null entries draw nothing
                    // below.
                    items(
                        count = successItems.itemCount,
                        key = successItems.itemKey { item ->
                            when (item) {
                                is RemindersListItemState -> item.item.reminder.id.toHexString()
                                is RemindersListHeader -> item.dueDay.toString()
                            }
                        },
                    ) { index ->
                        when (val item = successItems[index]) {
                            is RemindersListItemState -> {
                                NotificationItem(
                                    reminder = item,
                                    onClick = onClick
                                )
                            }

                            is RemindersListHeader -> {
                                // The day is turned into a start-of-day ISO string so that it goes
                                // through the same parsing in DateHeader. Only its date part
                                // affects the label.
                                DateHeader(item.dueDay.atStartOfDay().formatIsoDateTime())
                            }

                            else -> {}
                        }
                    }
                }
            }

            is EmptyState -> {
                // Shown when there are no reminders. The button is hidden, so the page offers no
                // action.
                EmptyPageLayoutCompose(
                    title = stringResource(R.string.no_reminders),
                    description = stringResource(R.string.no_reminders_description),
                    imageRes = R.drawable.empty_page_notifications,
                    showButton = false,
                )
            }
        }
    }
    /** The reminder sheet's delete action. */
    private val removeReminder: suspend (ReminderItem) -> Any? = { viewModel.deleteReminder(it) }

    /**
     * Returns a ComposeView rather than an inflated layout. The whole UI lives in the Compose tree
     * set up here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    RemindersScreen(viewModel) {
                        // The launch is tied to the fragment's lifecycle and runs on the main
                        // thread, so it is cancelled if the fragment is destroyed before the
                        // details view opens.
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Passes the tapped reminder, the host activity, the partner looked up
                            // by the reminder's partnerId, the flag as given, and the delete
                            // action so the details sheet can remove the reminder.
                            ReminderDetailsLauncher.showDetailsView(
                                it.item.reminder,
                                requireActivity(),
                                viewModel.getPartner(it.item.reminder.partnerId),
                                false,
                                removeReminder as Function2<Any?, Any?, Any?>
                            )
                        }
                    }
                }
            }
        }
    }

}
