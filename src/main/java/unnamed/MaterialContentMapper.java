/*
 * A one-argument lambda whose kind, fixed by which constructor was used, decides what it builds
 * from its input. The (density, block, scope) constructor sets kind 0: it takes a LayerPosition
 * and builds androidx.compose.material.f. The (density, scope, block) constructor sets kind 1: it
 * takes a PanelState and builds androidx.compose.material.h. Both constructors store the same
 * three values, so only the order of their parameters selects the kind.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class MaterialContentMapper extends Lambda implements Function1 {
    public final int kind;
    public final Density density;
    public final kotlin.jvm.functions.Function1 block;
    public final AnimSpec scope;

    public MaterialContentMapper(Density density, kotlin.jvm.functions.Function1 block, AnimSpec scope) {
        super(1);
        this.kind = 0;
        this.density = density;
        this.block = block;
        this.scope = scope;
    }

    public MaterialContentMapper(Density density, AnimSpec scope, kotlin.jvm.functions.Function1 block) {
        super(1);
        this.kind = 1;
        this.density = density;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                LayerPosition it = (LayerPosition) input;
                kotlin.jvm.functions.Function1 block = this.block;
                AnimSpec scope = this.scope;
                Density density2 = this.density;
                return new androidx.compose.material.f(it, density2, block, scope);
            // Only kind 1 reaches here, since the constructors set kind only to 0 or 1. An input
            // that is not a PanelState throws ClassCastException.
            default:
                PanelState it2 = (PanelState) input;
                AnimSpec scope2 = this.scope;
                kotlin.jvm.functions.Function1 block2 = this.block;
                Density density3 = this.density;
                return new androidx.compose.material.h(it2, density3, scope2, block2);
        }
    }
}
