/*
 * Keeps a note being created or edited as one StateFlow pair of original and current NoteData,
 * where original stays null until setOriginalNote loads an existing bill. The setters replace only
 * the current copy, and each LiveData getter maps the flow to one UI value, so every change
 * reaches all observers. createNote, editNote and deleteNote run on the IO dispatcher and post
 * their ActionResult into the matching MutableLiveData.
 */
package net.galrevo.booking.ui.view.fragments.note

import net.galrevo.booking.repositories.BillInvNoteRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import java.time.LocalDateTime

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

import net.galrevo.booking.server.PromptDialogHolder

import unnamed.ActionResult
import unnamed.BillModel
import unnamed.LoadingState
import unnamed.NoteCreationState
import unnamed.NoteData
import unnamed.NoteSaveContinuation
import unnamed.ViewModelBase
import unnamed.formatIsoDateTime
import unnamed.parseIsoDateTime
import org.bson.types.ObjectId as EntityId

class NoteCreationViewModel @Inject constructor(
    @JvmField val billInvNoteRepository: BillInvNoteRepository,
    private val errorResponseHandlerBuilder: PromptDialogHolder
) : ViewModelBase() {
    /**
     * A new ObjectId is generated once for each ViewModel instance.
     */
    @JvmField
    val localId = EntityId()

    
    /**
     * Starts in create mode: no original, empty text, no partner and the current time as the date.
     */
    private val _noteCreationState = MutableStateFlow(
        NoteCreationState(
            original = null,
            current = NoteData(
                noteId = null,
                partnerId = null,
                text = null,
                date = LocalDateTime.now()
            )
        )
    )
    @JvmField
    val noteCreationState: StateFlow<NoteCreationState> = _noteCreationState

    val deleteNoteResponse = MutableLiveData<ActionResult<*>>()
    val createNoteResponse = MutableLiveData<ActionResult<*>>()
    val updateNoteResponse = MutableLiveData<ActionResult<*>>()

    val errorBuilder: PromptDialogHolder
        get() = errorResponseHandlerBuilder

    
    /**
     * Checks if note is created or edit mode
     */
    fun isEditMode(): Boolean {
        // Only setOriginalNote sets original, so this becomes true once an existing bill has been
        // loaded.
        return _noteCreationState.value.original != null
    }
    

    fun isEditModeLive(): LiveData<Boolean> {
        return _noteCreationState.map {
            it.original != null
        }.flowOn(Dispatchers.IO).asLiveData()
    }

    

   
    

    fun createNote() = viewModelScope.launch(Dispatchers.IO) {
        saveNote(requestMode = RequestMode.ADD)

    }

    fun editNote() = viewModelScope.launch(Dispatchers.IO) {
        saveNote(requestMode = RequestMode.EDIT)
    }

    fun deleteNote() = viewModelScope.launch(Dispatchers.IO) {
        deleteNoteSteps()
    }

    /**
     * Passes the enum ordinal, ADD as 0 and EDIT as 1, so reordering RequestMode changes the mode
     * that NoteSaveContinuation receives.
     */
    private suspend fun saveNote(requestMode: RequestMode) = NoteSaveContinuation(this, requestMode.ordinal)()

    /** A note is a bill of type note, so it is deleted as a bill. */
    private suspend fun deleteNoteSteps() {
        // A note that has never been saved has no id, so the call returns without posting
        // anything.
        val noteId = _noteCreationState.value.current.noteId ?: return
        // Posts a loading state before the repository call, then posts the call's result.
        deleteNoteResponse.postValue(LoadingState(false))
        deleteNoteResponse.postValue(billInvNoteRepository.deleteBill(noteId.toHexString()))
    }

    

    /**
     * @return true if the current note differs from the original one.
     */
    fun saveBtnActive(): LiveData<Boolean> {
        return noteCreationState.map {
            // In create mode original is null and current never is, so the button stays active.
            // After setOriginalNote the two are equal copies until the user changes something.
            it.current != it.original
        }.flowOn(Dispatchers.IO).asLiveData()
    }

    fun saveBtnVisibility(): LiveData<Boolean> {
        return noteCreationState.map {
            // Visible whenever a new note is being created, and in edit mode only once current
            // differs from the loaded note.
            val visible = it.original == null || it.original != it.current
            it.original.toString()
            it.current.toString()
            visible
        }.flowOn(Dispatchers.IO).asLiveData()
    }

   

    /**
     * If description
     * is isNotEmpty.isNotBlank we have valid Note
     */
    
    fun isNoteValid(): Boolean {
        // Null, empty and whitespace-only text all count as invalid.
        return !(_noteCreationState.value.current.text.isNullOrBlank())
    }

    fun descriptionChange(): LiveData<String?> {
        // Falls back to the original text when the current text is null.
        return noteCreationState.map { noteCreationState ->
            //because noteCreationState.current.text initial value
            //is null
            noteCreationState.current.text ?: noteCreationState.original?.text
        }.flowOn(Dispatchers.IO).asLiveData()
    }



    /**
     * Stores the note text entered by the user.
     */
    
    fun setNoteDescription(noteText: String?) {
        _noteCreationState.update {
            it.copy(current = it.current.copy(text = noteText))
        }
    }
    

    /**
     * Stores the original note so that changes made by the user can be tracked
     */
    
    fun setOriginalNote(bill: BillModel) {
        val note = NoteData(
            noteId = bill.id,
            partnerId = bill.partnerId,
            text = bill.description,
            date = bill.date.parseIsoDateTime()
        )
        _noteCreationState.update {
            // Current begins as an equal copy of the loaded note, so the save button starts
            // inactive until an edit is made.
            it.copy(original = note, current = note.copy())
        }
    }
    

    fun setDateFromPicker(localDateTime: LocalDateTime) {
        // Keeps the current time of day and replaces only the date. For example, a current date of
        // day 31 set to the 15th of a 30-day month ends as the 15th, because withMonth first
        // clamps the day and withDayOfMonth then sets it.
        val time =
            _noteCreationState.value.current.date.withYear(localDateTime.year).withMonth(localDateTime.monthValue)
                .withDayOfMonth(localDateTime.dayOfMonth)

        _noteCreationState.update {
            it.copy(current = it.current.copy(date = time))
        }
    }

    /**
     * The same formatted value that dateChange emits, read once instead of observed.
     */
    val currentDate: String get() = _noteCreationState.value.current.date.formatIsoDateTime()

    fun dateChange(): LiveData<String> {
        return noteCreationState.map {  it.current.date.formatIsoDateTime() }.flowOn(Dispatchers.IO).asLiveData()
    }

    fun setTimeFromPicker(hour: Int, minute: Int) {
        _noteCreationState.update {
            // Seconds and nanoseconds of the current date are left as they were.
            it.copy(
                current = it.current.copy(
                    date = it.current.date.withHour(hour).withMinute(minute)
                )
            )
        }
    }

    fun savePartnerIdInOrderToCreateNewNote(partnerId: String) {
        _noteCreationState.update {
            // The ObjectId constructor throws IllegalArgumentException when partnerId is not a
            // valid 24-character hex string.
            it.copy(current = it.current.copy(partnerId = EntityId(partnerId)))
        }
    }
}

/** ADD creates a note, EDIT updates the loaded one (NoteSaveContinuation's mode 0 and 1). */
enum class RequestMode { ADD, EDIT }
