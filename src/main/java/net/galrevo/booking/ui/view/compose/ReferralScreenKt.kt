/*
 * Renders a right-to-left referral screen with invitation counters, promotional banners, a list of
 * sent invitations and a bottom card for inviting a phone number. ReferralScreen collects the
 * config and invite-list flows and passes their current values to ReferralScreenUI. It passes the
 * send flow itself uncollected, and ReferralScreenUI collects it. On every composition
 * ReferralScreenUI turns these results into remembered state: counters and list rows from a
 * successful invite list, a config that falls back to ReferralConfig(0, 0), a loading overlay, and
 * a bottom sheet built from the send result. After handling a send error or success it calls
 * clearReferralInviteState, so the same result is not handled twice.
 */
package net.galrevo.booking.ui.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.BSResponseContent
import net.galrevo.booking.compose.components.BottomSheetResponse
import net.galrevo.booking.compose.components.PhoneImporter
import net.galrevo.booking.compose.components.RghmButton
import net.galrevo.booking.compose.components.TextBold18
import net.galrevo.booking.compose.components.TextDemiBold12
import net.galrevo.booking.compose.components.TextMedium12
import net.galrevo.booking.compose.components.TextRegular12
import net.galrevo.booking.entities.ReferralConfig
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import org.json.JSONObject
import unnamed.SuccessResult
import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.InvitationResponse2
import unnamed.InvitationUiModel
import unnamed.LoadingState
import unnamed.ReferralInvitation
import unnamed.ReferralStats
import unnamed.StatusColors
import unnamed.ColorPalette

/**
 * Collects the config and invite-list flows and wires the callbacks into ReferralScreenUI. The
 * retry callback is passed on under the name onClearResult.
 */
@Composable
fun ReferralScreen(
    phone: String,
    referralConfigState: StateFlow<ActionResult<ReferralConfig>>,
    fetchReferralInvitesState: StateFlow<ActionResult<List<ReferralInvitation>>>,
    sendReferralInviteState: StateFlow<ActionResult<InvitationResponse2>>,
    clearReferralInviteState: () -> Unit,
    sendInvite: (String) -> Unit,
    inviteFriend: (String) -> Unit,
    onRetryFetchReferralInvites: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new emission recomposes this function with the latest result.
    val configResultResource by referralConfigState.collectAsStateWithLifecycle()
    val referralInviteResultResource by fetchReferralInvitesState.collectAsStateWithLifecycle()
    // rememberUpdatedState keeps a single State whose value tracks the newest callback passed in,
    // so the lambda handed down is always the current one.
    val currentInviteFriend by rememberUpdatedState(inviteFriend)
    val retryFetchReferralInvites by rememberUpdatedState(onRetryFetchReferralInvites)

    // The send state goes down as a StateFlow rather than a value because ReferralScreenUI
    // collects it and reacts to it directly.
    ReferralScreenUI(
        sendReferralInviteState = sendReferralInviteState,
        configResultResource = configResultResource,
        referralInviteResultResource = referralInviteResultResource,
        phone = phone,
        clearReferralInviteState = clearReferralInviteState,
        onSendInvite = sendInvite,
        onInvite = currentInviteFriend,
        onClearResult = retryFetchReferralInvites
    )
}

@Preview(
    name = "Referral Screen",
    showBackground = true,
    showSystemUi = false,
)
/**
 * Previews only the summary pane with its default all-zero stats, wrapped in MaterialTheme for
 * theme values.
 */
@Composable
fun ReferralScreenPreview() {
    MaterialTheme {
        ReferralAnalyticSummaryPane()
    }
}

// -- start referral info card
@Composable
private fun ReferralAnalyticSummaryPane(
    stats: ReferralStats = ReferralStats(registered = 0, converted = 0, total = 0)
) {
    // The gradient runs top to bottom from the start colour to the end colour. It is drawn inside
    // the rounded 8dp shape behind the whole pane.
    val gradient = Brush.verticalGradient(
        listOf(ColorPalette.summaryGradientStartColor, ColorPalette.summaryGradientEndColor)
    )

    // background comes before padding in the chain, so the gradient also fills the padded area
    // around the title and counters.
    val columnModifier = Modifier
        .fillMaxWidth()
        .background(gradient, RoundedCornerShape(8.dp))
        .padding(horizontal = 15.dp, vertical = 10.dp)

    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        TextDemiBold12(
            modifier = Modifier.fillMaxWidth(),
            text = "خلاصه فعالیت های شما",
            color = ColorPalette.referralPrimaryColor,
        )

        // Counters row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All three counters use weight(1f), so they split the row width equally whatever
            // their numbers. The order is total, converted, registered, and under the RTL provider
            // in ReferralScreenUI the first one sits on the right.
            ReferralCounterItem(
                modifier = Modifier.weight(1f),
                value = stats.total,
                label = "مجموع دعوت ها"
            )

            // Vertical divider
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .heightIn(max = 32.dp)
                    .fillMaxHeight()
                    .background(color = ColorPalette.referralPrimaryColor),
            )

            // The divider before this counter is 1dp wide. It fills the row's height, but heightIn
            // caps it at 32dp.
            ReferralCounterItem(
                modifier = Modifier.weight(1f),
                value = stats.converted,
                label = "دعوت موفق"
            )

            // Vertical divider
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .heightIn(max = 32.dp)
                    .fillMaxHeight()
                    .background(color = ColorPalette.referralPrimaryColor),
            )

            // This count is the number of invitations for which isRegistered or isNotRegistered is
            // true, as computed in ReferralScreenUI.
            ReferralCounterItem(
                modifier = Modifier.weight(1f),
                value = stats.registered,
                label = "دعوت در انتظار"
            )
        }
    }
}

/**
 * Stacks a bold number over a label, centred horizontally. The padding is appended to the caller's
 * modifier, so a weight set by the caller still applies.
 */
@Composable
fun ReferralCounterItem(
    modifier: Modifier = Modifier,
    value: Int,
    label: String
) {
    Column(
        modifier = modifier.padding(5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The count is shown in Int's plain decimal form, so 12 is rendered as "12".
        TextBold18(
            text = value.toString(),
            color = ColorPalette.referralPrimaryColor,
        )
        TextRegular12(
            text = label,
            color = ColorPalette.referralPrimaryColor,
        )
    }
}
// -- end referral info card

@Composable
internal fun ReferralScreenUI(
    sendReferralInviteState: StateFlow<ActionResult<InvitationResponse2>>,
    configResultResource: ActionResult<ReferralConfig>,
    referralInviteResultResource: ActionResult<List<ReferralInvitation>>,
    phone: String,
    clearReferralInviteState: () -> Unit,
    onSendInvite: (String) -> Unit,
    onInvite: (String) -> Unit,
    onClearResult: () -> Unit,
) {
    // Starts as ReferralConfig(0, 0) and is overwritten on every composition further down from
    // configResultResource.
    var referralConfig by remember { mutableStateOf(ReferralConfig(0, 0)) }
    // A snapshot state list, so the LazyColumn rows and the two spacer visibilities update
    // whenever it is cleared or filled.
    val referralInviteList = remember { mutableStateListOf<InvitationUiModel>() }
    // loading flag
    var isFirstLoading by remember { mutableStateOf(false) }
    // Keeps the last counts across compositions. It is replaced only when the invite list result
    // is a SuccessResult.
    var invitationStats by remember { mutableStateOf(ReferralStats(registered = 0, converted = 0, total = 0)) }
    // The typed number is shared by PhoneImporter, which edits it, by the invite button, and by
    // the action of the success sheet.
    val (phoneNumber, setPhoneNumber) = remember { mutableStateOf("") }
    // Set from send errors and also by PhoneImporter through onErrorChange. While it is non-null
    // the invite button is disabled.
    val (serverErrorMessage, setServerErrorMessage) = remember { mutableStateOf<String?>(null) }
    // Holds the content of the result sheet. Both sheet callbacks set it back to null.
    val (referralSnackbarState, setReferralSnackbarState) = remember { mutableStateOf<BSResponseContent?>(null) }

    // the invite button stays disabled while a server error is shown
    val hasServerError = serverErrorMessage != null

    // reads the "message" field of an error body, falling back to a generic error text
    fun translateError(errorResponse: String?): String {
        // Example: the body {"message":"x"} gives "x". A body whose message is empty or missing
        // gives the generic text. A body that is not JSON makes JSONObject throw, and the catch
        // also returns the generic text.
        return try {
            if (!errorResponse.isNullOrBlank()) {
                val json = JSONObject(errorResponse)
                // optString returns the given empty default when the key is absent.
                val backendMessage = json.optString("message", "")
                when {
                    backendMessage.isBlank() -> "خطایی رخ داده است"
                    else -> backendMessage
                }
            } else {
                "خطایی رخ داده است"
            }
        } catch (e: Exception) {
            // The stack trace is printed, and the user still receives the generic text rather than
            // an exception.
            e.printStackTrace()
            "خطایی رخ داده است"
        }
    }

    // Collected here rather than in ReferralScreen, so the branches below can react to each send
    // result during composition.
    val sendInviteResult by sendReferralInviteState.collectAsStateWithLifecycle()
    // Only ErrorResult and SuccessResult change state. LoadingState affects only the overlay flag
    // computed further down.
    when (sendInviteResult) {
        is ErrorResult -> {
            // request failed
            val parsedMessage = translateError((sendInviteResult as ErrorResult).error)
            // Writes only when the parsed message differs from the one already shown.
            if (parsedMessage != serverErrorMessage) {
                setServerErrorMessage(parsedMessage)
            }
            // Clearing the send state keeps this branch from running again on later compositions.
            clearReferralInviteState()
            // The error sheet sets no action, so its button only closes the sheet.
            setReferralSnackbarState(
                BSResponseContent(
                    title = null,
                    subtitle = parsedMessage,
                    btnText = "فهمیدم",
                    painter = painterResource(R.drawable.ic_info_label),
                    iconTint = ColorPalette.infoIconColor,
                )
            )
        }

        is LoadingState -> {
            // loading
        }

        is SuccessResult -> {
            // invitation sent
            if (serverErrorMessage != null)
                // Clearing the error enables the invite button again, provided a phone number is
                // entered.
                setServerErrorMessage(null)
            // As in the error branch, this resets the send state so the success is not handled on
            // the next composition.
            clearReferralInviteState()
            // Falls back to the default success text when either data or its message is null.
            val resolvedMessage = (sendInviteResult as SuccessResult<InvitationResponse2>).data?.message ?: "دعوتنامه با موفقیت ارسال شد"
            // Unlike the error sheet, this one carries an action that sends an invite for the
            // current typed number. The confirm callback of BottomSheetResponse runs that action.
            setReferralSnackbarState(
                BSResponseContent(
                    title = resolvedMessage,
                    subtitle = null,
                    btnText = "ارسال دعوتنامه",
                    painter = painterResource(R.drawable.ic_info_label),
                    iconTint = ColorPalette.infoIconColor,
                    action = remember(onSendInvite, phoneNumber) {
                        {
                            // The number is normalised with toValidPhoneNo before it is sent. The
                            // remember keys rebuild the lambda whenever onSendInvite or
                            // phoneNumber changes, so the current number is used.
                            onSendInvite(phoneNumber.toValidPhoneNo())
                        }
                    })
            )
        }
    }

    // The same state is handed to the LazyColumn, so its scroll position drives isAtTop.
    val listState = rememberLazyListState()
    val isAtTop by remember(listState) {
        // derivedStateOf makes readers recompose only when the Boolean flips, not on every scroll
        // pixel. Scrolling inside the first item keeps the index at 0, so the value stays true.
        derivedStateOf {
            listState.firstVisibleItemIndex == 0
        }
    }

    // dim overlay with a progress indicator while a request is loading
    isFirstLoading =
        configResultResource is LoadingState ||
                referralInviteResultResource is LoadingState ||
                (sendInviteResult is LoadingState && !(sendInviteResult as LoadingState).isSilent)

    // Update referral state
    referralConfig = if (configResultResource is SuccessResult) {
        // A SuccessResult with null data also falls back to zeros. Any other result resets the
        // config on every composition.
        configResultResource.data ?: ReferralConfig(0, 0)
    } else {
        ReferralConfig(0, 0)
    }

    // Stats are counted only from a SuccessResult, which holds the invitation list; other
    // states keep the last counts and list. Example: five invitations, two converted and three
    // matching isRegistered or isNotRegistered give total 5, converted 2, registered 3. An
    // invitation matching none of these counts only toward total.
    if (referralInviteResultResource is SuccessResult) {
        // Everything in this block is recomputed on each composition while the result stays a
        // SuccessResult. The numbers are the same each time, but the list is rebuilt each time.
        referralInviteResultResource.run {
            // Null data gives total, converted and registered all 0. orEmpty below then leaves the
            // list empty.
            val total = data?.size ?: 0
            val converted = data?.count { it.isConverted } ?: 0
            val registered = data?.count { it.isRegistered || it.isNotRegistered } ?: 0
            invitationStats = ReferralStats(
                total = total,
                converted = converted,
                registered = registered,
            )
            // Clearing first makes the list mirror the latest data exactly instead of adding to
            // earlier rows.
            referralInviteList.clear()
            referralInviteList.addAll(data.orEmpty().map { it.toDisplayItem() })
        }
    }

    // remember has no keys, so this text is built once and kept for as long as ReferralScreenUI
    // stays in the composition.
    val inviteAnnotatedText = remember {
        buildAnnotatedString {
            // context
            append("با دعوت از دوستان و خرید اشتراک،")
            // emphasis
            withStyle(SpanStyle(color = StatusColors.highlight)) {
                append("یک ماه اشتراک هدیه")
            }
            append(" دریافت کنید")
        }
    }

    // Forces right-to-left layout for the whole screen. Start, End and TopEnd therefore resolve
    // against RTL, so TopEnd images sit on the left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // main content
        Box(
            modifier = Modifier
                .imePadding()
                .fillMaxSize()
                .background(StatusColors.screenBackground)
        ) {
            // The 360dp bottom content padding lets the last rows scroll clear of the invite card
            // that overlays the bottom of the Box.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(15.dp),
                state = listState,
                contentPadding = PaddingValues(bottom = 360.dp),
            ) {
                item {
                    ReferralAnalyticSummaryPane(invitationStats)
                }
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp)
                            .background(
                                Brush.horizontalGradient(listOf(ColorPalette.referralPrimaryColor, ColorPalette.inviteBannerGradientEndColor)),
                                RoundedCornerShape(8.dp)
                            )
                    ) {
                        // Pinned to the top end with 80dp width. The text beside it reserves 95dp
                        // of end padding so the two do not overlap.
                        Image(
                            painter = painterResource(R.drawable.img_referral_invite),
                            contentDescription = "Invite Friends",
                            modifier = Modifier.align(Alignment.TopEnd).width(80.dp)
                        )
                        TextDemiBold12(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 15.dp, end = 95.dp)
                                .align(Alignment.CenterStart),
                            text = inviteAnnotatedText,
                            color = ColorPalette.referralPrimaryColor,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                item {
                    // The gift banner animates in only while giftDaysCount, for the current
                    // converted count, is above zero. With the fallback config and no data it
                    // stays hidden.
                    AnimatedVisibility(visible = referralConfig.giftDaysCount(invitationStats.converted) > 0) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp)
                                .background(
                                    Brush.horizontalGradient(listOf(ColorPalette.referralPrimaryColor, Color(0xFF8CD689))),
                                    RoundedCornerShape(8.dp)
                                )
                        ) {
                            Image(
                                painter = painterResource(R.drawable.img_referral_gift),
                                contentDescription = "Invite Friends",
                                modifier = Modifier.align(Alignment.TopEnd).width(48.dp)
                            )
                            // Capped at 240dp wide so the prompt text stays short of the 48dp
                            // image at the top end.
                            TextDemiBold12(
                                modifier = Modifier
                                    .widthIn(max = 240.dp)
                                    .padding(horizontal = 15.dp)
                                    .align(Alignment.CenterStart),
                                text = referralConfig.giftDaysPrompt(invitationStats.converted),
                                color = ColorPalette.giftTextColor,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
                item {
                    // This spacer and the next are identical, so a non-empty list gets a 30dp gap
                    // above its first card.
                    AnimatedVisibility(visible = referralInviteList.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }
                item {
                    AnimatedVisibility(visible = referralInviteList.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }
                // Rows are keyed by id, so each id must be unique. LazyColumn rejects duplicate
                // keys, and stable keys let it keep item identity across clear and addAll.
                items(referralInviteList, key = { it.id }) { invitation ->
                    SubscriptionInfoCard(
                        statusText = invitation.statusText,
                        statusColor = invitation.statusColor,
                        identityText = invitation.identityText,
                        descriptionText = invitation.descriptionText,
                    )
                }
            }

            // invite card, shown while the list is scrolled to the top
            AnimatedVisibility(
                visible = isAtTop,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(tween(200)) { it },
                exit = slideOutVertically(tween(200)) { it },
            ) {
                // The invite card slides down out of view over 200ms once the first visible item
                // is no longer index 0, and slides back when scrolled to the top. The slide
                // distance is its full height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .background(StatusColors.cardBackground, RoundedCornerShape(8.dp))
                        .border(1.dp, ColorPalette.borderColor, RoundedCornerShape(8.dp))
                        .padding(horizontal = 15.dp, vertical = 15.dp)
                ) {
                    TextMedium12(
                        text = " برای دعوت، نیازی به ورود کد معرف یا شماره موبایل نیست! کافی است شماره موبایل دوست خود را وارد و دعوت\u200cنامه را برای ایشان ارسال کنید",
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    // Receives the typed number with its setter, the phone passed in from
                    // ReferralScreen, and read and write access to the server error.
                    PhoneImporter(
                        phoneNumber,
                        setPhoneNumber,
                        phone,
                        errorMessage = serverErrorMessage,
                        onErrorChange = setServerErrorMessage,
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    // The enabled flag and the onClick check use the same condition: no server
                    // error and a non-empty number.
                    RghmButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = "دعوت",
                        enabled = !hasServerError && phoneNumber.isNotEmpty(),
                        onClick = {
                            if (!hasServerError && phoneNumber.isNotEmpty()) {
                                // The number is normalised with toValidPhoneNo before onInvite,
                                // the inviteFriend callback from ReferralScreen, receives it.
                                onInvite(phoneNumber.toValidPhoneNo())
                            }
                        }
                    )
                }
            }

            // The overlay shows while the config or invite list is loading, or while a send is
            // loading and not marked isSilent. A silent send shows no overlay. It is declared
            // after the list and card, so it is drawn over them.
            if (isFirstLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.dimColor)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            // The first callback only clears the sheet. The second runs the stored action and then
            // clears it.
            BottomSheetResponse(
                referralSnackbarState,
                remember(setReferralSnackbarState) { { setReferralSnackbarState(null) } },
                remember(referralSnackbarState, setReferralSnackbarState) {
                    {
                        // The error sheet has no action, so the safe call skips it and the sheet
                        // only closes.
                        referralSnackbarState?.action?.invoke()
                        setReferralSnackbarState(null)
                    }
                }
            )
        }
    }
}

/**
 * Lays out one invitation: the coloured status at the top start, the identity text at the top end,
 * and a full-width description under the status. Under the screen's RTL provider, start is the
 * right edge.
 */
@Composable
fun SubscriptionInfoCard(
    statusText: String,
    statusColor: Color,
    identityText: String,
    descriptionText: String,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(StatusColors.cardBackground, RoundedCornerShape(8.dp))
            .border(1.dp, ColorPalette.borderColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 15.dp, vertical = 10.dp)
    ) {
        // Three references let the description be anchored below the status text instead of only
        // to the parent.
        val (status, identity, description) = createRefs()
        TextDemiBold12(
            modifier = Modifier.constrainAs(status) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            text = statusText,
            color = statusColor,
        )
        TextRegular12(
            modifier = Modifier.constrainAs(identity) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            text = identityText,
            color = ColorPalette.secondaryText,
        )
        TextRegular12(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(description) {
                    // Only the top is linked, so horizontally the description relies on
                    // fillMaxWidth to span the card.
                    top.linkTo(status.bottom)
                },
            text = descriptionText,
            color = ColorPalette.secondaryText,
        )
    }
}
