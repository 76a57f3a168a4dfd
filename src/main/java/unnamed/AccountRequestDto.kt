/*
 * Gson request body with one optional account id, usable as a PartnerBody.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AccountRequestDto(
    @SerializedName(value = "id")
    val id: String? = null
) : PartnerBody
