/*
 * Shows a modal dialog that reports a save operation: while the status is Loading it shows a
 * spinner and a dotted, animated title, and on Success the spinner morphs into a one-shot Lottie
 * checkmark with a success heading and a result panel. LoadingStatusDialog drives these
 * status-based transitions and passes all transaction data unchanged to SuccessContent, which adds
 * the follow-up buttons and, when showPhone is set, SmsNotificationSection. That section lets the
 * user opt in to an SMS notice and previews the message built from amount, balance, currency,
 * transaction type and contact name. It also shows the remaining SMS credit, asks for a number
 * when no contact phone exists, and returns it through onSend. Sending progress and the sent state
 * come from the caller through smsSending and smsSent, so the section keeps only whether the form
 * is open and the typed number.
 */
package net.galrevo.booking.compose.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.DebouncedOutlinedButton
import net.galrevo.booking.compose.components.custom_textfield.PhoneTextField
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.item.convertToCommaNumber
import net.galrevo.booking.utilModule.general.isValidPhon
import unnamed.AccentTextColor
import unnamed.BodyTextStyle
import unnamed.CurrencyUnit
import unnamed.DialogBackgroundColor
import unnamed.LabelTextStyle
import unnamed.LoadStatus
import unnamed.LoadingTextStyle
import unnamed.MessagePreviewBackgroundColor
import unnamed.NoticeBackgroundColor
import unnamed.NoticeTextColor
import unnamed.PrimaryTextColor
import unnamed.SecondaryTextColor
import unnamed.StatusTextStyle
import unnamed.SuccessBackgroundColor
import unnamed.TitleTextStyle
import unnamed.MoneyUtils
import kotlin.math.abs

/**
 * Appends a growing run of dots to a label, cycling forever while the composable stays in the
 * composition.
 */
@Composable
fun DotsLoadingText(
    modifier: Modifier = Modifier,
    text: String = "",
    maxDots: Int = 3,
    periodMillis: Int = 400,
    textAlign: TextAlign = TextAlign.Center,
) {
    // Remembered so the dot count survives recomposition; it resets to empty only when this
    // composable leaves and re-enters the composition.
    var dotText by remember { mutableStateOf("") }

    // Keyed on Unit, so the loop starts once and is cancelled only when the composable leaves the
    // composition; changing the parameters later does not restart it.
    LaunchedEffect(key1 = Unit) {
        while (true) {
            // Traced with maxDots 3, the text goes ".", "..", "...", then back to "" at length 3,
            // so the cycle has maxDots + 1 visible steps.
            if (dotText.length < maxDots) {
                dotText += "."
            } else {
                dotText = ""
            }
            // The period is split across maxDots steps, not maxDots + 1; with the defaults each
            // step waits 400 / 3 = 133 ms, so a full cycle of four states takes about 532 ms.
            delay(periodMillis.toLong() / maxDots)
        }
    }


    // The space is always present, so an empty label still renders a leading space before the
    // dots.
    Text(
        text = "$text $dotText",
        modifier = modifier,
        style = LoadingTextStyle.copy(color = PrimaryTextColor, textAlign = textAlign)
    )
}

/**
 * The caller drives the whole dialog through status: Loading shows progress, and Success reveals
 * the result panel; every other argument is only forwarded to SuccessContent or
 * SmsNotificationSection.
 */
@Composable
fun LoadingStatusDialog(
    title: String = "لطفا منتظر بمانید",
    status: LoadStatus = LoadStatus.Loading,
    amount: String = "",
    balance: Long = 0L,
    count: Int? = null,
    contactPhone: String? = null,
    info: String? = null,
    onOther: () -> Unit = {},
    onSend: (phon: String?) -> Unit = {},
    onDismiss: () -> Unit = {},
    showOther: Boolean = true,
    showPhone: Boolean = true,
    currency: String = "",
    transactionType: String = "",
    smsSent: Boolean = false,
    smsSending: Boolean = false,
    contactName: String = "",
    successTitle: String = "تراکنش شما در فضای ابری دفتر من ثبت شد",
    successOther: String = "تراکنش جدید",
) {

    // Kept separate from status so AnimatedVisibility sees false on the first frame and true only
    // after the effect below runs, letting the panel animate in even when the dialog opens already
    // in Success.
    var sendSms by remember { mutableStateOf(false) }
    // جزئیات فقط در وضعیت موفق نمایش داده می‌شود
    LaunchedEffect(status) { sendSms = status == LoadStatus.Success }
    // Tapping outside never closes the dialog, but a back press still calls onDismiss through
    // onDismissRequest under the default dialog properties.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        )
    ) {

        // With the platform width disabled, the horizontal padding sets the dialog width, and
        // imePadding lifts the card above the keyboard because decorFitsSystemWindows is off.
        Box(
            Modifier
                .imePadding()
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .sizeIn(minWidth = 150.dp, minHeight = 150.dp)
                .background(DialogBackgroundColor, RoundedCornerShape(16.dp))
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The logo slot has a fixed 80 dp height, so the spinner-to-checkmark swap does
                // not shift the text below it.
                LogoMorphAnimation(
                    Modifier.height(80.dp), status = status
                )
                Spacer(Modifier.height(2.dp))


                // The new label fades in after a 200 ms delay while the old one fades out over 250
                // ms, so the two barely overlap; the else branch shows the success label for every
                // status other than Loading.
                AnimatedContent(
                    targetState = status,
                    transitionSpec = {
                        fadeIn(tween(250, delayMillis = 200)) togetherWith fadeOut(tween(250))
                    }
                ) { s ->
                    if (s == LoadStatus.Loading) DotsLoadingText(
                        text = title,
                    )
                    else Text(
                        "ثبت موفق!",
                        style = StatusTextStyle.copy(color = Color(0xFF2E7D32), textAlign = TextAlign.Center)
                    )
                }
                Spacer(Modifier.height(8.dp))
                // Only fades and slides in; with no exit given, the default exit runs when status
                // leaves Success.
                AnimatedVisibility(
                    visible = sendSms,
                    enter = fadeIn(animationSpec = tween(250)) + slideInVertically(animationSpec = tween(300)) { it / 6 })
                {

                    // Receives the same transaction values the dialog got, plus the same
                    // onDismiss, so its return button and the dialog's back press have the same
                    // effect.
                    SuccessContent(
                        amount = amount,
                        balance = balance,
                        contactPhone = contactPhone,
                        count = count,
                        onDismiss = onDismiss,
                        onOther = onOther,
                        currency = currency,
                        info = info,
                        transactionType = transactionType,
                        onSend = onSend,
                        smsSent = smsSent,
                        smsSending = smsSending,
                        showOther = showOther,
                        showPhone = showPhone,
                        contactName = contactName,
                        successTitle = successTitle,
                        successOther = successOther,
                    )
                }
            }
        }
    }
}

/**
 * Stacks the spinner and the success animation in one centered Box so they overlap while one
 * shrinks out and the other grows in.
 */
@Composable
fun LogoMorphAnimation(
    modifier: Modifier = Modifier, status: LoadStatus
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Spinner visibility depends only on Loading, so if the status is neither Loading nor
        // Success, both views are hidden.
        val isYek = status == LoadStatus.Loading
        // The spinner shrinks to 40% over 250 ms while fading in 200 ms, so it has faded out
        // before the shrink finishes.
        AnimatedVisibility(
            visible = isYek, exit = scaleOut(
                tween(250), targetScale = 0.4f
            ) + fadeOut(tween(200))
        ) {
            CircularProgressIndicator()
        }


        // Grows from 40% over 350 ms, matching the spinner's exit scale so the swap reads as one
        // shape changing size.
        AnimatedVisibility(
            visible = status == LoadStatus.Success, enter = scaleIn(
                tween(350, easing = FastOutSlowInEasing), initialScale = 0.4f
            ) + fadeIn(tween(200))
        ) {
            val size = 80.dp
            // The play flag is true whenever this block is visible; if status leaves Success it
            // turns false and the animation pauses during the exit.
            SuccessLottie(
                Modifier.size(size),
                status == LoadStatus.Success,
            )
        }
    }
}

/**
 * Plays the checkmark once at 1.5x speed whenever play is true; it draws nothing until the raw
 * resource has finished loading, because composition is null until then.
 */
@Composable
fun SuccessLottie(
    modifier: Modifier = Modifier,
    play: Boolean,
) {
    // لودِ جیسون از res/raw
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.anim_cloud_checkmark)
    )

    // کنترل پخش بدون تکرار
    val state = animateLottieCompositionAsState(
        composition = composition,
        isPlaying = play,
        speed = 1.5f,
        iterations = 1,                 // فقط یک‌بار پخش می‌شود
    )

    // Progress is passed as a lambda, so each animation frame is read only when drawing, without
    // recomposing this function.
    LottieAnimation(
        composition = composition,
        progress = { state.value },
        modifier = modifier,
    )
}

/**
 * Lays out the success heading, the optional SMS section and the action buttons in one full-width
 * column.
 */
@Composable
private fun SuccessContent(
    amount: String,
    balance: Long,
    contactPhone: String?,
    count: Int?,
    onDismiss: () -> Unit = {},
    onOther: () -> Unit = {},
    currency: String,
    info: String?,
    transactionType: String,
    onSend: (phon: String?) -> Unit,
    smsSent: Boolean,
    smsSending: Boolean,
    showOther: Boolean,
    showPhone: Boolean,
    contactName: String = "",
    successTitle: String,
    successOther: String,
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            successTitle,
            style = TitleTextStyle.copy(color = Color(0xFF2E7D32), textAlign = TextAlign.Center)
        )
        Spacer(Modifier.height(8.dp))
        if (showPhone) {
            // A weight with fill false lets the SMS section shrink when the column is
            // height-bounded, so the buttons below stay on screen.
            SmsNotificationSection(
                modifier = Modifier.weight(1f, fill = false),
                amount = amount,
                balance = balance,
                contactPhone = contactPhone,
                count = count,
                currency = currency,
                info = info,
                transactionType = transactionType,
                onSend = onSend,
                smsSent = smsSent,
                smsSending = smsSending,
                contactName = contactName,
            )
        }
        Spacer(Modifier.height(24.dp))
        // The row has its own dialog-coloured background so the buttons stay opaque over any
        // content drawn beneath them.
        Row(
            Modifier
                .fillMaxWidth()
                .background(DialogBackgroundColor)
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each button takes weight 1, so hiding the other button makes the return button fill
            // the whole row.
            if (showOther) {
                DebouncedOutlinedButton(
                    modifier = Modifier.weight(1f), text = successOther, fontSize = 14.sp, onClick = {
                        onOther()
                    })
            }
            DebouncedOutlinedButton(
                modifier = Modifier.weight(1f), text = "بازگشت", fontSize = 14.sp, onClick = {
                    onDismiss()
                })
        }
    }
}


/**
 * Holds two local states, whether the form is open and the typed phone number; everything else,
 * including send progress and credit count, comes from the caller on each recomposition.
 */
@Composable
fun SmsNotificationSection(
    modifier: Modifier = Modifier,
    amount: String,
    balance: Long,
    contactPhone: String?,
    count: Int?,
    currency: String?,
    info: String?,
    transactionType: String?,
    onSend: (phon: String?) -> Unit,
    smsSent: Boolean,
    smsSending: Boolean,
    contactName: String?,
) {
    // The whole card is laid out right-to-left, and the header below switches back to
    // left-to-right to order its own row.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        var showPhon by remember { mutableStateOf(false) }
        // Declared outside the animated block, so a typed number survives closing and reopening
        // the form.
        var phon by remember { mutableStateOf("") }

        // The card background switches to the success colour as soon as the caller reports
        // smsSent.
        Card(
            modifier = modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = if (smsSent) SuccessBackgroundColor else Color.White)
        ) {
            Column(Modifier.padding(8.dp)) {

                // هدر
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    Spacer(Modifier.height(4.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The header has three states: the opt-in checkbox when nothing is sent or
                        // sending, a spinner while smsSending is true, and a sent notice once
                        // smsSent is true.
                        if (!smsSent) {
                            if (!smsSending) {
                                // The whole row is the toggle target with the Checkbox role; the
                                // Checkbox itself gets a null callback so a tap is not handled
                                // twice, and the ripple is suppressed.
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .toggleable(
                                            value = showPhon,
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                            role = Role.Checkbox,
                                            onValueChange = { checked -> showPhon = checked }
                                        ),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Checkbox(checked = showPhon, onCheckedChange = null)
                                    Spacer(Modifier.width(8.dp))
                                    Text("ارسال پیامک اطلاع رسانی", style = LabelTextStyle)
                                }
                            } else {
                                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                                    CircularProgressIndicator()
                                }
                            }
                        } else {
                            // The 28 dp spacer keeps the header roughly as tall as the checkbox
                            // row it replaces.
                            Spacer(Modifier.height(28.dp))
                            Text(
                                "پیامک اطلاع رسانی ارسال شد",
                                modifier = Modifier.fillMaxWidth(),
                                style = LabelTextStyle.copy(color = AccentTextColor, textAlign = TextAlign.End)
                            )
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))

                // Opens with a fade but closes instantly, so the form disappears at once when the
                // user sends or unticks the box.
                AnimatedVisibility(visible = showPhon, enter = fadeIn(), exit = ExitTransition.None) {
                    Column(
                        Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // A weight with fill false plus vertical scrolling lets the preview and
                        // notices scroll inside limited height while the send button below stays
                        // visible.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .weight(1f, fill = false)
                                .verticalScroll(rememberScrollState())
                                .graphicsLayer(renderEffect = null),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            Text("نمونه پیامک ارسالی:", style = LabelTextStyle.copy(color = SecondaryTextColor))
                            // پیش‌نمایش متن پیامک
                            Column(
                                Modifier
                                    .fillMaxWidth()
                                    .background(MessagePreviewBackgroundColor, RoundedCornerShape(8.dp))
                                    .padding(12.dp)
                            ) {
                                Text("دفتر من", style = LabelTextStyle.copy(color = PrimaryTextColor))
                                Spacer(Modifier.height(6.dp))
                                // A zero or negative balance takes the second label; only a
                                // strictly positive balance takes the first.
                                val balanceSide = if (balance > 0L) "طلبکار" else "بدهکار"
                                // A non-numeric amount falls back to 0, and the sign is dropped,
                                // so "-15000" and "15000" both preview as 15000.
                                val amountText = convertToCommaNumber(abs(amount.toLongOrNull() ?: 0L))
                                // The balance is treated as rials and converted to tomans only
                                // when the currency text equals the toman label; for any other
                                // currency text, rial is passed as both source and target.
                                val balanceText = convertToCommaNumber(
                                    MoneyUtils.convertCurrency(
                                        abs(balance),
                                        CurrencyUnit.RIAL,
                                        if (currency == "تومان") CurrencyUnit.TOMAN else CurrencyUnit.RIAL
                                    )
                                )
                                // Only the exact value "PAID" selects the received wording; any
                                // other type, including an empty one, uses the given wording.
                                val action =
                                    if (transactionType == "PAID") "از $contactName گرفتید" else "به $contactName دادید"
                                Text(
                                    "$amountText $currency $action.\nمانده: $balanceText $currency $balanceSide\n\n\u2935\ufe0f ۱۰ گردش آخر در لینک زیر:",
                                    style = BodyTextStyle.copy(color = PrimaryTextColor)
                                )
                                Spacer(Modifier.height(4.dp))
                                Text("https://ledger.example", style = BodyTextStyle.copy(color = PrimaryTextColor))
                            }
                            // A null count and a count of zero or less are both treated as no
                            // credit, switching the row to the notice colour and the out-of-credit
                            // message.
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .background(
                                        if (count != null && count > 0) SuccessBackgroundColor else NoticeBackgroundColor,
                                        RoundedCornerShape(6.dp)
                                    )
                                    .padding(12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                if (count != null && count > 0) {
                                    Text(
                                        "اعتبار فعلی پنل پیامکی شما",
                                        style = BodyTextStyle.copy(color = AccentTextColor)
                                    )
                                    Text("$count پیامک", style = BodyTextStyle.copy(color = AccentTextColor))
                                } else {
                                    Text(
                                        "اعتبار پیامکی شما به اتمام رسیده. برای ارسال پیامک، پنل پیامکی خود را شارژ کنید.",
                                        style = BodyTextStyle.copy(color = AccentTextColor)
                                    )
                                }
                            }
                            // The notice and phone field appear only when the contact has no
                            // stored number; otherwise the stored number is used and nothing is
                            // asked.
                            if (contactPhone.isNullOrEmpty()) {
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .background(NoticeBackgroundColor, RoundedCornerShape(6.dp))
                                        .padding(12.dp)
                                ) {
                                    Text(
                                        "برای ارسال پیامک، موبایل طرف\u200cحساب را وارد کنید",
                                        style = BodyTextStyle.copy(color = NoticeTextColor)
                                    )
                                }
                                // The clear callback does nothing, so the field is emptied only by
                                // editing its text.
                                PhoneTextField(
                                    modifier = Modifier.padding(bottom = 12.dp),
                                    text = phon,
                                    onClear = {},
                                    onValueChange = {
                                        phon = it
                                    })
                            }
                        }
                        // The button needs both a usable number, either stored or typed and
                        // accepted by isValidPhon, and a positive credit count; with zero credit
                        // it stays hidden even if a number is valid.
                        if ((!contactPhone.isNullOrEmpty() || phon.isValidPhon()) && count != null && count > 0) {
                            // onSend receives the typed number only when no stored phone exists,
                            // and null otherwise; the form then closes, while the sending spinner
                            // depends on the caller updating smsSending.
                            DebouncedButton(
                                modifier = Modifier.fillMaxWidth(), text = "ارسال پیامک", onClick = {
                                    onSend(
                                        if (contactPhone.isNullOrEmpty()) phon else null,
                                    )
                                    showPhon = false
                                })
                        }
                    }
                }
            }
        }
    }
}
