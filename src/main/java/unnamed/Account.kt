package unnamed

import com.google.gson.annotations.SerializedName

/** The bank account a bill or invoice is paid into, by id. */
data class Account(@SerializedName("id") val id: String)
