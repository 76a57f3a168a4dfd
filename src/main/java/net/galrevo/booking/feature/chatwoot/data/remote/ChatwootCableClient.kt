package net.galrevo.booking.feature.chatwoot.data.remote

import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSentryReporter
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ChatwootEvent
import unnamed.ChatwootWebSocketListener

/**
 * Listens on Chatwoot's ActionCable (the host's /cable) to the contact's RoomChannel.
 */
@Singleton
class ChatwootCableClient @Inject constructor(
    private val gson: Gson,
    private val sentryReporter: ChatwootSentryReporter
) {

    fun subscribeCommand(channel: String): String {
        val identifier = JsonObject().apply {
            addProperty("channel", "RoomChannel")
            addProperty("pubsub_token", channel)
        }
        val command = JsonObject().apply {
            addProperty("command", "subscribe")
            addProperty("identifier", gson.toJson(identifier))
        }
        return gson.toJson(command)
    }

    /**
     * Welcome and confirmation frames call onConnected; a frame carrying a known event calls
     * onMessage with its data; pings and anything unreadable are dropped.
     */
    fun handleFrame(
        text: String,
        onMessage: (ChatwootEvent, JsonObject) -> Unit,
        onConnected: () -> Unit
    ) {
        val frame = runCatching { gson.fromJson(text, JsonObject::class.java) }.getOrNull() ?: return
        when (frame.get("type")?.takeIf { it.isJsonPrimitive }?.asString) {
            "ping" -> return
            "welcome", "confirm_subscription" -> {
                onConnected()
                return
            }
        }
        val message = frame.get("message")?.takeIf { it.isJsonObject }?.asJsonObject ?: return
        val event = ChatwootEvent.of(message.get("event")?.takeIf { it.isJsonPrimitive }?.asString) ?: return
        val data = message.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: return
        onMessage(event, data)
    }

    /**
     * Keeps a socket open to url until the caller is cancelled; after each close it waits and
     * reconnects, doubling the wait from 1 s up to 60 s (an open resets it).
     */
    suspend fun runLoop(
        httpClient: OkHttpClient,
        url: String,
        token: String,
        onEvent: (ChatwootEvent, JsonObject) -> Unit,
        onConnected: () -> Unit
    ) {
        val retryDelay = LongRef().apply { element = 1000L }
        while (currentCoroutineContext().isActive) {
            val done = Job()
            val socket = httpClient.newWebSocket(
                Request.Builder().url(url).build(),
                ChatwootWebSocketListener(retryDelay, this, token, onEvent, onConnected, done)
            )
            try {
                done.join()
            } finally {
                socket.cancel()
            }
            delay(retryDelay.element)
            retryDelay.element = (retryDelay.element * 2).coerceAtMost(60_000L)
        }
    }
}
