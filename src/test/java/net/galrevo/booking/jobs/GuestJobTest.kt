package net.galrevo.booking.jobs

import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.RoomDatabases.SessionManager
import net.galrevo.booking.ui.viewModel.AddBookViewModel
import net.galrevo.booking.utilModule.vo.AppRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubserver.s
import unnamed.ProfileParameter2

/** J3: a guest becomes a registered user (RegisterBottomSheet's steps: AppRepository.guestCode, guestLogin, updateProfile). */
@RunWith(RobolectricTestRunner::class)
class GuestJobTest {
    private val repo get() = JobHarness.component.appRepositoryProvider.get() as AppRepository

    /** No screen of this version starts a guest: the stand-in's guest account, its tokens stored where login stores them. Returns the user id. */
    private fun signInAsGuest(): String {
        JobHarness.signIn() // the device as a signed-in test has it (stand-in, WorkManager, online)
        val answer = JobHarness.call("POST", "users/guestRegister", "{}")
        val token = answer["accessToken"].asString
        JobHarness.settings().edit().putString("access_token", token).putString("role", "guest").commit()
        JobHarness.app.accessToken = token
        val session = JobHarness.component.sessionManagerProvider.get() as SessionManager
        runBlocking { session.saveAccessToken(token); session.saveRefreshToken(answer["refreshToken"].asString) }
        return answer["userID"].asString
    }

    private fun httpCode(block: suspend () -> Unit) = try { runBlocking { block() }; 0 } catch (e: HttpException) { e.code() }

    @Test
    fun aGuestRegistersItsPhoneAndKeepsWhatItMade() {
        val uid = signInAsGuest()
        val vm = JobHarness.viewModel(AddBookViewModel::class.java)
        vm.createBook("guest shop")
        JobHarness.await(vm.bookResult)
        val phone = "+98912" + (1000000..9999999).random()
        runBlocking {
            repo.guestCode(phone)
            repo.guestLogin(phone, JobHarness.srv.lastCodeFor(phone)!!)
            repo.updateProfile(JobHarness.app, ProfileParameter2(name = "Sara"))
        }
        val user = JobHarness.srv.store.c("users")[uid]!!
        assertEquals(listOf(phone, "user", "Sara"), listOf(user.s("phone"), user.s("role"), user.s("name")))
        assertEquals(listOf("guest shop"), JobHarness.srv.store.c("books").of(uid).map { it.s("name") })
        assertEquals(listOf("guest shop"), runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.map { it.name })
        assertEquals("user", JobHarness.settings().getString("role", null))
    }

    /** A phone registered already is refused (409: the sheet offers the login instead); a wrong code is refused (422) and the guest stays one. */
    @Test
    fun aRegisteredPhoneOrAWrongCodeIsRefused() {
        val taken = "0912" + (1000000..9999999).random()
        JobHarness.signIn(taken)
        val uid = signInAsGuest()
        assertEquals(409, httpCode { repo.guestCode(taken.replaceFirst("0", "+98")) })
        val phone = "+98912" + (1000000..9999999).random()
        runBlocking { repo.guestCode(phone) }
        val wrong = if (JobHarness.srv.lastCodeFor(phone) == "11111") "22222" else "11111"
        assertEquals(422, httpCode { repo.guestLogin(phone, wrong) })
        assertEquals("guest", JobHarness.srv.store.c("users")[uid]!!.s("role"))
    }
}
