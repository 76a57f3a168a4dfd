package unnamed

import net.galrevo.booking.entities.UpdateNoteBody
import net.galrevo.booking.ui.view.fragments.note.NoteCreationViewModel

class NoteSaveContinuation(
    private val viewModel: NoteCreationViewModel,
    private val mode: Int
) {
    /**
     * Mode 0 creates a note; every other value updates an existing one.
     */
    public suspend operator fun invoke() {
        when (mode) {
            0 -> create()
            else -> update()
        }
    }

    private suspend fun create() {
        val partnerId = viewModel.noteCreationState.value.current.partnerId
        val description = viewModel.noteCreationState.value.current.text ?: ""
        val date = viewModel.noteCreationState.value.current.date.formatIsoDateTime()
        // modifiedAt comes from the note's formatted date, not from the current time.
        val modifiedAt = date.toLocalIsoString()
        val body = CreateNoteBody(
            partnerID = partnerId,
            localId = viewModel.localId,
            describe = description,
            date = date,
            createdAt = modifiedAt
        )
        // Loading is published before the request, so observers see it until the response replaces
        // it. This runs on the IO dispatcher, so the values are posted.
        viewModel.createNoteResponse.postValue(LoadingState(false))
        val response = viewModel.billInvNoteRepository.createNote(body)
        viewModel.createNoteResponse.postValue(response)
    }

    private suspend fun update() {
        // Update needs an id: a null id throws NullPointerException before any request is made.
        val id = viewModel.noteCreationState.value.current.noteId!!
        val description = viewModel.noteCreationState.value.current.text ?: ""
        val date = viewModel.noteCreationState.value.current.date.formatIsoDateTime()
        val body = UpdateNoteBody(
            noteID = id,
            describe = description,
            createdAt = date,
            photo = null
        )
        viewModel.updateNoteResponse.postValue(LoadingState(false))
        val response = viewModel.billInvNoteRepository.updateNote(body)
        viewModel.updateNoteResponse.postValue(response)
    }
}
