/*
 * Gson-serialized bill record holding a BSON object id, an optional description and a nested
 * partner report.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class BTBillReport(
    @SerializedName("id") private val id: EntityId,
    @SerializedName("describe") private val describe: String?,
    @SerializedName("partner") private val partner: BtPartnerReport,
)
