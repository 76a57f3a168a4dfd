/*
 * Holds the form state for adding or editing one invoice product during onboarding. Field values
 * sit in one MutableStateFlow and AI unit suggestions with their loading flags in another, and
 * both are exposed read-only. Name edits go into _productNameQuery, which init debounces and turns
 * into unit requests to ApiRepository when canLoadAi is set. Each change to amount or price
 * re-derives the discount from the discount field edited last, so the price and percent texts stay
 * in line with totalPriceRials.
 */
package net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.NewProductDataState
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import unnamed.CategoryWithScoreResponse2
import unnamed.DefaultPlaceholder
import unnamed.DiscountType
import unnamed.JsonPayload
import unnamed.NewProductUiState
import unnamed.PictureDownloadError

@HiltViewModel
class OnBoardingAddNewProductViewModel @Inject constructor(
    private val apiRepository: ApiRepository,
) : ViewModel() {

    /**
     * Holds all field values of the form, and each setter replaces it with a modified copy through
     * update.
     */
    private val _newProductDataState = MutableStateFlow(NewProductDataState())
    val newProductDataState = _newProductDataState.asStateFlow()

     /**
      * setProductName writes here and the init collector reads it, while the value is public and
      * mutable.
      */
     val _productNameQuery = MutableStateFlow("")

    private val _newProductUiState = MutableStateFlow(NewProductUiState())
    val newProductUiState = _newProductUiState.asStateFlow()

    /**
     * Starts as null, so a first getListOfUnits(null) call returns at once, and it blocks a repeat
     * request for an unchanged name.
     */
    private var lastUnitQuery: String? = null

    init {
        viewModelScope.launch {
            // combine over one flow just unwraps each name. debounce(250) then waits for 250 ms of
            // quiet, so typing "abc" quickly gives one lookup with "abc".
            combine(
                _productNameQuery,
            ) { productNameQuery -> productNameQuery.first() }
                .debounce(250)
                .collect { productNameQuery ->
                    if (_newProductUiState.value.canLoadAi) {
                        // canLoadAi is read when the debounced value arrives, not when the name
                        // was typed.
                        getListOfUnits(productNameQuery)
                    }
                }
        }
    }

    /**
     * Computes discount price (Price box text) and discount percent (Discount % box text) from a price filter.
     * @param totalRials Invoice total in rial (must be > 0).
     * @param priceText Raw user input from the price box.
     * @return Pair(discountPriceText, discountPercentText) — plain integer price, capped % (1 decimal when needed).
     */
    private fun computeDiscountFromPriceText(
        totalRials: Long,
        priceText: String,
    ): Pair<String, String> {
        // Without a positive total no percent can be derived, so both texts are cleared.
        if (totalRials <= 0L) return "" to ""
        if (priceText.isBlank()) return "" to ""

        val total = BigDecimal.valueOf(totalRials)
        // Unparsable input such as "12a" clears both texts.
        val price = priceText.toBigDecimalOrNull() ?: return "" to ""

        // Clamps the price to the range 0 to total. With a total of 1000, an input of 1500 becomes
        // 1000 and -5 becomes 0.
        val finalPriceRials =
            price.coerceAtLeast(BigDecimal.ZERO).min(total)

        // Rounds to whole rials, so 12.5 becomes "13".
        val discountPriceText = finalPriceRials.setScale(0, RoundingMode.HALF_UP).toPlainString()
        // With a total of 3000, a price of 1000 gives 100000/3000 = 33.33…, shown as "33.3". A
        // price of 1500 gives "50.0", shown as "50". A price of 0 leaves the percent empty.
        val discountPercentText = if (finalPriceRials > BigDecimal.ZERO) {
            finalPriceRials
                .multiply(BigDecimal(100))
                .divide(total, 1, RoundingMode.HALF_UP)
                .toPlainString()
                .removeSuffix(".0")
        } else {
            ""
        }
        return discountPriceText to discountPercentText
    }

    /**
     * Computes discount price (Price box text) and discount percent (Discount % box text) from a percent filter.
     * Percent is capped to 100 at most. If capped, discount price mirrors the computed value.
     * Percent display uses **one decimal** when rounding (e.g. 33.3).
     *
     * @param totalRials Invoice total in rial (must be > 0).
     * @param percentText Raw user input from the Discount % box.
     * @return Pair(discountPriceText, discountPercentText) — plain integer price, capped % (1 decimal when needed).
     */
    private fun computeDiscountFromPercentText(
        totalRials: Long,
        percentText: String,
    ): Pair<String, String> {
        if (totalRials <= 0L) return "" to ""
        if (percentText.isBlank()) return "" to ""

        val total = BigDecimal.valueOf(totalRials)
        // A lone "." does not parse, so it counts as zero and lets the user start a decimal. Any
        // other unparsable text clears both texts.
        val percent = percentText.toBigDecimalOrNull()
            ?: if (percentText == ".") BigDecimal.ZERO else return "" to ""
        // Clamps to 0 to 100 and rounds to one decimal, so "33.33" becomes 33.3 and "150" becomes
        // 100.0.
        val cappedPercent = percent
            .coerceAtLeast(BigDecimal.ZERO)
            .min(BigDecimal("100"))
            .setScale(1, RoundingMode.HALF_UP)

        // With a total of 3000 at 33.3%, 3000 × 33.3 / 100 = 999.0, rounded to 999 rials.
        val valueRials =
            total.multiply(cappedPercent).divide(BigDecimal(100), 0, RoundingMode.HALF_UP)
        val discountPriceText = valueRials.toPlainString()

        // لو کاربر هنوز درحال تایپ اعشار/نقطه هست، متنش رو ثابت نگه می‌داریم تا جهش اعشار نداشته باشیم.
        val percentDisplay =
            if (percentText == "." || percentText.endsWith(".")) {
                // For example, "12." is shown as typed instead of being turned into "12".
                percentText
            } else {
                // Out-of-range input is shown capped, so typing 150 displays 100.
                cappedPercent.stripTrailingZeros().toPlainString() // ۱۰ => 10.0 -> 10
            }

        return discountPriceText to percentDisplay
    }

    /**
     * Takes the field the user edited last as the input and overwrites the other one, using the
     * current totalPriceRials.
     */
    private fun recomputeDiscountForCurrentTotal() {
        val totalRials = _newProductDataState.value.totalPriceRials ?: 0L
        // A missing or non-positive total clears both discount texts.
        if (totalRials <= 0L) {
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
                // If the percent text cannot be parsed, both computed texts are blank. The typed
                // percent is then kept and the price text is cleared.
                DiscountType.PERCENT -> {
                    val (price, percent) =
                        computeDiscountFromPercentText(
                            totalRials = totalRials,
                            percentText = current.discountPercentText,
                        )
                    current.copy(
                        discountPriceText = price,
                        discountPercentText = percent.ifBlank { current.discountPercentText },
                    )
                }

                // Works like the percent branch: an unparsable price text is kept and the percent
                // text is cleared.
                DiscountType.PRICE -> {
                    val (price, percent) =
                        computeDiscountFromPriceText(
                            totalRials = totalRials,
                            priceText = current.discountPriceText,
                        )
                    current.copy(
                        discountPriceText = price.ifBlank { current.discountPriceText },
                        discountPercentText = percent,
                    )
                }
            }
        }
    }

    fun clearNewProductData() {
        _newProductDataState.update {
            // Resets every field to the NewProductDataState defaults and leaves the AI unit
            // suggestions untouched.
            NewProductDataState()
        }
    }

    fun getListOfUnits(productName: String?) {
        // lastUnitQuery is updated before the blank check, so a blank name also counts as the last
        // query.
        if (productName == lastUnitQuery) return
        lastUnitQuery = productName
        // A blank name clears the suggestions without a network call.
        if (productName.isNullOrBlank()) {
            _newProductUiState.update {
                it.copy(
                    aiUnitsList = arrayListOf(),
                )
            }
            return
        }
        viewModelScope.launch {
            _newProductUiState.update { it.copy(isAiUnitsLoading = true) }
            // When offline, only the loading flag is cleared and earlier suggestions stay.
            if (!apiRepository.isNetworkAvailable()) {
                _newProductUiState.update { it.copy(isAiUnitsLoading = false) }
                return@launch
            }

            // The PictureDownloadError branch carries the suggestion list in its data, and
            // JsonPayload is handled as the failure case.
            when (val unit = apiRepository.getUnitAi(productName)) {
                is PictureDownloadError -> _newProductUiState.update {
                    // Unchecked cast of the payload. Null data gives an empty list, and each entry
                    // is reduced to its category.
                    @Suppress("UNCHECKED_CAST")
                    val list = (unit.data as List<CategoryWithScoreResponse2>?)?.map { it.category } ?: arrayListOf()
                    // While a new product is being added, the first suggested category is
                    // preselected as the unit in the data state. isAddingNewProduct is read from
                    // the current value.
                    if (_newProductUiState.value.isAddingNewProduct && list.isNotEmpty())
                        setUnit(list.first())
                    it.copy(
                        aiUnitsList = list,
                        isAiUnitsLoading = false,
                    )
                }

                is JsonPayload -> {
                    // todo: handle error
                    _newProductUiState.update {
                        // Only the loading flag is cleared, and earlier suggestions are kept.
                        it.copy(
                            isAiUnitsLoading = false,
                        )
                    }
                }

                is DefaultPlaceholder -> {}
            }
        }
    }

    /**
     * Loads an existing product into the form, and purchasePrice is seeded from unitPriceRials.
     */
    fun onEditedProductLoaded(product: InvoiceProduct) {
        _newProductDataState.update {
            it.copy(
                productId = product.id,
                productName = product.productName,
                description = product.description,
                amount = product.amount,
                unitPriceRials = product.unitPriceRials,
                unit = product.unit,
                discountPriceText = product.discountPriceText,
                discountPercentText = product.discountPercentText,
                lastEditedDiscountField =
                    if (product.discountPriceText.isNotBlank()) DiscountType.PRICE else DiscountType.PERCENT,
                purchasePrice = product.unitPriceRials,
            )
        }
        // Brings the stored discount texts into line with the loaded amount and unit price.
        recomputeDiscountForCurrentTotal()
    }

    fun resetAfterSubmit() {
        clearNewProductData()
    }

    /**
     * Amount feeds totalPriceRials, so the discount is re-derived afterwards.
     */
    fun setAmount(amount: BigDecimal?) {
        _newProductDataState.update {
            it.copy(
                amount = amount
            )
        }
        recomputeDiscountForCurrentTotal()
    }

    fun setDiscountPercent(discountPercent: String) {
        // The total is read before the update, and storing discount text does not change it.
        val totalRials = _newProductDataState.value.totalPriceRials ?: 0L
        _newProductDataState.update {
            it.copy(
                discountPercentText = discountPercent,
                lastEditedDiscountField = DiscountType.PERCENT,
            )
        }

        // Without a positive total, the typed percent stays and the price text is cleared.
        if (totalRials <= 0L) {
            _newProductDataState.update {
                it.copy(
                    discountPriceText = "",
                )
            }
            return
        }

        // With a total of 2000, the input "25" gives a price of "500" and a percent of "25".
        val (price, percent) =
            computeDiscountFromPercentText(
                totalRials = totalRials,
                percentText = discountPercent,
            )

        _newProductDataState.update {
            it.copy(
                discountPriceText = price,
                discountPercentText = percent,
            )
        }
    }

    // Unified discount handlers
    fun setDiscountPrice(discountPrice: String) {
        // Stores the raw text first and marks price as the driving field, so later recomputes
        // start from it.
        val totalRials = _newProductDataState.value.totalPriceRials ?: 0L
        _newProductDataState.update {
            it.copy(
                discountPriceText = discountPrice,
                lastEditedDiscountField = DiscountType.PRICE,
            )
        }

        // Without a positive total, the typed price stays and the percent text is cleared.
        if (totalRials <= 0L) {
            _newProductDataState.update { it.copy(discountPercentText = "") }
            return
        }

        // With a total of 2000, the input "2500" is capped to price "2000" and percent "100".
        val (price, percent) =
            computeDiscountFromPriceText(
                totalRials = totalRials,
                priceText = discountPrice,
            )

        // Blank results overwrite the typed text here, unlike in recomputeDiscountForCurrentTotal,
        // so unparsable input empties both fields.
        _newProductDataState.update {
            it.copy(
                discountPriceText = price,
                discountPercentText = percent,
            )
        }
    }

    /**
     * Sets unit price and purchase price to the same value, then re-derives the discount for the
     * new total.
     */
    fun setPrice(price: Long?) {
        _newProductDataState.update {
            it.copy(
                unitPriceRials = price,
                purchasePrice = price
            )
        }
        recomputeDiscountForCurrentTotal()
    }

    fun setProductName(name: String) {
        _newProductDataState.update {
            it.copy(
                productName = name,
            )
        }
        // Feeds the debounced unit lookup started in init.
        _productNameQuery.value = name
    }

    /**
     * Changes only purchasePrice and does not re-derive the discount.
     */
    fun setPurchasePrice(purchasePrice: Long?) {
        _newProductDataState.update {
            it.copy(
                purchasePrice = purchasePrice
            )
        }
    }

    /**
     * Called for user picks and by the suggestion handler when it preselects the first AI
     * category.
     */
    fun setUnit(unit: String?) {
        _newProductDataState.update {
            it.copy(
                unit = unit
            )
        }
    }

}
