/*
 * A single Kotlin Function1 class that stands in for six different one-argument lambdas. The kind
 * code picks which static helper runs. Each helper receives the captured float, the two captured
 * objects and the invocation argument, cast to the types that kind expects. A kind whose captured
 * objects do not match those types fails with a ClassCastException only when invoked, not when
 * constructed.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntSize;
import androidx.navigation3.ui.NavDisplayKt;

import kotlin.jvm.functions.Function1;

public final class DispatchingLambda2 implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 4 name specific helpers, and every other value, 5
     * included, falls to the last branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final float scalar;

    public DispatchingLambda2(Object first, float scalar, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.scalar = scalar;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        float scalar = this.scalar;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                return AndroidCursorHandle_androidKt.drawHandle(scalar, (ImageBitmapResult) first, (CursorHandleState) second, (CaptureDrawScope) obj);
            case 1:
                return LazyLayoutScrollScopeKt.scrollByFrame(scalar, (FloatBox) first, (ScrollScopeHolder) second, (AnimationScope) obj);
            case 2:
                return ModalBottomSheetKt.buildAnchors(scalar, (IntSize) first, (SheetState) second, (EnumFloatMap) obj);
            case 3:
                return NavDisplayKt.buildTransition((Function1) first, scalar, (NavTransitionScope) second, (AnimatedTransitionState) obj);
            case 4:
                return TabIndicatorOffsetNode.placeIndicator((Placeable) first, (MeasureScope) second, scalar, (Placeable.PlacementScope) obj);
            default:
                return UpdatableAnimationState.applyFrame((UpdatableAnimationState) first, scalar, (Function1) second, (Long) obj);
        }
    }

    /**
     * Takes the same values as the first constructor with scalar and first swapped in the
     * parameter list. The stored state is identical either way.
     */
    public DispatchingLambda2(float scalar, Object first, Object second, int kind) {
        this.kind = kind;
        this.scalar = scalar;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 4, so the result always places the indicator when invoked.
     */
    public DispatchingLambda2(Placeable placeable, MeasureScope measureScope, float scalar) {
        this.kind = 4;
        this.first = placeable;
        this.second = measureScope;
        this.scalar = scalar;
    }
}
