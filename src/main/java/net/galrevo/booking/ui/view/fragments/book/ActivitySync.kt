/*
 * Shows sync progress and moves on to MainActivity once the sync finishes or is not needed.
 * onCreate starts a sync through the injected SyncManager. It then either navigates at once or, on
 * first login or after an update, observes the manager's count and per-entity state flows as
 * LiveData. Count updates drive the counter text and the progress bar. State-map updates set the
 * title and toggle the retry button, whose click restarts the sync, and a fully successful map
 * schedules navigation behind a flag so MainActivity is started at most once.
 */
package net.galrevo.booking.ui.view.fragments.book

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.server.SyncManager.SyncEntity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ActivitySyncBinding
import unnamed.ArrayCopier
import unnamed.Count
import unnamed.IntParamNode
import unnamed.ParamNode
import unnamed.SemaphoreMarker
import unnamed.SyncStatusOffline
import unnamed.SyncStatusSuccess
import unnamed.formatGroupedNumber

@AndroidEntryPoint
class ActivitySync : Hilt_ActivitySync() {

    private val loggerX = ArrayCopier()

    @Inject
    lateinit var syncManager: SyncManager
    /**
     * Set on the first navigation call, so later calls do nothing, such as the delayed navigation
     * posted again on each repeated success emission.
     */
    private var isNavigatingToMainActivity = false

    lateinit var binding: ActivitySyncBinding

    private fun navigateToMainActivity() {
        Log.d(
            TAG,
            "[[[[<<<<< NavigateToMainActivity >>>>>]]]] \nis navigating? $isNavigatingToMainActivity"
        )
        if (!isNavigatingToMainActivity) {
            isNavigatingToMainActivity = true
            val intent = Intent(this, MainActivity::class.java).apply {
                // Clearing the task makes MainActivity the new root, so pressing back does not
                // return here; the extras this activity received are passed on.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtras(this@ActivitySync.intent)
            }
            startActivity(intent)
            finish()
        }
    }

    fun observeUpdate() {
        // Both observers are bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        syncManager.countState.asLiveData().observe(this) { state: Count -> onCountStateChanged(state) }
        syncManager.syncState.asLiveData().observe(this) { state -> onSyncMapChanged(state) }
    }

    private fun onCountStateChanged(state: Count) {
        val totalItems = state.totalItems
        val insertedItems = state.insertedItems
        val receivedItems = state.receivedItems
        // Returning on zero avoids dividing by zero below and leaves the views as they were.
        if (totalItems == 0) return
        binding.tvSyncDivider.text = " " + formatGroupedNumber((insertedItems + receivedItems) / 2) + " / " + formatGroupedNumber(totalItems)
        // Each item counts twice, once received and once inserted. For example, with total 1000,
        // received 600 and inserted 400, this gives 1000 / 2000 * 100 = 50 percent, and the
        // divider shows 500 done.
        val percent = (((insertedItems + receivedItems).toFloat() / ((totalItems * 2).toFloat())) * 100).toFloat()
        binding.lpiSyncProgressBar.progress = percent.toInt()
        loggerX.copyStrings("soorat: ${(insertedItems + receivedItems).toFloat()}, makhraj: ${(totalItems * 2).toFloat()}, percent: $percent")
    }

    private fun onSyncMapChanged(syncMap: Map<SyncEntity, ParamNode>) {
        // log states
        syncMap.forEach {
            if (it.value.value >= 100) Log.e("ActivitySync", "logger ${it.key} : ${it.value.value} is success.")
            else Log.e("ActivitySync", "logger ${it.key} : ${it.value.value} is failed.")
        }
        // average progress of all entities except bills
        val average = syncMap.filterKeys { it != SyncEntity.Bill }.values.sumOf { it.value } / syncMap.size
        // These checks run in order with no else, so a later match overwrites the title. A
        // SemaphoreMarker entry wins over an offline one, which wins over success and in-progress.
        if (syncMap.any { it.value is IntParamNode }) {
            binding.btnRetrySync.gone()
            binding.lpiSyncProgressBar.visible()
            binding.title.text = "در حال همگام‌سازی، لطفا شکیبا باشید..."
        }
        if (syncMap.all { it.value is SyncStatusSuccess }) {
            binding.title.text = "همگام‌سازی با موفقیت انجام شد!"
            // The short delay leaves the success title on screen before the activity is left.
            Handler(Looper.getMainLooper()).postDelayed({ navigateToMainActivity() }, 500)
        }
        if (syncMap.any { it.value is SyncStatusOffline }) {
            binding.title.text = "اتصال به اینترنت را بررسی کنید"
            binding.lpiSyncProgressBar.gone()
            binding.btnRetrySync.visible()
        }
        if (syncMap.any { it.value is SemaphoreMarker }) {
            binding.title.text = "همگام‌سازی انجام نشد"
            binding.lpiSyncProgressBar.gone()
            binding.btnRetrySync.visible()
        }
    }

    private fun onRetryClicked(view: View?) {
        syncManager.startSync()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySyncBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // log the latest synced versions of books, partners and bills
        loggerX.copyStrings(SharedPreferencesSettingFile.latestVersionForBooks.toString())
        loggerX.copyStrings(SharedPreferencesSettingFile.latestVersionForPartners.toString())
        loggerX.copyStrings(SharedPreferencesSettingFile.latestVersionForBills.toString())
        val isFirstLoginOrIsAfterUpdate = SyncManager.isFirstLoginOrAfterUpdate()
        loggerX.copyStrings("isFirstLoginOrIsAfterUpdate $isFirstLoginOrIsAfterUpdate")
        // The sync is started before the branch, so it also runs when the activity navigates away
        // at once.
        syncManager.startSync()
        binding.btnRetrySync.setOnClickListener(::onRetryClicked)
        // logic of is first login sync or after update
        if (isFirstLoginOrIsAfterUpdate) {
            lifecycleScope.launch(Dispatchers.IO) {
                // LiveData.observe has to be called on the main thread, which is why this switches
                // back to Main.
                withContext(Dispatchers.Main) { observeUpdate() }
            }
        } else {
            navigateToMainActivity()
        }
    }
}
