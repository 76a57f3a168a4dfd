package ir.metrix.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.metrix.utils.listWriter

/**
 * Every time that DynamicListStamp used for parcel stamps, a new collection will be done
 * to collect the latest stamp values.
 */
internal abstract class DynamicListStamp : ListStamp() {

    /**
     * Collects afresh on every call, so repeated serializations may write differing lists.
     */
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        listWriter(moshi, writer, collectStampData())
    }
}
