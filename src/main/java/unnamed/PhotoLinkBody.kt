/*
 * Gson body that carries a photo name and URL under the JSON keys name and url.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PhotoLinkBody(
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
) {

    override fun toString(): String = "PhotoLinkPutBodyResponse(name=$name, url=$url)"
}
