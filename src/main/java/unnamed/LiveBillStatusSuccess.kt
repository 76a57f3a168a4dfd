package unnamed

/** A LiveBillStatus with the response body (value is the same data). */
data class LiveBillStatusSuccess<out T>(val data: T) : LiveBillStatus<T> {
    val value: T get() = data
}
