/*
 * Adapts a Function2 and a Long bound into a Function1 over a Long. Type 0 forwards to
 * DateRangeInputKt.c, and every other type forwards to DateRangeInputKt.a. Each call receives the
 * function, the bound and the invoke argument, in that order.
 */
package unnamed;

import androidx.compose.material3.DateRangeInputKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateRangeCallback implements Function1 {
    public final int type;
    public final Function2 function;
    public final Long bound;

    public DateRangeCallback(Function2 function, Long bound, int i) {
        this.type = i;
        this.function = function;
        this.bound = bound;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return DateRangeInputKt.c(this.function, this.bound, (Long) obj);
            default:
                return DateRangeInputKt.a(this.function, this.bound, (Long) obj);
        }
    }
}
