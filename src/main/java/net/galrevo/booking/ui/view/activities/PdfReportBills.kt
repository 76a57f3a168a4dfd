package net.galrevo.booking.ui.view.activities

import android.content.Context
import net.galrevo.booking.entities.bill.BillEntity

/**
 * The rows of the local PDF report: the bills of partner accountId from bookId to userId (the ISO
 * start and end of the report's range, as ReportInfo carries them), oldest first, read from Room
 * through the activity's repository.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun PdfCreationActivity.loadBills(context: Context, bookId: String, accountId: String, userId: String): List<BillEntity> =
    billInvNoteRepository.getPartnerBillsBetween(accountId, bookId, userId)
