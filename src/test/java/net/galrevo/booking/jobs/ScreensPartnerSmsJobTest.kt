package net.galrevo.booking.jobs

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import stubserver.s

/** J22 through the screens: the partner ledger's SMS control, its Compose sheet and the stand-in's outbox. */
@RunWith(RobolectricTestRunner::class)
class ScreensPartnerSmsJobTest {
    /** Every Compose root under [v] (the sheet is a ModalBottomSheet in its own dialog window). */
    private fun composeRoots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    private fun sheetNodes(): List<SemanticsNode> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return composeRoots(dialog.window!!.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.text() = if (SemanticsProperties.Text in config) config[SemanticsProperties.Text].joinToString("") else null

    /** Taps the clickable node that holds the text [label]. */
    private fun tap(label: String) {
        sheetNodes().first { SemanticsActions.OnClick in it.config && (it.text() == label || it.children.any { c -> c.text() == label }) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The balance SMS sent from the ledger's own SMS control and sheet reaches the partner's phone with the balance. */
    @Test
    fun theLedgersSmsSheetSendsTheBalanceSms() = try { ledgersSmsSheet() } finally { JobHarness.closeScreens() }

    private fun ledgersSmsSheet() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val phone = JobHarness.freshPhone("0912")
        val name = "Sara" + (1000..9999).random()
        val p = newPartner(book, name, phone)
        initialBalance(p, 7000)

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        NavHostFragment.findNavController(host).navigate(R.id.customer_fragment,
            Bundle().apply { putString("serializedPartner", Gson().toJson(p.sortable())) })
        JobHarness.waitFor("the partner screen") { (shown() as? CustomerFragment)?.isResumed == true }
        val screen = shown() as CustomerFragment
        val balance = screen.binding.customerStatusView.binding.balanceBox.binding.singleBox.singleSum
        JobHarness.waitFor("the balance") { balance.text.toString() == CurrencyHelp.toBookCurrencyDelimited(7000L) }

        JobHarness.settings().edit().putInt("sms_remainder", 12).commit()
        // frames wait for the looper's clock: the sheet's drag handle shows its tooltip Popup, which asks for a frame every
        // frame, and an un-paused Choreographer moves the clock and runs that frame inside the same idle, which never returns
        ShadowChoreographer.setPaused(true)
        screen.binding.customerStatusView.binding.btnSms.performClick()
        JobHarness.waitFor("the SMS sheet") { sheetNodes().any { it.text() == "ارسال پیامک از سر شماره اپ" } }
        // a positive balance is the partner's claim: the template's side reads "طلبکار", as the first commit's preview words it
        JobHarness.waitFor("the balance's side") { sheetNodes().any { it.text()?.contains("طلبکار") == true } }
        tap("ارسال پیامک از سر شماره اپ")
        JobHarness.waitFor("the credit") { sheetNodes().any { it.text() == "12 پیامک" } }
        tap("ارسال پیامک")

        val to = "98" + phone.drop(1)
        JobHarness.waitFor("the SMS in the outbox") {
            synchronized(JobHarness.srv) { JobHarness.srv.store.c("smsOutbox").items.values.any { it.s("to") == to } }
        }
        // the stand-in writes under its own lock, on its connection threads
        val sms = synchronized(JobHarness.srv) { JobHarness.srv.store.c("smsOutbox").items.values.single { it.s("to") == to } }
        assertTrue(sms.s("text")!!, sms.s("text")!!.contains(name) && sms.s("text")!!.contains("7000"))
        // the sheet marks the message as sent, and the credit is the one the subscription now reports (the stand-in's 0)
        JobHarness.waitFor("the sent notice") { sheetNodes().any { it.text() == "پیامک اطلاع رسانی ارسال شد" } }
        JobHarness.waitFor("the credit left") { screen.customerViewModel.remainingSmsTemplateState.value?.remainingCount == 0 }
    }

    /** The SMS panel row in More appears when the config host enables it, and opens the payment link stored from the config. */
    @Test
    fun theSmsPanelRowOpensTheWalletLinkFromTheConfig() {
        val config = JobHarness.srv.config["android.json"]!!.asJsonObject
        val before = config.deepCopy()
        config.addProperty("smsWalletEnabled", true)
        config.addProperty("smsWalletPaymentLinkTemplate", "https://pay.example/sms?u={userId}")
        try {
            JobHarness.signIn()
            SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
            val main = JobHarness.activity(MainActivity::class.java)
            JobHarness.waitFor("the config stored") { SharedPreferencesSettingFile.getSmsWalletEnabled() }
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
            shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
            JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.isResumed == true }
            JobHarness.waitFor("the SMS panel row") { moreNodes(shown()!!).any { n -> n.text() == "پنل پیامک" } }
            moreNodes(shown()!!).first { SemanticsActions.OnClick in it.config && (it.text() == "پنل پیامک" || it.children.any { c -> c.text() == "پنل پیامک" }) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertTrue(opened.dataString!!, opened.dataString!!.startsWith("https://pay.example/sms?u="))
        } finally {
            JobHarness.srv.config["android.json"] = before
            JobHarness.closeScreens()
        }
    }

    private fun moreNodes(screen: Fragment): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return composeRoots(screen.requireView()).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
