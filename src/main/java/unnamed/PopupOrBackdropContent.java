/*
 * A no-argument function whose invoke does one of two things chosen by kind. With 0 it passes a
 * Function0, PopupProperties, String and LayoutDirection to PopupLayout.updateParameters and
 * returns Unit. With any other value it builds and returns a BackdropScaffoldState from the five
 * stored arguments.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.window.PopupLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupOrBackdropContent extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object density;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Fields don't follow the parameter names: density holds the second argument and arg3 the
     * fourth; what each must hold depends on kind and is checked only by the casts in invoke.
     */
    public PopupOrBackdropContent(Object owner, Object popupContent, Object composeView, Object density, Object layoutDirection, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.density = popupContent;
        this.arg2 = composeView;
        this.arg3 = density;
        this.arg4 = layoutDirection;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        switch (this.kind) {
            case 0: {
                ((PopupLayout) this.owner).updateParameters((Function0) this.density, (PopupProperties) this.arg2, (String) this.arg3, (LayoutDirection) this.arg4);
            }
            return unit;
            default: {
                // owner is cast to BackdropValue here, so a nonzero kind needs a BackdropValue
                // first argument.
                return BackdropScaffoldKt.BackdropScaffoldState((BackdropValue) this.owner, (Density) this.density, (BackdropAnimationSpec) this.arg2, (Function1) this.arg3, (SnackbarHostState) this.arg4);
            }
        }
    }
}
