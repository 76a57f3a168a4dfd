package unnamed

import java.time.LocalDateTime
import org.bson.types.ObjectId

/**
 * The note form's state: the note as loaded (null for a new note) and as edited
 * (NoteCreationState.java is the compiled form of the same class; its NoteContent is NoteData).
 */
data class NoteCreationState(val original: NoteData?, val current: NoteData)

/** A note being written: partnerId is its partner, text its description. */
data class NoteData(
    val noteId: ObjectId?,
    val partnerId: ObjectId?,
    val text: String?,
    val date: LocalDateTime
)
