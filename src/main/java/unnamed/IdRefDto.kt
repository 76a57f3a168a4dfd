/*
 * Gson body that carries one string id under the key id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdRefDto(@SerializedName("id") val id: String)
