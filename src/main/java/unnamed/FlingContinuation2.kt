package unnamed

/**
 * Continuation that resumes the owner's post-fling handling.
 */
private class FlingContinuation2(private val owner: AnchoredDraggableNestedScroll) {
    /**
     * Both arguments are 0L; the result of onPostFling_RZ2iAVY is returned unchanged.
     */
    suspend fun invoke() = owner.onPostFling_RZ2iAVY(0L, 0L)
}
