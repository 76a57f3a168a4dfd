/*
 * Gson-mapped job title with an id, a name and an optional category; selected has no explicit JSON
 * name and defaults to true.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class JobTitle(
        @SerializedName("id") val jobId: Int,
        @SerializedName("name") val name: String,
    @SerializedName("category") private var category: JobCategoryTitle?,
    val selected: Boolean = true
)
