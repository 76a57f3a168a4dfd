/*
 * Two key-based operations: provide content for a key, and remove a key's state.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SaveableStateStore {
	void SaveableStateProvider(Object key, Function2 content, ComposerHandle composer, int changed);

	void removeState(Object key);
}
