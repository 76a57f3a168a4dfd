package ir.metrix.messaging

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.metrix.messaging.stamp.ParcelStamp

/**
 * Parcel containing a list of metrix stamps.
 * Each stamp is internal metrix information like device, application, geo info, etc.
 */
internal class StampedParcel(parcel: Parcel, val stamps: List<ParcelStamp>) : Parcel(parcel.parcelId, parcel.events) {

    /**
     * The parcel's own fields are written first, then a "metaData" object with one entry per
     * stamp, named by its type; an empty list writes an empty object.
     */
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        super.toJson(moshi, writer)
        writer.name(PARCEL_STAMP_KEY)
        writer.beginObject()
        stamps.forEach { stamp ->
            writer.name(stamp.type.stampName)
            stamp.toJson(moshi, writer)
        }
        writer.endObject()
    }

    companion object {
        const val PARCEL_STAMP_KEY = "metaData"
    }
}
