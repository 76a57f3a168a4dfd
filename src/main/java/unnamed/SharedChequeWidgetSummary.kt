/*
 * Gson model of a cheque widget summary; keys positiveCount and negativeCount map to plural
 * property names, and every value defaults to 0.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SharedChequeWidgetSummary(
    @SerializedName("positiveCount")
    val positiveCounts: Long = 0,
    
    @SerializedName("negativeCount")
    val negativeCounts: Long = 0,
    
    @SerializedName("positiveSum")
    val positiveSum: Long = 0,
    
    @SerializedName("negativeSum")
    val negativeSum: Long = 0
)
