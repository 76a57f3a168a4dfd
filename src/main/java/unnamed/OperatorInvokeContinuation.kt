/*
 * Suspending invoke operator that calls the receiver's collect with null.
 */
package unnamed

suspend fun FlowCollectAction.`invoke`() {
    collect(null)
}
