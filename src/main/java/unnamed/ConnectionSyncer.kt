package unnamed

/** Syncs the SMS-to-transaction connections between the device and the server. */
class ConnectionSyncer(private val repository: InvoiceDataSource) {
    suspend fun syncConnections() = repository.syncLocalAndRemoteConnections()
}
