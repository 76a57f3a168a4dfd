/*
 * Drives one cable websocket session: opening resets the shared retry delay and subscribes to the
 * channel, each text frame goes to the client's parser with both handlers, and closing or failing
 * completes the job that marks the session's end.
 */
package unnamed

import kotlin.jvm.internal.Ref.LongRef

import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob

import net.galrevo.booking.feature.chatwoot.data.remote.ChatwootCableClient

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

internal class ChatwootWebSocketListener(
    private val retryDelayRef: LongRef,
    private val client: ChatwootCableClient,
    private val channel: String,
    private val onMessageHandler: (ChatwootEvent, JsonObject) -> Unit,
    private val onConnectedHandler: () -> Unit,
    private val job: CompletableJob
) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
        // Resets the backoff to 1000 ms once a connection succeeds.
        retryDelayRef.element = 1000L
        webSocket.send(client.subscribeCommand(channel))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        client.handleFrame(text, onMessageHandler, onConnectedHandler)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Answers the peer's close with the same code and reason.
        webSocket.close(code, reason)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        job.complete()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        job.complete()
    }
}
