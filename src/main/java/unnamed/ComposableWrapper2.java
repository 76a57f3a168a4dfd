/*
 * Adapter that lets four text-related helpers be called as a (Composer, Integer) function. All
 * four take the same shape: a Modifier, a two-argument function, two ints, the Composer and the
 * incoming int. kind 0 goes to AndroidTextContextMenuToolbarProvider_androidKt, 1 to
 * PlatformDefaultTextContextMenuProviders_androidKt, 2 to SelectionContainerKt and any other value
 * to SimpleLayoutKt. Unlike ComposableWrapper, it forwards the incoming int as the last argument
 * and returns the target's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper2 implements Function2 {

    public final int kind;
    public final Modifier arg0;
    public final Function2 arg1;
    /**
     * arg2 and arg3 reach every target unchanged and in this order.
     */
    public final int arg2;
    public final int arg3;

    public ComposableWrapper2(Modifier arg0, Function2 arg1, int arg2, int arg3, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0 -> {
                Composer c = (Composer) obj;
                // The second argument must be a non-null Integer, or unboxing throws.
                int flags = (Integer) obj2;
                return AndroidTextContextMenuToolbarProvider_androidKt.f(arg0, arg1, arg2, arg3, c, flags);
            }
            case 1 -> {
                Composer c = (Composer) obj;
                int flags = (Integer) obj2;
                return PlatformDefaultTextContextMenuProviders_androidKt.d(arg0, arg1, arg2, arg3, c, flags);
            }
            case 2 -> {
                Composer c = (Composer) obj;
                int flags = (Integer) obj2;
                return SelectionContainerKt.b(arg0, arg1, arg2, arg3, c, flags);
            }
            default -> {
                Composer c = (Composer) obj;
                int flags = (Integer) obj2;
                return SimpleLayoutKt.a(arg0, arg1, arg2, arg3, c, flags);
            }
        }
    }
}
