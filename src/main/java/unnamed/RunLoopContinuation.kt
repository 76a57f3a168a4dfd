/*
 * Keeps the locals of ChatwootCableClient.runLoop across a suspension: the HTTP client, URL,
 * token, event and done callbacks, and the retry delay. invokeSuspend stores the resume result,
 * flags the label and calls runLoop again with null arguments, so runLoop reads its values back
 * from this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import net.galrevo.booking.feature.chatwoot.data.remote.ChatwootCableClient
import okhttp3.OkHttpClient

/** Suspended state of [ChatwootCableClient.runLoop]. */
class RunLoopContinuation(
    val client: ChatwootCableClient,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var label: Int = 0

  var httpClient: OkHttpClient? = null

  var url: String? = null

  var token: String? = null

  var onEvent: Function2<*, *, *>? = null

  var onDone: Function0<*>? = null

  /**
   * The retry delay is boxed in a Ref, so its latest value survives each suspension.
   */
  var retryDelay: Ref.LongRef? = null

  var result: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit marks a resumed call for the state machine.
    this.label = label or Int.MIN_VALUE
    return client.runLoop(null, null, null, null, null, this)
  }
}
