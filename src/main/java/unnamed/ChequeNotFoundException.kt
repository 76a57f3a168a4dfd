package unnamed

/**
 * No cheque (or no cheque-linked bill) has this id in the local database.
 */
class ChequeNotFoundException(id: String) : Exception("Cheque not found: $id")
