/*
 * Deferred call that carries ten captured values and, when invoked with a composer and an Integer
 * of changed flags, forwards them to one of three composable functions chosen by kind. The four
 * Object fields and the function field are cast to the parameter types of the chosen target, so
 * the stored values must match the kind they were built for, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.ui.sharedpartner_compose.utils.DecimalOverallStatusKt;

public final class LayoutArgsLambda implements Function2 {

    public final Object contextA;
    public final Object contextB;
    public final Object contextC;
    public final Object contextD;
    public final int intA;
    public final int intB;
    public final ComposeStateHolder function;
    public final int intC;
    public final int intD;
    /**
     * Selects the target: 1 for FlowLayoutKt.h, 0 for the overall-status function, and any other
     * value for FlowLayoutKt.g.
     */
    public final int kind;

    public LayoutArgsLambda(final Object contextA, final Object contextB, final Object contextC, final Object contextD,
                            final int intA, final int intB, final ComposeStateHolder function, final int intC,
                            final int intD, int kind) {
        this.contextA = contextA;
        this.contextB = contextB;
        this.contextC = contextC;
        this.contextD = contextD;
        this.intA = intA;
        this.intB = intB;
        this.function = function;
        this.intC = intC;
        this.intD = intD;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 1:
                // Here contextB is a vertical and contextC a horizontal arrangement, the reverse
                // of the default branch, and contextD holds the row items.
                return FlowLayoutKt.h((Modifier) contextA,
                        (Arrangement.Vertical) contextB,
                        (Arrangement.Horizontal) contextC,
                        (FlowRowItems) contextD,
                        intA,
                        intB,
                        (Function3) function,
                        intC, intD, (Composer) composer, (Integer) changed
                );
            // Reached for every kind other than 0 and 1, even though it is written before case 0.
            default:
                return FlowLayoutKt.g((Modifier) contextA,
                        (Arrangement.Horizontal) contextB,
                        (Arrangement.Vertical) contextC,
                        (Alignment) contextD,
                        intA,
                        intB,
                        (Function3) function,
                        intC, intD, (Composer) composer, (Integer) changed
                );
            case 0:
                // In this branch function is passed as a Function1, while both flow-layout
                // branches pass it as a Function3.
                return DecimalOverallStatusKt.overallStatusRecompose(
                        (DecimalOverallStatusUiData) contextA,
                        (String) contextB,
                        (List) contextC,
                        (List) contextD,
                        intA,
                        intB,
                        (Function1) function,
                        intC, intD, (Composer) composer, (Integer) changed
                );
        }
    }
}
