package net.galrevo.booking.ui.view.fragments.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import models.RecordState
import unnamed.RecordUpdateBody
import unnamed.ProductRepository
import net.galrevo.booking.ui.viewModel.BaseViewModel
import unnamed.ActionResult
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

    /**
     * amount holds only the magnitude, and the sign is applied at save time. For example, 250 with
     * negative set to true is sent as "-250".
     */
    val amount = MutableLiveData<BigDecimal>(BigDecimal.valueOf(0))
    val quantity = MutableLiveData<Long>(0)
    val description = MutableLiveData<String>("")
    val negativeLive = MutableLiveData<Boolean>(false)
    val saveResult = MutableLiveData<ActionResult<*>>()

    fun saveChanges() {
        viewModelScope.launch {
            kotlin.collections.unsigned.d_2.s(saveResult)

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
