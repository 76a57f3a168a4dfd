/*
 * Shows the details of one income or expense record as a column with three stacked parts: a header
 * with close and delete, a scrolling middle section, and bottom edit and share actions. The
 * record's category type picks the title, header icon, accent colour and amount label. The middle
 * section is attached to the passed CaptureController, so only that part, not the header or
 * actions, is the capture target. A preview at the end renders an income record with fixed sample
 * data.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import net.galrevo.booking.compose.capturable
import net.galrevo.booking.compose.rememberCaptureController
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseAmountBox
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseBottomActions
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseDetailBody
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseDetailBottomSheetHeader
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseTopInfoSection
import unnamed.CaptureController
import unnamed.ChequePhoto
import unnamed.ExpenseColor
import unnamed.IncomeColor
import unnamed.IncomeExpenseRecordDetails as IncomeExpenseRecord
import unnamed.colorOf
import unnamed.headerIcon

@Composable
fun IncomeExpenseRecordDetailComposable(
    record: IncomeExpenseRecord,
    isLoading: Boolean,
    onClose: () -> Unit,
    onShare: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    captureController: CaptureController,
    attachments: List<ChequePhoto>,
    getBankIcon: (String) -> Int,
    modifier: Modifier = Modifier,
) {
    // Read once and reused for the title, colours, label and icon. Only INCOME is tested for, so
    // any other type gets the expense colour and label.
    val categoryType = record.type

    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
    ) {
        // The title is the record type's title after a fixed prefix. isLoading goes to the header
        // alone, so the body and actions render the same while loading.
        IncomeExpenseDetailBottomSheetHeader(
            "جزئیات ${categoryType.title}",
            if (categoryType == IncomeExpenseCategoryType.INCOME) IncomeColor else ExpenseColor,
            categoryType.headerIcon(),
            isLoading,
            onClose,
            onDelete,
        )

        // Scrollable content that the capture controller can capture
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .capturable(captureController)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 8.dp)
                .background(Color.White),
        ) {
            // getBankIcon maps a string key to a drawable resource id.
            IncomeExpenseTopInfoSection(record, getBankIcon)

            // The label and colour follow the same INCOME-or-else choice as the header. The last
            // argument is a separate colour taken from the type's own colorOf.
            IncomeExpenseAmountBox(
                record.amount,
                if (categoryType == IncomeExpenseCategoryType.INCOME) "تومان گرفتم" else "تومان خرج کردم",
                if (categoryType == IncomeExpenseCategoryType.INCOME) IncomeColor else ExpenseColor,
                categoryType.colorOf,
            )

            // Attachments are passed separately from the record, so the caller decides which
            // photos are shown here.
            IncomeExpenseDetailBody(record, attachments)
        }

        // Sits outside the scrolling column, so these buttons stay visible however long the body
        // is.
        IncomeExpenseBottomActions(onEdit, onShare, record.categoryArchived)
    }
}

@Preview
@Composable
fun PreviewIncomeExpenseRecordDetailComposable() {
    // Preview-only controller, remembered so it survives recomposition.
    val controller = rememberCaptureController()
    // Every callback is a no-op, and getBankIcon returns the same drawable for any key.
    IncomeExpenseRecordDetailComposable(
        record = IncomeExpenseRecord(
            "testId",
            "testV",
            "testCategoryId",
            IncomeExpenseCategoryType.INCOME,
            "درآمد خدمات",
            "not implemented yet",
            true,
            "2026-06-02T05:34:19.000Z",
            5000000000000000000L,
            "bank connecting id",
            "bank account id",
            "رفاه",
            true,
            "سیابنتسیابنستیبانستیبا",
            listOf("6a288b07609ad5ab0044b9b9.jpg"),
        ),
        isLoading = false,
        onClose = {},
        onShare = {},
        onEdit = {},
        onDelete = {},
        captureController = controller,
        attachments = listOf(ChequePhoto("6a288b07609ad5ab0044b9b9.jpg")),
        getBankIcon = { _: String -> R.drawable.ic_mehriranian_bank_big },
    )
}
