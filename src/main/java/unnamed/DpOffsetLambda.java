package unnamed;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;

import kotlin.jvm.functions.Function1;

public final class DpOffsetLambda implements Function1 {
    public final int kind;
    public final float horizontal;
    public final float vertical;

    public DpOffsetLambda(float horizontal, float vertical, int kind) {
        this.kind = kind;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (kind) {
            case 0:
                result = OffsetKt.offsetInspector(this.horizontal, this.vertical, (InspectorInfo) obj);
                break;
            case 1:
                result = OffsetKt.absoluteOffsetInspector(this.horizontal, this.vertical, (InspectorInfo) obj);
                break;
            default:
                result = PaddingKt.paddingInspector(this.horizontal, this.vertical, (InspectorInfo) obj);
                break;
        }
        return result;
    }
}
