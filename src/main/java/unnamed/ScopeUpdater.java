/*
 * Callback interface that accepts a two-argument Kotlin function to apply.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ScopeUpdater {
    void updateScope(Function2 updater);
}
