/*
 * Gson response with a version code, a TTL string, and an optional name and change log.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VersionTtlResponseDto(
    @SerializedName("versionCode")
    var versionCode: Int,
    @SerializedName("versionTtl")
    var versionTtl: String,
    @SerializedName("versionName")
    var versionName: String?,
    @SerializedName("changeLog")
    var changeLog: List<String>?,
)
