package net.galrevo.booking.jobs

import android.net.ConnectivityManager
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.b
import stubserver.s
import unnamed.ErrorResult
import unnamed.PartnerDto2
import unnamed.PartnerRepository
import unnamed.RemindersListHeader
import unnamed.RemindersListItemState
import unnamed.SuccessResult

/** J20: reminders to pay or collect. */
@RunWith(RobolectricTestRunner::class)
class RemindersJobTest {
    /** A partner in a new book, added as the add-partner screen adds one. */
    private fun partner(name: String): String {
        val bookId = newBook("shop").bookId.toHexString()
        val partners = JobHarness.component.currencyPreferencesProvider.get() as PartnerRepository
        val made = runBlocking { partners.createPartner(name, null, null, null, null, bookId, ObjectId().toHexString()) }
        return ((made as SuccessResult).data as PartnerDto2).partnerId.toHexString()
    }

    private fun ViewModelReminders.save(edit: Boolean) = run {
        responseCreateOrUpdateReminder.value = null
        createOrUpdateReminder(edit)
        JobHarness.await(responseCreateOrUpdateReminder)
    }

    /** The reminders screen's list as it opens. */
    private fun ViewModelReminders.opened(size: Int) = shown(getAllRemindersPaging()).also { list ->
        JobHarness.waitFor("the list") { list().size == size }
    }()

    @Test
    fun aReminderIsCreatedListedUnderItsDayEditedAndDeleted() {
        JobHarness.signIn()
        val partnerId = partner("ali")
        val vm = JobHarness.viewModel(ViewModelReminders::class.java)
        vm.setPartnerId(partnerId)
        for ((text, day) in listOf("collect the rent" to 2, "pay the supplier" to 3)) {
            vm.updateDescription(text)
            vm.updateDueAt(LocalDateTime.of(2030, 1, day, 10, 0))
            assertTrue(vm.save(false) is SuccessResult<*>)
        }
        val onServer = JobHarness.srv.store.c("reminders").items.values.single { it.s("description") == "collect the rent" }
        assertEquals(partnerId, onServer.s("partnerId"))

        val list = vm.opened(4)
        assertEquals(RemindersListHeader(java.time.LocalDate.of(2030, 1, 2)), list[2])
        val shown = (list[3] as RemindersListItemState).item
        assertEquals("ali" to "collect the rent", shown.partnerName to shown.reminder.description)

        vm.setCurrentReminder(shown.reminder)
        vm.updateDescription("collect half the rent")
        assertTrue(vm.save(true) is SuccessResult<*>)
        assertEquals("collect half the rent", JobHarness.srv.store.c("reminders")[onServer.s("id")]!!.s("description"))

        assertTrue(runBlocking { vm.deleteReminder(shown.reminder) } is SuccessResult<*>)
        assertTrue(JobHarness.srv.store.c("reminders")[onServer.s("id")]!!.b("deleted"))
        assertEquals("pay the supplier", (vm.opened(2)[1] as RemindersListItemState).item.reminder.description)
    }

    @Test
    fun offlineAReminderIsNotSaved() {
        JobHarness.signIn()
        val partnerId = partner("reza")
        val cm = JobHarness.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(null)
        val vm = JobHarness.viewModel(ViewModelReminders::class.java)
        vm.setPartnerId(partnerId)
        val answer = vm.save(false)
        assertEquals("No_internet_connection", (answer as ErrorResult).message)
        assertTrue(JobHarness.srv.store.c("reminders").items.values.none { it.s("partnerId") == partnerId })
    }
}
