/*
 * One-argument function bound at construction to a case index and a StateHolder4. invoke passes
 * the argument, together with that holder, to the helper for its case. Cases 0 and 1 take a
 * DrawScope, cases 2 and 4 an Offset, and cases 3 and 5 a Float. Any other index reads a Function1
 * from the holder and calls it with an Offset.
 */
package unnamed;

import androidx.compose.foundation.gestures.Draggable2DKt;
import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.Scrollable2DStateKt;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.calculatorkeyboard.CalculatorTextFiledKt;

// Shared lambda body; caseIndex selects which call the lambda stands for.
public final class ParamDispatchFunction implements Function1 {
    public final int caseIndex;
    public final StateHolder4 target;

    public ParamDispatchFunction(int i, StateHolder4 stateHolder4) {
        this.caseIndex = i;
        this.target = stateHolder4;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        StateHolder4 stateHolder4 = this.target;
        switch (i) {
            case 0:
                return CalculatorTextFiledKt.drawDashedUnderline(stateHolder4, (DrawScope) obj);
            case 1:
                return DefaultSingleRowTopAppBarOverride.e(stateHolder4, (DrawScope) obj);
            case 2:
                return Draggable2DKt.b(stateHolder4, (Offset) obj);
            case 3:
                // Here the argument comes before the holder, unlike cases 0 to 2.
                return DraggableKt.a((Float) obj, stateHolder4);
            case 4:
                return Scrollable2DStateKt.a(stateHolder4, (Offset) obj);
            case 5:
                return ScrollableStateKt.a((Float) obj, stateHolder4);
            default:
                Offset offset = (Offset) obj;
                ((Function1) stateHolder4.getValue()).invoke(offset);
                return Unit.INSTANCE;
        }
    }
}
