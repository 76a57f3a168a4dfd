@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.media.ImageReader
import androidx.compose.ui.graphics.layer.LayerSnapshotV22
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspended state of [LayerSnapshotV22.toBitmap]. */
class LayerBitmapContinuation(
    val snapshot: LayerSnapshotV22,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  /**
   * Kept so that the reader created before suspending is the one read after resume.
   */
  var imageReader: ImageReader? = null

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit marks a resumed call for the state machine.
    this.label = label or Int.MIN_VALUE
    // Resumes toBitmap with a null argument; the saved reader and label restore its progress.
    return snapshot.toBitmap(null, this)
  }
}
