/*
 * Extends StateHolder4 with component1 and component2 for destructuring, plus setValue.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueWithSetter extends StateHolder4 {

    Object component1();

    Function1 component2();

    void setValue(Object value);
}
