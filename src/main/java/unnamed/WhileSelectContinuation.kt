/*
 * Hands the builder to whileSelect, which repeats the select while the chosen clause returns true.
 */
package unnamed

import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.whileSelect

internal suspend fun whileSelectContinuation(builder: SelectBuilder<Boolean>.() -> Unit) = whileSelect(builder)
