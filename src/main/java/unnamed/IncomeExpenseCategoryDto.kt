/*
 * Maps an income or expense category to and from JSON with Gson; every field is nullable and
 * defaults to null, so keys missing from the JSON leave null, and version is read from the short
 * key v.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IncomeExpenseCategoryDto(
    @SerializedName("id") var id: String? = null,
    @SerializedName("v") var version: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("isDefault") var isDefault: Boolean? = null,
    @SerializedName("lastItemCreatedAt") var lastItemCreatedAt: String? = null,
    @SerializedName("balance") var balance: Long? = null,
    @SerializedName("recordsCount") var recordsCount: Int? = null,
    @SerializedName("archived") var archived: Boolean? = null,
    @SerializedName("changes") var changes: ApiChangesResponseDto? = null,
)
