package net.galrevo.booking.ui.viewModel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.PartnerRepository
import javax.inject.Inject
import livedata.mapMediator
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import unnamed.PartnerDto2 as CustomerState

@HiltViewModel
class EditCustomerViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    private val partnerRepository: PartnerRepository,
    private val sharedPreferences: SharedPreferences,
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {
    val isCustomerChanged = MutableLiveData(false)
    val saveStatus = MutableLiveData<Any?>()
    val deleteStatus = MutableLiveData<Any?>()
    val loadStatus = MutableLiveData<Any?>()
    /**
     * Each emission of the static books is remapped to items.
     */
    val staticBooks = bookRepository.loadStaticBooks()
        .mapMediator { state -> state.data.map { it.toItem() } }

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
}
