/*
 * Gson-mapped bank account record that also binds itself to a list row. It can convert to a
 * BankAccountInfo, and its row layout shows only the account name.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import net.galrevo.booking.R
import net.galrevo.booking.databinding.ModelBankBinding
import net.galrevo.booking.entities.AccountType
import org.bson.types.ObjectId as EntityId

data class BankAccount(
    @SerializedName("id") val id: EntityId,
    @SerializedName("v") val v: EntityId,
    @SerializedName("name") val name: String,
    @SerializedName("type") val accountType: AccountType,
    @SerializedName("describe") val description: String?,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("localId") val localId: EntityId?
) : ResourceBinder {
    /**
     * Carries only id, name and accountType over, with 0L passed positionally as the third
     * argument; description, deleted and localId are dropped.
     */
    fun toEntity(): BankAccountInfo {
        return BankAccountInfo(
            id = id,
            name = name,
            0L,
            accountType = accountType
        )
    }

    override fun getResourceId(): Int = R.layout.model_bank

    /**
     * The item argument is ignored; the row is filled from this account.
     */
    override fun bindToHolder(holder: BinderViewHolder, item: Any?) {
        val binder = ModelBankBinding.bind(holder.itemView)
        binder.tvBankName.text = name
    }
}
