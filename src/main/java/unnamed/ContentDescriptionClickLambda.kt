/*
 * Semantics lambda that, for every kind, sets the node's content description to the given text and
 * registers onClick with a ClickAction that wraps the callback. kind only picks which ClickAction
 * variant is built: 0, 1, 2, or 3 for every other value, so kind 7 behaves like kind 3.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertiesKt

class ContentDescriptionClickLambda(val description: String, val onClick: () -> Unit, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val action = onClick
        val text = description
        val receiver = p1 as SemanticsScope
        when (kind) {
            0 -> {
                SemanticsPropertiesKt.setContentDescription(receiver, text)
                SemanticsPropertiesKt.onClick(receiver, null, ClickAction(0, action))
            }
            1 -> {
                SemanticsPropertiesKt.setContentDescription(receiver, text)
                SemanticsPropertiesKt.onClick(receiver, null, ClickAction(1, action))
            }
            2 -> {
                SemanticsPropertiesKt.setContentDescription(receiver, text)
                SemanticsPropertiesKt.onClick(receiver, null, ClickAction(2, action))
            }
            else -> {
                SemanticsPropertiesKt.setContentDescription(receiver, text)
                SemanticsPropertiesKt.onClick(receiver, null, ClickAction(3, action))
            }
        }
        // Returns Unit whichever branch ran.
        return unit
    }
}
