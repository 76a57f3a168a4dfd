package unnamed

import org.bson.types.ObjectId

// PartnerApiResponse's calls (the compiled form keeps their bodies in ApiCallContinuation,
// MultiCallSuspendLambda and PartnerActionLambda): each wraps one ApiPartnerService call.

suspend fun PartnerApiResponse.fetchPartner(partnerId: ObjectId) =
    safeApiCall { apiService.getPartnerFullInfo(partnerId) }

suspend fun PartnerApiResponse.createPartner(body: CreatePartnerBody) =
    safeApiCall { apiService.createPartner(body) }

suspend fun PartnerApiResponse.updatePartner(partnerId: String, body: PartnerUpdateBody2) =
    safeApiCall { apiService.updatePartner(partnerId, body) }

suspend fun PartnerApiResponse.movePartner(partnerId: String, body: MovePartnerBody) =
    safeApiCall { apiService.movePartner(partnerId, body) }

suspend fun PartnerApiResponse.deletePartner(partnerId: String) =
    safeApiCall { apiService.deletePartner(partnerId) }

/** Kind 1 of PartnerActionLambda: POST /partners/{id}/restore. */
suspend fun PartnerApiResponse.removePartner(partnerId: String) =
    safeApiCall { apiService.restorePartner(partnerId) }

suspend fun PartnerApiResponse.sendSms(partnerId: String) =
    safeApiCall { apiService.sendBalanceSms(partnerId) }
