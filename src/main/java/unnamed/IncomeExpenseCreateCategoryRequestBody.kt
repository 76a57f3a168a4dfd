/*
 * Carries name, icon and type strings that Gson writes under the same JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IncomeExpenseCreateCategoryRequestBody(
    @SerializedName("name") private val name: String,
    @SerializedName("icon") private val icon: String,
    @SerializedName("type") private val type: String
)
