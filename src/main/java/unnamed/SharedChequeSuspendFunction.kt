/*
 * A no-argument suspend function that makes one of two ApiSharedCheque calls, chosen by kind, with
 * fields read from the request and the repository's api. Kind 0 fetches one shared cheque by id
 * and bank, with isReceived. Any other kind fetches the widget summary, which needs only params,
 * serial, due date and owner name.
 */
package unnamed

import org.json.JSONObject

import net.galrevo.booking.server.api.ApiSharedCheque

class SharedChequeSuspendFunction(val repository: SharedChequeHolder, val request: QueryParams, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val apiSharedCheque: ApiSharedCheque = repository.api
                val chequeId: Int
                chequeId = request.chequeId
                val bankId: Int = request.bankId
                val serial = request.serial
                val dueDate = request.dueDate
                val ownerName = request.ownerName
                val params: JSONObject = request.params
                // The argument order differs from the order of the reads above: params goes third,
                // before serial, and isReceived goes last.
                return apiSharedCheque.getSharedCheque(
                    chequeId,
                    bankId,
                    params,
                    serial,
                    dueDate,
                    ownerName,
                    request.isReceived
                )
            }
            else -> {
                val apiSharedCheque: ApiSharedCheque = repository.api
                val serial = request.serial
                val dueDate = request.dueDate
                val ownerName = request.ownerName
                val params: JSONObject = request.params
                return apiSharedCheque.getSharedChequeWidgetSummary(params, serial, dueDate, ownerName)
            }
        }
    }
}
