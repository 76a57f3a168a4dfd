/*
 * Builds a Moshi adapter factory that picks the concrete ParcelEvent subclass from the JSON "type"
 * field.
 */
package ir.metrix.messaging

import com.squareup.moshi.JsonAdapter
import ir.metrix.utils.moshi.RuntimeJsonAdapterFactory

object ParcelEventAdapterFactory {
    fun build(): JsonAdapter.Factory {
        // Each label is the EventType's toString text, so the JSON type value must match that text
        // exactly; METRIX_MESSAGE maps to SystemParcelEvent and REVENUE to ParcelRevenue.
        return RuntimeJsonAdapterFactory.of(ParcelEvent::class.java, "type").apply {
            registerSubtype(
                SessionStartParcelEvent::class.java, EventType.SESSION_START.toString()
            )
            registerSubtype(
                SessionStopParcelEvent::class.java, EventType.SESSION_STOP.toString()
            )
            registerSubtype(
                CustomParcelEvent::class.java, EventType.CUSTOM.toString()
            )
            registerSubtype(
                SystemParcelEvent::class.java, EventType.METRIX_MESSAGE.toString()
            )
            registerSubtype(
                ParcelRevenue::class.java, EventType.REVENUE.toString()
            )
        }
    }
}
