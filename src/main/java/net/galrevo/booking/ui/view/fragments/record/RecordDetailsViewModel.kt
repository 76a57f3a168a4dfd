package net.galrevo.booking.ui.view.fragments.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import models.RecordState
import unnamed.RecordUpdateBody
import unnamed.ProductRepository
import net.galrevo.booking.ui.viewModel.BaseViewModel
import unnamed.ActionResult
import unnamed.LoadingState
import unnamed.Product3
import org.bson.types.ObjectId as EntityId

@HiltViewModel
class RecordDetailsViewModel @Inject constructor(val productRepository: ProductRepository) : BaseViewModel() {
    /**
     * saveChanges reads recordId, so it must be assigned before saving or the lateinit access
     * throws.
     */
    lateinit var recordState: RecordState
    lateinit var recordId: EntityId
    var negative: Boolean = false
    /** The record's product, as RecordDetailsFragment got it in its arguments. */
    lateinit var product: Product3

    /**
     * amount holds only the magnitude, and the sign is applied at save time. For example, 250 with
     * negative set to true is sent as "-250".
     */
    val amount = MutableLiveData<BigDecimal>(BigDecimal.valueOf(0))
    val quantity = MutableLiveData<Long>(0)
    val description = MutableLiveData<String>("")
    val negativeLive = MutableLiveData<Boolean>(false)
    val saveResult = MutableLiveData<ActionResult<*>>()
    /** True once a sheet changed a value: RecordDetailsFragment shows its save button while it holds. */
    val hasChanges = MutableLiveData<Boolean>(false)

    /**
     * Fills the fields from the stored record: an exit's negative amount as its magnitude with
     * negative set, the unit price, the description (empty when it has none). A record that is not
     * stored leaves them as they are.
     */
    suspend fun loadRecord(recordId: EntityId) {
        val record = productRepository.localSource.getProductRecord(recordId).first() ?: return
        negative = record.amount.signum() < 0
        negativeLive.value = negative
        amount.value = record.amount.abs()
        quantity.value = record.unitPrice
        description.value = record.desc ?: ""
    }

    fun saveChanges() {
        viewModelScope.launch {
            saveResult.postValue(LoadingState())

            // If negative is true, the amount should be negative
            val finalAmount = if (negative) amount.value!!.negate() else amount.value!!

            val recordUpdateRequest = RecordUpdateBody(
                amount = finalAmount.toString(),
                unitPrice = quantity.value!!,
                description = description.value?.takeIf { it.isNotEmpty() },
                purchasePrice = null,
                date = null
            )

            // The repository result is posted unchanged, whether it is a success or a failure.
            val result = productRepository.updateProductRecord(recordUpdateRequest, recordId)
            saveResult.postValue(result)
        }
    }
}
