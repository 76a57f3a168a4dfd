package net.galrevo.booking.jobs

import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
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
}
