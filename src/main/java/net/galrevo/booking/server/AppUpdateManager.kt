/*
 * Works out which update state the app is in and publishes it through a StateFlow. initialize
 * first sets an initializing state, then checks the remote config. It goes on to findUpdateState
 * only when that call gives a PictureDownloadError result and the server is not marked
 * unavailable. findUpdateState fetches the version list, caches a non-empty list and otherwise
 * falls back to the cached one. checkVersionsForAccessibility then compares appVersionCode with
 * the listed version codes and expiry timestamps. The canDodge flag read from
 * billInvNoteRepository is passed unchanged into every state that initialize publishes.
 */
package net.galrevo.booking.server

import android.content.Context
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.VersionTtlResponseDto
import unnamed.AvailableUpdates
import net.galrevo.booking.repositories.BillInvNoteRepository
import unnamed.ChangeLogItem
import unnamed.ChangeLogItemMsg
import unnamed.ChangeLogTitle
import unnamed.Config
import unnamed.ForceUpdateState
import unnamed.InitializingState
import unnamed.MessageState
import unnamed.NeedUpdateState
import unnamed.PictureDownloadError
import unnamed.UpToDate
import unnamed.UpdateState

class AppUpdateManager @JvmOverloads constructor(
    private val context: Context,
    private val apiRepository: ApiRepository,
    private val appRepository: AppRepository,
    private val billInvNoteRepository: BillInvNoteRepository,
    private val appVersionCode: Int = 208
) {
    /**
     * Remaining days below this value give NeedUpdateState instead of AvailableUpdates.
     */
    private val WARNING_DAYS = 7
    private val TAG = "AppUpdateManager"

    // Current update state, exposed as a StateFlow through appState
    private val appStateMutable = MutableStateFlow<UpdateState>(InitializingState(false))
    val appState: StateFlow<UpdateState>
        get() = appStateMutable

    /**
     * Only a PictureDownloadError result from the version call leads to a real check; any other
     * result becomes a MessageState asking to retry. An empty response reuses the previously saved
     * list, and if that is empty too the result is the "no update information" message.
     */
    suspend fun findUpdateState(canDodge: Boolean): UpdateState {
        return when (val vm = apiRepository.getVersionTtlList()) {
            is PictureDownloadError -> {
                // Unchecked cast; null data is treated as an empty list.
                val list: List<VersionTtlResponseDto> = (vm.data as List<VersionTtlResponseDto>?) ?: emptyList()
                val listAsString = list.joinToString()
                if (list.isNotEmpty()) {
                    SharedPreferencesSettingFile.saveVersionTtlList(context, list)
                    checkVersionsForAccessibility(list, canDodge)
                } else checkVersionsForAccessibility(SharedPreferencesSettingFile.getVersionTtlList(context), canDodge)
            }
            else -> {
                MessageState(canDodge, "Failed to fetch update information, please try again later.")
            }
        }
    }

     /**
      * Example with codes 200, 205, 210 and 215 and current 208: 208 is neither at least 215 nor
      * below 200. If 208 is listed, its own TTL decides. If not, there are two newer codes, so the
      * TTL of 210, the lowest of them, decides.
      */
     fun checkVersionsForAccessibility(versionTtlList: List<VersionTtlResponseDto>, canDodge: Boolean): UpdateState {
         return if (versionTtlList.isNotEmpty()) {
            val currentVersion = appVersionCode
            val currentVersionAsString = currentVersion.toString()

            // maxOf and minOf throw on an empty list, which the isNotEmpty check above rules out.
            val maxResData: Int = versionTtlList.maxOf { it.versionCode }
            val minResData: Int = versionTtlList.minOf { it.versionCode }

            when {
                // Matching or passing the highest listed code counts as up to date, whatever TTL
                // that entry has.
                currentVersion >= maxResData -> UpToDate(canDodge)
                // Being below the lowest listed code forces an update without looking at any TTL.
                currentVersion < minResData -> ForceUpdateState(canDodge)
                else -> {
                    val currentFoundedVersion: VersionTtlResponseDto? = versionTtlList.firstOrNull { it.versionCode == currentVersion }
                    var currentVersionTtl: String? = currentFoundedVersion?.versionTtl

                    // Only newer entries with a non-blank name feed the change log; each adds a
                    // title followed by its messages, in list order.
                    val nextVersions = versionTtlList.filter { it.versionCode > currentVersion && !it.versionName.isNullOrBlank() }
                    val changeLog = mutableListOf<ChangeLogItem>()
                    nextVersions.forEach { item ->
                        changeLog.add(ChangeLogTitle(item.versionName ?: ""))
                        changeLog.addAll(item.changeLog?.map { ChangeLogItemMsg(it) } ?: emptyList())
                    }

                    // The current version is either absent from the list or has no TTL. With
                    // exactly one newer version, updating is optional and no expiry is checked.
                    // With several, the TTL of the lowest newer code is borrowed.
                    if (currentVersionTtl == null) {
                        // Every newer version counts here, named or not
                        val newerVersions = versionTtlList.filter { it.versionCode > currentVersion }
                        when (newerVersions.size) {
                            0 -> return UpToDate(canDodge)
                            1 -> return AvailableUpdates(changeLog, canDodge)
                            else -> {
                                val min = newerVersions.minByOrNull { it.versionCode }
                                currentVersionTtl = min?.versionTtl
                            }
                        }
                    }
                    // Still null means neither the current entry nor the borrowed one has a TTL,
                    // which forces an update.
                    if (currentVersionTtl == null) ForceUpdateState(canDodge)
                    else {
                        // The TTL must look like yyyy-MM-dd'T'HH:mm:ss plus a numeric offset such
                        // as +0000; any other text makes parse throw, and nothing here catches it.
                        val currentVersionTtlDate: ZonedDateTime = ZonedDateTime.parse(currentVersionTtl, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
                        val today: ZonedDateTime = ZonedDateTime.now(ZoneOffset.UTC)
                        // toDays truncates toward zero, so 23 hours left gives 0 and forces the
                        // update, while 6 days 23 hours gives 6 and a warning; an expiry already
                        // past gives a negative count.
                        val diff: Long = Duration.between(today, currentVersionTtlDate).toDays()
                        when {
                            diff <= 0 -> ForceUpdateState(canDodge)
                            // With WARNING_DAYS at 7, a diff of 1 to 6 warns; 7 or more only
                            // offers the update with its change log.
                            diff < WARNING_DAYS -> NeedUpdateState(diff, "Your app version will expire in $diff days. Please update.", canDodge)
                            else -> AvailableUpdates(changeLog, canDodge)
                        }
                    }
                }
            }
        } else {
            MessageState(canDodge, "No update information available, you are using the latest version.")
        }
    }

    /**
     * The flag is read before anything is published, so even the initializing state carries it.
     */
    suspend fun initialize() {
        val invAppSizeLimitCount: Boolean = billInvNoteRepository.canDodgeTheMarket(context)
        val canDodge = invAppSizeLimitCount

        appStateMutable.update { InitializingState(canDodge) }

        val vm = appRepository.getRemoteConfig()
        // Any result other than PictureDownloadError counts as a failed config call and stops
        // before the version check.
        if (vm !is PictureDownloadError) {
            appStateMutable.value = MessageState(canDodge,"Server is not responding, please try again later. error: ${vm.message}")
            return
        }
        val remoteConfig: Config? = vm.data as Config?
        val isServerNotAvailable = remoteConfig?.isServerAvailable == false
        // A null config does not stop here; only an explicit false for isServerAvailable does.
        if (isServerNotAvailable){
            appStateMutable.value = MessageState(canDodge,"Server is not available, please try again later.")
            return
        }

        // Publishes whatever findUpdateState returns, its message states included.
        appStateMutable.value = findUpdateState(canDodge)
    }

    companion object
}
