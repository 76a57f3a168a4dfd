package net.galrevo.booking.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.SupportAndFaqFragment
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import stubserver.s
import stubserver.el
import stubserver.json
import android.view.View
import android.widget.TextView
import net.galrevo.booking.ui.view.dialog.BottomSheetChangeLog
import kotlinx.coroutines.runBlocking
import unnamed.ChatwootConfigStore

/** J29/J31: the PIN at start, the More screen's link rows and the in-app support chat, as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp") // the More screen's list composes only the rows in view: all of them
class ScreensSettingsJobTest {
    /** Waits for the next activity the app starts and opens it with that intent. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(cls: Class<out Activity>): Activity {
        JobHarness.waitFor("${cls.simpleName} started") { shadowOf(JobHarness.app).peekNextStartedActivity() != null }
        val intent = shadowOf(JobHarness.app).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return JobHarness.activity(cls as Class<Activity>, intent)
    }

    private fun openMore(): Pair<MainActivity, () -> Fragment?> {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        JobHarness.waitFor("the more screen's rows") { (shown() as? MoreFragment)?.isResumed == true && rows(shown()!!).isNotEmpty() }
        return main to shown
    }

    private fun rows(tab: Fragment): List<SemanticsNode> {
        val root = ((tab.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).also { it.measureAndLayoutForTest() }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(root.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsProperties.Text in it.config }
    }

    private fun click(tab: Fragment, row: String) =
        rows(tab).single { it.config[SemanticsProperties.Text].joinToString("") == row }.config[SemanticsActions.OnClick].action!!.invoke()

    /** A returning user with a PIN: the right PIN on the lock screen goes on through the sync screen to MainActivity. */
    @Test
    fun theRightPinAtStartLetsTheUserThroughToTheMainScreen() {
        JobHarness.signIn()
        JobHarness.settings().edit().putInt("current_style_login_register", 5)
            .putBoolean("active_pin_code_app", true).putString("pin_code_app", "1234").commit()
        JobHarness.activity(Class.forName("net.galrevo.booking.ui.view.activities.SplashScreenActivity") as Class<Activity>)
        val lock = follow(net.galrevo.booking.ui.view.activities.LockScreenActivity::class.java)
        lock.findViewById<EditText>(R.id.lock_otp).setText("1234")
        follow(net.galrevo.booking.ui.view.fragments.book.ActivitySync::class.java)
        follow(MainActivity::class.java)
        JobHarness.closeScreens()
    }

    /** The terms, privacy and Instagram rows open their pages in a browser (or the Instagram app). */
    @Test
    fun theMoreScreensLinkRowsOpenTheirPages() {
        val (_, shown) = openMore()
        val app = JobHarness.app
        fun opened(row: String): Intent {
            while (shadowOf(app).nextStartedActivity != null) Unit
            click(shown()!!, row)
            return shadowOf(app).nextStartedActivity
        }
        for ((row, uri) in listOf("قوانین و مقررات" to "https://app.example/terms-and-conditions/",
            "حریم خصوصی" to app.getString(R.string.privacy_link), "اینستاگرام" to app.getString(R.string.instagram_url))) {
            val intent = opened(row)
            assertEquals(row, Intent.ACTION_VIEW to uri, intent.action to intent.dataString)
        }
        JobHarness.closeScreens()
    }

    /**
     * The books screen with 4.29.0, whose change log is [changeLog], listed on the config host as newer than this build
     * (208): [then] runs once its update banner shows; the config host's list is restored after.
     */
    private fun withTheUpdateBanner(changeLog: List<String>?, then: (MainActivity, View) -> Unit) {
        val config = JobHarness.srv.config
        val before = config.getValue("versionTtl.json")
        // this build (208) lives on; 4.29.0 is newer
        config["versionTtl.json"] = el(listOf(json("versionCode" to 208, "versionName" to "4.28.1", "versionTtl" to "2099-01-01T00:00:00+0000", "changeLog" to emptyList<String>()),
            json("versionCode" to 209, "versionName" to "4.29.0", "versionTtl" to null, "changeLog" to changeLog)))
        try {
            JobHarness.signIn()
            SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
            val main = JobHarness.activity(MainActivity::class.java)
            val banner = main.findViewById<View>(R.id.info_banner_update_available)
            JobHarness.waitFor("the update banner") { banner.findViewById<TextView>(R.id.tv_description).text == main.getString(R.string.galrevo_update_dialog_body_text) }
            then(main, banner)
        } finally {
            config["versionTtl.json"] = before
            JobHarness.closeScreens()
        }
    }

    /** A newer version on the config host puts the update banner on the books screen; its button opens the change log. */
    @Test
    fun aNewerVersionsBannerOpensTheChangeLog() = withTheUpdateBanner(listOf("فاکتور تازه")) { main, banner ->
        banner.findViewById<View>(R.id.btn_info).performClick()
        JobHarness.waitFor("the change log") { main.supportFragmentManager.fragments.any { it is BottomSheetChangeLog && it.isResumed } }
    }

    /** J31: with a chat host from the server, the support screen's button opens the Chatwoot widget in the in-app WebView; its questions keep 16dp from the sides. */
    @Test
    fun theSupportButtonWithAChatHostOpensTheChatWidget() {
        val (main, shown) = openMore()
        // a device with a WebView
        shadowOf(JobHarness.app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
        // MainActivity stored the chat host the server names, which turns the chat on
        val store = JobHarness.component.chatwootConfigStoreProvider.get() as ChatwootConfigStore
        JobHarness.waitFor("the chat turned on") { runBlocking { store.isEnabled() } }
        click(shown()!!, "پشتیبانی و سوالات متداول")
        JobHarness.waitFor("the support screen") { (shown() as? SupportAndFaqFragment)?.isResumed == true }
        val support = shown() as SupportAndFaqFragment
        // a question's icon, question and answer keep 16dp from the window's sides
        val faq = support.binding.rvFaq
        JobHarness.waitFor("the first question shown") { faq.childCount > 0 && faq.getChildAt(0).let { it.isShown && it.width > 0 } }
        assertClearOfTheWindowSides("the questions", main.window.decorView,
            listOf(R.id.iv_faq_icon, R.id.tv_faq_question, R.id.tv_faq_answer).map { faq.getChildAt(0).findViewById<View>(it) })
        support.binding.cbAcceptSupport.isChecked = true
        while (shadowOf(JobHarness.app).nextStartedActivity != null) Unit
        support.binding.btnSupport.performClick()
        val chat = follow(net.galrevo.booking.feature.chatwoot.presentation.ChatwootWebViewActivity::class.java)
        val web = (chat.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        // the stand-in's inbox, with the contact the app made there
        val contact = JobHarness.srv.store.c("chatwootContacts").items.values.last().s("auth_token")
        assertEquals(JobHarness.srv.baseUrl + "chatwoot/widget?website_token=stub-website-token&locale=fa&cw_conversation=$contact", shadowOf(web).lastLoadedUrl)
        // the page there shows that the chat opened for this contact and conversation
        val page = java.net.URL(shadowOf(web).lastLoadedUrl).readText()
        val id = JobHarness.srv.store.c("chatwootContacts").items.values.last().s("id")
        assertTrue(page, "contact $id, conversation $contact" in page)
        JobHarness.closeScreens()
    }

    /** App update: a newer named version that the server lists without a change log still brings the update banner. */
    @Test
    fun aNewerVersionWithoutAChangeLogStillShowsTheUpdateBanner() = withTheUpdateBanner(null) { _, _ -> }
}
