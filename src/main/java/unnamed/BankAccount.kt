package unnamed

import com.google.gson.annotations.SerializedName
import net.galrevo.booking.R
import net.galrevo.booking.entities.AccountType
import org.bson.types.ObjectId as EntityId

/**
 * The JSON keys "type" and "describe" map to accountType and description.
 */
data class BankAccount(
    @SerializedName("id") val id: EntityId,
    @SerializedName("v") val v: EntityId,
    @SerializedName("name") val name: String,
    @SerializedName("type") val accountType: AccountType,
    @SerializedName("describe") val description: String?,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("localId") val localId: EntityId?
) : ResourceBinder {
    override val resourceId: Int
        get() = R.layout.model_bank

    /**
     * Only the name is shown, and the item argument is not read.
     */
    override fun bindToHolder(holder: ItemViewHolder, item: Any?) {
        val binder = ModelBankBinding.bind(holder.itemView)
        binder.bankName.text = name
    }
}
