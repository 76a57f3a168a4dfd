package ir.metrix.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.metrix.utils.mapWriter

/**
 * Every time that DynamicStamp used for parcel stamps, new collection will be done
 * to collect the latest stamp value.
 */
internal abstract class DynamicStamp : MapStamp() {

    /**
     * collectStampData runs on each call, so an exception from it aborts the whole write.
     */
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        mapWriter(moshi, writer, collectStampData())
    }
}
