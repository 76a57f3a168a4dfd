package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.MenuKt;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.unit.IntRect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransformOriginCalculator extends Lambda implements Function2 {

    public final int kind;
    public final ValueWithSetter transformOriginState;

    public TransformOriginCalculator(ValueWithSetter valueWithSetter, int kind) {
        super(2);
        this.kind = kind;
        this.transformOriginState = valueWithSetter;
    }

    public final Object invoke(Object anchorBounds, Object menuBounds) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueWithSetter valueWithSetter = this.transformOriginState;
        switch (i) {
            case 0:
                valueWithSetter.setValue(TransformOrigin.box_impl(MenuKt.calculateTransformOrigin((IntRect) anchorBounds, (IntRect) menuBounds)));
                return unit;
            default:
                valueWithSetter.setValue(TransformOrigin.box_impl(MenuKt.calculateTransformOrigin((IntRect) anchorBounds, (IntRect) menuBounds)));
                return unit;
        }
    }
}
