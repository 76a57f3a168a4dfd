/*
 * A Compose color-space Connector that overrides both conversion paths so that neither of them
 * alters its input.
 */
package unnamed

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Connector
import kotlin.jvm.internal.DefaultConstructorMarker

// Connector that hands values and colors back unchanged.
class IdentityConnector(source: ColorSpace, destination: ColorSpace, intent: Int, marker: DefaultConstructorMarker) :
    Connector(source, destination, intent, marker) {
    override fun transform(values: FloatArray): FloatArray {
        // The same array instance comes back, so writing to the result writes to the caller's
        // input.
        return values
    }
    override fun `transformToColor_l2rxGTc$ui_graphics`(color: Long): Long {
        // The packed color passes through without any source-to-destination conversion.
        return color
    }
}
