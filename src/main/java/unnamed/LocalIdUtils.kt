package unnamed

import org.bson.types.ObjectId

/** The local id a new record is sent with, so a retried create is recognised by the server. */
object LocalIdUtils {
    fun newLocalId(): String = ObjectId().toHexString()
}
