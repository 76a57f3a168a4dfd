/*
 * Abstract parcel event with a type, id, time and connection type, whose identity rests on the id
 * alone.
 */
package ir.metrix.messaging

import ir.metrix.internal.utils.common.Time

abstract class ParcelEvent {
    abstract val type: EventType

    abstract val id: String

    abstract val time: Time

    abstract val connectionType: String

    /**
     * Events with equal ids count as equal even when their type or time differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is ParcelEvent && this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
