package net.galrevo.booking.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import net.galrevo.booking.entities.bill.BillEntity
import net.galrevo.booking.repositories.BillInvNoteRepository

// The partner report's loads that ReportViewModel calls on BillInvNoteRepository,
// over the repository's own reads of the Bill table (getPartnerBillsBetween, the rows of the
// local PDF report, and getPartnerBillsBalance). Dates are ISO times, both ends included; a null
// date leaves that end open ("00" and "99", ReportViewModel's own open bounds); with no partner
// there is nothing to report. Each load runs once, when the view model's date filter changes.

private suspend fun BillInvNoteRepository.partnerBills(startDate: String?, endDate: String?, partnerId: String?): List<BillEntity> =
    if (partnerId == null) emptyList() else getPartnerBillsBetween(partnerId, startDate ?: "00", endDate ?: "99")

/** The partner's bills, invoices and notes in the range, oldest first. */
fun BillInvNoteRepository.loadFilteredBills(startDate: String?, endDate: String?, partnerId: String?): LiveData<List<BillEntity>> =
    liveData { emit(partnerBills(startDate, endDate, partnerId)) }

/** The sum of the range's positive credits (what the partner paid). */
fun BillInvNoteRepository.loadFilteredBillsPositiveBalance(startDate: String?, endDate: String?, partnerId: String?): LiveData<Long> =
    liveData { emit(partnerBills(startDate, endDate, partnerId).filter { it.credit > 0 }.sumOf { it.credit }) }

/** The sum of the range's negative credits. */
fun BillInvNoteRepository.loadFilteredBillsNegativeBalance(startDate: String?, endDate: String?, partnerId: String?): LiveData<Long> =
    liveData { emit(partnerBills(startDate, endDate, partnerId).filter { it.credit < 0 }.sumOf { it.credit }) }

/** The range's balance: the sum of its credits. */
fun BillInvNoteRepository.loadFilteredBillsTotalBalance(startDate: String?, endDate: String?, partnerId: String?): LiveData<Long> =
    liveData { emit(partnerBills(startDate, endDate, partnerId).sumOf { it.credit }) }

fun BillInvNoteRepository.loadFilteredBillsCount(startDate: String?, endDate: String?, partnerId: String?): LiveData<Int?> =
    liveData { emit(partnerBills(startDate, endDate, partnerId).size) }

fun BillInvNoteRepository.loadFilteredBillsPositiveCount(startDate: String?, endDate: String?, partnerId: String?): LiveData<Int?> =
    liveData { emit(partnerBills(startDate, endDate, partnerId).count { it.credit > 0 }) }

fun BillInvNoteRepository.loadFilteredBillsNegativeCount(startDate: String?, endDate: String?, partnerId: String?): LiveData<Int?> =
    liveData { emit(partnerBills(startDate, endDate, partnerId).count { it.credit < 0 }) }

fun BillInvNoteRepository.loadFilteredNotesCount(startDate: String?, endDate: String?, partnerId: String?): LiveData<Int?> =
    liveData { emit(partnerBills(startDate, endDate, partnerId).count { it.type == "note" }) }

/** The partner's balance before startDate: over the bills up to it, less those made at that very time. */
fun BillInvNoteRepository.loadBalanceBeforeTheFirstBill(startDate: String?, partnerId: String?): LiveData<Long> = liveData {
    emit(if (partnerId == null || startDate == null) 0L
    else getPartnerBillsBalance(partnerId, startDate) - partnerBills(startDate, startDate, partnerId).sumOf { it.credit })
}

/** The partner's balance after endDate's last bill: over all its bills up to endDate. */
fun BillInvNoteRepository.loadBalanceAfterTheLastBill(endDate: String?, partnerId: String?): LiveData<Long> = liveData {
    emit(if (partnerId == null) 0L else getPartnerBillsBalance(partnerId, endDate ?: "99"))
}
