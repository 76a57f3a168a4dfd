/*
 * Runs one of the owner view's bounds-update event loops: the accessibility loop when kind is 0,
 * and the content-capture loop otherwise.
 */
package unnamed

class BoundsUpdatesLoop(val owner: ComposeViewHolder, val kind: Int) {

    suspend fun run() {
        val view = owner.view
        when (kind) {
            0 -> view.boundsUpdatesAccessibilityEventLoop()
            else -> view.boundsUpdatesContentCaptureEventLoop()
        }
    }
}
