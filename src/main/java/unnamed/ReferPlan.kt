/*
 * Holds one plan record as read from JSON by Gson, each field bound to the key named in its
 * SerializedName annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReferPlan(

    @SerializedName("id")
    private var id: String,

    @SerializedName("index")
    private var index: Int,

    @SerializedName("hidden")
    private var hidden: Boolean,

    @SerializedName("name")
    private var name: String,

    @SerializedName("price")
    private var price: String,

    @SerializedName("durationDays")
    private var durationDays: String,

    @SerializedName("description")
    private var description: String,

    @SerializedName("priceBeforeDiscount")
    private var priceBeforeDiscount: String,

    @SerializedName("isFeatured")
    private var isFeatured: Boolean,

    @SerializedName("iId")
    private var iId: String,

    @SerializedName("mId")
    private var mId: String,

    @SerializedName("bId")
    private var bId: String
) {

    /**
     * Only iId has a getter here; the other fields are private with no accessor.
     */
    fun getIId(): String {
        return iId
    }
}
