/*
 * Wraps one call on the repository's remote data source as a one-argument suspend function. invoke
 * builds a fresh copy for each call and runs its body, returning whatever the selected API call
 * yields.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import net.galrevo.booking.server.ApiRepository

/** Performs one remote call of [repository], chosen by [caseIndex], for [id]. */
class RemoteFetchSuspendLambda(
    @JvmField val repository: ApiRepository,
    @JvmField val id: String,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambdaBase(1, completion),
    Function1<Continuation<Unit>, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        RemoteFetchSuspendLambda(repository, id, completion as Continuation<Any?>?, caseIndex)

    override fun invoke(completion: Continuation<Unit>): Any? =
        (create(completion) as RemoteFetchSuspendLambda).invokeSuspend(Unit)

    override suspend fun invokeSuspend(value: Any?): Any? =
        when (caseIndex) {
            0 -> repository.remoteDataSource.api.fetchAttachmentFile(id)
            1 -> repository.remoteDataSource.api.fetchGetPreSignedUrl(id)
            2 -> repository.remoteDataSource.api.fetchGetPreSignedUrl(id)
            else -> repository.remoteDataSource.userApi.getUserProfileByUserId(id)
        }
}
