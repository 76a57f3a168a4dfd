/*
 * Backs a form that adds one product line to an invoice, either by picking an existing catalog
 * product or by typing a new one. It keeps three state flows that callers only read: UI flags and
 * last-price chips, the editable form values, and the search query with its loading and in-stock
 * filter. productList turns each search state into ProductSearchParams and pages results through
 * debounceAndSearch. Setters write the form state, and any change to amount, price or a whole
 * product re-derives the paired discount fields. Unit suggestions come from the network and are
 * cancelled when a newer name arrives.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.ui.create_bill_invoice.usecase.search.debounceAndSearch
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.CategoryWithScoreResponse2
import unnamed.CurrencyUnit
import unnamed.DefaultPlaceholder
import unnamed.DiscountType
import unnamed.JsonPayload
import unnamed.MoneyUtils
import unnamed.NewProductUiState
import unnamed.PictureDownloadError
import unnamed.ProductForProductAdapter
import unnamed.ProductRepository
import unnamed.ProductSearchParams
import unnamed.ProductUseCaseFactory
import unnamed.SearchUiState

@HiltViewModel
class AddNewProductViewModel @Inject constructor(
    productListUseCase: ProductUseCaseFactory,
    private val apiRepository: ApiRepository,
    val productRepository: ProductRepository,
) : ViewModel() {

    private val _newProductUiState = MutableStateFlow(NewProductUiState())
    val newProductUiState: StateFlow<NewProductUiState> = _newProductUiState.asStateFlow()

    private val _newProductDataState = MutableStateFlow(NewProductDataState())
    val newProductDataState: StateFlow<NewProductDataState> = _newProductDataState.asStateFlow()

    /**
     * The in-stock filter starts from the value saved by onInStockOnlyToggled, so the choice
     * carries over to the next instance of this ViewModel.
     */
    private val _searchUiState = MutableStateFlow(
        SearchUiState(inStockOnly = SharedPreferencesSettingFile.loadCreateInvoiceInStockOnly()),
    )
    val searchUiState: StateFlow<SearchUiState> = _searchUiState.asStateFlow()

    private val _hasAnyProducts = MutableStateFlow(false)
    val hasAnyProducts: StateFlow<Boolean> = _hasAnyProducts.asStateFlow()

    /**
     * Holds the last name given to getListOfUnits, null included, so repeat calls with the same
     * name return before any request or cancellation.
     */
    private var lastUnitQuery: String? = null

    /**
     * The suggestion request currently in flight; each new name cancels it first, so an older
     * response cannot overwrite the list for a newer name.
     */
    private var unitsJob: Job? = null

    /**
     * Initializers run in declaration order, so this runs after the state flows above exist and
     * before productList starts collecting.
     */
    init {
        observeHasAnyProducts()
    }

    /**
     * Every change to the search state, including a loading-flag change, is mapped to
     * ProductSearchParams. onLoading clears the loading flag that onProductSearch and
     * onInStockOnlyToggled raise. SharingStarted.Eagerly starts the search immediately, and the
     * screen sees empty paging data until the first page arrives.
     */
    val productList: StateFlow<PagingData<ProductForProductAdapter>> =
        _searchUiState
            .map { ProductSearchParams(it.text, it.inStockOnly) }
            .debounceAndSearch(
                coroutineScope = viewModelScope,
                useCase = productListUseCase,
                onLoading = {
                    _searchUiState.update { it.copy(loading = false) }
                },
            )
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = PagingData.empty(),
            )

    private fun clearLastPurchasePriceChip() {
        _newProductUiState.update { it.copy(lastPurchasePriceRials = null) }
    }

    private fun clearLastSellPriceChip() {
        _newProductUiState.update { it.copy(lastSellPriceRials = null) }
    }

    /**
     * Turns typed percent text into a whole-rial discount and a cleaned percent. The percent is
     * clamped to 0..100 and rounded to one decimal. Example: total 12345 and "12.34" give 12.3;
     * 12345 × 12.3 / 100 = 1518.435, which rounds to "1518", so the result is "1518" to "12.3".
     * Input "150" is clamped to 100, so the discount equals the total. A zero total, blank text or
     * unparseable text gives two empty strings.
     */
    private fun computeDiscountFromPercentText(totalPriceRials: Long, percentText: String): Pair<String, String> {
        if (totalPriceRials <= 0L) return "" to ""
        if (percentText.isBlank()) return "" to ""

        val total = BigDecimal.valueOf(totalPriceRials)
        val percent = percentText.toBigDecimalOrNull() ?: return "" to ""
        val scaledPercent = percent
            .coerceAtLeast(BigDecimal.ZERO)
            .min(BigDecimal("100"))
            .setScale(1, RoundingMode.HALF_UP)

        val discountPrice = total
            .multiply(scaledPercent)
            .divide(BigDecimal(100), 0, RoundingMode.HALF_UP)
            .toPlainString()

        // A trailing separator is kept as typed so the user can continue entering decimals
        val normalizedPercent = if (percentText == "." || percentText.endsWith(".")) {
            percentText
        } else {
            scaledPercent.stripTrailingZeros().toPlainString()
        }

        return discountPrice to normalizedPercent
    }

    /**
     * Reverse of the percent path. The price is clamped to 0..total, and the percent is rounded to
     * one decimal with a trailing ".0" removed. Example: total 8000 and "1000" give "12.5"; "2000"
     * gives 25.0, shown as "25"; "9000" is clamped to 8000 and gives "100". A price of zero gives
     * an empty percent.
     */
    private fun computeDiscountFromPriceText(totalPriceRials: Long, priceText: String): Pair<String, String> {
        if (totalPriceRials <= 0L) return "" to ""
        if (priceText.isBlank()) return "" to ""

        val total = BigDecimal.valueOf(totalPriceRials)
        val price = priceText.toBigDecimalOrNull() ?: return "" to ""
        val clampedPrice = price
            .coerceAtLeast(BigDecimal.ZERO)
            .min(total)

        val percent = if (clampedPrice > BigDecimal.ZERO) {
            clampedPrice
                .multiply(BigDecimal(100))
                .divide(total, 1, RoundingMode.HALF_UP)
                .toPlainString()
                .removeSuffix(".0")
        } else {
            ""
        }

        // The price is rounded to whole rials, so "1500.6" comes back as "1501".
        return clampedPrice.setScale(0, RoundingMode.HALF_UP).toPlainString() to percent
    }

    private fun normalizeDigitsAndSeparators(text: String): String {
        val map = mapOf(
            '۰' to '0',
            '۱' to '1',
            '۲' to '2',
            '۳' to '3',
            '۴' to '4',
            '۵' to '5',
            '۶' to '6',
            '۷' to '7',
            '۸' to '8',
            '۹' to '9',
            '٠' to '0',
            '١' to '1',
            '٢' to '2',
            '٣' to '3',
            '٤' to '4',
            '٥' to '5',
            '٦' to '6',
            '٧' to '7',
            '٨' to '8',
            '٩' to '9',
        )
        val sb = StringBuilder(text.length)
        for (ch in text) {
            sb.append(map[ch] ?: ch)
        }
        return sb.toString()
    }

    /**
     * Requests unit suggestions for a product name. A null or blank name clears the list and the
     * loading flag without a request, and it is remembered like any other name.
     */
    fun getListOfUnits(productName: String?) {
        if (productName == lastUnitQuery) {
            return
        }

        lastUnitQuery = productName
        unitsJob?.cancel()

        if (productName.isNullOrBlank()) {
            _newProductUiState.update { it.copy(aiUnitsList = ArrayList(), isAiUnitsLoading = false) }
            return
        }

        unitsJob = viewModelScope.launch {
            _newProductUiState.update { it.copy(isAiUnitsLoading = true) }

            // With no network, the request is skipped and only the spinner is turned off.
            if (!apiRepository.isNetworkAvailable()) {
                _newProductUiState.update { it.copy(isAiUnitsLoading = false) }
                return@launch
            }

            when (val result = apiRepository.getUnitAi(productName = productName)) {
                is DefaultPlaceholder -> Unit
                is PictureDownloadError -> {
                    // getUnitAi answers with ApiAiService's suggestions, typed Any? by ApiRepository.
                    @Suppress("UNCHECKED_CAST")
                    val list = result.data as List<CategoryWithScoreResponse2>?
                    val isAddingNewProduct = _newProductUiState.value.isAddingNewProduct
                    // Only in new-product mode does the top-ranked suggestion's category become
                    // the unit. For a picked product the unit comes from the catalog, and the
                    // field is locked.
                    if (isAddingNewProduct && !list.isNullOrEmpty()) {
                        setUnit(list.first().category)
                    }
                    val units = list
                        ?.map { it.category }
                        .orEmpty()

                    _newProductUiState.update {
                        it.copy(
                            aiUnitsList = ArrayList(units),
                            isAiUnitsLoading = false,
                        )
                    }
                }

                is JsonPayload -> _newProductUiState.update { it.copy(isAiUnitsLoading = false) }
            }
        }
    }

    /**
     * Switching into new-product mode fetches suggestions for the name already typed.
     * getListOfUnits returns early if that name was the last one queried.
     */
    fun onAddNewProductToggled(isNew: Boolean) {
        _newProductUiState.update { it.copy(isAddingNewProduct = isNew) }
        if (isNew) {
            getListOfUnits(
                _newProductDataState.value.productName ?: ""
            )
        }
    }

    /**
     * A product with an id is treated as a catalog item: its unit field is locked and new-product
     * mode is off. The price chips are cleared either way.
     */
    fun onEditedProductLoaded(product: InvoiceProduct) {
        setProduct(product)
        setUnitFieldDisabled(product.id != null)
        _newProductUiState.update {
            it.copy(
                isAddingNewProduct = product.id == null,
                lastSellPriceRials = null,
                lastPurchasePriceRials = null,
            )
        }
    }

    fun onInStockOnlyToggled(enabled: Boolean) {
        _searchUiState.update {
            it.copy(
                loading = true,
                inStockOnly = enabled,
            )
        }
        // The choice is saved so the next instance starts with it.
        SharedPreferencesSettingFile.saveCreateInvoiceInStockOnly(enabled)
    }

    /**
     * Copies the stored last purchase price, kept in rials, into the purchase price field after
     * converting it to the currency being shown. Nothing changes while the chip is null.
     */
    fun onLastPurchasePriceChipClick(
        fromCurrency: CurrencyUnit = CurrencyUnit.RIAL,
        toCurrency: CurrencyUnit
    ) {
        val lastPurchasePriceRials = _newProductUiState.value.lastPurchasePriceRials
        if (lastPurchasePriceRials != null) {
            _newProductDataState.update {
                it.copy(
                    purchasePrice = MoneyUtils.convertCurrencyOrZero(
                        lastPurchasePriceRials,
                        fromCurrency,
                        toCurrency
                    )
                )
            }
        }
    }

    fun onLastSellPriceChipClick(
        fromCurrency: CurrencyUnit = CurrencyUnit.RIAL,
        toCurrency: CurrencyUnit,
        invoiceType: String = "SALE"
    ) {
        // "SALE" uses the last sell price and "BUY" uses the last purchase price. A null chip
        // returns without changes. Any other type passes 0, so the price is set to whatever 0
        // converts to.
        val amount = when (invoiceType) {
            "SALE" -> _newProductUiState.value.lastSellPriceRials
            "BUY" -> _newProductUiState.value.lastPurchasePriceRials
            else -> 0L
        } ?: return
        setPrice(
            MoneyUtils.convertCurrencyOrZero(
                amount,
                fromCurrency,
                toCurrency
            )
        )
    }

    /**
     * A null item means the name matches no listed product. Every field except the name is reset,
     * and the unit becomes editable for a new product.
     */
    fun onProductPicked(name: String, item: ProductForProductAdapter?) {
        setProductName(name)

        if (item == null) {
            setUnitFieldDisabled(false)
            setUnit(null)
            setPrice(null)
            setAmount(null)
            setStockNumber(null)
            setDescription(null)
            setProductId(null)
            setPurchasePrice(null)
            setSelectedItem(false)
            setDiscountPrice("")
            setDiscountPercent("")
            clearLastSellPriceChip()
            clearLastPurchasePriceChip()
            return
        }

        val pricePreviousInvoiceRial = item.lastSellPrice
        val unitPriceRial = item.product

        // For a catalog product the unit is locked to the catalog unit. Amount, price and
        // discounts are reset so nothing from the previous pick carries over.
        setUnitFieldDisabled(true)
        setUnit(unitPriceRial.unit)
        setStockNumber(item.stockNumber)
        setAmount(null)
        setPrice(null)
        setDescription(unitPriceRial.desc)
        setProductId(unitPriceRial.id.toHexString())
        setSelectedItem(true)
        setDiscountPrice("")
        setDiscountPercent("")

        // The sell chip shows the item's lastSellPrice when isNotZeroOrNUll accepts it. Otherwise
        // it falls back to the product's sellUnitPrice.
        _newProductUiState.update {
            it.copy(
                product = item,
                lastSellPriceRials = pricePreviousInvoiceRial.takeIf { longValue ->
                    longValue.isNotZeroOrNUll()
                } ?: unitPriceRial.sellUnitPrice,
            )
        }
        // The last purchase price is read from the local database after the rest of the state is
        // set, so that chip fills in a little later.
        viewModelScope.launch {
            val query = RoomProductsQueryBuilder().buildPurchasePriceQuery(item.product.id.toHexString())

            val price = productRepository.localSource.getProductPurchasePrice(query = query)
            _newProductUiState.update { it.copy(lastPurchasePriceRials = price) }
        }
    }

    /**
     * Identical text is ignored, so the loading flag is raised only when the query really changes.
     */
    fun onProductSearch(text: String) {
        val current = _searchUiState.value.text
        if (current != text) {
            _searchUiState.update { state ->
                state.copy(
                    loading = true,
                    text = text,
                )
            }
        }
    }

    /**
     * When focus leaves the selector with neither a new product nor a catalog pick in progress,
     * the free text is discarded and the has-any-products flag is read again.
     */
    fun onProductSelectorUnfocused() {
        val isAddingNewProduct = _newProductUiState.value.isAddingNewProduct
        val isExistingProductSelected = _newProductDataState.value.isExistingProductSelected
        if (!isAddingNewProduct && !isExistingProductSelected) {
            setProductName("")
            observeHasAnyProducts()
        }

    }

    /**
     * Re-derives the discount after the total may have changed. The field the user edited last is
     * the source, and the other field is rebuilt from it. A total of zero or less clears both
     * fields.
     */
    fun recomputeDiscountForCurrentTotal() {
        val total = _newProductDataState.value.totalPriceRials ?: 0L
        if (total <= 0L) {
            _newProductDataState.update {
                it.copy(
                    discountPriceText = "",
                    discountPercentText = "",
                )
            }
            return
        }

        _newProductDataState.update { current ->
            when (current.lastEditedDiscountField) {
                DiscountType.PRICE -> {
                    val (normalizedPrice, normalizedPercent) =
                        computeDiscountFromPriceText(total, current.discountPriceText)
                    // If the price text cannot be parsed, the computation returns blanks. ifBlank
                    // then keeps the raw price text while the percent is cleared.
                    current.copy(
                        discountPriceText = normalizedPrice.ifBlank { current.discountPriceText },
                        discountPercentText = normalizedPercent,
                    )
                }

                DiscountType.PERCENT -> {
                    val (normalizedPrice, normalizedPercent) =
                        computeDiscountFromPercentText(total, current.discountPercentText)
                    // Same rule in the other direction: unparseable percent text is kept, and the
                    // price is cleared.
                    current.copy(
                        discountPriceText = normalizedPrice,
                        discountPercentText = normalizedPercent.ifBlank { current.discountPercentText },
                    )
                }
            }
        }
    }

    /**
     * Clears the form and unlocks the unit field for the next line. An empty search query
     * refreshes the product list unless the query is already empty.
     */
    fun resetAfterSubmit() {
        clearNewProductData()
        setUnitFieldDisabled(false)
        onProductSearch("")
        _newProductUiState.update {
            it.copy(
                isAddingNewProduct = false,
                lastSellPriceRials = null,
                lastPurchasePriceRials = null,
            )
        }
    }

    /**
     * After the amount changes, the discount is re-derived against whatever totalPriceRials now
     * reports.
     */
    fun setAmount(amount: BigDecimal?) {
        _newProductDataState.update { it.copy(amount = amount) }
        recomputeDiscountForCurrentTotal()
    }

    /**
     * Reads the flag once per call from the local repository; it does not keep watching. It is
     * called at startup and when free text is discarded.
     */
    private fun observeHasAnyProducts() {
        viewModelScope.launch {
            _hasAnyProducts.value = productRepository.localSource.hasAnyProducts()
        }
    }

    /**
     * Replaces the whole form with defaults, including the discount texts, the selection flag and
     * the last-edited discount field.
     */
    fun clearNewProductData() {
        _newProductDataState.update {
            NewProductDataState()
        }
    }

    fun setDescription(description: String?) {
        _newProductDataState.update { it.copy(description = description) }
    }

    /**
     * Stores the raw text and marks PERCENT as last edited before any early return, so later
     * recomputes start from this field. With no total, only the price field is cleared. Otherwise
     * both fields are overwritten with the cleaned pair, and unparseable text blanks both.
     */
    fun setDiscountPercent(discountPercent: String) {
        val total = _newProductDataState.value.totalPriceRials ?: 0L
        _newProductDataState.update {
            it.copy(
                lastEditedDiscountField = DiscountType.PERCENT,
                discountPercentText = discountPercent,
            )
        }

        if (total <= 0L) {
            _newProductDataState.update { it.copy(discountPriceText = "") }
            return
        }

        val (normalizedPrice, normalizedPercent) = computeDiscountFromPercentText(total, discountPercent)
        _newProductDataState.update {
            it.copy(
                discountPriceText = normalizedPrice,
                discountPercentText = normalizedPercent,
            )
        }
    }

    /**
     * Mirror of setDiscountPercent with PRICE as the source. For example, with total 8000, typing
     * "2000" leaves "2000" and "25".
     */
    fun setDiscountPrice(discountPrice: String) {
        val total = _newProductDataState.value.totalPriceRials ?: 0L
        _newProductDataState.update {
            it.copy(
                lastEditedDiscountField = DiscountType.PRICE,
                discountPriceText = discountPrice,
            )
        }

        if (total <= 0L) {
            _newProductDataState.update { it.copy(discountPercentText = "") }
            return
        }

        val (normalizedPrice, normalizedPercent) = computeDiscountFromPriceText(total, discountPrice)
        _newProductDataState.update {
            it.copy(
                discountPriceText = normalizedPrice,
                discountPercentText = normalizedPercent,
            )
        }
    }

    /**
     * The unit price is stored in rials, and the discount is then re-derived against the new
     * total.
     */
    fun setPrice(price: Long?) {
        _newProductDataState.update { it.copy(unitPriceRials = price) }
        recomputeDiscountForCurrentTotal()
    }

    /**
     * Loads every field of an invoice line for editing. isExistingProductSelected is true only for
     * a non-empty id.
     */
    fun setProduct(product: InvoiceProduct) {
        _newProductDataState.update {
            it.copy(
                productId = product.id,
                productName = product.productName,
                description = product.description,
                amount = product.amount,
                stockNumber = product.stockNumber,
                unitPriceRials = product.unitPriceRials,
                unit = product.unit,
                discountPriceText = product.discountPriceText,
                discountPercentText = product.discountPercentText,
                isExistingProductSelected = !product.id.isNullOrEmpty(),
                lastEditedDiscountField = if (product.discountPriceText.isNotBlank()) {
                    // A non-blank discount price makes PRICE the source, so the next recompute
                    // keeps the stored amount and rebuilds the percent. For example, "500" keeps
                    // 500 rials even if the total changes.
                    DiscountType.PRICE
                } else {
                    DiscountType.PERCENT
                },
                purchasePrice = product.purchasePrice,
            )
        }
        // Normalizes the loaded discount pair against the loaded total.
        recomputeDiscountForCurrentTotal()
    }

    fun setProductId(id: String?) {
        _newProductDataState.update { it.copy(productId = id) }
    }

    fun setProductName(name: String) {
        _newProductDataState.update { it.copy(productName = name) }
    }

    fun setPurchasePrice(purchasePrice: Long?) {
        _newProductDataState.update { it.copy(purchasePrice = purchasePrice) }
    }

    fun setSelectedItem(selected: Boolean) {
        _newProductDataState.update { it.copy(isExistingProductSelected = selected) }
    }

    fun setStockNumber(stockNumber: BigDecimal?) {
        _newProductDataState.update { it.copy(stockNumber = stockNumber) }
    }

    fun setUnit(unit: String?) {
        _newProductDataState.update { it.copy(unit = unit) }
    }

    /**
     * This flag lives in the UI state, not the form data, so clearNewProductData does not reset
     * it. Callers set it on their own.
     */
    fun setUnitFieldDisabled(isDisabled: Boolean) {
        _newProductUiState.update { it.copy(isUnitSelectionDisabled = isDisabled) }
    }
}
