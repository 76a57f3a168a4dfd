/*
 * Gson body that carries a nullable token under the JSON key refreshToken.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RefreshTokenModel(@SerializedName("refreshToken") internal val token: String?)
