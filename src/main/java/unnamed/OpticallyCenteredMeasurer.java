/*
 * Measure function that takes a MeasureScope, a LayoutMeasurable and Constraints and delegates to
 * HorizontalCenterOpticallyKt with the stored start and end offsets and shape. Mode 0 passes the
 * shape as a CornerBasedShape to b, and any other mode passes it as a ShapeDescriptor to a.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.HorizontalCenterOpticallyKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class OpticallyCenteredMeasurer implements Function3 {
	public final int mode;

	public final float startOffset;
	public final float endOffset;
	public final OutlineShape shape; // ShapeDescriptor | CornerBasedShape

	/**
	 * The shape must match mode, since invoke casts it without a check and a mismatch throws
	 * ClassCastException.
	 */
	public OpticallyCenteredMeasurer(float startOffset, float endOffset, OutlineShape shape, int mode) {
		this.mode = mode;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.shape = shape;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		switch (mode) {
			case 0: {
				CornerBasedShape cornerBasedShape = (CornerBasedShape) shape;
				// The three arguments arrive in the order scope, measurable, constraints and are
				// cast unchecked.
				MeasureScope measureScope = (MeasureScope) obj;
				LayoutMeasurable measurable = (LayoutMeasurable) obj2;
				Constraints constraints  = (Constraints) obj3;
				return HorizontalCenterOpticallyKt.b(this.startOffset, this.endOffset,
						cornerBasedShape, measureScope, measurable, constraints);
			}
			default: {
				ShapeDescriptor descriptor = (ShapeDescriptor) this.shape;
				MeasureScope measureScope = (MeasureScope) obj;
				LayoutMeasurable measurable = (LayoutMeasurable) obj2;
				Constraints constraints3 = (Constraints) obj3;
				return HorizontalCenterOpticallyKt.a(this.startOffset, this.endOffset, descriptor,
						measureScope, measurable, constraints3);
			}
		}
	}
}
