package net.galrevo.booking.ui.view.fragments.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.ProductRequest
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.repositories.BillInvNoteRepository
import unnamed.ProductRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BaseViewModel
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.ActionResult
import unnamed.ApiResult
import unnamed.CategoryWithScoreResponse2
import unnamed.DefaultPlaceholder
import unnamed.LoadingState
import unnamed.PhotoLinkBody
import unnamed.PictureDownloadError
import org.bson.types.ObjectId as EntityId

@HiltViewModel
class AddProductViewModel @Inject constructor(
    appRepository: AppRepository,
    private val apiRepository: ApiRepository,
    private val billInvNoteRepository: BillInvNoteRepository,
    private val productRepository: ProductRepository,
    val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {
    
    var selectedImages : List<String> = mutableListOf()
    val name = MutableLiveData("")
    val brand = MutableLiveData<String?>(null)
    val code = MutableLiveData("")
    val description = MutableLiveData("")
    val barcodeInput = MutableLiveData<String?>(null)
    val isActive = MutableLiveData<Boolean?>(true)
    val unit = MutableLiveData<String?>(null)
    val price = MutableLiveData<BigDecimal?>(null)
    val quantity = MutableLiveData<Long?>(null)
    val imageError = MutableLiveData<String?>(null)
    val nameError  = MutableLiveData<String?>()
    val priceError = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean?>()
    val saveResult = MutableLiveData<Result<ResultResponse<EntityId>>?>()

    // The add-product screen's (AddProductFragment's) other fields and states.
    val wholesalePrice = MutableLiveData<Long?>(null)
    val minAmount = MutableLiveData<BigDecimal?>(null)
    val category = MutableLiveData<String?>(null)
    /** The uploaded picture's name; saved as the product's photo. */
    val pictureName = MutableLiveData<String?>(null)
    /** Units suggested for the product; the screen's unit sheet offers them. */
    var units: List<CategoryWithScoreResponse2> = ArrayList()
    val unitsState = MutableLiveData<ApiResult<List<CategoryWithScoreResponse2>>>()
    val preSignedUrlState = MutableLiveData<ActionResult<PhotoLinkBody>?>()
    val uploadState = MutableLiveData<ApiResult<*>>()

    /** Asks the server for an upload address (name and url) for the product's picture. */
    fun requestPresignedUrl() = viewModelScope.launch(Dispatchers.IO) {
        preSignedUrlState.postValue(LoadingState(false))
        @Suppress("UNCHECKED_CAST")
        preSignedUrlState.postValue(billInvNoteRepository.fetchPutPreSignedUrl() as ActionResult<PhotoLinkBody>)
    }

    /**
     * Asks the AI host for units that fit the product's name. A success fills units before
     * unitsState tells the screen, which then suggests the first one.
     */
    @Suppress("UNCHECKED_CAST")
    fun getListOfUnits(productName: String) = viewModelScope.launch(Dispatchers.IO) {
        unitsState.postValue(DefaultPlaceholder() as ApiResult<List<CategoryWithScoreResponse2>>)
        val result = apiRepository.getUnitAi(productName)
        if (result is PictureDownloadError) units = result.data as List<CategoryWithScoreResponse2>? ?: ArrayList()
        unitsState.postValue(result as ApiResult<List<CategoryWithScoreResponse2>>)
    }

    /** The categories the user's products already have; the category sheet offers them. */
    suspend fun fetchCategories(): List<String> = productRepository.localSource.getProductCategoriesDistinct()

    /** Uploads the picture to the address requestPresignedUrl gave. */
    fun uploadImage(url: String, file: File) = viewModelScope.launch(Dispatchers.IO) {
        uploadState.postValue(DefaultPlaceholder())
        uploadState.postValue(apiRepository.uploadPictureWithPreSignedKey(url, file))
    }
    
    /**
     * Runs on IO, so LiveData is updated with postValue rather than setValue.
     */
    fun saveChanges() = viewModelScope.launch(Dispatchers.IO) {
        // Clears the last result before saving so observers don't act on the previous result.
        saveResult.postValue(null)

        // A chosen brand is sent as a one-item list; no brand is sent as null.
        val selectedBrand =
            brand.value?.let(::listOf)

        // A quantity of zero is sent as no quantity
        val qnt = if (quantity.value == 0L) null else quantity.value

        // name and code start as "" and must not be set to null, or !! throws. A missing price
        // becomes zero, missing isActive becomes false, and an empty description is sent as null.
        val productRequest = ProductRequest(
            name = name.value!!,
            code = code.value!!,
            price = price.value ?: BigDecimal.ZERO,
            brands = selectedBrand,
            description = description.value?.takeIf { it.isNotEmpty() },
            quantity = qnt,
            isActive = isActive.value ?: false,
            barcode = barcodeInput.value,
            unit = unit.value,
            stock = quantity.value,
        )

        // The uploaded picture goes with the chosen images; category and minimum amount have no
        // place in the request and are passed beside it.
        val res = productRepository.createProduct(
            productRequest, selectedImages + listOfNotNull(pictureName.value), category.value, minAmount.value
        )
        saveResult.postValue(res)
    }
}
