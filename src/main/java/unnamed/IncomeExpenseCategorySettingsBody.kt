/*
 * Holds a category's name and icon, which Gson maps under those same keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IncomeExpenseCategorySettingsBody(
    @SerializedName("name")
    val name:String,
    @SerializedName("icon")
    val icon:String,


    )
