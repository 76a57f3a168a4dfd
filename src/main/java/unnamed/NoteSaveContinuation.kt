package unnamed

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
        val bookId = viewModel.noteCreationState.value.current.bookId
        val description = viewModel.noteCreationState.value.current.description ?: ""
        val date = viewModel.noteCreationState.value.current.date.formatIsoDateTime()
        // modifiedAt comes from the note's formatted date, not from the current time.
        val modifiedAt = CommonUtils2.toLocalIsoString(date)
        val body = CreateNoteBodyDto(
            bookId = bookId,
            localId = viewModel.localId,
            description = description,
            date = date,
            modifiedAt = modifiedAt
        )
        // Loading is published before the request, so observers see it until the response replaces
        // it.
        viewModel.createNoteResponse.value = LoadingState(false)
        val response = viewModel.billInvNoteRepository.create(body)
        viewModel.createNoteResponse.value = response
    }

    private suspend fun update() {
        // Update needs an id: a null id throws NullPointerException before any request is made.
        val id = viewModel.noteCreationState.value.current.id!!
        val description = viewModel.noteCreationState.value.current.description ?: ""
        val date = viewModel.noteCreationState.value.current.date.formatIsoDateTime()
        val body = UpdateNoteBody(
            id = id,
            description = description,
            date = date
        )
        viewModel.updateNoteResponse.value = LoadingState(false)
        val response = viewModel.billInvNoteRepository.update(body)
        viewModel.updateNoteResponse.value = response
    }
}
