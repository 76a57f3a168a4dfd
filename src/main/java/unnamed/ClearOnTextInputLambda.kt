/*
 * Serves as one of two callbacks chosen by type: 0 delegates to ClickableKt.a, and any other value
 * clears the flag once the typed text is non-empty.
 */
package unnamed

import androidx.compose.foundation.ClickableKt
import kotlin.jvm.internal.Ref

class ClearOnTextInputLambda(
    val selectValueBefore: Ref.BooleanRef,
    val type: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> ClickableKt.a(selectValueBefore, arg as SemanticsModifier)
            else -> {
                val event = arg as TextChangeEvent
                if (!event.text.isEmpty()) selectValueBefore.element = false
                Unit
            }
        }
    }
}
