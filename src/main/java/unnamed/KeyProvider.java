/*
 * Supplies a key function, plus a type function that defaults to DefaultKeyFunctions.DEFAULT_TYPE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface KeyProvider {
    default Function1 getType() {
        return DefaultKeyFunctions.DEFAULT_TYPE;
    }

    Function1 getKey();
}
