package unnamed

import androidx.room.coroutines.FlowUtil
import net.galrevo.booking.ui.viewModel.CustomerViewModel
import net.galrevo.booking.utilModule.general.toOId

/** Collects the partner's bills from the local database into the view model. */
suspend fun CustomerViewModel.syncPartnerBills(partnerId: String) {
    // Room reruns the query whenever the bill table changes, so this call suspends until its
    // coroutine is cancelled.
    val billFlow = FlowUtil.createFlow(partnerRepository.localSource.queryDataSource.database, false, arrayOf("bill"), RoomQueryFunction(partnerId, 29))
    billFlow.collect(CustomerStateCollector(this, 1))
}

/**
 * Sends the SMS for the partner while the template state shows progress; on success the
 * subscription is refreshed, on error the progress is cleared and a failure event is emitted.
 */
suspend fun CustomerViewModel.sendPartnerSmsAndUpdate(partnerId: String) {
    val templateState = _remainingSmsTemplateState
    // A null state writes null rather than a copy; the two copyWith calls differ only in the
    // true/false argument.
    val currentState = _remainingSmsTemplateState.d() as RemainingSmsTemplateUiState?
    templateState.k(if (currentState != null) RemainingSmsTemplateUiState.copyWith(currentState, null, null, 0, false, true, 1023) else null)
    val sendResult = partnerRepository.sendSms(partnerId)
    // Results that are neither success nor error change nothing and emit no event.
    if (sendResult is SuccessResult) {
        val subscriptionFlow = apiRepository.updateSubscription()
        subscriptionFlow.collect(CustomerStateCollector(this, 2))
        return
    }
    if (sendResult is ErrorResult) {
        val errorState = _remainingSmsTemplateState
        // Re-read after the send so the reset starts from the latest state, not the one copied
        // before sending.
        val latestState = _remainingSmsTemplateState.d() as RemainingSmsTemplateUiState?
        errorState.k(if (latestState != null) RemainingSmsTemplateUiState.copyWith(latestState, null, null, 0, false, false, 1023) else null)
        val message = sendResult.message
        // A null message falls back to a fixed text.
        val smsFailedEvent = SmsFailedEvent(message ?: "خطا در ارسال پیامک")
        _smsEvent.emit(smsFailedEvent)
    }
}

/** Combines the partner's notes with its bills and hands the result to the view model. */
suspend fun CustomerViewModel.observePartnerBillNotes(partnerId: String) {
    val oIdBytes = toOId(partnerId)
    val database = billInvNoteRepository.database
    val partnerFlow = FlowUtil.createFlow(database.queryDataSource.database, false, arrayOf("partner"), RoomQuery(oIdBytes, 2))
    // The bill query takes the id as a raw string, while the partner query takes the converted id
    // itself.
    val rawId = oIdBytes.toRawString()
    val combinedFlow = kotlinx.coroutines.flow.b.j(
        partnerFlow,
        FlowUtil.createFlow(database.billQueryDataSource.database, false, arrayOf("bill"), RoomQueryFunction(rawId, 5)),
        BillNotesCombineFunction(3, 0, null)
    )
    kotlinx.coroutines.flow.b.h(combinedFlow, CustomerCollectAction(3, this, null))
}
