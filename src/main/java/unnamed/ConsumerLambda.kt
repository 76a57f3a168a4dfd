/*
 * Adapts one single-argument function to many callback shapes; kind, fixed at construction,
 * decides how the incoming value is cast, what the function receives and what invoke returns. Most
 * kinds call the function for its effect and return Unit, while kinds 1 and 2 pass the function on
 * to CallbackTargetWrapper or p without calling it, and kind 4 returns the function's result.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.TestModifierUpdater
import androidx.compose.ui.node.LayoutNode

// Shared lambda body; kind selects how the wrapped function is called.
class ConsumerLambda(
    val kind: Int,
    val function: (Any?) -> Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as ContentDrawingScope?
                function(scope)
                // This runs after the function, so whatever the function draws lies beneath the
                // content; a null scope still reaches the function and then throws here.
                scope!!.drawContent()
                return Unit
            }
            1 -> return CallbackTargetWrapper(value as CallbackTarget, function)
            2 -> return androidx.compose.material.p(value as MaterialCallbackTarget, function)
            3 -> {
                val scope = value as FocusEnterExitState
                val direction = scope.requestedDirection
                val requester = function(FocusDirectionBox(direction)) as FocusRequester
                // Cancel marks the focus move as cancelled, Default leaves the move untouched, and
                // any other requester takes focus itself.
                if (requester === FocusRequester.Cancel) {
                    scope.canceled = true
                } else if (requester !== FocusRequester.Default) {
                    requester.requestFocus()
                }
                return Unit
            }
            4 -> return function(value) as TransformedValue?
            5, 6, 7, 8, 9, 10, 11, 13, 14, 15, 16, 17 -> {
                function(value as String)
                return Unit
            }
            12 -> {
                value as String
                // The cast only checks that value is a String; the function receives the fixed
                // string "main", not value.
                function("main")
                return Unit
            }
            18, 19, 20, 21 -> {
                function(value as List<*>)
                return Unit
            }
            else -> {
                function(TestModifierUpdater(value as LayoutNode))
                return Unit
            }
        }
    }
}
