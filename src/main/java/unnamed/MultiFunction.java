/*
 * Declares nothing of its own but extends Function0 through Function3, the listed ArityNFunction
 * interfaces and FunctionMarker. Any implementation must therefore satisfy every one of those
 * function types at once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface MultiFunction
   extends Function0,
      Function1,
      Arity10Function,
      Arity11Function,
      Arity12Function,
      Arity13Function,
      Arity14Function,
      Arity15Function,
      Arity16Function,
      Arity17Function,
      Arity18Function,
      Function2,
      Arity20Function,
      Arity21Function,
      Function3,
      Arity4Function,
      Arity5Function,
      Arity6Function,
      Arity7Function,
      Arity8Function,
      Arity9Function,
      FunctionMarker,
      Arity22Function {
}
