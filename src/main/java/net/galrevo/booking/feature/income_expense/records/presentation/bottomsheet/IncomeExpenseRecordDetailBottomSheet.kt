/*
 * Shows one income/expense record in a modal bottom sheet, choosing between a spinner, an empty or
 * error state, and the full detail view. The sheet state is checked in order: loading first, then
 * missing details, then the content. Sharing relies on a capture controller shared with the detail
 * composable. That composable records its content into the controller's layer, and on share a
 * coroutine turns the layer into an ImageBitmap for onShareClick, or calls onShareError if the
 * capture fails.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import net.galrevo.booking.compose.rememberCaptureController
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseDetailEmptyState
import unnamed.ChequePhoto
import unnamed.IncomeExpenseRecordDetailSheetState
import unnamed.StatusColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncomeExpenseRecordDetailBottomSheet(
    uiState: IncomeExpenseRecordDetailSheetState,
    onDismiss: () -> Unit,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onShareClick: (ImageBitmap) -> Unit,
    onShareError: () -> Unit,
    chequePhotos: List<ChequePhoto>,
    getBankIcon: (String) -> Int,
    modifier: Modifier = Modifier
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Remembered so the same controller, and the layer the detail view draws into, survive
    // recomposition until share is tapped.
    val captureController = rememberCaptureController()
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        contentColor = StatusColors.SheetContent,
        tonalElevation = 0.dp,
        dragHandle = null
    ) {
        when {
            // Loading takes priority, so a spinner replaces the sheet content even if details from
            // an earlier load are still present.
            uiState.isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            // When no error message is given, a fixed fallback text is shown; the retry action
            // only dismisses the sheet and does not reload.
            uiState.details == null -> {
                IncomeExpenseDetailEmptyState(
                    message = uiState.errorMessage ?: "اطلاعات رکورد پیدا نشد",
                    onRetry = onDismiss
                )
            }

            else -> {
                // isLoading is fed from isDeleting, so the detail view's busy state reflects a
                // delete in progress rather than the initial fetch handled above.
                IncomeExpenseRecordDetailComposable(
                    record = uiState.details,
                    isLoading = uiState.isDeleting,
                    onClose = onDismiss,
                    onDelete = onDelete,
                    onEdit = onEdit,
                    onShare = {
                        coroutineScope.launch {
                            // Capture the rendered detail content as a bitmap before sharing
                            val bitmapResult = runCatching {
                                captureController.layer.toImageBitmap()
                            }.onFailure { if (it is CancellationException) throw it }
                            if (bitmapResult.isSuccess) {
                                // getOrThrow cannot throw here, because success was checked on the
                                // line above.
                                onShareClick(bitmapResult.getOrThrow())
                            } else {
                                onShareError()
                            }
                        }
                    },
                    captureController = captureController,
                    attachments = chequePhotos,
                    getBankIcon = getBankIcon
                )
            }
        }
    }
}
