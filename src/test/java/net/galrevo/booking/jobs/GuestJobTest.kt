package net.galrevo.booking.jobs

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.RoomDatabases.SessionManager
import net.galrevo.booking.ui.view.activities.LoginRegisterActivity
import net.galrevo.booking.ui.view.dialog.InfoBottomSheet
import net.galrevo.booking.ui.view.dialog.RegisterBottomSheet
import net.galrevo.booking.ui.viewModel.AddBookViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.vo.AppRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubserver.s

/** J3: a guest becomes a registered user through RegisterBottomSheet (AppRepository.guestCode, guestLogin, updateProfile). */
@RunWith(RobolectricTestRunner::class)
class GuestJobTest {
    private val repo get() = JobHarness.component.appRepositoryProvider.get() as AppRepository

    /** The logging-out flag lives for the process (MainActivity clears it on the next sign-in); the next test is a new one. */
    @After
    fun newProcess() { ActivityUtils.isLoggingOut = false }

    /** The sheet shown as its callers show sheets, past its benefits step to the phone. */
    private fun openSheet(onRegistered: () -> Unit = {}): RegisterBottomSheet {
        val sheet = RegisterBottomSheet().apply { listener = RegisterBottomSheet.OnRegisteredListener { onRegistered() } }
        sheet.show(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager, "register")
        JobHarness.waitFor("the sheet") { sheet.isResumed }
        next(sheet, null, null) { sheet.binding.phoneLayout }
        return sheet
    }

    /** Types [text] in [field], taps continue and waits until [step] is the one form shown. */
    private fun next(sheet: RegisterBottomSheet, field: EditText?, text: String?, step: () -> View) {
        field?.setText(text)
        sheet.binding.continueButton.performClick()
        val forms = sheet.binding.run { listOf(benefitsForm, phoneLayout, codeLayout, nameLayout) }
        JobHarness.waitFor("the next step") { step().visibility == View.VISIBLE && forms.count { it.visibility == View.VISIBLE } == 1 }
    }

    private fun httpCode(block: suspend () -> Unit) = try { runBlocking { block() }; 0 } catch (e: HttpException) { e.code() }

    @Test
    fun aGuestRegistersItsPhoneAndKeepsWhatItMade() {
        val uid = signInAsGuest()
        val vm = JobHarness.viewModel(AddBookViewModel::class.java)
        vm.createBook("guest shop")
        JobHarness.await(vm.bookResult)
        val phone = JobHarness.freshPhone("0912")
        var registered = false
        val sheet = openSheet { registered = true }
        next(sheet, sheet.binding.phoneInput, phone) { sheet.binding.codeLayout }
        next(sheet, sheet.binding.codeInput, JobHarness.srv.lastCodeFor(phone)) { sheet.binding.nameLayout }
        sheet.binding.nameInput.setText("Sara")
        sheet.binding.continueButton.performClick()
        JobHarness.waitFor("registered") { registered }
        val user = JobHarness.srv.store.c("users")[uid]!!
        assertEquals(listOf("+98" + phone.drop(1), "user", "Sara"), listOf(user.s("phone"), user.s("role"), user.s("name")))
        assertEquals(listOf("guest shop"), JobHarness.srv.store.c("books").of(uid).map { it.s("name") })
        assertEquals(listOf("guest shop"), runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.map { it.name })
        assertEquals(listOf("user", "+98" + phone.drop(1)), listOf(JobHarness.settings().getString("role", null), JobHarness.settings().getString("phone", null)))
    }

    /** A phone registered already is refused (409); a wrong code is refused (422) and the guest stays one. */
    @Test
    fun aRegisteredPhoneOrAWrongCodeIsRefused() {
        val taken = JobHarness.freshPhone("0912")
        JobHarness.signIn(taken)
        val uid = signInAsGuest()
        assertEquals(409, httpCode { repo.guestCode(taken.replaceFirst("0", "+98")) })
        val phone = "+98912" + (1000000..9999999).random()
        runBlocking { repo.guestCode(phone) }
        val wrong = if (JobHarness.srv.lastCodeFor(phone) == "11111") "22222" else "11111"
        assertEquals(422, httpCode { repo.guestLogin(phone, wrong) })
        assertEquals("guest", JobHarness.srv.store.c("users")[uid]!!.s("role"))
    }

    /** With a registered phone the sheet offers the login (GuestLoginRedirect): the guest's session goes and the login screen opens. */
    @Test
    fun aGuestWithARegisteredPhoneIsSentToTheLogin() {
        val taken = JobHarness.freshPhone("0912")
        JobHarness.signIn(taken)
        signInAsGuest()
        val sheet = openSheet()
        sheet.binding.phoneInput.setText(taken)
        sheet.binding.continueButton.performClick()
        JobHarness.waitFor("the login offer") { sheet.childFragmentManager.findFragmentByTag("logind")?.isResumed == true }
        assertEquals("شماره موبایل قبلا ثبت شده است!", sheet.binding.phoneLayout.error)
        (sheet.childFragmentManager.findFragmentByTag("logind") as InfoBottomSheet).binding.btnInvite.performClick()
        JobHarness.waitFor("settings cleared") { JobHarness.settings().getString("access_token", null) == null }
        val started = generateSequence { shadowOf(JobHarness.app).nextStartedActivity }.toList()
        assertTrue("$started", started.any { it.component?.className == LoginRegisterActivity::class.java.name && it.getStringExtra("phone") == taken })
    }
}

/** No screen of this version starts a guest: the stand-in's guest account, its tokens stored where login stores them. Returns the user id. */
internal fun signInAsGuest(): String {
    JobHarness.signIn() // the device as a signed-in test has it (stand-in, WorkManager, online)
    val answer = JobHarness.call("POST", "users/guestRegister", "{}")
    val token = answer["accessToken"].asString
    JobHarness.settings().edit().putString("access_token", token).putString("role", "guest").commit()
    JobHarness.app.accessToken = token
    val session = JobHarness.component.sessionManagerProvider.get() as SessionManager
    runBlocking { session.saveAccessToken(token); session.saveRefreshToken(answer["refreshToken"].asString) }
    return answer["userID"].asString
}
