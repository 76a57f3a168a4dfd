/*
 * Holds a club entry's name, phone and registeredAt strings, mapped by Gson from matching JSON
 * keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InClubResponse(
    @SerializedName("name") private var name: String,
    @SerializedName("phone") private var phone: String,
    @SerializedName("registeredAt") private var registeredAt: String
    )
