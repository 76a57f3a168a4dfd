/*
 * Holds an integer image, a title and a description, which Gson maps from the JSON keys image,
 * title and desc.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ServiceCardItem {
    @SerializedName("image")
    private var image: Int?=null

    @SerializedName("title")
    private var title: String?=null

    @SerializedName("desc")
    private var description: String?=null
}
