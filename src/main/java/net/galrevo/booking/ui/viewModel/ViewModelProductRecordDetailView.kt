package net.galrevo.booking.ui.viewModel

import androidx.lifecycle.MutableLiveData

import net.galrevo.booking.entities.Partner
import net.galrevo.booking.entities.ProductRecord

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import unnamed.ProductRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.utilModule.vo.AppRepository

@HiltViewModel

class ViewModelProductRecordDetailView @Inject constructor(
    private val appRepository: AppRepository,
    private val productRepository: ProductRepository,
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {

    /**
     * Holds no value until first set. The pair itself and either member may be null.
     */
    val productState = MutableLiveData<Pair<ProductRecord?, Partner?>?>()


}
