package net.galrevo.booking.feature.chatwoot.data.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.galrevo.booking.feature.chatwoot.data.remote.ChatwootCableClient
import net.galrevo.booking.feature.chatwoot.data.remote.ChatwootConfigApiService
import net.galrevo.booking.feature.chatwoot.data.remote.ChatwootWidgetApiService
import net.galrevo.booking.feature.chatwoot.domain.model.ChatwootSettings
import okhttp3.OkHttpClient
import unnamed.ChatwootConfig
import unnamed.ChatwootConfigStore
import unnamed.ChatwootCredentials
import unnamed.ChatwootEvent
import unnamed.ChatwootRepository
import unnamed.ChatwootUserStore

@Singleton
class ChatwootRepositoryImpl @Inject constructor(
    private val configApi: ChatwootConfigApiService,
    private val widgetApi: ChatwootWidgetApiService,
    private val cableClient: ChatwootCableClient,
    private val configStore: ChatwootConfigStore,
    private val userStore: ChatwootUserStore,
    private val gson: Gson,
    private val okHttpClient: OkHttpClient
) : ChatwootRepository {

    private val unreadCount = MutableStateFlow(0)
    private var credentials: ChatwootCredentials? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var cableJob: Job? = null

    override suspend fun fetchLocalHostConfig(): ChatwootConfig? = configStore.loadSession()

    /**
     * Asks the app's server for the Chatwoot host; a usable answer is stored and turns the chat
     * on, a failed call returns null and leaves the store as it was.
     */
    override suspend fun fetchRemoteHostConfig(): ChatwootConfig? {
        val body = runCatching { configApi.getConfig() }.getOrNull()
            ?.takeIf { it.isSuccessful }?.body() ?: return null
        if (body.baseUrl.isBlank() || body.websiteToken.isBlank()) return null
        val config = ChatwootConfig(body.baseUrl.trimEnd('/'), body.websiteToken, body.identifierHash)
        configStore.saveConfig(config)
        configStore.setEnabled(true)
        return config
    }

    override suspend fun initialize(settings: ChatwootSettings?) {
        val baseUrl = settings?.baseUrl?.takeIf { it.isNotBlank() }
            ?: configStore.loadSession()?.baseUrl ?: return
        val websiteToken = settings?.websiteToken?.takeIf { it.isNotBlank() }
            ?: configStore.loadSession()?.websiteToken ?: return
        val creds = resolveTokens(baseUrl, websiteToken, createContact = settings != null) ?: return
        credentials = creds
        refreshUnread(baseUrl, websiteToken, creds.authToken)
        connectCable(baseUrl, websiteToken, creds)
    }

    /**
     * The stored tokens for this host and inbox; otherwise, when asked to, a new widget contact.
     */
    suspend fun resolveTokens(baseUrl: String, websiteToken: String, createContact: Boolean): ChatwootCredentials? {
        configStore.findCredentials(baseUrl, websiteToken)?.let { return it }
        if (!createContact) return null
        val response = widgetApi.getWidgetConfig("$baseUrl/api/v1/widget/config", websiteToken, null)
        if (!response.isSuccessful) throw IllegalStateException("Chatwoot widget config failed: ${response.code()}")
        val contact = response.body()?.contact
        val authToken = contact?.authToken ?: response.headers()["X-Auth-Token"]
        val pubsubToken = contact?.pubsubToken
        if (authToken.isNullOrBlank() || pubsubToken.isNullOrBlank()) {
            throw IllegalStateException("Chatwoot widget config carried no contact tokens")
        }
        return ChatwootCredentials(authToken, pubsubToken).also {
            configStore.saveCredentials(baseUrl, websiteToken, it)
        }
    }

    /**
     * Counts the agent's messages (message_type 1) newer than the contact's last read.
     */
    private suspend fun refreshUnread(baseUrl: String, websiteToken: String, authToken: String) {
        val body = runCatching { widgetApi.getMessages("$baseUrl/api/v1/widget/messages", websiteToken, authToken) }.getOrNull()
            ?.takeIf { it.isSuccessful }?.body() ?: return
        userStore.contactLastSeenAt = body.getMeta()?.contactLastSeenAt ?: 0L
        unreadCount.value = body.getPayload().orEmpty()
            .count { it.messageType == 1 && it.createdAt > userStore.contactLastSeenAt }
    }

    private fun connectCable(baseUrl: String, websiteToken: String, creds: ChatwootCredentials) {
        cableJob?.cancel()
        val cableUrl = baseUrl.replaceFirst("http", "ws") + "/cable"
        cableJob = scope.launch {
            cableClient.runLoop(okHttpClient, cableUrl, creds.pubsubToken, { event, data ->
                onEvent(event, data)
            }, {
                scope.launch { refreshUnread(baseUrl, websiteToken, creds.authToken) }
            })
        }
    }

    private fun onEvent(event: ChatwootEvent, data: JsonObject) {
        if (event == ChatwootEvent.MESSAGE_CREATED &&
            data.get("message_type")?.takeIf { it.isJsonPrimitive }?.asInt == 1
        ) {
            unreadCount.value = unreadCount.value + 1
        }
    }

    override fun getUnreadCount(): Flow<Int> = unreadCount.asStateFlow()

    override fun getConversationToken(): String? = credentials?.authToken

    override fun markMessagesAsSeen() {
        userStore.contactLastSeenAt = System.currentTimeMillis() / 1000
        unreadCount.value = 0
    }

    override fun stop() {
        cableJob?.cancel()
        cableJob = null
    }
}
