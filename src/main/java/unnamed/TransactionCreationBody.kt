/*
 * Gson-serialized body holding a planID and a nullable referPhone.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionCreationBody(@SerializedName("planID") val planID: String, @SerializedName("referPhone") val referPhone: String?)
