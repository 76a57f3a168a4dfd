package net.galrevo.booking.compose.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.DebouncedOutlinedButton
import net.galrevo.booking.compose.components.custom_textfield.DefaultOutLinedTextField
import net.galrevo.booking.compose.components.custom_textfield.PhoneTextField
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.BodyStyle
import unnamed.ButtonTextStyle
import unnamed.CaptionStyle
import unnamed.EmphasisText
import unnamed.HeadlineStyle
import unnamed.InvoiceFormData
import unnamed.LabelStyle
import unnamed.LoadStatus
import unnamed.ObjectsUtil
import unnamed.PaymentType
import unnamed.PreviewBackground
import unnamed.PreviewText
import unnamed.SecondaryText
import unnamed.SuccessBackground
import unnamed.SurfaceColor
import unnamed.TitleStyle
import unnamed.WarningBackground
import unnamed.WarningText

/**
 * Overlay for saving a transaction: shows a loading message until status leaves
 * LoadStatus.Loading, then a success headline with the SMS and PDF sections below it. Every
 * callback and value is passed straight through to SuccessContent; this function keeps no state
 * beyond showContent.
 */
@Composable
fun InvoiceLoadingStatusDialog(
    loadingMessage: String = "لطفا منتظر بمانید",
    status: LoadStatus = LoadStatus.Loading,
    amount: String = "",
    balance: Long = 0L,
    smsCredit: Int? = null,
    customerPhone: String? = null,
    reference: String? = null,
    customerName: String = "",
    onNewInvoice: () -> Unit = {},
    onGeneratePdf: (String, String, String) -> Unit = { _, _, _ -> },
    onSendSms: (String?) -> Unit = {},
    onDismiss: () -> Unit = {},
    showNewInvoice: Boolean = true,
    transactionType: String = "",
    paymentType: PaymentType = PaymentType.Credit,
    formData: InvoiceFormData = InvoiceFormData(),
    onSaveBankInfo: (String, String, String) -> Unit = { _, _, _ -> },
    onIncludeCardChange: (Boolean) -> Unit = {},
    onDescriptionChange: (String) -> Unit = {},
    description: String = "",
) {
    // The success sections stay hidden while status is Loading. The flag is set from an effect
    // keyed on status, so it follows status in both directions: going back to Loading hides the
    // sections again.
    var showContent by remember { mutableStateOf(false) }
    LaunchedEffect(status) {
        showContent = status != LoadStatus.Loading
    }

    // Tapping outside does not close the dialog, but back press still calls onDismiss. The
    // platform default width is turned off so the Box padding alone sets the width. With
    // decorFitsSystemWindows false the window does not resize for the keyboard, so imePadding on
    // the Box has to make room for it.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // imePadding comes first so the keyboard inset is taken out before the margins and the
        // card background. The 150dp minimum keeps the loading state, which is only the logo and
        // one line of text, from shrinking into a tiny box.
        Box(
            modifier = Modifier
                .imePadding()
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .sizeIn(minWidth = 150.dp, minHeight = 150.dp)
                .background(SurfaceColor, RoundedCornerShape(16.dp))
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                LogoMorphAnimation(Modifier.height(80.dp), status)
                Spacer(Modifier.height(2.dp))
                // The incoming text fades in only after a 200ms delay, while the outgoing one
                // fades out over 250ms. The two overlap for just the last 50ms.
                AnimatedContent(
                    targetState = status,
                    transitionSpec = {
                        fadeIn(animationSpec = tween(250, delayMillis = 200)) togetherWith
                            fadeOut(animationSpec = tween(250))
                    }
                ) { targetStatus ->
                    if (targetStatus == LoadStatus.Loading) {
                        DotsLoadingText(text = loadingMessage)
                    } else {
                        Text(
                            text = "ثبت موفق!",
                            style = HeadlineStyle.copy(
                                color = Color(0xFF2E7D32),
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
                Spacer(Modifier.height(8.dp))
                // The content slides up from one sixth of its own height. For example, 600px of
                // content starts 100px below its final place.
                AnimatedVisibility(
                    visible = showContent,
                    enter = fadeIn(animationSpec = tween(250)) +
                        slideInVertically(animationSpec = tween(300), initialOffsetY = { it / 6 })
                ) {
                    SuccessContent(
                        amount = amount,
                        balance = balance,
                        customerPhone = customerPhone,
                        smsCredit = smsCredit,
                        onBack = onDismiss,
                        onNewInvoice = onNewInvoice,
                        reference = reference,
                        transactionType = transactionType,
                        onSendSms = onSendSms,
                        formData = formData,
                        showNewInvoice = showNewInvoice,
                        onGeneratePdf = onGeneratePdf,
                        onSaveBankInfo = onSaveBankInfo,
                        onIncludeCardChange = onIncludeCardChange,
                        onDescriptionChange = onDescriptionChange,
                        description = description,
                        paymentType = paymentType,
                        customerName = customerName
                    )
                }
            }
        }
    }
}

/**
 * Card with an opt-in SMS notice. It shows a preview of the message, the remaining SMS credit, and
 * a phone field when no customer phone is known. onSendSms receives null to mean the stored
 * customerPhone, or else the number typed here.
 */
@Composable
fun InvoiceSmsNotificationSection(
    modifier: Modifier = Modifier,
    amount: String,
    balance: Long,
    customerPhone: String?,
    smsCredit: Int?,
    reference: String?,
    transactionType: String?,
    onSendSms: (String?) -> Unit,
    formData: InvoiceFormData,
    isChecked: Boolean,
    customerName: String = "",
    paymentType: PaymentType,
    onCheckedChange: (Boolean) -> Unit
) {
    // The card runs right-to-left. The header row below is switched to left-to-right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // A typed number lives only while this section is in composition and starts empty each
        // time.
        var phoneInput by remember { mutableStateOf("") }
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        Card(
            modifier = modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = if (formData.isSmsSent) SuccessBackground else Color.White
            )
        ) {
            Column(Modifier.padding(8.dp)) {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Header priority: once sent, only the confirmation shows. While sending,
                        // only a spinner shows. Otherwise the tappable checkbox row shows.
                        if (!formData.isSmsSent) {
                            if (!formData.isSmsLoading) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .toggleable(
                                            value = isChecked,
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                            role = Role.Checkbox,
                                            onValueChange = { onCheckedChange(it) }
                                        ),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The Checkbox has no handler of its own. The whole row is
                                    // toggleable with Role.Checkbox, so a tap anywhere on the row
                                    // toggles it and it reads as one control.
                                    Checkbox(checked = isChecked, onCheckedChange = null)
                                    Spacer(Modifier.width(8.dp))
                                    Text(text = "ارسال پیامک اطلاع رسانی", style = BodyStyle)
                                }
                            } else {
                                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                                    CircularProgressIndicator()
                                }
                            }
                        } else {
                            // Gives the sent-state row a minimum height of 28dp, since that row
                            // has no checkbox.
                            Spacer(Modifier.height(28.dp))
                            Text(
                                text = "پیامک اطلاع رسانی ارسال شد",
                                modifier = Modifier.fillMaxWidth(),
                                style = BodyStyle.copy(color = EmphasisText, textAlign = TextAlign.End)
                            )
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))
                // Expands with a fade but collapses at once, because the exit is None.
                AnimatedVisibility(
                    visible = isChecked,
                    enter = fadeIn(),
                    exit = ExitTransition.None
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            Text(
                                text = "نمونه پیامک ارسالی:",
                                style = LabelStyle.copy(color = SecondaryText)
                            )
                            Column(
                                Modifier
                                    .fillMaxWidth()
                                    .background(PreviewBackground, RoundedCornerShape(8.dp))
                                    .padding(12.dp)
                            ) {
                                Text(text = "دفترک", style = LabelStyle.copy(color = PreviewText))
                                Spacer(Modifier.height(6.dp))
                                // Only a balance above zero gets the first label. Zero and
                                // negative balances both get the second.
                                val balanceStatus = if (balance > 0L) "طلبکار" else "بدهکار"
                                val balanceText = CurrencyHelp.toBookCurrencyDelimited(balance)
                                val paymentLabel = if (paymentType == PaymentType.Credit) "نسیه" else "نقدی"
                                // Only the exact value "SALE" picks the first wording. Any other
                                // value, including null, picks the second.
                                val header = if (transactionType == "SALE") {
                                    "خرید $paymentLabel از $customerName"
                                } else {
                                    "فروش $paymentLabel به $customerName"
                                }
                                val currencySymbol = CurrencyHelp.bookCurrencySymbol
                                // This preview is built here from amount, balance, paymentType and
                                // customerName. The amount string is shown as given, while the
                                // balance goes through CurrencyHelp for grouping.
                                Text(
                                    text = "$header\n$amount $currencySymbol .\nمانده: $balanceText $currencySymbol $balanceStatus\n\n\u2935\ufe0f ۱۰ گردش آخر در لینک زیر:",
                                    style = CaptionStyle.copy(color = PreviewText)
                                )
                                Spacer(Modifier.height(4.dp))
                                Text(
                                    text = "https://ledger.example",
                                    style = CaptionStyle.copy(color = PreviewText)
                                )
                            }
                            // Credit counts only when it is non-null and above zero. Null or zero
                            // gives the warning colour and text, and it also hides the send button
                            // below.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        if (smsCredit != null && smsCredit > 0) SuccessBackground else WarningBackground,
                                        RoundedCornerShape(6.dp)
                                    )
                                    .padding(12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                if (smsCredit != null && smsCredit > 0) {
                                    Text(
                                        text = "اعتبار فعلی پنل پیامکی شما",
                                        style = CaptionStyle.copy(color = EmphasisText)
                                    )
                                    Text(
                                        text = "$smsCredit پیامک",
                                        style = CaptionStyle.copy(color = EmphasisText)
                                    )
                                } else {
                                    Text(
                                        text = "اعتبار پیامکی شما به اتمام رسیده. برای ارسال پیامک، پنل پیامکی خود را شارژ کنید.",
                                        style = CaptionStyle.copy(color = EmphasisText)
                                    )
                                }
                            }
                            // The phone field appears only when the customer has no stored number.
                            // A stored number, even a short one, is used as is.
                            if (customerPhone.isNullOrEmpty()) {
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .background(WarningBackground, RoundedCornerShape(6.dp))
                                        .padding(12.dp)
                                ) {
                                    Text(
                                        text = "برای ارسال پیامک، موبایل طرف\u200cحساب را وارد کنید",
                                        style = CaptionStyle.copy(color = WarningText)
                                    )
                                }
                                PhoneTextField(
                                    modifier = Modifier.padding(bottom = 12.dp),
                                    value = phoneInput,
                                    onDone = {},
                                    onValueChange = { phoneInput = it }
                                )
                            }
                        }
                        // A typed number must be a full mobile number (11 digits starting with 09)
                        val canSend = !customerPhone.isNullOrEmpty() ||
                            (phoneInput.length == 11 && phoneInput.startsWith("09"))
                        // Keyed on canSend, so this runs only when canSend becomes true, not on
                        // every keystroke. It scrolls the send button into view inside the
                        // dialog's scrolling column.
                        LaunchedEffect(canSend) {
                            if (canSend) {
                                bringIntoViewRequester.bringIntoView()
                            }
                        }
                        // Sending needs both a usable number and positive credit.
                        if (canSend && smsCredit != null && smsCredit > 0) {
                            DebouncedButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .bringIntoViewRequester(bringIntoViewRequester),
                                text = "ارسال پیامک",
                                onClick = {
                                    onSendSms(if (!customerPhone.isNullOrEmpty()) null else phoneInput)
                                    onCheckedChange(false)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Card that produces the invoice PDF. Before a file exists, it shows a checkbox that expands
 * optional bank details and a description. After formData.pdfFile is set, it shows view and share
 * buttons instead.
 */
@Composable
fun PdfGeneratorSection(
    modifier: Modifier = Modifier,
    amount: String,
    balance: Long,
    customerPhone: String?,
    smsCredit: Int?,
    reference: String?,
    transactionType: String?,
    onGeneratePdf: (String, String, String) -> Unit = { _, _, _ -> },
    formData: InvoiceFormData,
    isChecked: Boolean,
    onIncludeCardChange: (Boolean) -> Unit = {},
    onSaveBankInfo: (String, String, String) -> Unit = { _, _, _ -> },
    onDescriptionChange: (String) -> Unit = {},
    description: String,
    onCheckedChange: (Boolean) -> Unit
) {
    // includeCard starts false each time the section enters composition. The caller only hears
    // about changes through onIncludeCardChange.
    var includeCard by remember { mutableStateOf(false) }
    // Requires the host to be a FragmentActivity. Any other activity throws here.
    val activity = LocalActivity.current as FragmentActivity
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Card(
            modifier = modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = if (formData.isPdfReady) SuccessBackground else Color.White
            )
        ) {
            Column(Modifier.padding(8.dp)) {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null pdfFile means no invoice exists yet. The generate button further
                        // down uses the same test.
                        if (formData.pdfFile == null) {
                            if (!formData.isPdfLoading) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .toggleable(
                                            value = isChecked,
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                            role = Role.Checkbox,
                                            onValueChange = { onCheckedChange(it) }
                                        ),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Checkbox(checked = isChecked, onCheckedChange = null)
                                    Spacer(Modifier.width(8.dp))
                                    Text(text = "صدور فاکتور", style = BodyStyle)
                                }
                            } else {
                                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                                    CircularProgressIndicator()
                                }
                            }
                        } else {
                            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                                Text(
                                    text = "فاکتور با موفقیت ایجاد شد",
                                    modifier = Modifier.fillMaxWidth(),
                                    style = BodyStyle.copy(color = EmphasisText, textAlign = TextAlign.End)
                                )
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                                ) {
                                    // These buttons exist only in the branch where pdfFile is
                                    // non-null.
                                    DebouncedOutlinedButton(
                                        modifier = Modifier.weight(1f),
                                        text = "مشاهده و ذخیره",
                                        fontSize = 12.sp,
                                        onClick = {
                                            ObjectsUtil.openPdf(activity, formData.pdfFile.absolutePath)
                                        }
                                    )
                                    DebouncedButton(
                                        modifier = Modifier.weight(1f),
                                        text = "اشتراک گذاری",
                                        textStyle = ButtonTextStyle.copy(color = Color.White),
                                        onClick = {
                                            ObjectsUtil.sharePdf(activity, formData.pdfFile.absolutePath)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                // Draws a divider while the details are expanded, and a plain gap otherwise.
                if (isChecked) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
                        thickness = 1.dp,
                        color = SurfaceColor
                    )
                } else {
                    Spacer(Modifier.height(8.dp))
                }
                // These are seeded from formData only on first composition, because remember has
                // no key. A later formData change does not overwrite what the user typed. They are
                // kept outside AnimatedVisibility, so collapsing the section keeps the values.
                var cardNumber by remember { mutableStateOf(formData.cardNumber) }
                var cardNumberError by remember { mutableStateOf(false) }
                var accountName by remember { mutableStateOf(formData.cardOwner) }
                var accountNameError by remember { mutableStateOf(false) }
                var sheba by remember { mutableStateOf(formData.iban) }
                var shebaError by remember { mutableStateOf(false) }
                AnimatedVisibility(
                    visible = isChecked,
                    enter = fadeIn(),
                    exit = ExitTransition.None
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // The whole row toggles the switch with Role.Switch. The Switch itself
                            // has no handler.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .toggleable(
                                        value = includeCard,
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        role = Role.Switch,
                                        onValueChange = {
                                            includeCard = it
                                            onIncludeCardChange(it)
                                        }
                                    ),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "درج شماره کارت در فاکتور",
                                    modifier = Modifier.padding(horizontal = 8.dp),
                                    style = LabelStyle
                                )
                                Spacer(Modifier.width(8.dp))
                                Switch(
                                    checked = includeCard,
                                    onCheckedChange = null,
                                    modifier = Modifier.scale(0.7f, 0.7f)
                                )
                            }
                            AnimatedVisibility(
                                visible = includeCard,
                                enter = fadeIn(),
                                exit = ExitTransition.None
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f, fill = false),
                                    verticalArrangement = Arrangement.spacedBy(12.dp)
                                ) {
                                    // The stored sheba keeps its IR prefix; the field only edits the digits
                                    val shebaDigits = (sheba ?: "").removePrefix("IR")
                                    // Limited to 16 digits. Each edit clears this field's error.
                                    // Reaching all 16 digits also clears the sheba error, because
                                    // a full card number alone is enough.
                                    DefaultOutLinedTextField(
                                        value = cardNumber ?: "",
                                        label = "شماره کارت 16 رقمی",
                                        maxLength = 16,
                                        textDirection = TextDirection.Ltr,
                                        maxLines = 1,
                                        isLtr = true,
                                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                                        isError = cardNumberError,
                                        onValueChange = {
                                            cardNumber = it
                                            cardNumberError = false
                                            if (it.length == 16) {
                                                shebaError = false
                                            }
                                        }
                                    )
                                    DefaultOutLinedTextField(
                                        value = accountName ?: "",
                                        label = "نام صاحب حساب",
                                        maxLength = 30,
                                        maxLines = 1,
                                        isRtl = true,
                                        isError = accountNameError,
                                        onValueChange = {
                                            accountName = it
                                            accountNameError = false
                                        }
                                    )
                                    // Only the 24 digits after the prefix are edited. Each edit
                                    // stores them with "IR" in front, so typing "12" stores
                                    // "IR12", and a complete value is 26 characters. Reaching 24
                                    // digits clears the card error, because a full sheba alone is
                                    // enough.
                                    DefaultOutLinedTextField(
                                        value = shebaDigits,
                                        label = "شماره شبا",
                                        maxLength = 24,
                                        textDirection = TextDirection.Ltr,
                                        maxLines = 2,
                                        prefix = { Text("IR") },
                                        isLtr = true,
                                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                                        isError = shebaError,
                                        fontSize = 12,
                                        letterSpacing = (-0.5).sp,
                                        onValueChange = {
                                            sheba = "IR$it"
                                            shebaError = false
                                            if (it.length == 24) {
                                                cardNumberError = false
                                            }
                                        }
                                    )
                                }
                            }
                            // Unlike the bank fields, the description is owned by the caller,
                            // which supplies the value and receives the changes.
                            DefaultOutLinedTextField(
                                value = description,
                                label = "توضیحات",
                                placeholder = "از خرید شما متشکریم!",
                                maxLength = 256,
                                maxLines = 1,
                                isRtl = true,
                                onValueChange = { onDescriptionChange(it) }
                            )
                        }
                        // Offered only until a PDF file exists.
                        if (formData.pdfFile == null) {
                            DebouncedButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = "صدور و ارسال فاکتور",
                                onClick = {
                                    if (includeCard) {
                                        // Either a full card number or a full sheba is required
                                        val cardInvalid = cardNumber.isNullOrEmpty() ||
                                            (cardNumber ?: "").length != 16
                                        // A bare "IR" counts as empty. Only a length of exactly
                                        // 26, that is "IR" plus 24 digits, is valid.
                                        val shebaInvalid = sheba.isNullOrEmpty() || sheba == "IR" ||
                                            (sheba ?: "").length != 26
                                        // Both missing or both wrong: mark both. Otherwise, flag
                                        // only a field that was partly filled in. For example, a
                                        // full sheba with an empty card passes, but a full sheba
                                        // with a 10-digit card is blocked.
                                        if (cardInvalid && shebaInvalid) {
                                            cardNumberError = true
                                            shebaError = true
                                        } else {
                                            if (cardInvalid && !cardNumber.isNullOrEmpty()) {
                                                cardNumberError = true
                                            }
                                            if (shebaInvalid && !sheba.isNullOrEmpty() && sheba != "IR") {
                                                shebaError = true
                                            }
                                        }
                                        // This still checks the length, because a value seeded
                                        // from formData does not pass through the field's
                                        // 30-character limit.
                                        if (accountName.isNullOrEmpty() || (accountName ?: "").length > 30) {
                                            accountNameError = true
                                        }
                                        // The error states are read right after being written in
                                        // this click. An error left from an earlier click also
                                        // blocks until its field is edited.
                                        if (!accountNameError && !cardNumberError && !shebaError) {
                                            // A bare prefix or a blank sheba is sent as an empty
                                            // string.
                                            val shebaValue = if (sheba == "IR" || sheba.isNullOrBlank()) "" else sheba ?: ""
                                            // The bank info is saved first, then the PDF is
                                            // requested with the same three values. Unchecking
                                            // afterwards collapses the section.
                                            onSaveBankInfo(cardNumber ?: "", accountName ?: "", shebaValue)
                                            onGeneratePdf(cardNumber ?: "", accountName ?: "", shebaValue)
                                            onCheckedChange(false)
                                        }
                                    } else {
                                        // Without card details, the PDF is requested with three
                                        // empty strings.
                                        onGeneratePdf("", "", "")
                                        onCheckedChange(false)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Body shown after a successful save: a scrolling area with the SMS and PDF sections, and a fixed
 * bottom row of buttons. onBack is the dialog's onDismiss.
 */
@Composable
private fun SuccessContent(
    amount: String,
    balance: Long,
    customerPhone: String?,
    smsCredit: Int?,
    onBack: () -> Unit = {},
    onNewInvoice: () -> Unit = {},
    reference: String?,
    transactionType: String,
    onSendSms: (String?) -> Unit,
    formData: InvoiceFormData,
    showNewInvoice: Boolean,
    onGeneratePdf: (String, String, String) -> Unit = { _, _, _ -> },
    onSaveBankInfo: (String, String, String) -> Unit = { _, _, _ -> },
    onIncludeCardChange: (Boolean) -> Unit = {},
    onDescriptionChange: (String) -> Unit = {},
    description: String,
    paymentType: PaymentType,
    customerName: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight without fill lets this area shrink and scroll when content is tall, so the bottom
        // buttons stay visible. Short content is not stretched.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "تراکنش شما در فضای ابری دفترک ثبت شد",
                style = TitleStyle.copy(color = Color(0xFF2E7D32), textAlign = TextAlign.Center)
            )
            Spacer(Modifier.height(16.dp))
            // At most one of the two sections is expanded at a time. Checking one clears the other
            // before setting itself.
            var isSmsChecked by remember { mutableStateOf(false) }
            var isPdfChecked by remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            InvoiceSmsNotificationSection(
                modifier = Modifier.fillMaxWidth(),
                amount = amount,
                balance = balance,
                customerPhone = customerPhone,
                smsCredit = smsCredit,
                reference = reference,
                transactionType = transactionType,
                onSendSms = onSendSms,
                formData = formData,
                isChecked = isSmsChecked,
                customerName = customerName,
                paymentType = paymentType,
                onCheckedChange = { checked ->
                    scope.launch {
                        if (checked) {
                            isPdfChecked = false
                        }
                        isSmsChecked = checked
                    }
                }
            )
            Spacer(Modifier.height(8.dp))
            PdfGeneratorSection(
                modifier = Modifier.fillMaxWidth(),
                amount = amount,
                balance = balance,
                customerPhone = customerPhone,
                smsCredit = smsCredit,
                reference = reference,
                transactionType = transactionType,
                onGeneratePdf = onGeneratePdf,
                formData = formData,
                isChecked = isPdfChecked,
                onIncludeCardChange = onIncludeCardChange,
                onSaveBankInfo = onSaveBankInfo,
                onDescriptionChange = onDescriptionChange,
                description = description,
                onCheckedChange = { checked ->
                    scope.launch {
                        if (checked) {
                            isSmsChecked = false
                        }
                        isPdfChecked = checked
                    }
                }
            )
        }
        Spacer(Modifier.height(16.dp))
        HorizontalDivider(color = Color.LightGray.copy(alpha = 0.3f))
        // The back button is always present. The new-invoice button appears only when
        // showNewInvoice is true, and then the two share the width equally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(SurfaceColor)
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (showNewInvoice) {
                DebouncedOutlinedButton(
                    modifier = Modifier.weight(1f),
                    text = "فاکتور جدید",
                    fontSize = 14.sp,
                    onClick = { onNewInvoice() }
                )
            }
            DebouncedOutlinedButton(
                modifier = Modifier.weight(1f),
                text = "بازگشت",
                fontSize = 14.sp,
                onClick = { onBack() }
            )
        }
    }
}
