/*
 * Keeps an order screen's state in LiveData fields of a view model that Hilt builds, injecting its
 * repositories, preferences and error handler builder through the constructor.
 */
package net.galrevo.booking.ui.order

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.galrevo.booking.entities.InAppOrder
import model.ProductRequest
import net.galrevo.booking.repositories.BookRepository
import unnamed.ProductRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BaseViewModel
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.ApiClient
import unnamed.PartnerRepository
import unnamed.ApiResult

@HiltViewModel
class ViewModelOrderAction @Inject constructor(
    val appRepository: AppRepository,
    val vitrineRepository: ApiClient,
    val productRepository: ProductRepository,
    val bookRepository: BookRepository,
    val partnerRepository: PartnerRepository,
    val sharedPreferences: SharedPreferences,
    val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder,
) : BaseViewModel() {
    /**
     * Order and status results are two separate streams of the same ApiResult type, and neither
     * holds a value until one is set.
     */
    val orderLiveData = MutableLiveData<ApiResult<InAppOrder>>()
    val statusLiveData = MutableLiveData<ApiResult<InAppOrder>>()
    /**
     * This flag and the three Long values below start at false and zero, so observers get a
     * defined value at once.
     */
    val isSubmitting = MutableLiveData(false)
    val minValue = MutableLiveData(0L)
    val maxValue = MutableLiveData(0L)
    val currentValue = MutableLiveData(0L)
    /**
     * Plain nullable field that starts null; changing it notifies no observer.
     */
    var order: InAppOrder? = null
    val selectedItem = MutableLiveData<ProductRequest>(null)


}
