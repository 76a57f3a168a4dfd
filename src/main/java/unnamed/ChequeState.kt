package unnamed

/**
 * What the live-cheques widget (SharedChequeWidget) of the shared partner list shows.
 */
sealed class ChequeState

/** No cheque is shared with the user. */
object NoLiveCheques : ChequeState()

/** count cheques are shared with the user, none of them new. */
class LiveChequesCount(val count: Int) : ChequeState()

/** count of the shared cheques are new to the user. */
class NewCheque(val count: Int) : ChequeState()

/** A shared cheque changed since the user last looked. */
object ChequeChanged : ChequeState()

/** The cheques can't be shown now; message says why. */
class ChequeUnavailable(val message: String) : ChequeState()
