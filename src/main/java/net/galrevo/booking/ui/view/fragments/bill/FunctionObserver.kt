/*
 * Adapts a Kotlin function into a LiveData Observer, so that observers wrapping the same function
 * compare equal.
 */
package net.galrevo.booking.ui.view.fragments.bill

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override val functionDelegate: (T) -> Unit
        get() = function

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate. hashCode uses
     * that same function to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*>) &&
            (other is FunctionAdapter) &&
            function == (other as FunctionAdapter).functionDelegate

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(t: T) {
        function(t)
    }
}
