/*
 * Compose modifier node that measures its one child through the alignment-line offset routine. It
 * passes in the stored alignment line, the horizontal and vertical offsets and the incoming
 * constraints.
 */
package unnamed;

import androidx.compose.foundation.layout.AlignmentLineKt;
import androidx.compose.ui.Modifier$Node;
import androidx.compose.ui.layout.MeasureScope;

public final class AlignmentOffsetNode extends Modifier$Node implements IntrinsicMeasurePolicy2 {
    /**
     * These three fields are public and mutable, so each measure call uses whatever values they
     * hold at that moment.
     */
    public AlignmentLineRef alignmentLine;
    public float horizontalOffset;
    public float verticalOffset;

    @Override
    public final MeasureOutcome measure_3p2s80s(MeasureScope measureScope, MeasurableChild measurable, long constraints) {
        return AlignmentLineKt._access$alignmentLineOffsetMeasure_tjqqzMA(measureScope, this.alignmentLine, this.horizontalOffset, this.verticalOffset, measurable, constraints);
    }
}
