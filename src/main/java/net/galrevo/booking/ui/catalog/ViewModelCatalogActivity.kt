package net.galrevo.booking.ui.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.bson.types.ObjectId
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.ActionResult
import unnamed.ApiResult
import unnamed.CatalogListItem
import unnamed.CatalogProduct
import unnamed.CatalogProductItem
import unnamed.DefaultPlaceholder
import unnamed.LoadingState
import unnamed.NetworkRequestHelper
import unnamed.PartnerFullInfo2
import unnamed.ProductRepository
import unnamed.ReportResponse
import unnamed.SellerCatalog
import unnamed.SuccessResult
import unnamed.UserProfile
import unnamed.ViewModelBase

/**
 * The catalog screens' shared view model: ActivityCatalog and its fragments (catalog, store bio,
 * complete order) all use the activity's one instance.
 */
@HiltViewModel
class CatalogViewModel @Inject constructor(
    val apiRepository: ApiRepository?,
    private val appRepository: AppRepository,
    val bookmarkRepository: ProductRepository,
    private val sessionStore: NetworkRequestHelper,
    val errorHandler: PromptDialogHolder,
) :
    ViewModelBase() {
    val selectedSeller = MutableLiveData<SellerCatalog?>(null)
    val partnerInfo = MutableLiveData<PartnerFullInfo2?>(null)
    val isSearchActivated = MutableLiveData(false)
    val sellerCatalogState = MutableLiveData<ActionResult<*>>()
    val orderList = MutableLiveData<List<CatalogProduct>>()
    val deliveryTime = MutableLiveData<String?>(null)
    val description = MutableLiveData<String?>(null)
    val orderState = MutableLiveData<ReportResponse>()
    val storeSliderVM = MutableLiveData<ApiResult<UserProfile?>>()

   fun getSellerCatalogByPhone(
        sellerPhone: String,
        errorMessage: String?,
    ) = viewModelScope.launch(Dispatchers.IO) {
        // A failed request leaves job null: catalogState is then left as it is and errorMessage
        // gets the message.
        job = (sessionStore.fetch(sellerPhone) as? SuccessResult<SellerCatalog>)?.data
        catalogState.setupIf(job)
        // The qualified name selects the LiveData property, because the errorMessage parameter
        // shadows it.
        this@CatalogViewModel.errorMessage.setupIfEmpty(job, errorMessage)
    }


    /**
     * The catalog fragment's load: sellerCatalogState goes to LoadingState, then to the seller's
     * catalog request result; a loaded catalog's products become the list's rows.
     */
    fun loadSellerCatalogByPhone(sellerPhone: String, errorMessage: String?) = viewModelScope.launch(Dispatchers.IO) {
        sellerCatalogState.postValue(LoadingState())
        val result = sessionStore.fetch(sellerPhone)
        (result as? SuccessResult<*>)?.data?.let { products.postValue((it as SellerCatalog).products.map(::CatalogProductItem)) }
        sellerCatalogState.postValue(result)
    }

    /** The store's about page: the seller's profile (bio, business title) by their user id, loading first. */
    @Suppress("UNCHECKED_CAST")
    fun getUserProfileById(userId: ObjectId) = viewModelScope.launch(Dispatchers.IO) {
        storeSliderVM.postValue(DefaultPlaceholder() as ApiResult<UserProfile?>)
        storeSliderVM.postValue(apiRepository!!.getUserProfileById(userId.toHexString()) as ApiResult<UserProfile?>)
    }

    /**
     * The complete-order screen's order to the seller whose catalogue is open: orderState goes to
     * ReportLoading, then to the registered order or the error's message.
     */
    fun registerOrder(address: String?, localId: ObjectId, orderList: List<model.OrderLine>) {
        val body = model.RegisterOrderBody(partnerInfo.value?.phone.orEmpty(), description.value, address,
            deliveryTime.value, localId.toHexString(), orderList)
        orderState.value = unnamed.ReportLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = sessionStore.registerOrder(body)
            orderState.postValue(if (result is SuccessResult<*>) unnamed.SuccessState(result.data)
                else unnamed.ErrorState((result as? unnamed.ErrorResult)?.message ?: "Error"))
        }
    }

    val catalogState = MutableLiveData<Event<SellerCatalog?>>()
    val errorMessage = MutableLiveData<Event<String?>>()
    val navigationEvent = MutableLiveData<Event<Screen>?>()
    var job: SellerCatalog? = null
    val products = MutableLiveData<List<CatalogListItem>>(mutableListOf<CatalogListItem>())
    val isLoading = MutableLiveData(false)

    suspend fun fetchPhotoFileFromInternalStorage(file: File): Result<File> {
        return appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)
    }
}
