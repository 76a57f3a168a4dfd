/*
 * Something that can be collapsed through a Kotlin suspending call and that reports its target
 * value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Collapsible {
    Object collapse(Continuation continuation);

    TargetValue getTargetValue();
}
