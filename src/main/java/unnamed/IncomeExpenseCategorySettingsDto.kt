/*
 * Holds one category record that Gson fills from JSON keys through SerializedName. Only
 * lastItemCreatedAt and changes are declared nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IncomeExpenseCategorySettingsDto(
    @SerializedName("id")
    val id:String,
    @SerializedName("v")
    private val version:String,
    @SerializedName("userId")
    val userId:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("icon")
    val icon:String,
    @SerializedName("type")
    val type:String,
    @SerializedName("isDefault")
    val isDefault:Boolean,
    @SerializedName("lastItemCreatedAt")
    val lastItemCreatedAt:String?,
    @SerializedName("balance")
    val balance:Long,
    @SerializedName("recordsCount")
    val recordsCount:Int,
    @SerializedName("archived")
    val archived:Boolean,
    @SerializedName("changes")
    val changes:ApiChangesResponseDto?
) {
    /**
     * Written by hand so that version prints under its JSON key, v.
     */
    override fun toString(): String {
        // version is private but still printed here. The generated equals, hashCode and copy still
        // cover all twelve properties.
        return "IncomeExpenseCategorySettingsDto(id=$id, v=$version, userId=$userId, name=$name, icon=$icon, type=$type, isDefault=$isDefault, lastItemCreatedAt=$lastItemCreatedAt, balance=$balance, recordsCount=$recordsCount, archived=$archived, changes=$changes)"
    }
}
