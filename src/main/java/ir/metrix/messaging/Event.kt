package ir.metrix.messaging

import ir.metrix.internal.utils.common.Time

abstract class Event {

    abstract val id: String
    abstract val sendPriority: SendPriority
    abstract val type: EventType
    abstract val time: Time
    abstract val connectionType: String

    /**
     * Events with equal ids are equal regardless of other fields; hashCode follows the id too.
     */
    override fun equals(other: Any?): Boolean {
        return other is Event && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
