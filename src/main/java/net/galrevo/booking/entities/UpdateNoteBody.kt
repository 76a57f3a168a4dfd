package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.microsoft.clarity.hk.a_2

/**
 * Field names double as JSON keys; photo is the only optional field.
 */
@Keep
data class UpdateNoteBody(
    val noteID: a_2,
    val describe: String,
    val createdAt: String,
    val photo: String?
)
