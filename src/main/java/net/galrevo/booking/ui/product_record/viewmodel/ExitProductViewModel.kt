/*
 * Backs a form that records a product leaving stock, either as a new record or as an edit of an
 * existing one. The UI sends intents to reduce, which rewrites an immutable ExitProductUiState
 * held in a StateFlow; picking a product also loads its last and purchase prices from the
 * repository's local source. submitExitRecord checks connectivity and validates a snapshot of that
 * state. It then builds a create or update body, depending on isEditing, converting prices from
 * TOMAN to RIAL and the date from Jalali to ISO UTC. Results go out as one-shot events through a
 * Channel, and loading a record converts its values back the other way.
 */
package net.galrevo.booking.ui.product_record.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.compose.components.datepicker.isoDateToIsoJalali as isoDateToIsoJalali2
import net.galrevo.booking.compose.components.datepicker.jalaliToIsoUtc
import net.galrevo.booking.ui.create_bill_invoice.model.extractMessage
import net.galrevo.booking.utilModule.general.isNotNull
import org.bson.types.ObjectId
import unnamed.AmountChanged
import unnamed.CurrencyUnit
import unnamed.DateChanged
import unnamed.DescriptionChanged
import unnamed.ErrorResult
import unnamed.ExitProductEvent
import unnamed.ExitProductIntent
import unnamed.ExitProductUiState
import unnamed.LoadingState
import unnamed.MoneyUtils.convertCurrency
import unnamed.ProductRecordCreationBody
import unnamed.ProductRepository
import unnamed.ProductSelected
import unnamed.PurchasePriceChanged
import unnamed.RecordLoaded
import unnamed.RecordUpdateBody
import unnamed.SuccessResult
import unnamed.UnitPriceChanged
import unnamed.UnitPriceSet

/**
 * The application context is used in this class only to reach the connectivity service in
 * submitExitRecord.
 */
class ExitProductViewModel @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val productRepository: ProductRepository
) : ViewModel() {

    /**
     * Every write goes through update, an atomic compare-and-set, so the coroutine launched for
     * price lookup and intents from the UI cannot overwrite each other's fields.
     */
    private val _dataState = MutableStateFlow(ExitProductUiState())
    val dataState = _dataState.asStateFlow()

    /**
     * A Channel rather than a StateFlow, so each event is delivered once and is not replayed to a
     * new collector; send suspends until a collector takes the event.
     */
    private val _events = Channel<ExitProductEvent>()
    val events = _events.receiveAsFlow()

    /**
     * It does nothing when productId does not pass isNotNull; otherwise it runs the purchase and
     * last price queries in turn and writes both in a single update, so the UI never sees one new
     * price alongside a stale one.
     */
    fun getLastAndPurchasePrice() {
        viewModelScope.launch {
            if (!dataState.value.productId.isNotNull()) return@launch
            val purchasePriceQuery = RoomProductsQueryBuilder().buildPurchasePriceQuery(dataState.value.productId ?: "")
            val productPricePurchase = productRepository.localSource.getProductPurchasePrice(purchasePriceQuery)
            val lastPriceQuery = RoomProductsQueryBuilder().buildLastPriceQuery(dataState.value.productId ?: "")
            val productPriceLast = productRepository.localSource.getProductLastPrice(lastPriceQuery)
            _dataState.update { it.copy(lastPurchasePrice = productPricePurchase, lastPrice = productPriceLast) }
        }
    }

    /**
     * Every branch is a synchronous state update except ProductSelected, which also starts the
     * asynchronous price lookup; UnitPriceChanged and UnitPriceSet have the same effect here.
     */
    fun reduce(intent: ExitProductIntent) {
        when (intent) {
            is AmountChanged -> _dataState.update { it.copy(amount = intent.amount) }
            is DateChanged -> _dataState.update { it.copy(date = intent.date) }
            is DescriptionChanged -> _dataState.update { it.copy(description = intent.description) }
            is ProductSelected -> {
                // The id must be stored first, because getLastAndPurchasePrice reads productId
                // from the state rather than taking it as an argument.
                _dataState.update { it.copy(productId = intent.productId, productName = intent.productName) }
                getLastAndPurchasePrice()
            }
            is PurchasePriceChanged -> _dataState.update { it.copy(purchasePrice = intent.purchasePrice) }
            is UnitPriceChanged -> _dataState.update { it.copy(unitPrice = intent.unitPrice) }
            is UnitPriceSet -> _dataState.update { it.copy(unitPrice = intent.unitPrice) }
            is RecordLoaded -> {
                // Fill the form from an existing record and switch to edit mode
                val record = intent.record
                // Exit amounts are saved as negatives, so the absolute value is shown (a stored -3
                // appears as 3) and submit negates it again. productId is not filled here, which
                // is why validation skips the product check in edit mode. A record with no date
                // falls back to createdAt.
                _dataState.update {
                    it.copy(
                        recordId = record.id.toHexString(),
                        description = record.desc,
                        amount = record.amount.abs(),
                        unitPrice = convertCurrency(record.unitPrice, CurrencyUnit.RIAL, CurrencyUnit.TOMAN),
                        purchasePrice = convertCurrency(record.purchasePrice, CurrencyUnit.RIAL, CurrencyUnit.TOMAN),
                        date = isoDateToIsoJalali2(record.date ?: record.createdAt),
                        isEditing = true
                    )
                }
            }
        }
    }

    fun submitExitRecord() {
        viewModelScope.launch {
            // Only the transport type of the active network is checked; no active network, or no
            // capabilities for it, counts as offline.
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val hasInternet = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
                ?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                } ?: false

            if (!hasInternet){
                _events.send(ExitProductEvent.NoInternet)
                return@launch
            }

            // A single snapshot is used, so validation and the request body see the same values
            // even if the user keeps typing.
            val dataState = dataState.value
            val (isDataValid, maybeMessage) = validateExitProductInputs(dataState)

            if (!isDataValid){
                // A failed check always returns a message, but an empty string is sent if none is
                // present.
                _events.send(ExitProductEvent.ShowMessage(maybeMessage ?: ""))
                return@launch
            }

            // Loading is signalled only after the offline and validation checks have passed.
            _events.send(ExitProductEvent.ShowLoading)

            // For both bodies the amount is negated and sent as a string, so 5 becomes "-5". The
            // description is trimmed, and a blank one is sent as null. The update path addresses
            // the record by recordId and sends no product id.
            val apiResponse =
                if (!dataState.isEditing) productRepository.createProductRecordAndSave(
                    ProductRecordCreationBody(
                        amount = BigDecimal.valueOf(-1).multiply(dataState.amount).toString(),
                        unitPrice = convertCurrency(
                            dataState.unitPrice,
                            CurrencyUnit.TOMAN,
                            CurrencyUnit.RIAL
                        ),
                        productId = ObjectId(dataState.productId),
                        desc = dataState.description?.trim()
                            ?.ifEmpty { null },
                        purchasePrice = convertCurrency(
                            dataState.purchasePrice,
                            CurrencyUnit.TOMAN,
                            CurrencyUnit.RIAL
                        ),
                        date = jalaliToIsoUtc(dataState.date)
                    )
                )
                else productRepository.updateProductRecord(
                    RecordUpdateBody(
                        amount = BigDecimal.valueOf(-1).multiply(dataState.amount).toString(),
                        date = jalaliToIsoUtc(dataState.date),
                        description = dataState.description?.trim()
                            ?.ifEmpty { null },
                        unitPrice = convertCurrency(
                            dataState.unitPrice,
                            CurrencyUnit.TOMAN,
                            CurrencyUnit.RIAL
                        ),
                        purchasePrice = convertCurrency(dataState.purchasePrice, CurrencyUnit.TOMAN, CurrencyUnit.RIAL),
                    ),
                    recordId = ObjectId(dataState.recordId)
                )
            // Errors get a fixed prefix and a newline before the extracted server message; a
            // LoadingState result sends no event.
            when (apiResponse) {
                is ErrorResult -> _events.send(ExitProductEvent.ShowMessage("خطا در ثبت خروجی\n${apiResponse.message.extractMessage()}"))
                is LoadingState -> {}
                is SuccessResult -> _events.send(ExitProductEvent.RecordSaved(apiResponse.data))
            }
        }
    }

    /**
     * Checks run in order and the first failure wins. For example, an amount of 0 returns the
     * amount message even if both prices are also missing. The result pairs validity with a
     * message, and the message is null only when the state is valid.
     */
    fun validateExitProductInputs(dataState: ExitProductUiState): Pair<Boolean, String?> /* isValid to message */ {
        when {
            !dataState.isEditing && !dataState.productId.isNotNull() -> return Pair(false, "لطفا محصول را انتخاب کنید")
            dataState.amount == null || dataState.amount <= BigDecimal.ZERO -> return Pair(
                false,
                "لطفا مقدار را وارد کنید"
            )
            dataState.unitPrice == null -> return Pair(false, "لطفا فی فروش را وارد کنید")
            dataState.unitPrice < 1 -> return Pair(false, "فی فروش باید بیش از یک تومان باشد")
            dataState.purchasePrice == null -> return Pair(false, "لطفا فی خرید را وارد کنید")
            // Whether the total is allowed is decided by the state itself, and this is reached
            // only after every field above has passed.
            dataState.isTotalNotAllowed() -> return Pair(false, "مبلغ کل مجاز نیست")
            else -> return Pair(true, null)
        }
    }
}
