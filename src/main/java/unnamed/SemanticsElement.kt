/*
 * Describes a Compose semantics modifier. create builds a CoreSemanticsNode from the properties
 * lambda and the merge flag, and update copies both onto an existing node.
 * getSemanticsConfiguration runs the lambda into a fresh configuration, which also feeds the
 * inspector output.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.addSemanticsPropertiesFrom

class SemanticsElement(
    val properties: (SemanticsPropertyReceiver) -> Unit,
    val mergeDescendants: Boolean,
) : ModifierNodeElement<CoreSemanticsNode>(), SemanticsProvider {
    override fun create(): CoreSemanticsNode {
        return CoreSemanticsNode(this.mergeDescendants, false, this.properties)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is SemanticsElement)) {
            return false
        }
        // The lambda is compared by reference, so a new lambda instance makes two elements unequal
        // even if it sets the same properties.
        return this.mergeDescendants == other.mergeDescendants && this.properties === other.properties
    }

    override fun hashCode(): Int {
        // Consistent with equals. For example, a true mergeDescendants adds 1231 * 31 = 38161 to
        // the lambda's hash.
        return this.properties.hashCode() + (this.mergeDescendants.hashCode() * 31)
    }

    override fun getSemanticsConfiguration(): SemanticsConfiguration {
        // A new configuration is built on every call, so the properties lambda runs again each
        // time.
        val configuration = SemanticsConfiguration()
        configuration.isMergingSemanticsOfDescendants = this.mergeDescendants
        this.properties.invoke(configuration)
        return configuration
    }

    override fun inspectableProperties(inspectorInfo: InspectionInfo) {
        inspectorInfo.name = "semantics"
        inspectorInfo.properties.set("mergeDescendants", this.mergeDescendants)
        addSemanticsPropertiesFrom(inspectorInfo, getSemanticsConfiguration())
    }

    override fun update(node: CoreSemanticsNode) {
        node.mergeDescendants = this.mergeDescendants
        node.properties = this.properties
    }
}
