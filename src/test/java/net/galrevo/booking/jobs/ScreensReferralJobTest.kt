package net.galrevo.booking.jobs

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.ui.view.fragments.more.ReferralFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubserver.s
import stubserver.set

/** The referral screen (J30), opened from the More screen's "invite friends" row. */
@RunWith(RobolectricTestRunner::class)
class ScreensReferralJobTest {
    /** The nodes a Compose screen shows, merged (a button carries its label) or not. */
    private fun nodes(screen: Fragment, merged: Boolean = false): List<SemanticsNode> {
        val owner = ((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode)
    }

    private fun texts(screen: Fragment) =
        nodes(screen).mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") }

    private fun click(screen: Fragment, label: String) =
        nodes(screen, merged = true).single {
            SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == label
        }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun theReferralScreenShowsTheGiftTermsAndSendsAnInvitation() {
        val token = JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        // a friend invited earlier who has since bought a subscription (the server marks the invitation converted)
        val bought = JobHarness.freshPhone("0936")
        val invited = JobHarness.call("POST", "referral/invites", """{"phone":"$bought"}""", token)
        JobHarness.srv.store.c("referrals")[invited.getAsJsonObject("data").s("id")]!!.set("status", "converted")

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.isResumed == true }
        JobHarness.waitFor("the invite friends row") { shown()!!.view != null && "دعوت از دوستان" in texts(shown()!!) }
        click(shown()!!, "دعوت از دوستان")
        JobHarness.waitFor("the referral screen") { (shown() as? ReferralFragment)?.isResumed == true }
        val screen = shown()!!

        // the stand-in's terms: 7 gift days for each friend who bought a subscription
        JobHarness.waitFor("the gift terms") { "7 روز اشتراک هدیه دریافت کردید" in texts(screen) }
        // loaded, and no invitation being sent: no progress overlay
        assertTrue(nodes(screen).none { SemanticsProperties.ProgressBarRangeInfo in it.config })

        val friend = JobHarness.freshPhone("0935")
        val field = nodes(screen).single { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(friend))
        JobHarness.waitFor("the invite button enabled") {
            nodes(screen, merged = true).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "دعوت" && SemanticsProperties.Disabled !in it.config }
        }
        // the answer opens a sheet whose drag handle shows its tooltip Popup, which asks for a frame every frame; an
        // un-paused Choreographer moves the clock and runs that frame inside the same idle, which then never returns
        // (waitFor's timeout is never read). Paused, frames come with the clock: a few in each of waitFor's idles
        ShadowChoreographer.setPaused(true)
        click(screen, "دعوت")
        val referrals = JobHarness.srv.store.c("referrals").items.values
        JobHarness.waitFor("the invitation on the server") { referrals.any { it.s("inviteePhone") == "+98" + friend.drop(1) } }
        assertEquals("not-registered", referrals.single { it.s("inviteePhone") == "+98" + friend.drop(1) }.s("status"))
    }

    @After
    fun close() = JobHarness.closeScreens()
}
