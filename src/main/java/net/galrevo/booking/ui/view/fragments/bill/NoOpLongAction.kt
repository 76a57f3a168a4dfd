/*
 * A (Long) -> Unit function object that ignores its argument.
 */
package net.galrevo.booking.ui.view.fragments.bill

internal object NoOpLongAction: (Long) -> Unit {
    override fun invoke(value: Long) {}
}
