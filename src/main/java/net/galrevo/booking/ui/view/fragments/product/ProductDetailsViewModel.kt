/*
 * Holds the state of a product details screen: a single-product flow from the repository fills a
 * state flow with an original and an edited copy of the product. Setters change only the edited
 * copy, and per-field LiveData streams map that state for the UI. updateChanges turns the edited
 * product into a creation body and patches it by id. productIdIs must be called first, because it
 * both sets the id that later calls read and starts the collection that fills the state. Network
 * and photo work runs on the IO dispatcher in viewModelScope.
 */
package net.galrevo.booking.ui.view.fragments.product

import net.galrevo.booking.repositories.BillInvNoteRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.utilModule.general.toOId
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.BookBalance
import unnamed.CategoryWithScoreResponse2
import unnamed.ErrorResult
import unnamed.ErrorSource
import unnamed.LoadingState
import unnamed.ProductCreationBody
import unnamed.ProductEntity
import unnamed.ProductRepository
import unnamed.ProductState
import net.galrevo.booking.entities.ProductWithSellPrice
import unnamed.ViewModelBase

@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    val appRepository: AppRepository,
    val apiRepository: ApiRepository,
    val billInvNoteRepository: BillInvNoteRepository,
    internal val productRepository: ProductRepository,
    val errorResponseHandlerBuilder: PromptDialogHolder,
    val syncManager: SyncManager
) : ViewModelBase() {
    /**
     * This must be set through productIdIs before any method that reads it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var productId: String

    var unitPredictions: List<CategoryWithScoreResponse2> = ArrayList()

    /**
     * Stays null until the first product arrives, and every setter leaves it null until then,
     * because current?.copy yields null.
     */
    private val productStateFlow = MutableStateFlow<ProductState?>(null)

    /**
     * Reads the original rather than the edited copy, so archive status follows only what was
     * loaded, and it is false while no product is loaded.
     */
    fun isArchived() = productStateFlow.map { it?.original?.product?.deleted == true }.asLiveData()
    fun onCategoryChange() = productStateFlow.map { it?.edited?.product?.category }.flowOn(Dispatchers.IO).asLiveData()

    fun onNameChange() = productStateFlow.map { it?.edited?.product?.name }.flowOn(Dispatchers.IO).asLiveData()
    fun onSellPriceChange() = productStateFlow.map { it?.edited?.product?.sellUnitPrice }.flowOn(Dispatchers.IO).asLiveData()
    fun onPhotoChange() = productStateFlow.map { it?.edited?.product?.photo?.firstOrNull() }.flowOn(Dispatchers.IO).asLiveData()
    fun onUnitChange() = productStateFlow.map { it?.edited?.product?.unit }.flowOn(Dispatchers.IO).asLiveData()
    fun onShowInCatalogChange() = productStateFlow.map { it?.edited?.product?.showInCatalog == true }.flowOn(Dispatchers.IO).asLiveData()
    fun onDescChange() = productStateFlow.map { it?.edited?.product?.desc }.flowOn(Dispatchers.IO).asLiveData()
    fun onMinOrderAmountChange() = productStateFlow.map { it?.edited?.product?.minOrderAmount }.flowOn(Dispatchers.IO).asLiveData()
    /**
     * Emits null before a product is loaded, then true whenever the edited copy is not equal to
     * the original, for example after setName changes the name and before the next reload.
     */
    fun onDataChange() = productStateFlow.map {
        it?.let { (original, edited) ->
            original != edited
        }
    }.flowOn(Dispatchers.IO).asLiveData()

    /**
     * Each emission resets both original and edited to the new value, so a reload from the
     * repository drops any unsaved edits.
     */
    private inner class ProductStateCollector : FlowCollector<ProductWithSellPrice> {
        override suspend fun emit(value: ProductWithSellPrice) {
            productStateFlow.update { ProductState(value, value) }
            // A product that is not deleted triggers a unit lookup by its name with forceSet
            // false; a deleted one does not.
            if (!value.product.deleted) getListOfUnits(value.product.name, false)
        }
    }

    companion object {
        /**
         * A sellUnitPrice of 0 is sent as a null unitPrice, while sellUnitPrice still carries the raw
         * value, including 0. A null minOrderAmount is sent as zero.
         */
        private fun ProductEntity.toCreationBody() = ProductCreationBody(
            name = name,
            unit = unit,
            unitPrice = sellUnitPrice?.takeIf { it != 0L },
            desc = desc,
            photo = photo,
            localId = null,
            showInCatalog = showInCatalog,
            category = category,
            minOrderAmount = minOrderAmount ?: BigDecimal.ZERO,
            sellUnitPrice = sellUnitPrice
        )
    }

    //getInventorySummary:
    suspend fun getInventorySummaryDiff(): BookBalance {
        return productRepository.localSource.getInventorySummaryDiff(productId)
    }

    val responseDeleteProduct = MutableLiveData<Any>()

    suspend fun fetchCategories(): List<String> {
        return productRepository.localSource.getProductCategoriesDistinct()
    }

    /**
     * The collection runs until viewModelScope is cancelled, and each call launches another
     * collector that writes into the same state flow.
     */
    private fun getProductAndSetItTotheVariable() {
        viewModelScope.launch(Dispatchers.IO) {
            productRepository.getLiveProductWithSellPrice(productId).collect(ProductStateCollector())
        }
    }

    fun deleteProduct(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            deleteProductRequest(this@ProductDetailsViewModel)
        }
    }

    //region Editing Product
    fun productIdIs(productId: String) {
        // The id is assigned before the collection starts because the repository call reads it.
        this.productId = productId
        getProductAndSetItTotheVariable()
    }

    /**
     * Trims the input, so "  Tea " is stored as "Tea" and a name made only of spaces becomes
     * empty.
     */
    fun setName(name: String) = productStateFlow.update { current ->
        current?.copy(edited = current.edited.copy(product = current.edited.product.copy(name = name.trim())))
    }

    fun setUnit(unit: String) = productStateFlow.update { current ->
        current?.copy(edited = current.edited.copy(product = current.edited.product.copy(unit = unit.trim())))
    }

    /**
     * A value of 0 is kept here but becomes a null unitPrice when the product is sent in
     * updateChanges.
     */
    fun setSellPriceInRials(sellPrice: Long?) = productStateFlow.update { current ->
        current?.copy(edited = current.edited.copy(product = current.edited.product.copy(sellUnitPrice = sellPrice)))
    }

    fun setDesc(desc: String?) = productStateFlow.update { current ->
        current?.copy(edited = current.edited.copy(product = current.edited.product.copy(desc = desc?.trim())))
    }

    fun setMinOrderAmount(minOrderAmount: BigDecimal?) = productStateFlow.update { current ->
        current?.copy(edited = current.edited.copy(product = current.edited.product.copy(minOrderAmount = minOrderAmount)))
    }

    /**
     * A null photo clears the list, and a non-null one replaces the whole list with that single
     * entry.
     */
    fun setPhoto(photo: String?) = productStateFlow.update { current ->
        current?.copy(edited = current.edited.copy(product = current.edited.product.copy(photo = listOfNotNull(photo))))
    }

    fun setShowInCatalog(showInCatalog: Boolean) = productStateFlow.update { current ->
        current?.copy(edited = current.edited.copy(product = current.edited.product.copy(showInCatalog = showInCatalog)))
    }

    fun setCategory(category: String?) = productStateFlow.update { current ->
        current?.copy(edited = current.edited.copy(product = current.edited.product.copy(category = category)))
    }

    /**
     * The caller sees LoadingState(false) first, then either the value returned by patchProduct or
     * a database ErrorResult if no product has been loaded yet.
     */
    fun updateChanges(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            responseUpdateProduct.postValue(LoadingState(false))
            productStateFlow.value?.edited?.let { edited ->
                val product = edited.product
                // Read but unused
                product.toString()
                // For example, an edited product with sellUnitPrice 0 and a null minOrderAmount is
                // sent with unitPrice null, sellUnitPrice 0 and minOrderAmount 0.
                val body = product.toCreationBody()
                responseUpdateProduct.postValue(productRepository.patchProduct(body, productId.toOId()))
            } ?: run {
                responseUpdateProduct.postValue(ErrorResult(null, "product is null", null, ErrorSource.DATABASE))
            }
        }
    }
    //endregion

    val errorBuilder: PromptDialogHolder
        get() = errorResponseHandlerBuilder

    /**
     * This is typed Any, so observers must check the runtime type. updateChanges posts
     * LoadingState, ErrorResult or whatever patchProduct returns.
     */
    val responseUpdateProduct = MutableLiveData<Any>()

    var unitPredictionsResponse = MutableLiveData<Any>()

    val _responsePutPreSignedUrl = MutableLiveData<Any>()

    val responseUploadPicture = MutableLiveData<Any>()

    val responseDownloadPicture = MutableLiveData<Any>()

    val responseGetPreSignedUrl = MutableLiveData<Any>()

    /**
     * forceSet is passed through unchanged, and the automatic lookup after each load always passes
     * false.
     */
    fun getListOfUnits(textString: String, forceSet: Boolean): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            listUnitsRequest(textString, forceSet, this@ProductDetailsViewModel)
        }
    }

    fun getPreSignedUrl(photoObjectName: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            preSignedUrlRequest(photoObjectName, this@ProductDetailsViewModel)
        }
    }

    fun downLoadFileWithPreSignedUrl(preSignedUrl: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            downloadFileRequest(preSignedUrl, this@ProductDetailsViewModel)
        }
    }

    fun fetchPutPreSignedUrl(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            fetchPutPreSignedUrlRequest(this@ProductDetailsViewModel)
        }
    }

    fun uploadPictureToServer(url: String, file: File): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            uploadPictureRequest(url, file, this@ProductDetailsViewModel)
        }
    }

    //region extract

    fun getProductName() = productStateFlow.value?.original?.product?.name

    /**
     * The extract getters return the original product only here and in getProductName; every
     * getCurrent getter reads the edited copy, so the two sets differ while edits are unsaved.
     */
    fun getProductOriginal() = productStateFlow.value?.original?.product

    fun getCurrentCategory(): String? = productStateFlow.value?.edited?.product?.category

    fun getCurrentName() = productStateFlow.value?.edited?.product?.name

    fun getCurrentUnit() = productStateFlow.value?.edited?.product?.unit

    fun getCurrentSellPrice() = productStateFlow.value?.edited?.product?.sellUnitPrice

    fun getCurrentPhoto() = productStateFlow.value?.edited?.product?.photo?.firstOrNull()

    /**
     * Returns false rather than null when no product is loaded.
     */
    fun getCurrentShowInCatalog() = productStateFlow.value?.edited?.product?.showInCatalog == true

    fun getCurrentDesc() = productStateFlow.value?.edited?.product?.desc

    fun getCurrentMinOrderAmount() = productStateFlow.value?.edited?.product?.minOrderAmount

//endregion
}
