package ir.metrix.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.metrix.utils.listWriter

/**
 * The stamp values are collected once, on first use, and reused afterwards.
 */
internal abstract class OneTimeComputedListStamp : ListStamp() {

    /**
     * Kotlin's default lazy is synchronized, so collection runs at most once across threads. A
     * collection that throws is retried on the next access.
     */
    private val parcelData by lazy {
        collectStampData()
    }

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        listWriter(moshi, writer, parcelData)
    }
}
