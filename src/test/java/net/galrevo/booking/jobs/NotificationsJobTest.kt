package net.galrevo.booking.jobs

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.NotifType
import model.NotifWithPartner
import net.galrevo.booking.JobHarness
import net.galrevo.booking.entities.Notif
import net.galrevo.booking.repositories.NotificationsRepository
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s
import unnamed.ScopeComponent
import unnamed.SuccessState

/** J32 (data side): the notifications inbox's events fetched from the server, stored and listed. */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {
    @Test
    fun aReminderAndAnOrderAreFetchedStoredAndListedThenOnlyLaterEventsAreAsked() {
        val seller = JobHarness.freshPhone("0936")
        val token = JobHarness.signIn(seller)
        val ali = newPartner(newBook("shop"), "ali")
        fun remind(text: String) = JobHarness.call("POST", "timeline/reminder",
            """{"description":"$text","dueAt":"2030-01-02T10:00:00.000Z","connectingId":"${ali.partnerId.toHexString()}"}""", token)
        remind("collect the rent")
        val tea = JobHarness.call("POST", "vitrine/product", """{"name":"tea","unit":"kg","unitPrice":900000,"showInCatalog":true}""", token)["id"].asString
        val order = JobHarness.call("POST", "vitrine/order", """{"sellerPhone":"$seller","items":[{"productId":"$tea","amount":2}]}""",
            registerUser(JobHarness.freshPhone("0937")))

        val retained = ScopeComponent(JobHarness.component)
        val repo = retained.notificationsRepositoryProvider.get() as NotificationsRepository
        assertSame(repo, retained.notificationsRepositoryProvider.get())
        runBlocking {
            val seen = mutableListOf<List<NotifWithPartner>>()
            val listing = launch { repo.notifications.collect { seen += it } }
            suspend fun shown(size: Int) = withTimeout(10_000) { while (seen.lastOrNull()?.size != size) delay(20) }.let { seen.last() }
            shown(0)

            assertEquals(2, ((repo.getNotifications() as SuccessState<*>).data as List<*>).size)
            val (rmp, voc) = shown(2)
            assertEquals(NotifType.RMP to "collect the rent", rmp.notif.type to rmp.notif.subtitle)
            assertEquals("ali", rmp.partner?.name)
            assertEquals(NotifType.VOC to order.s("id"), voc.notif.type to voc.notif.connectingID?.toHexString())
            assertEquals(voc.notif.id.toHexString(), SharedPreferencesSettingFile.getLatestVersionForNotifs())

            remind("pay the supplier")
            val later = (repo.getNotifications() as SuccessState<*>).data as List<*>
            assertEquals(listOf("pay the supplier"), later.map { (it as Notif).subtitle })
            assertEquals(later.map { (it as Notif).id.toHexString() }.single(), SharedPreferencesSettingFile.getLatestVersionForNotifs())
            assertEquals(3, shown(3).size)
            listing.cancel()
        }
    }
}
