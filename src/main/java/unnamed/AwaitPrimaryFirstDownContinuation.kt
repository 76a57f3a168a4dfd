package unnamed

import androidx.compose.foundation.gestures.awaitPrimaryFirstDown

// Resumes awaitPrimaryFirstDown with the values kept across suspension.
internal suspend fun PointerScope.awaitPrimaryFirstDownContinuation(onlyUnconsumed: Boolean, pass: PointerPass) =
    awaitPrimaryFirstDown(onlyUnconsumed, pass)
