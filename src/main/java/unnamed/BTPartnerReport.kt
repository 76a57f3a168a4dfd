/*
 * Holds a partner's id, name and optional phone, with Gson names matching each property.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId

data class BTPartnerReport(
    @SerializedName("id")
    val id: ObjectId,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String? = null
)
