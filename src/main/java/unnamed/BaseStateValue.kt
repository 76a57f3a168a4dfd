package unnamed

/** What the live-bills (shared partner) widget of the home screen shows. */
abstract class BaseStateValue

/** No live bills in other users' books. */
object NoPartnerStatements : BaseStateValue()

/** count live bills. */
data class LiveStatementsCount(val count: Int) : BaseStateValue()

/** A live bill has changed since it was last seen. */
object PartnerChanged : BaseStateValue()

/** The live bills can't be reached now; headline and detail say why. */
data class PartnerUnavailable(val headline: String, val detail: String) : BaseStateValue()
