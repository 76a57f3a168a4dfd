package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction

import net.galrevo.booking.repositories.ProductRemoteDataSource
import org.bson.types.ObjectId as EntityId

// Runs the suspend call selected by [idx] with the captured [owner] and [value].
internal suspend fun dispatchSuspendCall(idx: Int, owner: Any?, value: Any?): Any? {
    // A mismatched idx and owner type throws ClassCastException. Any idx outside 0..8 runs the
    // seller catalog call.
    return when (idx) {
        0 -> (owner as ProductRemoteDataSource).apiProductService.createProduct(value as ProductCreationBody)
        1 -> (owner as ProductRemoteDataSource).apiProductService.createProductRecord(value as ProductRecordCreationBody)
        2 -> (owner as ReferralRemoteDataSource).api.invite(CreateInvitationBody(value as String))
        3 -> (owner as ReminderRemoteDataSource).reminders.createReminder(value as CreateReminderBody)
        4 -> (owner as ReminderRemoteDataSource).reminders.deleteReminder(value as EntityId)
        // Runs the block inside a database transaction
        5 -> {
            val db = owner as RoomDatabase
            // If the block throws, withTransaction rolls the transaction back. The exception
            // then propagates to the caller.
            db.withTransaction {
                (value as suspend () -> Any?).invoke()
            }
        }
        6 -> (owner as SharedChequeHolder).sharedCheque.getSharedChequeDetails(value as String)
        7 -> (owner as PartnerServiceHolder).sharedPartners.getSharedPartners((value as QueryParams).page, value.pageSize, value.filters, value.sortField, value.sortOrder, value.search, value.active)
        8 -> (owner as TransactionReportDependencies).downloadPdfApi.downloadBankTransactionsReport(ReportRequestBodies.createRequestBody(value as ProductId, true))
        else -> (owner as ApiClient).vitrineService.getSellerCatalog(value as String)
    }
}
