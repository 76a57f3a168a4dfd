/*
 * Fetch in continuation-passing form: takes a Kotlin Continuation and returns an untyped result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FetchResult {
   Object fetch(Continuation continuation);
}
