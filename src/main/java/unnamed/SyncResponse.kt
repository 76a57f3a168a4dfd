package unnamed

import com.google.gson.annotations.SerializedName

/**
 * An income/expense category as a sync reply carries it; IncomeExpenseMappers.toIncomeExpenseFromDto
 * reads it. Every field may be missing.
 */
data class SyncResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("isDefault") val isDefault: Boolean? = null,
    @SerializedName("balance") val balance: Long? = null,
    @SerializedName("recordsCount") val recordsCount: Int? = null,
    @SerializedName("archived") val archived: Boolean? = null,
)
