/*
 * Keeps a local store of notifications in step with the server and hands results to callers as
 * ReportResponse values. Reads come from the local data source's flow, while each server call goes
 * through the remote data source and, on success, writes what came back into the local store. A
 * successful result with no data becomes a DATABASE error, and any other result becomes a NETWORK
 * error. getNotifications also records, in shared preferences, the latest id among the
 * notifications it stored.
 */
package net.galrevo.booking.repositories

import dagger.hilt.android.scopes.ActivityRetainedScoped
import datasources.NotificationsLocalDataSource
import datasources.NotificationsRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import model.NotifType
import model.NotifWithPartner
import unnamed.NotificationConfigBody
import net.galrevo.booking.entities.CreateReminderBody
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.ui.viewModel.toReportResponse
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ReportResponse
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.SuccessResult
import unnamed.ErrorResult
import unnamed.ErrorSource

/**
 * One instance is shared within the activity-retained scope, so every screen of an activity that
 * survives a configuration change uses the same repository.
 */
@ActivityRetainedScoped
class NotificationsRepository @Inject constructor(
    private val localDataSource: NotificationsLocalDataSource,
    private val remoteDataSource: NotificationsRemoteDataSource
    ) {

    /** The stored notifications with their partners, emitted again whenever the store changes. */
    val notifications: Flow<List<NotifWithPartner>> get() = localDataSource.notifications

    /**
     * Sends the description, due time and the partner's id to the server. The notification it
     * returns is inserted locally before the SuccessState comes back.
     */
    suspend fun createReminder(
        description: String,
        dueAt: String,
        toPartner: Partner,
    ): ReportResponse = remoteDataSource.createReminder(
        CreateReminderBody(description, dueAt, toPartner.partnerId)
    ).let { successState ->
        when (successState) {
            is SuccessResult -> {
                // return@let ends the let block with this ErrorState as the function's result, so
                // nothing is inserted when the server sends no body.
                val notif = successState.data
                    ?: return@let ErrorState(
                        "server returned nothing to save in db!",
                        ErrorSource.DATABASE,
                        null
                    )
                // The single returned notification is wrapped in a list because insertNotification
                // takes a list.
                localDataSource.insertNotification(listOf(notif))
                SuccessState(notif)
            }
            else ->
                ErrorState(
                    (successState as? ErrorResult)?.message ?: "Error in createReminder from server",
                    ErrorSource.NETWORK
                )
        }
    }

    
    /**
     * The default is read from preferences on each call and sent as the server's v_gt filter; a
     * null id sends no filter.
     */
    suspend fun getNotifications(
        latestNotifId: String? = SharedPreferencesSettingFile.getLatestVersionForNotifs(),
    ): ReportResponse = remoteDataSource.getNotifications(latestNotifId)
        .let { r ->
            when (r) {
                is SuccessResult -> {
                    val data = r.data ?: return@let ErrorState(
                        "server returned nothing to save in db!",
                        ErrorSource.DATABASE,
                        null
                    )
                    // Only notifications of a known type are stored locally
                    val knownNotifs = data.filter { it.type in NotifType.values() }
                    // Unknown types are dropped before saving, so a batch of only unknown types
                    // saves an empty list.
                    localDataSource.saveNotifications(knownNotifs)
                    // Skipping an empty batch leaves the stored latest id as it was and keeps
                    // latestOf from being called with no ids.
                    if (knownNotifs.isNotEmpty()) {
                        // Ids are turned into hex strings, and latestOf picks one of them to
                        // store.
                        val latest = SyncManager.latestOf(knownNotifs.map { it.id.toHexString() })
                        SharedPreferencesSettingFile.saveLatestIdReceivedFromServer(latest)
                    }
                    // The caller gets the full server list, including the types filtered out of
                    // the store.
                    SuccessState(data)
                }
                else -> ErrorState(
                    (r as? ErrorResult)?.message ?: "Error in getNotifications from server",
                    ErrorSource.NETWORK
                )
            }
        }

    /**
     * Nothing is stored locally here, and toReportResponse does the result mapping.
     */
    suspend fun setNotificationConfig(body: NotificationConfigBody): ReportResponse =
        remoteDataSource.setNotificationConfig(body).toReportResponse()
}
