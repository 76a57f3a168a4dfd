package net.galrevo.booking.jobs

import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import net.galrevo.booking.JobHarness
import net.galrevo.booking.entities.Plan
import net.galrevo.booking.ui.view.fragments.subscription.ViewModelSubscription
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ErrorResult
import unnamed.PictureDownloadError
import unnamed.SuccessResult

/** J27: the subscription screen's plans, status and quota (ViewModelSubscription over ApiPurchaseService); no purchase is ever paid. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobTest {
    private fun <T> observed(data: LiveData<T>): LiveData<T> = data.also { it.observeForever {} }

    @Test
    fun anUnpaidUserSeesThePlansAndTheirLimitedStatusWhichIsStored() {
        JobHarness.signIn()
        val vm = JobHarness.viewModel(ViewModelSubscription::class.java)
        @Suppress("UNCHECKED_CAST")
        val plans = (JobHarness.await(observed(vm.plans)) as PictureDownloadError<*>).data as List<Plan>
        assertEquals(listOf(30, 365), plans.map { it.durationDays })
        assertTrue(JobHarness.await(vm.responseSubscriptionStatus) is SuccessResult<*>)
        assertTrue(JobHarness.await(observed(vm.printableSubscription)) { it.first }.second.contains("${JobHarness.srv.billQuota}"))
        val stored = SharedPreferencesSettingFile.getSubscriptionStatusLocal(JobHarness.app)
        assertEquals(true to JobHarness.srv.billQuota, stored.isLimited to stored.nRemainingBills)
        vm.fetchQuota()
        JobHarness.waitFor("the quota") { vm.quotaState.value != null }
        vm.updateSelectedPlan(plans[1])
        assertTrue(vm.canPurchaseSelectedPlan())
        vm.updateSelectedPlan(plans[1].copy(durationDays = vm.quotaState.value!!.subscription.max + 1))
        assertFalse(vm.canPurchaseSelectedPlan())
    }

    @Test
    fun offlineTheStatusStoredLastTimeIsShown() {
        JobHarness.signIn()
        JobHarness.await(JobHarness.viewModel(ViewModelSubscription::class.java).responseSubscriptionStatus)
        shadowOf(JobHarness.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val vm = JobHarness.viewModel(ViewModelSubscription::class.java)
        assertEquals("No_internet_connection", (JobHarness.await(vm.responseSubscriptionStatus) as ErrorResult).message)
        assertTrue(JobHarness.await(observed(vm.printableSubscription)) { it.first }.second.contains("${JobHarness.srv.billQuota}"))
    }
}
