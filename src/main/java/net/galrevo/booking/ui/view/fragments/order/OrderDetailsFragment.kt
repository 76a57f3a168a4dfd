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

import com.microsoft.clarity.a
import com.microsoft.clarity.ak.f
import com.microsoft.clarity.fj.j2
import com.microsoft.clarity.vj.OrderDetailsViewModel
import com.microsoft.clarity.vj.a_2
import com.microsoft.clarity.zj.k

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.entities.Order
import net.galrevo.booking.entities.OrderForAdapter
import net.galrevo.booking.utilModule.ApiGenerator
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.StringUtils
import net.galrevo.booking.utilModule.vo.AppRepository

class OrderDetailsFragment : BaseFragment() {

    // Shows the logout dialog for k failures, otherwise a generic retry toast, on the main thread
    val handler = CoroutineExceptionHandler { _, exception ->
        lifecycleScope.launch(Dispatchers.Main) {
            if (exception is k)
                App.getInstance()?.showLogoutDialog(requireActivity())
            else
                Toast.makeText(
                    requireContext(), "خطا، دوباره تلاش کنید", Toast.LENGTH_SHORT
                )
                    .show()
        }
    }

    /***********************************VIEW-BINDINGS*******************************************/

    lateinit var binding: j2

    /***********************************VIEW-MODEL**********************************************/

    private lateinit var viewModel: OrderDetailsViewModel

    /***********************************NAVIGATIONS*********************************************/

    fun goToOrderStateBottomsheet() {
        safeNavigate(R.id.orderStateBottomsheet)
    }

    /***********************************METHODS*************************************************/

    private fun initializeViewModel() {
        val factory = a.u(
            requireActivity().application, AppRepository(ApiGenerator.db), requireContext()
        )
        // Scoped to this fragment, so the same instance survives configuration changes while the
        // fragment lives.
        viewModel = ViewModelProvider(this, factory)[OrderDetailsViewModel::class.java]
    }

    /***********************************INHERITANCE*********************************************/

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = j2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before anything below reads viewModel.
        initializeViewModel()

        val selectedOrderForAdapterString =
            arguments?.getString(ORDER_FOR_ADAPTER_OBJECT)
        if (selectedOrderForAdapterString != null) {
            val selectedOrderForAdapter: OrderForAdapter =
                Gson().fromJson(selectedOrderForAdapterString, OrderForAdapter::class.java)
            // Set from the argument before the first emission so the dial button already has a
            // phone number.
            viewModel.selectedOrder = selectedOrderForAdapter
            // This collector runs for the view model's lifetime, so every new emission rebinds the
            // screen. postValue is used because it may be called off the main thread.
            viewModel.viewModelScope.launch {
                viewModel.repository.ordersForadapter.collect {
                    // single throws if the emitted list holds no order with this id, or more than
                    // one. The exception escapes this launch, since it has no handler.
                    val selectedOrderForAdapter = it.single { appOrderForAdapter ->
                            appOrderForAdapter.order.id == selectedOrderForAdapter.order.id
                    }
                    viewModel.selectedOrderLiveData.postValue(selectedOrderForAdapter)
                    viewModel.selectedOrder = selectedOrderForAdapter
                }
            }
            // Runs on IO, apart from the collector above. The screen updates only when the flow
            // emits.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchOrderDetails()
            }
        }
        binding.g.adapter = viewModel.ordersAdapter
        binding.e.setOnClickListener {
            val viewIntent = Intent(
                "android.intent.action.DIAL", Uri.parse(
                    "tel:" + viewModel.selectedOrder.order.emptorPhone
                )
            )
            startActivity(viewIntent)
        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed while the
        // collector keeps running.
        viewModel.selectedOrderLiveData.observe(viewLifecycleOwner) { appOrderForAdapter ->
            binding.e.hintText =
                "${appOrderForAdapter.order.emptorName} با شماره تلفن ${
                    a_2.a(appOrderForAdapter.order.emptorPhone)
                }"
            binding.d.hintText = appOrderForAdapter.order.emptorComment
            binding.h.ignoreCurrencyConversions = true
            binding.h.setCustomerBalance(appOrderForAdapter.totalPrice)
            binding.h.startText = "something trivial"
            binding.c.hintText = f.b(
                com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar(StringUtils.to13DigitTimeStamp(appOrderForAdapter.order.id))
            )
            setFragmentTitle("جزییات سفارش")
            setFragmentSubtitle("سفارش شماره #${appOrderForAdapter.order.number}")
            // Any other state leaves f showing whatever the previous emission set.
            when (appOrderForAdapter.order.state) {
                Order.OrderState.PENDING -> {
                    binding.f.titleText = " در انتظار"
                    binding.f.icon = ResourcesCompat.getDrawable(
                        requireContext().resources, R.drawable.dot_flashing, null
                    )
                    binding.f.hintText =
                        "برای تایید سفارش، از دکمه پایین صفحه استفاده کنید"
                }

                Order.OrderState.ACCEPTED -> {
                    binding.f.titleText = " تایید شده"
                    binding.f.icon = ResourcesCompat.getDrawable(
                        requireContext().resources, R.drawable.ic_done, null
                    )
                    binding.f.hintText = "برای تغییر وضعیت سفارش کلیک کنید"
                }

                Order.OrderState.REJECTED -> {
                    binding.f.titleText = " رد شده"
                    binding.f.icon = ResourcesCompat.getDrawable(
                        requireContext().resources, R.drawable.ic_error, null
                    )
                    binding.f.hintText =
                        "برای تایید سفارش، از دکمه پایین صفحه استفاده کنید"
                }

                else -> {}
            }

            binding.f.setOnClickListener { goToOrderStateBottomsheet() }

            // Accepted orders open the state bottomsheet. Every other state confirms instead. The
            // listener is replaced on each emission, so it always matches the latest state.
            if (appOrderForAdapter.order.state == Order.OrderState.ACCEPTED) {
                binding.b.text = "برو به صفحه ${appOrderForAdapter.order.emptorName}"
                binding.b.setOnClickListener { goToOrderStateBottomsheet() }
            } else {
                binding.b.text = "تایید و ثبت در دفتر"
                binding.b.setOnClickListener {
                    // Launched with the handler, so a k failure from confirmOrder shows the logout
                    // dialog and any other failure shows the retry toast.
                    viewModel.viewModelScope.launch(handler) { viewModel.confirmOrder() }
                }
            }
        }
    }

    /***********************************COMPANION*************************************************/


    companion object {
        const val ORDER_FOR_ADAPTER_OBJECT = "order_for_adapter_object"
    }
}
