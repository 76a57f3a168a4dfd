package unnamed

import com.google.gson.annotations.SerializedName
import net.galrevo.booking.R
import net.galrevo.booking.entities.AccountType
import org.bson.types.ObjectId as EntityId

internal data class BankAccount(
    @SerializedName(value = "id")
    val id: EntityId,
    @SerializedName(value = "v")
    val v: EntityId,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "type")
    val accountType: AccountType,
    @SerializedName(value = "describe")
    val description: String?,
    @SerializedName(value = "deleted")
    val deleted: Boolean,
    @SerializedName(value = "localId")
    val localId: EntityId?
) : ResourceBinder {
    fun toEntity(): BankAccountInfo {
        // The third argument is always 0L. The fields v, description, deleted and localId are not
        // carried over.
        return BankAccountInfo(
            id = id,
            name = name,
            0L,
            accountType = accountType
        )
    }

    /**
     * Only the name is shown, and pos is ignored.
     */
    override fun bindToHolder(holder: ViewHolder, pos: Any?) {
        ModelBankBinding.bind(holder.itemView).apply {
            textView.text = name
        }
    }

    /**
     * This must stay the layout that ModelBankBinding binds in bindToHolder.
     */
    override fun getResourceId(): Int {
        return R.layout.model_bank
    }
}
