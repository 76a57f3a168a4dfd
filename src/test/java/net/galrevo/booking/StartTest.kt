package net.galrevo.booking

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import net.galrevo.booking.jobs.ComposeWindows
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.l

/**
 * The program's start under Robolectric, against the server stand-in: App, the launcher, and the
 * route of a new user (welcome, login with the code the stand-in issued, sync, MainActivity); a
 * wrong code; a returning user with a PIN. Each screen reached is printed (activity and visible
 * texts) and saved as target/start/NN-Activity.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        private const val A = "net.galrevo.booking.ui.view.activities."
        private val srv = StubServer()
        private var shot = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            srv.start()
            for (host in listOf("server", "report", "config", "ai")) System.setProperty("galrevo.$host.address", srv.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = srv.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The device is online, as the sync screen checks before it starts. */
    @Before
    fun online() {
        JobHarness.newProcess()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun settings() = app.getSharedPreferences(app.getString(R.string.settings_file), 0)

    private fun waitFor(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // the clock moves as real time does, so delayed posts run
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Waits for the next activity the app starts, opens it as Android would and shows it. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(expected: String): Activity {
        waitFor(expected) { shadowOf(app).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(A.takeIf { !expected.contains('.') }.orEmpty() + expected, intent.component!!.className)
        assertNotNull("declared in the manifest", app.packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        return screen(activity)
    }

    /** Prints the activity and its visible texts, and saves the screen as a PNG under target/start. */
    private fun screen(activity: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts += if (v is EditText) "[${v.text}]" else v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        val root = activity.window.decorView
        walk(root)
        val name = "%02d-%s".format(++shot, activity.javaClass.simpleName)
        println("screen $name: ${texts.joinToString(" | ")}")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start").mkdirs()
        File("target/start/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return activity
    }

    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

    private fun launch(): Activity = screen(Robolectric.buildActivity(Class.forName(A + "SplashScreenActivity") as Class<Activity>).setup().get())

    /** Types the phone and asks for the code; returns the code the stand-in issued. */
    private fun askCode(login: Activity, phone: String): String {
        login.findViewById<EditText>(R.id.login_phone_input).setText(phone)
        login.findViewById<View>(R.id.login_action_button).performClick()
        waitFor("the code step") { login.findViewById<View>(R.id.login_code_input).isShown }
        screen(login)
        return srv.lastCodeFor(phone)!!
    }

    private fun sendCode(login: Activity, code: String) {
        login.findViewById<EditText>(R.id.login_code_input).setText(code)
        login.findViewById<View>(R.id.login_action_button).performClick()
    }

    @Test
    fun newUserGoesFromTheLauncherThroughLoginToOnboardingAndWithAnInvoiceToTheMainScreen() {
        launch()
        val welcome = follow("WelcomeActivity")
        welcome.findViewById<View>(R.id.btn_user_login).performClick()
        assertEquals(1, settings().getInt("current_style_login_register", 0))
        val login = follow("LoginRegisterActivity")
        sendCode(login, askCode(login, "09120000001"))
        // no invoice yet (the server's onboarding status): the invoice onboarding
        waitFor("the onboarding") { shadowOf(app).peekNextStartedActivity() != null }
        val onboarding = shadowOf(app).nextStartedActivity
        assertEquals("net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity", onboarding.component!!.className)
        assertTrue(onboarding.getBooleanExtra("showOnBoarding", false))
        // with an invoice on the server, the next login goes on to the first sync
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(srv.baseUrl + "invoices").header("Authorization", "Bearer " + settings().getString("access_token", null))
            .post("""{"partner":{"name":"first buyer"},"credit":-1000,"paid":0}""".toRequestBody("application/json".toMediaType())).build()).execute().use { assertTrue(it.isSuccessful) }
        settings().edit().putInt("current_style_login_register", 1).commit()
        launch()
        val again = follow("LoginRegisterActivity")
        sendCode(again, askCode(again, "09120000001"))
        follow("net.galrevo.booking.ui.view.fragments.book.ActivitySync")
        val main = follow("MainActivity")
        val bottomNav = main.window.decorView.allViews().filterIsInstance<BottomNavigationView>().single()
        val tabs = bottomNav.menu
        println("tabs: " + (0 until tabs.size()).joinToString(" | ") { tabs.getItem(it).title.toString() })
        assertTrue(bottomNav.isShown && tabs.size() > 1)
    }

    /**
     * J4 after login: the first invoice is typed on the invoice onboarding (a product with its amount and price), sent,
     * and its success sheet's button goes on to the sync and the main screen; the next launch does not reopen the onboarding.
     */
    @Test
    fun aNewUsersFirstInvoiceOnTheOnboardingEndsOnTheMainScreenAndStaysDone() {
        settings().edit().putInt("current_style_login_register", 1).commit()
        launch()
        val login = follow("LoginRegisterActivity")
        sendCode(login, askCode(login, "09120000003"))
        waitFor("the onboarding") { shadowOf(app).peekNextStartedActivity() != null }
        val invoice = JobHarness.activity(BillInvoiceActivity::class.java, shadowOf(app).nextStartedActivity)
        fun editable(n: SemanticsNode) = SemanticsActions.SetText in n.config
        fun after(label: String) = ComposeWindows.nodes(invoice).dropWhile { it.text() != label }.drop(1).first(::editable)
        fun type(n: SemanticsNode, text: String) { n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); ComposeWindows.idle() }
        JobHarness.waitFor("the onboarding form") { "نام خریدار" in ComposeWindows.texts(invoice) }
        type(ComposeWindows.nodes(invoice).first(::editable), "Sara")
        ComposeWindows.press(invoice, "اضافه کردن محصول")
        JobHarness.waitFor("the product form") { "اضافه کردن محصول برای فروش" in ComposeWindows.texts(invoice) }
        ComposeWindows.nodes(invoice).dropWhile { it.text() != "واحد *" }.drop(1).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ComposeWindows.press(invoice, "عدد")
        type(ComposeWindows.nodes(invoice).first(::editable), "pen")
        type(after("مقدار *"), "2")
        type(after("فی هر عدد *"), "1500")
        ComposeWindows.press(invoice, "افزودن")
        JobHarness.waitFor("the line on the invoice") { ComposeWindows.texts(invoice).any { it.trim() == "pen" } && "اضافه کردن محصول برای فروش" !in ComposeWindows.texts(invoice) }
        ComposeWindows.press(invoice, "ثبت")
        JobHarness.waitFor("the success sheet") { "ثبت موفق!" in ComposeWindows.texts(invoice) }
        assertEquals(-30000L, srv.store.c("bills").items.values.single().l("credit")) // 2 x 1,500 toman on credit
        ComposeWindows.press(invoice, "بازگشت")
        assertEquals(5, settings().getInt("current_style_login_register", 0)) // what the splash reads: done
        follow("net.galrevo.booking.ui.view.fragments.book.ActivitySync")
        follow("MainActivity")
        launch()
        follow("MainActivity")
        JobHarness.closeScreens()
    }

    /** The why-number and intro screens (declared in the manifest, nothing starts them) each go on to login. */
    @Test
    fun theWhyNumberAndIntroScreensGoOnToLogin() {
        for ((name, button) in listOf("WhyNumberActivity" to R.id.activity_why_number_button, "IntroSliderActivity" to R.id.activity_intro_slider_button)) {
            val intent = Intent(app, Class.forName(A + name))
            assertNotNull("declared in the manifest", app.packageManager.resolveActivity(intent, 0))
            @Suppress("UNCHECKED_CAST")
            val screen = screen(Robolectric.buildActivity(Class.forName(A + name) as Class<Activity>, intent).setup().get())
            screen.findViewById<View>(button).performClick()
            assertEquals(A + "LoginRegisterActivity", shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aWrongCodeIsRefusedAndTheUserStaysOnTheLoginScreen() {
        settings().edit().putInt("current_style_login_register", 1).commit()
        launch()
        val login = follow("LoginRegisterActivity")
        val code = askCode(login, "09120000002")
        sendCode(login, ((code.toInt() + 1) % 100000).toString().padStart(5, '0'))
        waitFor("the answer") { login.findViewById<View>(R.id.login_action_button).isEnabled }
        screen(login)
        assertTrue(login.findViewById<View>(R.id.login_support_text).isShown)
        // The server's message, not its JSON body
        assertEquals("کد وارد شده اشتباه است", login.findViewById<TextView>(R.id.login_support_text).text.toString())
        assertTrue(!login.isFinishing)
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun aReturningUserWithAPinLandsOnTheLockScreenAndAWrongPinIsRefused() {
        settings().edit().putInt("current_style_login_register", 5).putString("access_token", "returning-user")
            .putBoolean("active_pin_code_app", true).putString("pin_code_app", "1234").commit()
        // App read the token when it was created, before this test stored it
        app.javaClass.getMethod("setAccessToken", String::class.java).invoke(app, "returning-user")
        launch()
        val lock = follow("LockScreenActivity")
        lock.findViewById<EditText>(R.id.lock_otp).setText("9999")
        screen(lock)
        assertEquals("رمز اشتباه است", ShadowToast.getTextOfLatestToast())
        assertEquals("", lock.findViewById<EditText>(R.id.lock_otp).text.toString())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    /** A user who left the invoice onboarding (style 4) gets it again from the launcher, and the splash closes behind it. */
    @Test
    fun anUnfinishedOnboardingOpensAgainFromTheLauncherAndTheSplashCloses() {
        settings().edit().putInt("current_style_login_register", 4).commit()
        val splash = launch()
        waitFor("the onboarding") { shadowOf(app).peekNextStartedActivity() != null }
        val onboarding = shadowOf(app).nextStartedActivity
        assertEquals(BillInvoiceActivity::class.java.name, onboarding.component!!.className)
        assertTrue(onboarding.getBooleanExtra("showOnBoarding", false))
        waitFor("the splash closed", 5_000) { splash.isFinishing }
    }
}
