package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs [block] with [argument], then calls kotlinx.coroutines.a_2.f on [scope] with the object picked by [kind]. */
fun launchBlockCoroutine(
    block: suspend (Any?) -> Unit,
    argument: Any?,
    scope: CoroutineScope,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    block(argument)
    when (kind) {
        // block always finishes before any action object is built; a kind other than 0 or 1
        // selects LaunchActionC.
        0 -> kotlinx.coroutines.a_2.f(
            scope,
            LaunchActionA()
        )
        1 -> kotlinx.coroutines.a_2.f(
            scope,
            LaunchActionB()
        )
        else -> kotlinx.coroutines.a_2.f(
            scope,
            LaunchActionC()
        )
    }
}
