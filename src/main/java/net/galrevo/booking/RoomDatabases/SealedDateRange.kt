/*
 * Turns a fixed set of reporting periods into a display title paired with a filter. The filter is
 * a condition string for local queries or a JSONObject with $gt/$lt bounds for network queries.
 * Each period is a singleton data object with its own itemId. Five of them derive their bounds
 * from the current time on every call, while CUSTOM_RANGE and LAST_SETTLE read the fields stored
 * by setCorrespondingQueryAndTitle. Those fields live on the shared singleton, so they must be set
 * before the getter is called, and a later set overwrites what an earlier caller stored.
 */
package net.galrevo.booking.RoomDatabases

import androidx.annotation.Keep
import androidx.work.impl.B_2
import com.bumptech.glide.c_2
import dates.CustomDate
import org.json.JSONObject

// B_2.J sets a date to now, each B_2.H moves it back one month, B_2.K truncates it to the start of its month;
// c_2.V formats a date for use in queries.
@Keep
sealed class SealedDateRange(val itemId: Int, var settledDate: String? = null, var startCustomDate: CustomDate? = null, var endCustomDate: CustomDate? = null) {
    /**
     * Overwrites all three fields together, so any argument left out becomes null and a call with
     * no arguments clears everything. It returns the same singleton for chaining, e.g.
     * CUSTOM_RANGE.setCorrespondingQueryAndTitle(startCustomDate = a, endCustomDate =
     * b).getCorrespondingNetworkQueryAndTitle().
     */
    fun setCorrespondingQueryAndTitle(settledDate: String? = null, startCustomDate: CustomDate? = null, endCustomDate: CustomDate? = null): SealedDateRange {
        this.settledDate = settledDate
        this.startCustomDate = startCustomDate
        this.endCustomDate = endCustomDate
        return this
    }
    /**
     * Returns the title first and the condition string second. dateField names the compared column
     * and falls back to createdAt when null; values sit in single quotes, and BETWEEN includes
     * both ends.
     */
    abstract fun getCorrespondingQueryAndTitle(dateField: String? = null): Pair<String, Any>
    /**
     * Returns the title first and a JSONObject second; $gt and $lt both exclude the boundary value
     * itself.
     */
    abstract fun getCorrespondingNetworkQueryAndTitle(): Pair<String, Any>

    /**
     * itemId values are 300 to 304 for the rolling periods and 398 and 399 for the stored ones, so
     * each object carries a distinct number.
     */
    @Keep
    data object THIS_MONTH: SealedDateRange(300) {
        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, Any> {
            // Both dates are built fresh on every call, so two calls made moments apart can yield
            // different bounds.
            val endDate = CustomDate()
            B_2.J(endDate)
            val startDate = CustomDate()
            // The number of B_2.H calls sets how far back the start goes: once here, then 2, 3, 6
            // and 12 times in the following objects.
            B_2.H(startDate)
            B_2.K(startDate)
            "startCustomDate: ${startDate.toDisplayString()} - endCustomDate: ${endDate.toDisplayString()}"
            val dateFieldTitle = dateField ?: "createdAt"
            return Pair("ماه اخیر", "$dateFieldTitle BETWEEN '${c_2.V(startDate)}' AND '${c_2.V(endDate)}'")
        }

        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, Any> {
            val endDate = CustomDate()
            B_2.J(endDate)
            val startDate = CustomDate()
            B_2.H(startDate)
            B_2.K(startDate)
            // The network filter carries only the start bound, under $gt.
            val query = JSONObject().put("\$gt", c_2.V(startDate))
            "startCustomDate: ${startDate.toDisplayString()} - endCustomDate: ${endDate.toDisplayString()}\nQuery: $query"
            return Pair("ماه اخیر", query)
        }
    }
    @Keep
    data object LAST_TWO_MONTH: SealedDateRange(301){
        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, Any> {
            val endDate = CustomDate()
            B_2.J(endDate)
            val startDate = CustomDate()
            // Two steps back for this period; the rest of the method matches THIS_MONTH except for
            // the count and the title.
            repeat(2) { B_2.H(startDate) }
            B_2.K(startDate)
            val dateFieldTitle = dateField ?: "createdAt"
            "dateFieldTitle: $dateFieldTitle"
            return Pair("دو ماه اخیر", "$dateFieldTitle BETWEEN '${c_2.V(startDate)}' AND '${c_2.V(endDate)}'")
        }

        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, Any> {
            val endDate = CustomDate()
            B_2.J(endDate)
            val startDate = CustomDate()
            repeat(2) { B_2.H(startDate) }
            B_2.K(startDate)
            val query = JSONObject().put("\$gt", c_2.V(startDate))
            "startCustomDate: ${startDate.toDisplayString()} - endCustomDate: ${endDate.toDisplayString()}\nQuery: $query"
            return Pair("دو ماه اخیر", query)
        }
    }
    @Keep
    data object LAST_THREE_MONTH: SealedDateRange(302){
        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, Any> {
            val endDate = CustomDate()
            B_2.J(endDate)
            val startDate = CustomDate()
            repeat(3) { B_2.H(startDate) }
            B_2.K(startDate)
            val dateFieldTitle = dateField ?: "createdAt"
            return Pair("فصل اخیر", "$dateFieldTitle BETWEEN '${c_2.V(startDate)}' AND '${c_2.V(endDate)}'")
        }
        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, Any> {
            val endDate = CustomDate()
            B_2.J(endDate)
            val startDate = CustomDate()
            repeat(3) { B_2.H(startDate) }
            B_2.K(startDate)
            val query = JSONObject().put("\$gt", c_2.V(startDate))
            "startCustomDate: ${startDate.toDisplayString()} - endCustomDate: ${endDate.toDisplayString()}\nQuery: $query"
            return Pair("فصل اخیر", query)
        }
    }
    @Keep
    data object LAST_SIX_MONTH: SealedDateRange(303){
        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, Any> {
            val endDate = CustomDate()
            B_2.J(endDate)
            val startDate = CustomDate()
            // By the class comment's steps, a call made in month 8 moves the start back six times
            // to month 2, then truncates it to the first moment of month 2.
            repeat(6) { B_2.H(startDate) }
            B_2.K(startDate)
            val dateFieldTitle = dateField ?: "createdAt"
            return Pair("۶ ماه اخیر", "$dateFieldTitle BETWEEN '${c_2.V(startDate)}' AND '${c_2.V(endDate)}'")
        }

        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, Any> {
            val endDate = CustomDate()
            B_2.J(endDate)
            val startDate = CustomDate()
            repeat(6) { B_2.H(startDate) }
            B_2.K(startDate)
            val query = JSONObject().put("\$gt", c_2.V(startDate))
            "startCustomDate: ${startDate.toDisplayString()} - endCustomDate: ${endDate.toDisplayString()}\nQuery: $query"
            return Pair("۶ ماه اخیر", query)
        }
    }
    @Keep
    data object LAST_YEAR: SealedDateRange(304){
        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, Any> {
            val endDate = CustomDate()
            B_2.J(endDate)
            val startDate = CustomDate()
            repeat(12) { B_2.H(startDate) }
            B_2.K(startDate)
            val dateFieldTitle = dateField ?: "createdAt"
            return Pair("سال اخیر", "$dateFieldTitle BETWEEN '${c_2.V(startDate)}' AND '${c_2.V(endDate)}'")
        }

        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, Any> {
            val endDate = CustomDate()
            B_2.J(endDate)
            val startDate = CustomDate()
            repeat(12) { B_2.H(startDate) }
            B_2.K(startDate)
            val query = JSONObject().put("\$gt", c_2.V(startDate))
            "startCustomDate: ${startDate.toDisplayString()} - endCustomDate: ${endDate.toDisplayString()}\nQuery: $query"
            return Pair("سال اخیر", query)
        }
    }
    @Keep
    data object CUSTOM_RANGE : SealedDateRange(399){
        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, Any> {
            val dateFieldTitle = dateField ?: "createdAt"
            // Both ends are required; if either is null, the title becomes a prompt and the
            // condition is an empty string, so the caller receives no clause to filter by.
            return if(startCustomDate!=null && endCustomDate!=null){
                // Both stored dates pass through c_2.V here, and they are compared inclusively by
                // BETWEEN.
                Pair("از ${startCustomDate?.toDisplayString()} تا ${endCustomDate?.toDisplayString()}", "$dateFieldTitle BETWEEN '${startCustomDate?.let { c_2.V(it) }}' AND '${endCustomDate?.let { c_2.V(it) }}'")
            }else{
                Pair("انتخاب بازه زمانی...", "")
            }
        }

        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, Any> {
            return if(startCustomDate!=null && endCustomDate!=null){
                // Unlike the local BETWEEN, $gt and $lt here leave out records whose value equals
                // either chosen bound.
                val query = JSONObject()
                    .put("\$gt", startCustomDate?.let { c_2.V(it) })
                    .put("\$lt", endCustomDate?.let { c_2.V(it) })
                "startCustomDate: ${startCustomDate?.toDisplayString()} - endCustomDate: ${endCustomDate?.toDisplayString()}\nQuery: $query"
                Pair("از ${startCustomDate?.toDisplayString()} تا ${endCustomDate?.toDisplayString()}", query)
            }else{
                // An incomplete range yields an empty JSONObject rather than null, so the second
                // value is always a JSONObject for this method.
                Pair("انتخاب بازه زمانی...", JSONObject())
            }
        }
    }
    @Keep
    data object LAST_SETTLE : SealedDateRange(398){
        override fun getCorrespondingQueryAndTitle(dateField: String?): Pair<String, Any> {
            val dateFieldTitle = dateField ?: "createdAt"
            // settledDate is inserted as is, without c_2.V, so it must already be in the form the
            // column is compared against; the > also excludes the settle moment itself.
            return if(settledDate!=null){
                val query = dateFieldTitle + " > '" + settledDate + "' "
                " ▒ ▒ ▒ ▒ ▒ ▒ ▒ ▒ ▒ ▒ lastSettle: $settledDate"

                Pair("از آخرین تسویه", query)
            }else{
                // The title is the same in both branches, so only the empty condition shows that
                // no settle date was stored.
                Pair("از آخرین تسویه", "")
            }
        }

        override fun getCorrespondingNetworkQueryAndTitle(): Pair<String, Any> {
            return if(settledDate!=null){
                // As in the local query, the stored string goes into $gt unchanged, with no upper
                // bound.
                val query = JSONObject()
                    .put("\$gt", settledDate)
                "lastSettle: $settledDate\nQuery: $query"
                Pair("از آخرین تسویه", query)
            }else{
                Pair("از آخرین تسویه", JSONObject())
            }
        }
    }
}
