/*
 * Describes a clock-dial modifier as a comparable value. Compose calls create to build a
 * ClockDialNode from the four properties and update to push fresh values into a node it already
 * has. It uses equals and hashCode to decide whether a recomposed element differs from the
 * previous one.
 */
package unnamed

import java.util.Objects
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.ClockDialNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

class ClockDialModifierElement(
    val timePickerState: AnalogTimePickerState,
    val autoSwitchToMinute: Boolean,
    val selection: Int,
    animationSpec: FiniteDialAnimationSpec
) : ModifierNodeElement<ClockDialNode>() {
    /**
     * The constructor only accepts a FiniteDialAnimationSpec, but the stored field has the wider
     * DialAnimationSpec type, and create, update and equals all use that field.
     */
    val animationSpec: DialAnimationSpec = animationSpec

    override fun create(): ClockDialNode {
        return ClockDialNode(
            state=timePickerState,
            autoSwitchToMinute=autoSwitchToMinute,
            selection = selection,
            animationSpec = animationSpec
        )
    }

    /**
     * Reuses the existing node and hands it the current value of every property, instead of
     * building a new node.
     */
    override fun update(node: ClockDialNode) {
        val clockDialNode = node
        clockDialNode.updateNode_JwYzU44(
            state =timePickerState,
            autoSwitchToMinute= autoSwitchToMinute,
            selection = selection,
            animationSpec = animationSpec)
    }

    /**
     * Compares all four properties. The state and animationSpec go through Objects.equals, so
     * their own equals decides the result. The Boolean and Int are compared directly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClockDialModifierElement) {
            return false
        }
        val was= other
        if (!Objects.equals(this.timePickerState,
                was.timePickerState)) {
            return false
        }
        if (autoSwitchToMinute!= was.autoSwitchToMinute) {
            return false
        }
        if (selection!= was.selection) {
            return false
        }
        if (!Objects.equals(animationSpec,
                was.animationSpec)) {
            return false
        }
        return true
    }

    /**
     * Uses the same four properties as equals, with a multiplier of 31 between steps, so elements
     * that compare equal feed identical inputs into the hash.
     */
    override fun hashCode(): Int {
        val hashCode = timePickerState.hashCode()
        var hashCode2 = BuilderUtils.combineHash(hashCode * 31, 31, autoSwitchToMinute)
        val i2 = selection
        var withSelection = StringFormatter2.combineInt(i2, hashCode2, 31)
        return animationSpec.hashCode() + withSelection
    }

    override fun InspectorInfo.inspectableProperties() {
    }

    override fun toString(): String {
        val sb = StringBuilder("ClockDialModifier(state=").append(timePickerState)
            .append(", autoSwitchToMinute=").append(autoSwitchToMinute).append(", selection=")
        // Selection 0 prints Hour and 1 prints Minute. Any other value prints nothing, which gives
        // "selection=, animationSpec=...".
        val str = if (selection == 0) "Hour" else if (selection == 1) "Minute" else ""
        return sb.append(str).append(", animationSpec=").append(animationSpec).append(')')
            .toString()
    }

}
