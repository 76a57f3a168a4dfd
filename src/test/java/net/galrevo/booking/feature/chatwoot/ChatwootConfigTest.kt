package net.galrevo.booking.feature.chatwoot

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.feature.chatwoot.data.remote.ChatwootCableClient
import net.galrevo.booking.feature.chatwoot.data.remote.ChatwootConfigApiService
import net.galrevo.booking.feature.chatwoot.data.remote.ChatwootWidgetApiService
import net.galrevo.booking.feature.chatwoot.data.repository.ChatwootRepositoryImpl
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSentryReporter
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import unnamed.ChatwootConfig
import unnamed.ChatwootHostConfigDto
import unnamed.ChatwootUserStore
import unnamed.ContextHelper
import unnamed.HostConfigResolver
import unnamed.NetworkStatus
import unnamed.PreferencesSessionRepository
import unnamed.SupportNavigatorHelper

/** The Chatwoot host the app's server hands out: kept, and used again when the server fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatwootConfigTest {

    @Test
    fun serverConfigTurnsChatOnAndIsUsedWhenTheServerFails() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferencesSessionRepository(
            PreferenceDataStoreFactory.create { File(context.cacheDir, "chatwoot_test.preferences_pb") }
        )
        var answer: Response<ChatwootHostConfigDto> =
            Response.success(ChatwootHostConfigDto("http://127.0.0.1:9/", "token", "hash"))
        val configApi = object : ChatwootConfigApiService {
            override suspend fun getConfig() = answer
        }
        val widgetApi = object : ChatwootWidgetApiService {
            override suspend fun getWidgetConfig(url: String, websiteToken: String, authToken: String?) = TODO()
            override suspend fun getMessages(url: String, websiteToken: String, authToken: String) = TODO()
        }
        val reporter = ChatwootSentryReporter(context, store, ContextHelper(context))
        val repository = ChatwootRepositoryImpl(
            configApi, widgetApi, ChatwootCableClient(Gson(), reporter), store,
            ChatwootUserStore(), Gson(), OkHttpClient()
        )
        val resolver = HostConfigResolver(repository, NetworkStatus(store, SupportNavigatorHelper()))
        val expected = ChatwootConfig("http://127.0.0.1:9", "token", "hash")

        assertEquals(expected, resolver())
        assertTrue(store.isEnabled())

        answer = Response.error(500, "".toResponseBody())
        assertEquals(expected, resolver())
    }
}
