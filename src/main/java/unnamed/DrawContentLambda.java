/*
 * A one-argument function that, when invoked with a DrawScope, draws the wrapped content through
 * contentDrawer and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawContentLambda extends Lambda implements Function1 {
    public final CaptureDrawScope contentDrawer;

    public DrawContentLambda(CaptureDrawScope contentDrawer) {
        // Arity 1 declares to the Kotlin function type that this lambda takes one argument.
        super(1);
        this.contentDrawer = contentDrawer;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a DrawScope fails this cast before any drawing happens.
        DrawScope drawScope = (DrawScope) obj;
        this.contentDrawer.drawContent();
        return Unit.a;
    }
}
