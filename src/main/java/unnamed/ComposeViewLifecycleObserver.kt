/*
 * Ties a Recomposer to a lifecycle. On create, it starts a coroutine in scope that runs
 * awaitCancellationThenDispose with the composition ref, recomposer, owner, this observer and
 * view. Start resumes the frame clock, stop pauses it and destroy cancels the recomposer, while
 * pause, resume and ON_ANY do nothing.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ComposeViewLifecycleObserver(
  private val scope: CoroutineScope,
  private val latchHolder: LatchHolder?,
  private val recomposer: Recomposer,
  private val compositionRef: Ref.ObjectRef<Any?>,
  private val view: View,
) : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_CREATE -> {
        // Undispatched so the job starts running right away
        scope.launch(
          start = CoroutineStart.UNDISPATCHED,
        ) {
          awaitCancellationThenDispose(compositionRef, recomposer, source, this@ComposeViewLifecycleObserver, view)
        }
      }
      Lifecycle.Event.ON_START -> {
        // The latch opens before the frame clock resumes, and with a null holder only the clock
        // resumes.
        latchHolder?.let { it.latch.openLatch() }
        recomposer.resumeCompositionFrameClock()
      }
      Lifecycle.Event.ON_STOP -> {
        recomposer.pauseCompositionFrameClock()
      }
      Lifecycle.Event.ON_DESTROY -> {
        recomposer.cancel()
      }
      Lifecycle.Event.ON_PAUSE -> {}
      Lifecycle.Event.ON_RESUME -> {}
      Lifecycle.Event.ON_ANY -> {}
    }
  }
}
