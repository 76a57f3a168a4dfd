package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Represents a request to update the details of a bank account.
 *
 * @property name The new name for the bank account.
 * @property describe The new description for the bank account; may be null.
 */
data class UpdateBankAccountRequestDto(
    @SerializedName("name") val name: String,
    @SerializedName("describe") val describe: String?,
)
