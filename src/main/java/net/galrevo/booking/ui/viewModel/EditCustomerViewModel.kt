package net.galrevo.booking.ui.viewModel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.PartnerRepository
import javax.inject.Inject
import androidx.lifecycle.asLiveData
import net.galrevo.booking.utilModule.livedata.mapMediator
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import unnamed.ActionResult
import unnamed.Book
import unnamed.LoadingState
import unnamed.PartnerDto2 as CustomerState
import unnamed.SortablePartner

@HiltViewModel
class EditCustomerViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    private val partnerRepository: PartnerRepository,
    private val sharedPreferences: SharedPreferences,
    /** The error dialog's builder that EditCustomerFragment fills for a failed save, archive or move. */
    val promptHolder: ErrorResponseHandlerBuilder
) : BaseViewModel() {
    val isCustomerChanged = MutableLiveData(false)
    val saveStatus = MutableLiveData<Any?>()
    val deleteStatus = MutableLiveData<Any?>()
    val loadStatus = MutableLiveData<Any?>()
    /**
     * Each emission of the static books is remapped to items.
     */
    val staticBooks = bookRepository.loadStaticBooks().asLiveData()
        .mapMediator { books -> books.map { it.toItem() } }

    val customerState = MutableLiveData<CustomerState>()

    /**
     * customerState must already hold a value, or the !! throws. The change flag only ever goes to
     * true here.
     */
    fun setName(name: String) {
        if (name != customerState.value!!.name) {
            isCustomerChanged.postValue(true)
        }
        customerState.postValue(customerState.value!!.copy(name = name))
    }

    /** What EditCustomerFragment shows and edits, and the results of its save, archive and move actions. */
    val partner = MutableLiveData<SortablePartner>()
    val saveChanges = MutableLiveData(false)
    val updateResult = MutableLiveData<ActionResult<*>>()
    val deleteResult = MutableLiveData<ActionResult<*>>()
    val partnerMove = MutableLiveData<Pair<ActionResult<*>, Book>>()
    /** The books the move sheet offers. */
    val books = bookRepository.loadStaticBooks().asLiveData()

    /** The save button: sends the partner's fields as edited. Runs on the IO dispatcher. */
    suspend fun saveCustomer() {
        val p = partner.value!!
        updateResult.postValue(LoadingState())
        updateResult.postValue(partnerRepository.updatePartner(p.partnerId.toHexString(), p.name.orEmpty(), p.phone, p.nationalCode, p.address, p.postalCode))
    }

    /** The delete action's long press archives the partner. */
    suspend fun deleteCustomer() {
        deleteResult.postValue(LoadingState())
        deleteResult.postValue(partnerRepository.deletePartner(partner.value!!.partnerId.toHexString()))
    }

    /** The book chosen in the move sheet. */
    suspend fun chooseBook(book: Book) {
        partnerMove.postValue(LoadingState() to book)
        partnerMove.postValue(partnerRepository.movePartner(book, partner.value!!.partnerId.toHexString()) to book)
    }
}
