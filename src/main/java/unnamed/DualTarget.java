package unnamed;

import kotlinx.coroutines.CoroutineScope;
/**
 * Declares no members of its own; it only joins ViewProvider and CoroutineScope into one type.
 */
public interface DualTarget extends ViewProvider, CoroutineScope{
}
