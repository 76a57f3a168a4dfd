/*
 * Request body that holds a book name and localId under the matching JSON keys, with equals,
 * hashCode and toString based on those two values.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class CreateBookRequestDto {
    @SerializedName("name")
    private var name: String? = null

    @SerializedName("localId")
    private var localId: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CreateBookRequestDto) return false

        if (name != o.name) return false
        return localId == o.localId
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver gives 0 for null, so a body with both fields
        // null hashes to 0.
        var result = name.hashCode()
        result = 31 * result + (localId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateBookRequestDto(name=$name, localId=$localId)"
    }

}
