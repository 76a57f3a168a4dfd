/*
 * A one-argument function that casts its argument by kind, to a List, a Placeable or a String, and
 * forwards it with the shared ObjectRef to one of four helpers.
 */
package unnamed

import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavGraphNavigator
import androidx.room.AmbiguousColumnResolver
import kotlin.jvm.internal.Ref

internal class ResolverFunction(
    private val kind: Int,
    private val ref: Ref.ObjectRef<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // A mismatched argument type throws ClassCastException, and every kind above 2 goes to
            // NavGraphNavigator.b.
            0 -> AmbiguousColumnResolver.c(ref, p1 as List<*>)
            1 -> FlowLayoutKt.d(ref, p1 as Placeable)
            2 -> FlowLayoutKt.f(ref, p1 as Placeable)
            else -> NavGraphNavigator.b(ref, p1 as String)
        }
    }
}
