/*
 * Holds the hasInvoice flag, which defaults to true whenever a constructor call omits it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OnBoardingStatus(
    @SerializedName("hasInvoice")
    val hasInvoice : Boolean = true
)
