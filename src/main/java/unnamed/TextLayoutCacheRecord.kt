/*
 * Snapshot state record that pairs the inputs of one text layout with the resulting
 * TextLayoutResult. The snapshot system copies records through assign and makes empty ones through
 * create, so every field added here must also be copied in assign.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Constraints

internal class TextLayoutCacheRecord : StateRecord() {
    // all the inputs of the layouts
    var visualText: CharSequence? = null
    var annotations: List<*>? = null
    var composition: TextRange? = null
    var textStyle: TextStyleData? = null
    var singleLine: Boolean = false
    var softWrap: Boolean = false
    /**
     * NaN never equals any float, itself included, so an equality check between an unset record
     * and a real density or font scale is always false.
     */
    var densityValue: Float = Float.NaN
    var fontScale: Float = Float.NaN
    var layoutDirection: LayoutDirectionValue? = null
    var fontFamilyResolver: LayoutPolicy? = null
    /**
     * Constraints() is used as the default until real constraints are set.
     */
    var constraints: Constraints = Constraints()

    /**
     * Null until a layout is computed and stored for the inputs above.
     */
    var layoutResult: TextLayoutResult? = null

    /**
     * The cast throws a ClassCastException for any other record type. Fields are copied by
     * reference, so the two records share the same text, annotation list, style and layout result
     * objects.
     */
    override fun assign(value: StateRecord) {
        value as TextLayoutCacheRecord
        this.visualText = value.visualText
        this.annotations = value.annotations
        this.composition = value.composition
        this.textStyle = value.textStyle
        this.singleLine = value.singleLine
        this.softWrap = value.softWrap
        this.densityValue = value.densityValue
        this.fontScale = value.fontScale
        this.layoutDirection = value.layoutDirection
        this.fontFamilyResolver = value.fontFamilyResolver
        this.constraints = value.constraints
        this.layoutResult = value.layoutResult
    }

    /**
     * Returns an empty record with the default values, not a copy of this one.
     */
    override fun create(): StateRecord = TextLayoutCacheRecord()

    override fun toString(): String {
        return "CacheRecord(visualText=$visualText, annotations=$annotations, " +
            "composition=$composition, textStyle=$textStyle, singleLine=$singleLine, " +
            "softWrap=$softWrap, densityValue=$densityValue, fontScale=$fontScale, " +
            "layoutDirection=$layoutDirection, fontFamilyResolver=$fontFamilyResolver, " +
            "constraints=$constraints, layoutResult=$layoutResult)"
    }
}
