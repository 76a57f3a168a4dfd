package net.galrevo.booking.jobs

import net.galrevo.booking.JobHarness
import net.galrevo.booking.entities.ReferralConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s
import unnamed.ErrorResult
import unnamed.LoaderViewModel
import unnamed.LoadingState
import unnamed.ReferralInvitation
import unnamed.SuccessResult

/** J30: inviting friends from the referral screen (its view model LoaderViewModel over ApiReferral). */
@RunWith(RobolectricTestRunner::class)
class ReferralJobTest {
    private fun <T : Any> waitValue(get: () -> T?): T { var v: T? = null; JobHarness.waitFor("a value") { get().also { v = it } != null }; return v!! }

    @Test
    fun aFriendIsInvitedAndListedWithTheReferralTerms() {
        JobHarness.signIn()
        val vm = JobHarness.viewModel(LoaderViewModel::class.java)
        assertEquals(7, (waitValue { vm.hasError.value as? SuccessResult<*> }.data as ReferralConfig).giftDays)
        val friend = JobHarness.freshPhone("0935")
        vm.sendReferralSms(friend)
        waitValue { vm.ready.value as? SuccessResult<*> }
        vm.launchLoaders()
        val sent = waitValue { ((vm.inProgress.value as? SuccessResult<*>)?.data as? List<*>)?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("not-registered"), sent.map { (it as ReferralInvitation).status })
        assertEquals("+98" + friend.drop(1), JobHarness.srv.store.c("referrals").items.values.single { it.s("inviteePhone")!!.endsWith(friend.drop(1)) }.s("inviteePhone"))
    }

    @Test
    fun invitingAnExistingUserOrTheSameFriendTwiceIsRefused() {
        val member = JobHarness.freshPhone("0912")
        JobHarness.signIn(member)
        JobHarness.signIn()
        val vm = JobHarness.viewModel(LoaderViewModel::class.java)
        val friend = JobHarness.freshPhone("0935")
        val answers = listOf(member, friend, friend).map { phone ->
            vm.mutableReady.value = LoadingState(true)
            vm.sendReferralSms(phone)
            waitValue { vm.ready.value.takeIf { it is SuccessResult<*> || it is ErrorResult } }::class.simpleName
        }
        assertEquals(listOf("ErrorResult", "SuccessResult", "ErrorResult"), answers)
    }
}
