package net.galrevo.booking.cheque.list.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.ChequeDetailData
import unnamed.ChequeStatus2
import unnamed.ScreenTextStyles
import unnamed.UIState
import unnamed.formatDate
import unnamed.parseIsoDateTime

/**
 * A cheque's details in a bottom sheet. The share button hands the drawn details over as a bitmap
 * (or the error that kept it from being drawn); edit and change-status, shown
 * when given, hand the choice to the caller.
 * ChequeDetailData names no linked bill, so onLinkedBillClick is not called from here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChequeDetailBottomSheet(
    cheque: ChequeDetailData,
    onDismiss: () -> Unit,
    onShareImage: (UIState<Bitmap>) -> Unit = {},
    onStatusClick: ((ChequeStatus2) -> Unit)? = null,
    onEdit: (() -> Unit)? = null,
    onLinkedBillClick: (String) -> Unit = {},
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val graphicsLayer = rememberGraphicsLayer()
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = Color.White) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onDismiss) { closeIconContent() }
            Spacer(Modifier.weight(1f))
            if (onEdit != null) TextButton(onClick = onEdit) { editLabelContent() }
            if (onStatusClick != null) TextButton(onClick = { onStatusClick(cheque.status) }) { titleContent() }
            IconButton(onClick = {
                coroutineScope.launch {
                    val bitmap = runCatching { graphicsLayer.toImageBitmap().asAndroidBitmap() }
                    onShareImage(bitmap.fold({ UIState.Success(it) }, { UIState.Error(it.message) }))
                }
            }) { shareIconContent() }
        }
        // The details are recorded into graphicsLayer as they are drawn, so the share button
        // captures what the sheet shows.
        Column(
            Modifier.fillMaxWidth()
                .drawWithContent {
                    graphicsLayer.record { this@drawWithContent.drawContent() }
                    drawLayer(graphicsLayer)
                }
                .background(Color.White)
                .padding(16.dp)
        ) {
            detailRow("طرف حساب", cheque.partnerName)
            detailRow("مبلغ", "${CurrencyHelp.toBookCurrencyDelimited(cheque.amount)} ${CurrencyHelp.getBookCurrencySymbol()}")
            detailRow("وضعیت", cheque.status.title)
            detailRow("بانک", cheque.issuerBank)
            detailRow("شماره صیادی", cheque.sayadiId)
            detailRow("تاریخ سررسید", cheque.dueDate.shownDate())
            detailRow("تاریخ صدور", cheque.issueDate.shownDate())
            detailRow("شماره سریال", cheque.serialNumber)
            detailRow("شماره حساب", cheque.accountNumber)
            detailRow("کد ملی صادرکننده", cheque.issuerNationalId)
            detailRow("توضیحات", cheque.note)
        }
    }
}

/** A stored ISO date as the app shows dates (Persian year/month/day); anything else as it stands. */
private fun String?.shownDate(): String? = this?.let { runCatching { it.parseIsoDateTime().formatDate() }.getOrDefault(it) }

/** One label and its value; a missing or blank value leaves the row out. */
@Composable
private fun detailRow(label: String, value: String?) {
    if (value.isNullOrBlank()) return
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(label, style = ScreenTextStyles.body)
        Spacer(Modifier.weight(1f))
        Text(value, style = ScreenTextStyles.bold14)
    }
}
