/*
 * Gson request body that carries only the serialized bookId field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MovePartnerBody2(
    @SerializedName(value = "bookId")
    private val bookId: String
) {
    override fun toString(): String = "MovePartnerBody(bookId=" + bookId + ")"
}
