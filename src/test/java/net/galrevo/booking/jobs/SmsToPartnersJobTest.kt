package net.galrevo.booking.jobs

import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.viewModel.CustomerViewModel
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s
import unnamed.ErrorResult
import unnamed.SuccessResult

/** J22: SMS to partners (CustomerFragment's balance SMS; MainActivity's bank SMS templates). */
@RunWith(RobolectricTestRunner::class)
class SmsToPartnersJobTest {
    private fun balanceSms(partnerId: String): Any {
        val vm = JobHarness.viewModel(CustomerViewModel::class.java)
        val seen = Collections.synchronizedList(mutableListOf<Any>())
        CoroutineScope(Dispatchers.Unconfined).launch { vm.smsEvent.collect { seen += it } }
        vm.sendSmsRequest(partnerId)
        JobHarness.waitFor("the SMS result") { seen.isNotEmpty() }
        return seen[0]
    }

    @Test
    fun theBalanceSmsGoesToThePartnersPhone() {
        JobHarness.signIn()
        val p = newPartner(newBook("shop"), "Kaveh", "09121234567")
        assertTrue(balanceSms(p.partnerId.toHexString()) is SuccessResult<*>)
        val sms = JobHarness.srv.store.c("smsOutbox").items.values.single { it.s("text")!!.contains("Kaveh") }
        assertEquals("989121234567", sms.s("to"))
    }

    @Test
    fun aPartnerWithoutPhoneIsRefusedAndTheScreenToldSo() {
        JobHarness.signIn()
        val p = newPartner(newBook("shop"), "Reza")
        assertTrue(balanceSms(p.partnerId.toHexString()) is ErrorResult)
        assertTrue(JobHarness.srv.store.c("smsOutbox").items.values.none { it.s("text")!!.contains("Reza") })
    }

    @Test
    fun bankSmsTemplatesFromTheConfigHostAreKeptInPrefs() {
        JobHarness.signIn()
        JobHarness.viewModel(GalrevoViewModel::class.java).getSmsTemplateAndSaveToPref()
        JobHarness.waitFor("templates stored") { SharedPreferencesSettingFile.getBankSmsTemplateHash().isNotEmpty() }
        assertEquals(listOf("sample-bank"), SharedPreferencesSettingFile.getBankSmsTemplate().map { it.id })
    }
}
