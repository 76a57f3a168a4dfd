/*
 * Singleton (Long) -> Unit callback that ignores its argument.
 */
package net.galrevo.booking.ui.view.fragments.bill

object NoOpLongConsumer : (Long) -> Unit {
    override fun invoke(value: Long) {}
}
