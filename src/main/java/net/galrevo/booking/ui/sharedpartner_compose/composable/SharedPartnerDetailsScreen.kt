/*
 * Shows a partner's name and formatted phone number in a right-to-left layout, with a call button
 * in the top bar and an action to archive the partner's invoices. The view model's info flow is
 * collected as state, and an effect keyed on the current status calls onReady when it becomes an
 * error or a success. A local showArchive flag links the archive row to the dialog: tapping the
 * row sets it, dismissing clears it, and confirming launches archiveInvoices on the view model's
 * scope with partnerId.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ArchiveDialog
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.dial
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.formattedPhone
import unnamed.ArchivePartnerParams
import unnamed.LiveBillStatusError
import unnamed.LiveBillStatusIdle
import unnamed.LiveBillStatusLoading
import unnamed.LiveBillStatusSuccess
import unnamed.SharedPartnerInfoViewModel
import unnamed.archiveInvoices
import unnamed.StatusColors
import unnamed.ScreenTextStyles

/**
 * Every parameter except viewModel has a default of an empty string, false or a no-op lambda.
 * partnerId goes into ArchivePartnerParams unchanged, even when it is empty.
 */
@Composable
fun SharedPartnerDetailsScreen(
    title: String = "",
    phone: String = "",
    partnerId: String = "",
    archived: Boolean = false,
    onBackClick: () -> Unit = {},
    onReady: () -> Unit = {},
    viewModel: SharedPartnerInfoViewModel
) {
    // remember keeps the flag across recompositions but not across configuration changes. It
    // starts false, so the dialog is hidden on first composition.
    val showArchive: MutableState<Boolean> = remember { mutableStateOf(false) }
    // collectAsState is called without an initial value, so info is read as a state flow. Reading
    // result.value below makes this function recompose whenever a new status is emitted.
    val result = viewModel.info.collectAsState()
    val invoiceFactorAdditionState = result.value
    // The effect restarts only when the keyed status changes by equality. For example, Loading
    // then Success runs onReady once, while a recomposition caused by toggling showArchive keeps
    // the same key and does not call it again.
    LaunchedEffect(invoiceFactorAdditionState) {
        // The when covers null and the four status kinds, and only Error and Success call onReady.
        // Idle is matched as a single value rather than with is.
        when (invoiceFactorAdditionState) {
            is LiveBillStatusError -> onReady()
            LiveBillStatusIdle -> {
            }

            is LiveBillStatusLoading -> {}
            is LiveBillStatusSuccess<*> -> {
                onReady()
            }
            // info starts at null, before any request.
            null -> {}
        }
    }
    // Forcing Rtl makes Start mean the right edge for everything inside. The start paddings of
    // 12.dp and 36.dp and TextAlign.Start therefore place content against the right side.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The context is read during composition because the click lambda cannot read composition
        // locals, and dial needs it.
        val context = LocalContext.current
        // Zero contentWindowInsets means innerPadding accounts only for the top bar and not for
        // system bars.
        Scaffold(
            topBar = {
                MainTopAppBar(
                    title = title,
                    onBackClick = onBackClick,
                    actions = {
                        IconButton(
                            onClick = {
                                dial(context, formattedPhone(phone))
                            }
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_telephone),
                                contentDescription = null,
                                tint = StatusColors.iconTint
                            )
                        }
                    }
                )
            },
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues = innerPadding)
                        .background(StatusColors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // In the name row, the white background is applied before the padding, so the
                    // padded area stays white.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(start = 12.dp, top = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_person),
                            contentDescription = null,
                            tint = StatusColors.iconTint
                        )
                        // align(Alignment.Bottom) overrides the row's CenterVertically for this
                        // column only. The label and value sit at the bottom of the row, beside
                        // the vertically centred icon.
                        Column(
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .align(Alignment.Bottom)
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = "نام",
                                style = ScreenTextStyles.labelStyle.copy(color = StatusColors.iconTint)
                            )
                            Text(
                                text = title,
                                modifier = Modifier
                                    .padding(top = 8.dp),
                                style = ScreenTextStyles.valueStyle.copy(color = StatusColors.iconTint)
                            )
                            // Only the name row has a divider, which separates it from the phone
                            // row below.
                            HorizontalDivider(modifier = Modifier.padding(top = 12.dp))
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(start = 12.dp, top = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_phone),
                            contentDescription = null,
                            tint = StatusColors.iconTint
                        )
                        Column(
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .align(Alignment.Bottom)
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = "شماره موبایل",
                                style = ScreenTextStyles.labelStyle.copy(color = StatusColors.iconTint)
                            )
                            // formattedPhone is used both here and in the dial call, so the number
                            // shown matches the number dialled.
                            Text(
                                text = formattedPhone(phone),
                                modifier = Modifier
                                    .padding(top = 8.dp),
                                style = ScreenTextStyles.valueStyle.copy(color = StatusColors.iconTint)
                            )
                        }
                    }
                    // The archive entry is left out for partners that are already archived. The
                    // dialog can then open only if showArchive was set before archived became
                    // true.
                    if (!archived) {
                        // Modifier order matters here. The first padding, 24.dp on top, sits
                        // outside the background and shows StatusColors.background as a gap.
                        // clickable comes after the background, so the whole white strip is the
                        // touch target. The last padding is inside that target and sets the text
                        // inset.
                        Text(
                            text = "بایگانی صورتحساب",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp)
                                .background(Color.White)
                                .clickable {
                                    // Setting the flag recomposes the column, which adds the
                                    // ArchiveDialog below.
                                    showArchive.value = true
                                }
                                .padding(start = 36.dp, top = 12.dp, bottom = 12.dp),
                            style = ScreenTextStyles.labelStyle.copy(
                                color = StatusColors.accent,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                    // The dialog stays in the composition for as long as the flag is true.
                    if (showArchive.value) {
                        ArchiveDialog(
                            onDismiss = {
                                showArchive.value = false
                            },
                            onConfirm = {
                                val param = ArchivePartnerParams(partnerId)
                                viewModel.viewModelScope.launch {
                                    // The call runs in viewModelScope, so it is tied to the view
                                    // model's lifetime rather than this composition. Leaving the
                                    // screen does not cancel it unless the view model is cleared.
                                    viewModel.archiveInvoices(param)
                                }
                            }
                        )
                    }
                }
            }
        )
    }
}
