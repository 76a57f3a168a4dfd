/*
 * Builds a Compose bottom sheet for sending a customer an account-balance message, either by
 * sharing an editable chip template or by sending from the app. RemainingSmsSheet keeps the merged
 * chip text in remembered state, refreshed from the chips argument and from ChipTextFiled edits.
 * The three share buttons pass that text to ActivityUtils or ShareHelper. SmsNotificationSection
 * owns the send-from-app checkbox and reports changes through onSendFromAppChange, which hides or
 * shows the sheet's template editor. While the checkbox is on, the section shows a preview built
 * from the debt and settled flags, the remaining credit and a send button.
 */
package net.galrevo.booking.ui.view.fragments.customer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.ui.DotsLoadingText
import unnamed.StatusColors
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.LayoutDirection
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.customTextField.chipTextFiled.ChipTextFiled
import net.galrevo.booking.compose.components.customTextField.chipTextFiled.joinElementsToString
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.ShareHelper
import unnamed.InputElement as ChipElement
import unnamed.StatusColors as ColorsHolder
import unnamed.SmsSettings
import unnamed.AppTypography as TypographyHolder

/**
 * Puts 28 dp of space above a full-width DotsLoadingText whose text is aligned to the start.
 */
@Composable
fun drawLoadingText() {
    Spacer(modifier = Modifier.height(28.dp))

    DotsLoadingText(
        modifier = Modifier.fillMaxWidth(),
        text = "درحال ارسال پیامک",
        textAlign = TextAlign.Start
    )
}

/**
 * Returns the Material drag handle with a 3 dp bar tinted with StatusColors.dragHandleColor.
 */
@Composable
fun drawDragHandle() = BottomSheetDefaults.DragHandle(
    height = 3.dp,
    color = StatusColors.dragHandleColor
)

/**
 * chips is the current template and totalChips is the full set ChipTextFiled offers, and
 * onAllChipsFinnaly receives both lists after each edit. phoneNumber goes to every share action
 * and to SmsNotificationSection. The section's other arguments are passed through unchanged,
 * except that onSendClick is wrapped so it also brings the template editor back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemainingSmsSheet(
    chips: List<ChipElement> = emptyList(),
    totalChips: List<ChipElement> = emptyList(),
    phoneNumber: String = "",
    onDismissRequest: () -> Unit = {},
    onSaveTemplate: (List<ChipElement>) -> Unit = {},
    onResetTemplate: () -> Unit = {},
    onAllChipsFinnaly: (List<ChipElement>, List<ChipElement>) -> Unit = { _, _ -> },
    amount: String,
    customerName: String,
    organizationName: String,
    isSettled: Boolean,
    isDebt: Boolean,
    isSendFromAppDisabled: Boolean,
    isSmsSent: Boolean,
    onSendClick: () -> Unit = {},
    reminCount: Int,
    smsSettings: SmsSettings,
) {
    // Can be null when no activity hosts the composition; each share button then does nothing on
    // tap.
    val activity = LocalActivity.current
    // skipPartiallyExpanded makes the sheet open fully, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Holds the text the share buttons send; remember keeps it across recompositions, so it is
    // refreshed explicitly by the effect below and by the ChipTextFiled callback.
    val chiplMergedFilters = remember { mutableStateOf(joinElementsToString(chips)) }
    // Written only by SmsNotificationSection callbacks: set to the checkbox value on change, and
    // reset to false after a send.
    val isFinnalyList = remember { mutableStateOf(false) }

    // Keyed on chips, so a different list from the caller overwrites any local edits from
    // ChipTextFiled; an equal list does not restart the effect.
    LaunchedEffect(chips) {
        chiplMergedFilters.value = joinElementsToString(chips)
    }

    // Slide up Modal BottomSheet
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .navigationBarsPadding()
            .statusBarsPadding(),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        shape = RoundedCornerShape(8.dp),
        containerColor = Color(0xFFF8F8F8),
        tonalElevation = 16.dp,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // Template editor, hidden while sending from the app is selected
        AnimatedVisibility(
            visible = !isFinnalyList.value
        ) {
            Column {
                // Both template actions use clickable with no indication, so taps show no ripple.
                Row(modifier = Modifier.align(Alignment.End)) {
                    // Hands onSaveTemplate the chips argument of this composition; the edited
                    // selection reaches the caller only through onAllChipsFinnaly.
                    Text(
                        text = "ذخیره الگو",
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onSaveTemplate(chips) },
                        style = TypographyHolder.emphasis.copy(color = ColorsHolder.text)
                    )
                    // Only calls onResetTemplate; the editor shows the reset template once the
                    // caller passes new chips, which restarts the effect above.
                    Text(
                        text = "بازنشانی الگو",
                        modifier = Modifier
                            .padding(16.dp, 8.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onResetTemplate() },
                        style = TypographyHolder.body.copy(color = ColorsHolder.action)
                    )
                }

                // The shared text is updated before the callback, so the share buttons send the
                // new selection even before the caller recomposes with new chips.
                ChipTextFiled(chips, totalChips) { selectedChips, allChips ->
                    chiplMergedFilters.value = joinElementsToString(selectedChips)
                    onAllChipsFinnaly(selectedChips, allChips)
                }
                Spacer(modifier = Modifier.height(28.dp))

                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(32.dp)
                ) {
                    // Opens an SMS to phoneNumber with the merged text; toString is applied to
                    // whatever joinElementsToString returned.
                    ShareButton(
                        icon = R.drawable.icon_sms,
                        onClick = {
                            if (activity != null) {
                                ActivityUtils.sendSms(activity, phoneNumber, chiplMergedFilters.value.toString())
                            }
                        }
                    )
                    // Uses the same number and text as the SMS button, through
                    // ActivityUtils.sendWhatsappMessage.
                    ShareButton(
                        icon = R.drawable.icon_whatsapp,
                        onClick = {
                            if (activity != null) {
                                ActivityUtils.sendWhatsappMessage(
                                    activity,
                                    phoneNumber,
                                    chiplMergedFilters.value.toString()
                                )
                            }
                        }
                    )
                    // Shares only the text, with no phone number, through ShareHelper.shareText.
                    ShareButton(
                        icon = R.drawable.ic_share_more,
                        onClick = {
                            if (activity != null) {
                                ShareHelper.shareText(activity, chiplMergedFilters.value.toString())
                            }
                        }
                    )
                }

                Spacer(modifier = Modifier.height(32.dp))
            }
        }

        // Sits outside AnimatedVisibility, so it stays visible while the editor is hidden; its two
        // callbacks are the only writers of isFinnalyList.
        SmsNotificationSection(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            amount = amount,
            phoneNumber = phoneNumber,
            reminCount = reminCount,
            customerName = customerName,
            organizationName = organizationName,
            onSendClick = {
                onSendClick()
                isFinnalyList.value = false
            },
            onSendFromAppChange = { isFinnalyList.value = it },
            isSmsSent = isSmsSent,
            isSendFromAppDisabled = isSendFromAppDisabled,
            isDebt = isDebt,
            isSettled = isSettled,
            smsSettings = smsSettings,
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Draws a circular icon button; the modifier argument goes to the Icon, not to the circle. A
 * non-null stringResource adds a text label under the icon.
 */
@Composable
fun ShareButton(
    modifier: Modifier = Modifier,
    icon: Int,
    stringResource: String? = null,
    onClick: () -> Unit = {}
) {
    // Padding comes before clickable, so the tap area is the inner 40 dp square (56 minus 8 on
    // each side), not the whole circle.
    Column(
        modifier = Modifier
            .size(56.dp)
            .background(
                color = ColorsHolder.bg,
                shape = CircleShape
            )
            .padding(8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = modifier,
            tint = ColorsHolder.tint
        )
        stringResource?.let { Text(it, style = TypographyHolder.label.copy(color = ColorsHolder.tint)) }
    }
}


/**
 * Holds one piece of local state, isSmsSentVisible, and reports its changes to the parent through
 * onSendFromAppChange. The exceptions are the resets after a sent message and while app sending is
 * disabled, which change only local state. smsSettings has no default, so every caller must supply
 * it.
 */
@Composable
fun SmsNotificationSection(
    modifier: Modifier = Modifier,
    amount: String? = "1000",
    phoneNumber: String? = "09000000000",
    reminCount: Int? = 1200,
    customerName: String? = "مشتری نمونه",
    organizationName: String? = "فروشگاه نمونه",
    onSendClick: () -> Unit = {},
    onSendFromAppChange: (Boolean) -> Unit = {},
    isSmsSent: Boolean = false,
    isSendFromAppDisabled: Boolean = false,
    isDebt: Boolean = true,
    isSettled: Boolean = false,
    smsSettings: SmsSettings,
) {
// لیسنر فرستادن پیامک
    val mContext = LocalContext.current

    // Whether sending from the app is checked; shows the message preview
    val isSmsSentVisible = remember { mutableStateOf(false) }

    // Runs once when the section enters composition. Later changes to smsSettings are not re-read.
    // A true setting, while sending from the app is allowed, both hides the template editor in
    // the sheet and opens the preview here.
    LaunchedEffect(Unit) {
        val sendFromApp = !isSendFromAppDisabled && smsSettings.isSendFromAppEnabled(mContext)
        onSendFromAppChange(sendFromApp)
        isSmsSentVisible.value = sendFromApp
    }

    // Restarts whenever isSmsSent changes. When it turns true the preview closes locally, and the
    // parent's editor flag is cleared separately by the onSendClick wrapper in RemainingSmsSheet.
    LaunchedEffect(isSmsSent) {
        if (isSmsSent) isSmsSentVisible.value = false
    }
    // The card is laid out right to left, while the header row inside switches back to left to
    // right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        val currencyUnit = remember { mutableStateOf("تومان") }
        // The card takes the warn color once isSmsSent is true; otherwise it uses the surface
        // color at 60% alpha.
        Card(
            modifier = modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = if (isSmsSent) ColorsHolder.warn else ColorsHolder.surface.copy(
                    alpha = 0.6f
                )
            ),
        ) {

            Column(
                modifier = Modifier.padding(8.dp)
            ) {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Three header cases: not sent with app sending allowed shows the checkbox
                        // row; not sent with app sending disabled shows a spacer and keeps the
                        // preview closed; sent shows a confirmation line.
                        if (!isSmsSent) {
                            if (!isSendFromAppDisabled) {
                                // The whole row is toggleable with Role.Checkbox, so a tap
                                // anywhere on it toggles; the parent is told the new value before
                                // local state changes.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .toggleable(
                                            value = isSmsSentVisible.value,
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                            role = Role.Checkbox,
                                            onValueChange = {
                                                onSendFromAppChange(it)
                                                isSmsSentVisible.value = it
                                            }
                                        ),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // onCheckedChange is null, so the Checkbox does not handle
                                    // taps itself and only mirrors the state set by the
                                    // surrounding toggleable.
                                    Checkbox(checked = isSmsSentVisible.value, onCheckedChange = null)
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Text(
                                        text = "ارسال پیامک از سر شماره اپ",
                                        style = TypographyHolder.caption
                                    )
                                }
                            } else {
                                // Runs on every composition of this branch and keeps the preview
                                // closed without calling onSendFromAppChange.
                                isSmsSentVisible.value = false
                                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                                    Spacer(modifier = Modifier.height(28.dp))
                                }
                            }
                        } else {
                            // This 28 dp spacer gives the row the same height as the spacer in the
                            // disabled branch.
                            Spacer(modifier = Modifier.height(28.dp))
                            Text(
                                text = "پیامک اطلاع رسانی ارسال شد",
                                modifier = Modifier.fillMaxWidth(),
                                style = TypographyHolder.caption.copy(
                                    color = ColorsHolder.info,
                                    textAlign = TextAlign.End
                                )
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))

                // Message preview, shown while sending from the app is checked
                AnimatedVisibility(
                    visible = isSmsSentVisible.value,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    // Compose the SMS message
                    val messagePrefix = if (isDebt) {
                        " مبلغ بدهی شما به "
                    } else if (isSettled) {
                        " مانده حساب شما با "
                    } else {
                        " مبلغ طلب شما از "
                    }

                    // isDebt is tested first, so it picks the prefix even when isSettled is true,
                    // while isSettled alone decides between appending the amount and the settled
                    // word. For example, isDebt false and isSettled false give the third prefix
                    // followed by the amount. The text is only shown here; onSendClick takes no
                    // arguments, so it is never passed on.
                    val sentTemplate = buildString {

                        append("اپ")
                        append("\n")
                        append("\n")
                        append(customerName ?: "")
                        append(messagePrefix)
                        append(" ")
                        append(organizationName ?: "")
                        append(" ")
                        if (!isSettled) { append(amount) }

                        if (isSettled) { append(" تسویه ") }

                        append(" است ")
                        append("\n")
                        append("\u2935\uFE0F")
                        append(" ۱۰ گردش آخر در لینک زیر:")
                        append("\n")
                        append("https://app.example")

                    }


                    // The scrollable preview sits above the send button, which stays outside the
                    // scroll.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // weight(1f, fill = false) lets the scroll area shrink within the outer
                        // column's height so the send button below stays placed, without
                        // stretching the area when its content is short.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f, fill = false)
                                .verticalScroll(rememberScrollState())
                                .graphicsLayer(clip = false, renderEffect = null),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {

                            // پیش‌نمایش پیام
                            Text(
                                text = "نمونه پیامک ارسالی:",
                                style = TypographyHolder.caption.copy(color = ColorsHolder.hint)
                            )

                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(ColorsHolder.tint, RoundedCornerShape(8.dp))
                                    .padding(12.dp)
                            ) {
                                Spacer(modifier = Modifier.height(6.dp))
                                Text(
                                    text = sentTemplate,
                                    style = TypographyHolder.body.copy(color = ColorsHolder.text)
                                )
                            }

                            // A positive reminCount gives the warn background and the count; zero,
                            // a negative value or null gives the alert background and the recharge
                            // message. For example, 1200 shows the label and then "1200" followed
                            // by the unit text.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        if (reminCount != null && reminCount > 0) ColorsHolder.warn else ColorsHolder.alertBg,
                                        RoundedCornerShape(6.dp)
                                    )
                                    .padding(12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                if (reminCount != null && reminCount > 0) {
                                    Text(
                                        text = "اعتبار فعلی پنل پیامکی شما",
                                        style = TypographyHolder.body.copy(color = ColorsHolder.info)
                                    )
                                    val arg2 = reminCount.toString() + " پیامک"
                                    Text(
                                        text = arg2,
                                        style = TypographyHolder.body.copy(color = ColorsHolder.info)
                                    )
                                } else {
                                    Text(
                                        text = "اعتبار پیامکی شما به اتمام رسیده. برای ارسال پیامک، پنل پیامکی خود را شارژ کنید.",
                                        style = TypographyHolder.body.copy(color = ColorsHolder.info)
                                    )
                                }
                            }

                            // A null or empty phone number adds this alert box, and the same check
                            // hides the send button below.
                            if (phoneNumber.isNullOrEmpty()) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(ColorsHolder.alertBg, RoundedCornerShape(6.dp))
                                        .padding(12.dp)
                                ) {
                                    Text(
                                        text = "برای ارسال پیامک به مشتری، باید شماره تلفن همراهش را از تنظیمات فاکتورها وارد کنید",
                                        style = TypographyHolder.body.copy(color = ColorsHolder.alert)
                                    )
                                }
                            }
                        }

                        // The button needs both a non-empty phoneNumber and a positive reminCount,
                        // so a valid number with reminCount 0 shows no button. Its onClick only
                        // signals the parent and does not pass any text.
                        if (!phoneNumber.isNullOrEmpty() && reminCount != null && reminCount > 0) {
                            DebouncedButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = "ارسال پیامک",
                                onClick = { onSendClick() }
                            )
                        }
                    }
                }
            }
        }
    }
}
