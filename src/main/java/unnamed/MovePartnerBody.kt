/*
 * Request body that Gson writes with a single non-null bookId field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MovePartnerBody(
    @SerializedName("bookId") val bookId: String
)
