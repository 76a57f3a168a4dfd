package net.galrevo.booking.ui.view.fragments.order

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.galrevo.booking.ui.viewModel.BaseViewModel
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.FaqAdapter

/**
 * The orders page of the products tab: its rows (OrderForAdapter, filled by collectAllOrders from
 * repository.ordersForadapter) and whether there are none.
 */
@HiltViewModel
class OrdersViewModel @Inject constructor(val repository: AppRepository) : BaseViewModel() {
    val isDebug = DevelopMentUtils.isDebug()
    val adapter = FaqAdapter()
    val emptyLiveData = MutableLiveData<Boolean>()
}
