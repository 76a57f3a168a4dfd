/*
 * Builds a Moshi adapter factory that reads and writes Event subclasses polymorphically, using a
 * JSON "type" field whose value is the matching EventType string to choose the subclass.
 */
package ir.metrix.messaging

import com.squareup.moshi.JsonAdapter
import ir.metrix.utils.moshi.RuntimeJsonAdapterFactory

object EventAdapterFactory {

    fun build(): JsonAdapter.Factory {
        val factory = RuntimeJsonAdapterFactory.of(
            Event::class.java,
            "type"
        )

        factory.registerSubtype(SessionStartEvent::class.java, EventType.SESSION_START.toString())
        factory.registerSubtype(SessionStopEvent::class.java, EventType.SESSION_STOP.toString())
        factory.registerSubtype(CustomEvent::class.java, EventType.CUSTOM.toString())
        // The label here is METRIX_MESSAGE, not a name matching the SystemEvent class.
        factory.registerSubtype(SystemEvent::class.java, EventType.METRIX_MESSAGE.toString())
        factory.registerSubtype(Revenue::class.java, EventType.REVENUE.toString())

        return factory
    }

}
