/*
 * Holds the form state for entering or editing a product purchase record and submits it through
 * the repository. UI intents go through reduce, which copies values into one state flow; choosing
 * a product also starts a local lookup of its purchase price. submitEnterRecord reads the current
 * state, checks connectivity and then validation, converts the unit price from toman to rial, and
 * either creates a record or updates one depending on isEditMode. Outcomes are sent as one-shot
 * events on a channel, kept apart from the persistent form state.
 */
package net.galrevo.booking.ui.product_record.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.compose.components.datepicker.isoDateToIsoJalali as isoDateToIsoJalali2
import net.galrevo.booking.compose.components.datepicker.jalaliToIsoUtc
import net.galrevo.booking.ui.create_bill_invoice.model.extractMessage
import net.galrevo.booking.utilModule.general.isNotNull
import unnamed.CurrencyUnit
import unnamed.ErrorResult
import unnamed.EnterProductIntent
import unnamed.JalaliDate
import unnamed.LoadingState
import unnamed.MoneyUtils
import unnamed.NoNetworkEvent
import unnamed.ProductFormState
import unnamed.ProductLoadedIntent
import unnamed.ProductRecord
import unnamed.ProductRecordCreationBody
import unnamed.ProductRepository
import unnamed.RecordUpdateBody
import unnamed.SetCountIntent
import unnamed.SetDateIntent
import unnamed.SetProductIntent
import unnamed.SetStatusIntent
import unnamed.SetUnitPriceIntent
import unnamed.SavedRecordEvent
import unnamed.ShowErrorEvent2
import unnamed.SuccessResult
import unnamed.UpdatePurchasePrice
import unnamed.ValidationPassedEvent
import unnamed.ActionResult
import org.bson.types.ObjectId as EntityId

@HiltViewModel
class EnterProductViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val productRepository: ProductRepository

) :
    ViewModel() {
    /**
     * A new form starts in create mode with today's JalaliDate and every other field null.
     */
    private val _dataState = MutableStateFlow(
        ProductFormState(null, null, null, JalaliDate(), null, null, null, null, false)
    )
    val dataState: StateFlow<ProductFormState> = _dataState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until a collector of events takes the
     * value, and each event reaches only one collector.
     */
    private val _events = Channel<Any>()
    val events = _events.receiveAsFlow()

    /**
     * Every branch replaces the whole state with a copy, so collectors of dataState see each
     * change as a new value. SetUnitPriceIntent writes amount, while SetCountIntent and
     * UpdatePurchasePrice both write unitPrice.
     */
    fun reduce(intent: EnterProductIntent) {
        when (intent) {
            is SetUnitPriceIntent -> _dataState.update { it.copy(amount = intent.value) }
            is SetDateIntent -> _dataState.update { it.copy(date = intent.value) }

            is SetProductIntent -> {
                _dataState.update { it.copy(productId = intent.productId, productName = intent.productName) }
                // This runs after the update so the lookup reads the newly chosen productId.
                getPurchasePrice()
            }

            is SetCountIntent -> _dataState.update { it.copy(unitPrice = intent.value) }

            is ProductLoadedIntent -> {
                // Loading an existing record switches to edit mode without setting productId. That
                // is why validation skips the product check when isEditMode is true.
                val productRecord = intent.record
                _dataState.update {
                    it.copy(
                        recordId = productRecord.id.toHexString(),
                        description = productRecord.desc,
                        date = isoDateToIsoJalali2(productRecord.date ?: productRecord.createdAt),
                        amount = productRecord.amount,
                        unitPrice = MoneyUtils.convertCurrencyOrZero(
                            productRecord.unitPrice, CurrencyUnit.RIAL,
                            CurrencyUnit.TOMAN
                        ),
                        isEditMode = true
                    )
                }
            }

            is SetStatusIntent -> _dataState.update { it.copy(description = intent.value) }
            is UpdatePurchasePrice -> _dataState.update { it.copy(unitPrice = intent.value) }
        }
    }

    /**
     * Checks run in order and the first failure returns false with its message. For example, an
     * amount of null or 0 stops before the unit price is checked.
     */
    fun validateEnterProductInputs(dataState: ProductFormState): Pair<Boolean, String?> {
        if (!dataState.isEditMode && !dataState.productId.isNotNull()) return Pair(false, "لطفا محصول را انتخاب کنید")

        // compareTo ignores scale, so 0.00 counts as zero here, which equals would not do. The let
        // block always yields Unit, so the elvis branch runs only when amount is null.
        dataState.amount?.compareTo(BigDecimal.ZERO)?.let {
            if (it <= 0) return Pair(
                false,
                "لطفا مقدار را وارد کنید"
            )
        }
            ?: return Pair(false, "لطفا مقدار را وارد کنید")
        if (dataState.unitPrice == null) return Pair(
            false,
            "لطفا فی خرید خرید را وارد کنید"
        )
        // Values below 1 are rejected, and exactly 1 passes.
        if (dataState.unitPrice < 1) return Pair(false, "فی خرید باید بیش از یک تومان باشد")
        if (dataState.isTotalAmountInvalid()) return Pair(false, "مبلغ کل مجاز نیست")

        return Pair(true, null)
    }

    fun submitEnterRecord() {
        viewModelScope.launch {

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            // The device counts as online only if the active network reports one of these five
            // transports. With no active network, capabilities is null and the submit ends with
            // NoNetworkEvent.
            val isConnected = capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                )
            if (!isConnected) {
                _events.send(NoNetworkEvent)
                return@launch
            }

            // The state is read once, so edits made while the request is running do not change
            // what is sent.
            val data = dataState.value
            val validationPair = validateEnterProductInputs(data)
            if (!validationPair.first) {
                _events.send(ShowErrorEvent2(validationPair.second ?: ""))
                return@launch
            }
            // This event is sent before the repository call, so collectors hear that validation
            // passed before they get the outcome.
            _events.send(ValidationPassedEvent)
            val amount = data.amount.toString()
            // This is the reverse of the rial-to-toman conversion applied when a record is loaded.
            val unitPrice = MoneyUtils.convertCurrencyOrZero(data.unitPrice, CurrencyUnit.TOMAN, CurrencyUnit.RIAL)

            // A description that is blank after trimming is sent as null.
            val desc = data.description?.trim()?.takeIf { it.isNotEmpty() }
            val isoDate = jalaliToIsoUtc(data.date)

            // In create mode, productId is known to be non-null because validation checked it. In
            // edit mode, the record is addressed by the recordId set when it was loaded.
            val result: ActionResult<*> = if (!data.isEditMode) {
                val productRecordBody = ProductRecordCreationBody(
                    amount = amount,
                    unitPrice = unitPrice,
                    productId = EntityId(data.productId),
                    desc = desc,
                    purchasePrice = null,
                    date = isoDate
                )
                productRepository.createProductRecordAndSave(productRecordBody)
            } else {
                val productRecordUpdateBody = RecordUpdateBody(
                    amount = amount,
                    unitPrice = unitPrice,
                    description = desc,
                    purchasePrice = null,
                    date = isoDate
                )
                productRepository.updateProductRecord(productRecordUpdateBody, EntityId(data.recordId))
            }
            // LoadingState ends the request without any event; a SuccessResult must carry a
            // ProductRecord.
            when (result) {
                is ErrorResult -> _events.send(ShowErrorEvent2("خطا در ثبت ورودی\n${result.error.extractMessage()}"))
                is LoadingState -> return@launch
                is SuccessResult -> _events.send(SavedRecordEvent(result.data as ProductRecord))
            }
        }
    }

    /**
     * The price comes from the local database source, not the network. It fills only purchasePrice
     * and leaves the user's unitPrice unchanged.
     */
    fun getPurchasePrice() {
        viewModelScope.launch {
            if (dataState.value.productId.isNotNull()) {
                val productQ = RoomProductsQueryBuilder().buildPurchasePriceQuery(dataState.value.productId ?: "")
                val price = productRepository.localSource.getProductPurchasePrice(productQ)
                _dataState.update { it.copy(purchasePrice = price) }
            }

        }
    }

}
