/*
 * Shows one order's details (buyer contact, comment, total price, order date in the Persian
 * calendar, state) and an action button. The order comes in the arguments, either as a
 * Gson-serialized OrderForAdapter or as a bare id. onViewCreated stores any decoded object in the
 * view model, then starts a collector on the repository's order list. The collector picks out the
 * matching order and posts it to selectedOrderLiveData, and fetchOrderDetails is launched on IO.
 * The LiveData observer rebinds every view and wires the state item and the action button, which
 * open the state bottom sheet or confirm the order under the shared handler.
 */
package net.galrevo.booking.ui.view.fragments.order

import com.google.gson.Gson
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentOrderDetailsBinding
import net.galrevo.booking.entities.Order
import net.galrevo.booking.entities.OrderForAdapter
import net.galrevo.booking.server.UnauthorizedException
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.StringUtils
import org.bson.types.ObjectId

class OrderDetailsFragment : BaseFragment() {

    // Shows the logout dialog for UnauthorizedException failures, otherwise a generic retry toast, on the main thread
    val handler = CoroutineExceptionHandler { _, exception ->
        lifecycleScope.launch(Dispatchers.Main) {
            if (exception is UnauthorizedException)
                App.getInstance()?.showLogoutDialog(requireActivity())
            else
                Toast.makeText(
                    requireContext(), "خطا، دوباره تلاش کنید", Toast.LENGTH_SHORT
                )
                    .show()
        }
    }

    /***********************************VIEW-BINDINGS*******************************************/

    lateinit var binding: FragmentOrderDetailsBinding

    /***********************************VIEW-MODEL**********************************************/

    private lateinit var viewModel: OrderDetailsViewModel

    /***********************************NAVIGATIONS*********************************************/

    fun goToOrderStateBottomsheet() {
        safeNavigate(R.id.orderStateBottomsheet)
    }

    /***********************************METHODS*************************************************/

    private fun initializeViewModel() {
        // Scoped to this fragment, so the same view model, with its adapter and LiveData, survives
        // view recreation and configuration changes.
        viewModel = ViewModelProvider(this)[OrderDetailsViewModel::class.java]
    }

    /***********************************INHERITANCE*********************************************/

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentOrderDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViewModel()

        val selectedOrderForAdapterString =
            arguments?.getString(ORDER_FOR_ADAPTER_OBJECT)
        // A notification's row (NotifAdapter) hands over only the order's id, under "id".
        val selectedOrderId = arguments?.getString("id")?.let { ObjectId(it) }
        // With neither argument present, no collector or fetch starts and the observer never
        // fires, so only the adapter and the dial listener below are set up.
        if (selectedOrderForAdapterString != null || selectedOrderId != null) {
            val selectedOrderForAdapter: OrderForAdapter? = selectedOrderForAdapterString?.let {
                Gson().fromJson(it, OrderForAdapter::class.java)
            }
            // With only an id, selectedOrder is first assigned by the collector's first emission.
            selectedOrderForAdapter?.let { viewModel.selectedOrder = it }
            // This collector runs for the view's lifetime, so every new emission rebinds the
            // screen. postValue is used because it may be called off the main thread.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.repository.ordersForadapter.collect {
                    // Inside the predicate the name still refers to the outer decoded object,
                    // because the new val is not yet in scope. Its order id is preferred, with a
                    // fallback to the bare id. For example, with only "id" given, the outer object
                    // is null and selectedOrderId is compared. single throws if zero or several
                    // orders match.
                    val selectedOrderForAdapter = it.single { appOrderForAdapter ->
                            appOrderForAdapter.order.id == (selectedOrderForAdapter?.order?.id ?: selectedOrderId)
                    }
                    viewModel.selectedOrderLiveData.postValue(selectedOrderForAdapter)
                    viewModel.selectedOrder = selectedOrderForAdapter
                }
            }
            // Runs in viewModelScope rather than the view's scope, so the fetch is not cancelled
            // when the view is destroyed.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchOrderDetails()
            }
        }
        // Set whether or not an order argument was given; the adapter lives in the view model.
        binding.recyclerViewOrderItems.adapter = viewModel.ordersAdapter
        binding.listItemOrderEmptor.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. The phone is read from selectedOrder at click time, so it follows the
            // latest emission.
            val viewIntent = Intent(
                "android.intent.action.DIAL", Uri.parse(
                    "tel:" + viewModel.selectedOrder.order.emptorPhone
                )
            )
            startActivity(viewIntent)
        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed, as does the
        // collector.
        viewModel.selectedOrderLiveData.observe(viewLifecycleOwner) { appOrderForAdapter ->
            binding.listItemOrderEmptor.hintText =
                "${appOrderForAdapter.order.emptorName} با شماره تلفن ${
                    appOrderForAdapter.order.emptorPhone
                }"
            binding.listItemOrderComment.hintText = appOrderForAdapter.order.emptorComment
            binding.orderTotalPrice.ignoreCurrencyConversions = true
            binding.orderTotalPrice.customerBalance = appOrderForAdapter.totalPrice
            binding.orderTotalPrice.startText = "something trivial"
            binding.listItemOrderDate.hintText =
                PersianCalendar(StringUtils.to13DigitTimeStamp(appOrderForAdapter.order.id)).persianLongDate
            setFragmentTitle("جزییات سفارش")
            setFragmentSubtitle("سفارش شماره #${appOrderForAdapter.order.number}")
            // Any other state leaves the state item showing whatever the previous emission set.
            when (appOrderForAdapter.order.state) {
                Order.OrderState.PENDING -> {
                    binding.listItemOrderState.titleText = " در انتظار"
                    binding.listItemOrderState.icon = ResourcesCompat.getDrawable(
                        requireContext().resources, R.drawable.dot_flashing, null
                    )
                    binding.listItemOrderState.hintText =
                        "برای تایید سفارش، از دکمه پایین صفحه استفاده کنید"
                }

                Order.OrderState.ACCEPTED -> {
                    binding.listItemOrderState.titleText = " تایید شده"
                    binding.listItemOrderState.icon = ResourcesCompat.getDrawable(
                        requireContext().resources, R.drawable.ic_done, null
                    )
                    binding.listItemOrderState.hintText = "برای تغییر وضعیت سفارش کلیک کنید"
                }

                Order.OrderState.REJECTED -> {
                    binding.listItemOrderState.titleText = " رد شده"
                    binding.listItemOrderState.icon = ResourcesCompat.getDrawable(
                        requireContext().resources, R.drawable.ic_error, null
                    )
                    binding.listItemOrderState.hintText =
                        "برای تایید سفارش، از دکمه پایین صفحه استفاده کنید"
                }

                else -> {}
            }

            // Reassigned on each emission. The state item opens the bottom sheet in every state.
            binding.listItemOrderState.setOnClickListener { goToOrderStateBottomsheet() }

            // Only ACCEPTED routes the button to the bottom sheet; PENDING, REJECTED and every
            // other state get the confirm action.
            if (appOrderForAdapter.order.state == Order.OrderState.ACCEPTED) {
                binding.buttonOrderAction.text = "برو به صفحه ${appOrderForAdapter.order.emptorName}"
                binding.buttonOrderAction.setOnClickListener { goToOrderStateBottomsheet() }
            } else {
                binding.buttonOrderAction.text = "تایید و ثبت در دفتر"
                binding.buttonOrderAction.setOnClickListener {
                    // Launched with the handler, so an UnauthorizedException from confirmOrder shows the logout
                    // dialog and any other failure shows the retry toast.
                    viewModel.viewModelScope.launch(handler) { viewModel.confirmOrder() }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter belongs to the view model and outlives the view, so it is detached here to
        // drop its link to the destroyed RecyclerView.
        binding.recyclerViewOrderItems.adapter = null
        super.onDestroyView()
    }

    /***********************************COMPANION*************************************************/


    companion object {
        /**
         * Argument key under which callers pass the JSON string that onViewCreated decodes with
         * Gson.
         */
        const val ORDER_FOR_ADAPTER_OBJECT = "order_for_adapter_object"
    }
}
