package net.galrevo.booking.ui.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.NetworkRequestHelper
import unnamed.ProductRepository
import unnamed.SellerCatalog2
import unnamed.ViewModelBase

class ViewModelCatalogActivity(
    private val apiRepository: ApiRepository?,
    private val appRepository: AppRepository,
    private val savedStateHandle: ProductRepository,
    private val sessionStore: NetworkRequestHelper,
    private val fileStorage: PromptDialogHolder,
) :
    ViewModelBase() {
    val selectedSeller = MutableLiveData<SellerAppCatalog?>(null)

   fun getSellerCatalogByPhone(
        sellerPhone: String,
        errorMessage: String?,
    ) = viewModelScope.launch(Dispatchers.IO) {
        // A null apiRepository leaves job null, and the two updates below then receive null.
        job = apiRepository?.getSellerCatalog(sellerPhone)?.withBufferCache(appRepository)
        catalogState.setupIf(job)
        // The qualified name selects the LiveData property, because the errorMessage parameter
        // shadows it.
        this@ViewModelCatalogActivity.errorMessage.setupIfEmpty(job, errorMessage)
    }


    val catalogState = MutableLiveData<Event<SellerCatalog?>>()
    val errorMessage = MutableLiveData<Event<String?>>()
    val navigationEvent = MutableLiveData<Event<Screen>?>()
    var job: SellerCatalog2? = null
    val products = MutableLiveData<List<Product>>(mutableListOf<Product>())
    val isLoading = MutableLiveData(false)

    suspend fun fetchPhotoFileFromInternalStorage(file: File): Result<File> {
        return appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)
    }
}
