/*
 * Wraps a Function0 by handing it unchanged to the ProviderHolder3 constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FunctionLazy extends ProviderHolder3 {
    public FunctionLazy(Function0 function0) {
        super(function0);
    }
}
