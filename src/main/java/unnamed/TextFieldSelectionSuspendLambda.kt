/*
 * Runs one text-field selection action chosen by kind: 0 cuts, 1 copies while passing whether the
 * toolbar is shown, and any other kind pastes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

class TextFieldSelectionSuspendLambda(
  private val state: TextFieldSelectionState,
  private val kind: Int,
) {
  suspend operator fun invoke() {
    when (kind) {
      0 -> state.cut()
      1 -> state.copy(state.textToolbarShown)
      else -> state.paste()
    }
  }
}
