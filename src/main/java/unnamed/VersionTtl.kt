/*
 * Version data with a numeric code, a TTL kept as a string, and an optional name and change log.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VersionTtl(
    @SerializedName("versionCode")
    var versionCode : Int,
    @SerializedName("versionTtl")
    var versionTtl : String,
    @SerializedName("versionName")
    var versionName : String?,
    @SerializedName("changeLog")
    var changeLog : List<String>?,
)
