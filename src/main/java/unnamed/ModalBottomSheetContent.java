/*
 * Captures the arguments for a call into the Material3 ModalBottomSheetKt or
 * ModalBottomSheet_androidKt classes, so the call can be replayed later as a two-argument callback
 * taking a Composer and an int. Kind 0 calls ModalBottomSheetKt.f, and any other kind calls
 * ModalBottomSheet_androidKt.b. Both targets receive the fields in the constructor's own order,
 * with the Composer and the int appended. The two calls differ only in how the extra field is
 * cast.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModalBottomSheetContent implements Function2 {
    public final int kind;
    public final Function0 onDismiss;
    public final Modifier sheetScope;
    public final SheetState sheetState;
    public final float sheetElevation;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final long scrimColor;
    public final Function2 sheetContent;
    /**
     * Typed as Object because its real type depends on kind: a Function2 for kind 0, a
     * WindowInsetsValues otherwise. A mismatch throws ClassCastException inside invoke, not at
     * construction.
     */
    public final Object extra;
    public final ToggleState3 dragHandleConfig;
    public final Function3 bodyContent;
    /**
     * Three ints forwarded unchanged, in order, just before the Composer and its int.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * Parameter order, with kind last, mirrors the argument order of both target calls. If one is
     * reordered, the other must follow. Otherwise values of the same type, such as the three
     * longs, the two floats or the three ints, would silently land in the wrong slot.
     */
    public ModalBottomSheetContent(Function0 onDismiss, Modifier sheetScope, SheetState sheetState,
                                   float sheetElevation, Shape shape, long containerColor, long contentColor,
                                   float tonalElevation, long scrimColor, Function2 sheetContent,
                                   Object extra, ToggleState3 dragHandleConfig, Function3 bodyContent,
                                   int flagsA, int flagsB, int flagsC, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.sheetScope = sheetScope;
        this.sheetState = sheetState;
        this.sheetElevation = sheetElevation;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.scrimColor = scrimColor;
        this.sheetContent = sheetContent;
        this.extra = extra;
        this.dragHandleConfig = dragHandleConfig;
        this.bodyContent = bodyContent;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The cast happens first, so a wrong extra fails before any other work.
                Function2 extraContent = (Function2) this.extra;
                Composer composer = (Composer) obj;
                // Auto-unboxing: a null obj2 throws NullPointerException.
                int i = (Integer) obj2;
                Function0 onDismiss = this.onDismiss;
                Modifier modifier = this.sheetScope;
                SheetState sheetState = this.sheetState;
                float f = this.sheetElevation;

                Shape shape = this.shape;
                long j = this.scrimColor;
                Function2 sheetContent = this.sheetContent;
                ToggleState3 dragHandleConfig = this.dragHandleConfig;
                Function3 bodyContent = this.bodyContent;
                int i2 = this.flagsA;
                int i3 = this.flagsB;
                int i4 = this.flagsC;
                long j2 = this.containerColor;
                // containerColor, contentColor, tonalElevation and scrimColor go in that order
                // between shape and sheetContent, even though the locals were read in a different
                // order.
                return ModalBottomSheetKt.f(onDismiss, modifier, sheetState, f, shape, j2, this.contentColor, this.tonalElevation, j, sheetContent, extraContent, dragHandleConfig, bodyContent, i2, i3, i4, composer, i);
            default:
                // Kind 1, kind 7 or a negative kind all land here.
                WindowInsetsValues windowInsetsValues = (WindowInsetsValues) this.extra;
                Composer composer2 = (Composer) obj;
                int i5 = (Integer) obj2;
                Function0 onDismiss2 = this.onDismiss;
                Modifier modifier2 = this.sheetScope;
                SheetState sheetState2 = this.sheetState;
                float f2 = this.sheetElevation;
                Shape shape2 = this.shape;
                long j3 = this.scrimColor;
                Function2 sheetContent2 = this.sheetContent;
                ToggleState3 dragHandleConfig2 = this.dragHandleConfig;
                Function3 bodyContent2 = this.bodyContent;
                int i6 = this.flagsA;
                int i7 = this.flagsB;
                int i8 = this.flagsC;
                long j4 = this.containerColor;

                return ModalBottomSheet_androidKt.b(onDismiss2, modifier2, sheetState2, f2, shape2, j4, this.contentColor, this.tonalElevation, j3, sheetContent2, windowInsetsValues, dragHandleConfig2, bodyContent2, i6, i7, i8, composer2, i5);
        }
    }
}
