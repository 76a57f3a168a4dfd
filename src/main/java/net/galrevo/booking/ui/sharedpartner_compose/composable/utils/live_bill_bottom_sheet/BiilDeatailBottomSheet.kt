/*
 * Shows one bill's details in a modal bottom sheet. The outer composable opens the sheet and asks
 * the view model for the bill's image whenever the bill id changes. It then passes every argument
 * to a layout with a fixed header, an amount-and-date row, a scrollable body and a share button.
 * The header variant comes from the type string and from whether totalAmount is positive. The
 * body's modifier gives a Picture to captureComposable, and that same Picture goes to the share
 * button. Product image URLs are read from the view model's cache state, so product rows redraw as
 * URLs arrive.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet

import unnamed.formatDateAndTime
import android.graphics.Picture
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.captureComposable
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.AppColors
import unnamed.AppTextStyles
import unnamed.BillHeader
import unnamed.BillHeaderPrimary
import unnamed.BillHeaderSecondary
import unnamed.SharedInvoiceItem2
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.BillDetailProductItem

/**
 * Entry point for the sheet. totalAmount defaults to a positive value, so a caller that omits it
 * gets the live-bill header variant and the "from" prefix.
 */
@Composable
fun LiveBillDetailBottomSheet(
    onClose: () -> Unit = {},
    amount: String = "",
    date: String = "",
    totalAmount: Long = 10000,
    type: String,
    items: List<SharedInvoiceItem2>?,
    billId: String?,
    viewModel: LiveBillViewModel,
    description: String = "",
) {
    // Skipping the partial state opens the sheet straight to full height, with no half-height stop
    // when it opens or is dragged.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Keyed on billId, so the fetch runs on first composition and again only when the id changes.
    // A null or empty id requests nothing.
    LaunchedEffect(billId) {
        if (!billId.isNullOrEmpty()) {
            viewModel.fetchImage(billId)
        }
    }

    ModalBottomSheet(
        onDismissRequest = onClose,
        modifier = Modifier
            .wrapContentHeight()
            .navigationBarsPadding(),
        sheetState = bottomSheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    ) {
        // Arguments are positional, so their order must match BottomSheetLayout's parameter list.
        // onClose is fifth there, not second as in the outer signature.
        BottomSheetLayout(
            amount,
            date,
            totalAmount,
            type,
            onClose,
            items,
            billId,
            viewModel,
            description
        )
    }
}

@Composable
fun BottomSheetLayout(
    amount: String,
    date: String,
    totalAmount: Long,
    type: String,
    onClose: () -> Unit,
    items: List<SharedInvoiceItem2>?,
    billId: String?,
    viewModel: LiveBillViewModel,
    description: String = ""
) {
    val context = LocalContext.current
    val activeBookId = SharedPreferencesSettingFile.getActiveBookFromSharePreference(context)
    val currencySymbol =
        SharedPreferencesSettingFile.getCurrncySymbolOfBook(activeBookId.toString(), context)

    // remember has no key, so the flag is fixed at first composition. If totalAmount is 5000 at
    // first and later 0, the flag stays true.
    val isFromLiveBill by remember { mutableStateOf(totalAmount > 0) }

    val picture = remember { Picture() }
    val scrollState = rememberScrollState()
    // A lookup is done only for an exact "bill" match; any other value, including a different
    // case, gets the secondary header. Because isFromLiveBill never changes, only currencySymbol
    // or type can trigger a rebuild.
    val billHeaderData = remember(isFromLiveBill, currencySymbol, type) {
        if (type == "bill")
            BillHeaderPrimary(isFromLiveBill, currencySymbol)
        else BillHeaderSecondary(isFromLiveBill, currencySymbol)

    }

    Column(
        modifier = Modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        Header(billHeaderData, onClose)
        LiveBillInfo(billHeaderData, isFromLiveBill, amount, date)

        // weight with fill = false lets this middle column shrink to its content but never push
        // the share button off the sheet; longer content scrolls instead. The header and info row
        // sit outside this column, so only the body is passed to captureComposable.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(scrollState)
                .captureComposable(picture),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This align modifier comes from the scope of the enclosing Column and is handed down
            // for the section title to use.
            ProductListSection(items, viewModel, Modifier.align(Alignment.End))
            CreditLayout(billHeaderData.creditLabel, billHeaderData.creditBackground, billHeaderData.creditTextColor, totalAmount, type)

            DescriptionSection(description)

            AttachmentSection(
                billId,
                viewModel,
                Modifier.align(Alignment.End)
            )
        }
        // Placed outside the scrolling column, so the button stays visible and is not part of the
        // body given to captureComposable.
        ShareButton(picture, context)
    }
}

@Composable
private fun LiveBillInfo(
    billHeaderData: BillHeader,
    isFromLiveBill: Boolean,
    amount: String,
    date: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(billHeaderData.statusIconRes),
            contentDescription = null,
            modifier = Modifier.padding(
                start = 20.dp,
                top = 14.dp
            )
        )
        Spacer(Modifier.height(8.dp))
        // The weighted Box takes all width left after the status icon. Its background image and
        // text column are stacked and both pinned to the top end.
        Box(modifier = Modifier.weight(1f)) {
            Image(
                painter = painterResource(billHeaderData.backgroundImageRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp, end = 20.dp)
                    .align(Alignment.TopEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val annotatedString = buildAnnotatedString {
                    // A live bill shows the amount after the Persian word for "from"; any other
                    // bill uses the word for "to".
                    if (isFromLiveBill) append(" از ") else append(" به ")
                    append(amount)
                }
                Text(
                    text = annotatedString,
                    style = AppTextStyles.title.copy(fontSize = 18.sp),
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.End,
                )
                Text(
                    text = date.formatDateAndTime(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    textAlign = TextAlign.End,
                    style = AppTextStyles.body.copy(color = AppColors.secondaryText, fontSize = 16.sp)
                )
            }
        }
    }
}

@Composable
private fun ProductListSection(
    items: List<SharedInvoiceItem2>?,
    viewModel: LiveBillViewModel,
    modifier: Modifier
) {
    // An empty or null list draws nothing, not even the spacer or title. The image-fetch effect
    // below is also skipped.
    if (items.isNullOrEmpty()) return

    Spacer(modifier = Modifier.height(12.dp))
    TitleByIcon(modifier)

    // Collecting the cache as state means each newly emitted map recomposes the rows, so an image
    // appears once its URL is cached.
    val productImageCache by viewModel.productImageCache.collectAsState()

    Column(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .border(0.7.dp, AppColors.outline.copy(alpha = .8f), RoundedCornerShape(8.dp))
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEachIndexed { index, invoiceItem ->
            // Resolve image URL
            val productId = invoiceItem.product.photo?.firstOrNull()
            val imageUrl = if (productId != null) productImageCache[productId] else null

            BillDetailProductItem(
                productName = invoiceItem.product.name,
                productCode = "",
                variant = invoiceItem.amount.stripTrailingZeros().toPlainString() + " " + invoiceItem.product.unit,
                price = invoiceItem.unitPrice,
                cacheKeys = invoiceItem.product.photo,
                imageUrl = imageUrl
            )

            // Dividers go only between rows: with three items, they follow index 0 and 1, and none
            // follows the last row.
            if (index < items.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier,
                    thickness = 0.7.dp,
                    color = AppColors.outline.copy(alpha = .8f)
                )
            }
        }

        // Request the images of the listed products
        LaunchedEffect(items) {
            // distinct drops repeated keys when several items share a first photo. Because the
            // effect is keyed on items, a new request goes out only when the list itself changes.
            val productIds = items.mapNotNull { it.product.photo?.firstOrNull() }.distinct()
            if (productIds.isNotEmpty()) {
                viewModel.fetchProductImages(productIds)
            }
        }
    }
}
