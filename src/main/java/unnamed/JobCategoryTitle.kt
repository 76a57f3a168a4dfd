/*
 * Gson-mapped job category with an id, a name and its JobTitle list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

public data class JobCategoryTitle(@SerializedName("id") val id: Int, @SerializedName("name") val name: String, @SerializedName("jobs") val jobs: List<JobTitle>)
