package net.galrevo.booking.jobs

import kotlinx.coroutines.runBlocking
import androidx.navigation.fragment.NavHostFragment
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetSupport
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChatwootConfig
import unnamed.ChatwootConfigStore

/** J31: the support chat's host config, as MainActivity resolves it (HostConfigResolver over ChatwootRepositoryImpl). */
@RunWith(RobolectricTestRunner::class)
class SupportJobTest {
    @Test
    fun theChatHostComesFromTheServerAndIsStored() {
        JobHarness.signIn()
        val config = runBlocking { JobHarness.component.createStoreRepository().invoke() }!!
        assertEquals(JobHarness.srv.baseUrl + "chatwoot", config.baseUrl)
        assertEquals("stub-website-token", config.websiteToken)
        val store = JobHarness.component.chatwootConfigStoreProvider.get() as ChatwootConfigStore
        assertEquals(config, runBlocking { store.loadSession() })
        assertTrue(runBlocking { store.isEnabled() })
    }

    @Test
    fun aStoredHostIsUsedUntilItsLifetimeRunsOut() {
        JobHarness.signIn()
        val store = JobHarness.component.chatwootConfigStoreProvider.get() as ChatwootConfigStore
        val old = ChatwootConfig("https://old.example", "old-token", "h")
        val hour = 3_600_000L
        runBlocking { store.saveConfig(old); store.saveConfigFetchedAt(System.currentTimeMillis(), hour) }
        assertEquals(old, runBlocking { JobHarness.component.createStoreRepository().invoke() })
        runBlocking { store.saveConfigFetchedAt(System.currentTimeMillis() - hour, hour) }
        assertEquals("stub-website-token", runBlocking { JobHarness.component.createStoreRepository().invoke() }!!.websiteToken)
    }

    /** Where the chat can't open (no WebView here), the support button falls back to the support channels sheet (supportSelectionBottomSheet). */
    @Test
    fun withoutTheChatTheSupportButtonOpensTheChannelsSheet() {
        JobHarness.signIn()
        val main = JobHarness.activity(MainActivity::class.java)
        JobHarness.waitFor("the config MainActivity fetched") { SharedPreferencesSettingFile.getVitrineLink() != null }
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.subscription_plans)
        JobHarness.waitFor("the plans screen") { host.childFragmentManager.primaryNavigationFragment?.isResumed == true }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<android.view.View>(R.id.btn_support).performClick()
        JobHarness.waitFor("the support sheet") { host.childFragmentManager.fragments.any { it is BottomSheetSupport && it.isResumed } }
        // The channels the stand-in's android.json turns on: phone, SMS and WhatsApp
        val sheet = host.childFragmentManager.fragments.filterIsInstance<BottomSheetSupport>().single().binding
        assertEquals(listOf(true, true, true, false), listOf(sheet.callButton, sheet.smsButton, sheet.whatsappButton, sheet.eitaaButton).map { it.isShown })
        // it opens whole, not a few pixels high at the screen's edge
        val frame = host.childFragmentManager.fragments.filterIsInstance<BottomSheetSupport>().single().dialog!!
            .findViewById<android.view.View>(com.google.android.material.R.id.design_bottom_sheet)
        JobHarness.waitFor("the sheet opened whole") { BottomSheetBehavior.from(frame).state == BottomSheetBehavior.STATE_EXPANDED }
    }
}
