/*
 * create makes a fresh instance for every call, copying mode and, for mode 1, the count, so
 * separate runs never share a label. invoke builds that instance and starts it with Unit as the
 * result. Modes 0 and 2 use label as their step number: 0 on the first run and 1 after a
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager

/**
 * Coroutine body for [ChatwootSessionManager], selected by [mode]:
 * 0 collects the unread count, 1 passes the count in [label] to the listener,
 * any other value initializes the repository with the current settings.
 */
class SessionManagerSuspendLambda : SuspendLambdaBase, Function2<Any?, Continuation<Any?>, Any?> {
  val mode: Int

  val manager: ChatwootSessionManager

  /**
   * In mode 1 this holds the unread count rather than a step, and it never changes.
   */
  var label: Int = 0

  constructor(
      manager: ChatwootSessionManager,
      count: Int,
      completion: Continuation<Any?>?
  ) : super(2, completion) {
    this.mode = 1
    this.manager = manager
    this.label = count
  }

  constructor(
      manager: ChatwootSessionManager,
      completion: Continuation<Any?>?,
      mode: Int
  ) : super(2, completion) {
    this.mode = mode
    this.manager = manager
  }

  override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
    val mode = this.mode
    val manager = this.manager
    return when (mode) {
      0 -> SessionManagerSuspendLambda(manager, completion as Continuation<Any?>, 0)
      // Any mode other than 0 or 1 becomes 2; a mode of 7, for example, runs the initialization
      // branch.
      1 -> SessionManagerSuspendLambda(manager, label, completion as Continuation<Any?>)
      else -> SessionManagerSuspendLambda(manager, completion as Continuation<Any?>, 2)
    }
  }

  override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
      (create(p1, p2) as SessionManagerSuspendLambda).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    val mode = this.mode
    var outcome: Any? = Unit
    val manager = this.manager
    when (mode) {
      0 -> {
        val state = this.label
        // Step 1 means resuming after collect suspended; any other nonzero value means resume came
        // before invoke.
        if (state != 0) {
          if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          // throwOnFailure rethrows an exception passed in on resume.
          Result<Any?>(result).throwOnFailure()
        } else {
          Result<Any?>(result).throwOnFailure()
          val unreadCount = manager.repository.getUnreadCount()
          val collector = CollectorDispatcher(manager, 10)
          this.label = 1
          // Suspension is passed up to the caller; if collect returns without suspending, control
          // reaches the throw below.
          if (unreadCount.collect(collector, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        // Collecting never completes normally.
        throw KotlinNothingValueException()
      }
      1 -> {
        Result<Any?>(result).throwOnFailure()
        val listener = manager.unreadListener
        if (listener != null) {
          // The listener is called with the count, and the body returns Unit.
          listener.invoke(label)
        } else {
          // With no listener the body returns null instead of Unit.
          outcome = null
        }
      }
      else -> {
        val state = this.label
        if (state != 0) {
          if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          Result<Any?>(result).throwOnFailure()
        } else {
          Result<Any?>(result).throwOnFailure()
          val repository = manager.repository
          val settings = manager.settings
          this.label = 1
          // If initialize finishes without suspending, its value is dropped and the body returns
          // Unit.
          if (repository.initialize(settings, this) === COROUTINE_SUSPENDED) {
            outcome = COROUTINE_SUSPENDED
          }
        }
      }
    }
    return outcome
  }
}
