package unnamed

/**
 * Continuation for [ChequeChangeStatusSync.syncChequeStatus]; wraps the returned value in [vqa].
 */
private class ResultWrappingContinuation2(private val owner: ChequeChangeStatusSync) {
    /**
     * Both arguments are null; wrapping happens only after syncChequeStatus returns.
     */
    suspend fun invoke() = vqa(owner.syncChequeStatus(null, null))
}
