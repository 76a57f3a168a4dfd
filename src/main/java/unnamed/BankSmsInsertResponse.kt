/*
 * Gson fills the count from the JSON "inserted" key, and toString reports that count.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BankSmsInsertResponse(
    @SerializedName(value = "inserted") private var inserted: Int,
) {
    override fun toString(): String = "BankSmsInsertResponseDto(inserted=$inserted)"
}
