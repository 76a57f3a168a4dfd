/*
 * Response body holding a meta object and a list of message entries, which callers read through
 * the two getters; equality and hashing use both fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class MessagesResponseDto {
    @SerializedName("meta")
    private val meta: MessagesMeta? = null

    @SerializedName("payload")
    private val payload: List<ChatwootMessageDto>? = null

    fun getMeta(): MessagesMeta? = this@MessagesResponseDto.meta

    fun getPayload(): List<ChatwootMessageDto>? = this@MessagesResponseDto.payload

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is MessagesResponseDto) return false

        if (meta != o.meta) return false
        return payload == o.payload
    }

    override fun hashCode(): Int {
        // With both fields null the hash is 0; list hashing depends on element order.
        var result = meta?.hashCode() ?: 0
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessagesResponseDto(meta=$meta, payload=$payload)"
    }
}
