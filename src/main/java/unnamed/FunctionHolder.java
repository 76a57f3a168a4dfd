/*
 * Mutable holder of one Kotlin Function1, which stays null until assigned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionHolder {
    public Function1 function;
}
