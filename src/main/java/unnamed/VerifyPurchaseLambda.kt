/*
 * Sends a purchase verification request for the stored body through the repository's remote data
 * source; kind 0 calls one verification method of apiService and any other kind the variant ending
 * in Unit. The call's result is returned, either directly when it completes without suspending or
 * through label 1 from the resumed outcome.
 */
package unnamed

import kotlin.coroutines.Continuation
import net.galrevo.booking.server.ApiRepository

class VerifyPurchaseLambda(@JvmField val repository: ApiRepository, @JvmField val verifyPurchaseBody: VerifyTransactionBody, completion: Continuation<Any?>?, @JvmField val kind: Int) :
    SuspendLambdaBase(1, completion), Function1<Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<Any?>): Continuation<Any?> {
        // Keeps kind 0 and maps every other kind to 1.
        return when (kind) {
            0 -> VerifyPurchaseLambda(repository, verifyPurchaseBody, completion, 0)
            else -> VerifyPurchaseLambda(repository, verifyPurchaseBody, completion, 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<Any?>) as VerifyPurchaseLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        when (label) {
            0 -> {
                p0.getOrThrow()
                val dataSource = repository.remoteDataSource
                label = 1
                // label is already 1, so a suspended call resumes into the branch that returns the
                // value of p0 or rethrows its failure.
                return if (kind == 0) {
                    dataSource.apiService.verifyMyketPurchase(verifyPurchaseBody, this)
                } else {
                    dataSource.apiService.verifyMyketPurchaseUnit(verifyPurchaseBody, this)
                }
            }
            1 -> return p0.getOrThrow()
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
