/*
 * City mapped by Gson from the JSON keys id, name, slug and province, where province may be null.
 * withProvince returns a copy with only the province replaced and leaves the original unchanged.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("province") val province: Province?
) {


    fun withProvince(province: Province?): City {
        return copy(province = province)
    }
}
