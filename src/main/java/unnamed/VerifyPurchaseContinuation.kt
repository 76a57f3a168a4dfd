/*
 * Two suspend wrappers pass a VerifyBazaarTransactionBody to the API reached through
 * ApiRepository's remote data source, and each returns that endpoint's result.
 */
package unnamed

import net.galrevo.booking.server.ApiRepository

suspend fun verifyPurchase(
    repository: ApiRepository,
    purchase: VerifyBazaarTransactionBody,
) = repository.remoteDataSource.api.verifyBazaarPurchase(purchase)

suspend fun verifyPurchaseUnit(
    repository: ApiRepository,
    purchase: VerifyBazaarTransactionBody,
) = repository.remoteDataSource.api.verifyBazaarPurchaseUnit(purchase)
