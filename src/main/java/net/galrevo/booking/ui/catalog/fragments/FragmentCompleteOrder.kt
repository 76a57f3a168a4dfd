/*
 * A screen for reviewing the catalog products picked for an order and submitting it. Products come
 * from the activity-scoped CatalogViewModel's orderList, are mapped to OrderInvoiceItem and shown
 * in a RecyclerView. Name, business name and delivery address come from
 * SharedPreferencesSettingFile live data and are cached in nullable fields, while description and
 * delivery time live in the view model. onCreateView must set up the binding before onViewCreated
 * wires the list, listeners and observers. registerOrder checks the cached state and hands off to
 * the view model, and orderState then drives the loading indicator, the success dialog or the
 * error handler.
 */
package net.galrevo.booking.ui.catalog.fragments

import unnamed.formatIsoDateTime
import unnamed.parseIsoDateTime
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.formatDateWithTime
import dagger.hilt.android.AndroidEntryPoint
import databinding.CompleteOrderBinding
import org.bson.types.ObjectId as LocalId
import model.OrderInvoiceItem
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import unnamed.CatalogProduct
import unnamed.formatDecimal
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.ListAdapterOrderInvoiceItems
import net.galrevo.booking.ui.catalog.CatalogViewModel
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.ui.view.dialog.InfoBottomSheet
import net.galrevo.booking.utilModule.DateRangePickers
import net.galrevo.booking.utilModule.general.visibleIf
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.util.Locale
import javax.inject.Inject
import unnamed.DialogHelper as PromptHelper
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.ReportLoading

@AndroidEntryPoint
class FragmentCompleteOrder : Hilt_FragmentCompleteOrder() {

    /**
     * Activity-scoped, so orderList, description and deliveryTime keep their values while this
     * fragment navigates to the name and address screens and comes back.
     */
    val viewModel by activityViewModels<CatalogViewModel>()
    /**
     * Created once per fragment instance, so every registerOrder call from this instance sends the
     * same id.
     */
    private val localId = LocalId()

    /**
     * These hold the last values emitted by the preference observers and stay null until those
     * observers first fire. registerOrder reads the address, and the open*BottomSheet methods pass
     * them on as "currentName".
     */
    private var businessNameF: String? = null
    private var businessAddressF: String? = null
    private var nameF: String? = null


    @Inject
    lateinit var promptHelper: PromptHelper
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CompleteOrderBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first access creates the lazy adapter.
        binding.rvProducts.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterInvoiceItems
        }

        binding.listItemPhone.apply {
            // A leading "+98" becomes "0", so "+989121234567" shows as "09121234567". A null phone
            // leaves a null hint.
            setHintText(SharedPreferencesSettingFile.getphone(requireActivity())?.replace("+98", "0"))
            setEditable(false)
        }
        binding.listItemFullName.hintVisibility = true
        binding.listItemPhone.hintVisibility = true
        binding.listItemCompanyName.hintVisibility = true
        binding.listItemDeliveryTime.hintVisibility = true
        binding.listItemDescription.hintVisibility = true
        binding.listItemDeliveryAddress.hintVisibility = true
        binding.listItemDeliveryHour.hintVisibility = true
        // Both helpers need the binding, so they run only after the view exists.
        listeners()
        observers()
    }

    /**
     * A missing price becomes 0 and a missing amount becomes zero, so such rows still show but add
     * nothing to a total.
     */
    private fun submitData(items: List<CatalogProduct>) {
        val mapped = items.map {
            OrderInvoiceItem(
                it.id,
                it.desc,
                it.sellUnitPrice ?: 0L,
                it.orderAmount ?: BigDecimal.ZERO,
                it.name,
                it.unit,
            )
        }
        adapterInvoiceItems.submitList(mapped)
    }

    /**
     * As a fragment field it outlives view recreation, and the new view reattaches the same
     * adapter.
     */
    private val adapterInvoiceItems by lazy {
        ListAdapterOrderInvoiceItems(
            callback = DialogCallback(this), invoiceable = true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CompleteOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sums price times quantity over all rows, and the division then keeps the scale of that sum.
     * Example: rows 25000×2 and 1000×1.5 give 51500.0, shown as 5150.0. An integer total of 12345
     * gives 1234.5, which HALF_EVEN at scale 0 rounds to 1234.
     */
    fun calculateTotalPrice(data: List<OrderInvoiceItem>) {
        var totalPrice: BigDecimal = BigDecimal.ZERO // Initialize total price
        data.forEach { change ->
            // Add the item's price multiplied by its quantity to the total price
            totalPrice = totalPrice.add(BigDecimal.valueOf(change.price).multiply(change.quantity))
        }

        // The label shows the total divided by 10
        val dividedTotal = totalPrice.divide(BigDecimal.valueOf(10), RoundingMode.HALF_EVEN)
        binding.tvPrice.text = "جمع اقلام %s تومان".format(Locale.US, dividedTotal.formatDecimal())
    }

    private fun listeners() {
        // The picked date is stored as an ISO string with postValue, and the deliveryTime observer
        // converts it back for display.
        binding.listItemDeliveryTime.setOnListItemClick {
            DateRangePickers.showDatePicker(
                childFragmentManager,
                null,
                true,
                { pickedDate: LocalDateTime ->
                    viewModel.deliveryTime.postValue(pickedDate.formatIsoDateTime())
                },
                6
            )
        }
        binding.listItemFullName.setOnListItemClick {
            openNameBottomSheet()
        }
        binding.listItemDescription.setOnListItemClick {
            startDescriptionBottomSheet()

        }
        binding.listItemCompanyName.setOnListItemClick {
            openBusinessNameBottomSheet()

        }
        binding.listItemDeliveryAddress.setOnListItemClick {
            openBusinessAddressBottomSheet()

        }
        binding.btnRegisterOrder.setOnClickListener {
            registerOrder()
        }
    }

    /**
     * Opening the address screen clears the error that registerOrder sets when no address is
     * chosen.
     */
    private fun openBusinessAddressBottomSheet() {
        val bundle = Bundle().apply {
            putString("currentName", businessAddressF)
            putBoolean("navigateBack", true) // Indicate that we want to navigate back
        }
        safeNavigateCatalog(R.id.action_fragment_complete_order_to_business_address_fragment, bundle)
        binding.listItemDeliveryAddress.hideError()
    }

    private fun openBusinessNameBottomSheet() {
        val bundle = Bundle().apply {
            putString("currentName", businessNameF)
            putBoolean("navigateBack", true) // Indicate that we want to navigate back
        }
        // Unlike the address opener, this one clears no error, because registerOrder sets none on
        // the company field.
        safeNavigateCatalog(
            R.id.action_fragment_complete_order_to_business_name_fragment,
            bundle
        )
    }
    private fun openNameBottomSheet() {
        val bundle = Bundle().apply {
            putString("currentName", nameF)
            putBoolean("navigateBack", true) // Indicate that we want to navigate back
        }
        safeNavigateCatalog(R.id.action_fragment_complete_order_to_user_name_fragment, bundle)
    }

    /**
     * The sheet is prefilled with the description currently held in the view model.
     */
    private fun startDescriptionBottomSheet() {
        BottomSheetBillDescription.Builder()
            .setPredefinedValue(viewModel.description.value)
            .setBottomSheetTitle(getString(R.string.description_for_seller))
            .setBoxHint(getString(R.string.description))
            .setListener(DialogCallback(this))
            .build()
            .show(childFragmentManager, null)
    }

    /**
     * The product check comes first, so when both the product list and the address are missing,
     * only the product message appears. Either failed check returns before the view model is
     * called. Description, delivery time and names are not checked here.
     */
    internal fun registerOrder() {
        val orderList = adapterInvoiceItems.getOrderList()
        if (orderList.isEmpty()) {
            InfoBottomSheet.Builder().setContent("لطفا حداقل یک محصول انتخاب کنید")
                .setButtonText(getString(R.string.ok))
                .setCancellable(true)
                .setOnButtonClickListener(DialogCallback(this))
                .build().show(childFragmentManager, null)
            return

        }
        // Null and empty addresses both block the order, and the field is marked so the missing
        // input is visible after the dialog closes.
        if (businessAddressF.isNullOrEmpty()) {
            binding.listItemDeliveryAddress.setError("انتخاب مکان تحویل الزامیست")
            InfoBottomSheet
                .Builder()
                .setContent("انتخاب مکان تحویل الزامیست")
                .setButtonText(getString(R.string.ok))
                .setCancellable(true)
                .setOnButtonClickListener { }
                .build()
                .show(childFragmentManager, null)
            return
        }

        viewModel.registerOrder(businessAddressF, localId, orderList)
    }

    fun observers() {
        // Each preference observer updates both the hint and the cached field, so later bottom
        // sheets and registerOrder see the latest stored value. Tying them to viewLifecycleOwner
        // stops delivery once the view is destroyed.
        SharedPreferencesSettingFile.getUserNameLiveData(requireActivity()).observe(viewLifecycleOwner) {
            binding.listItemFullName.setHintText(it ?: "")
            nameF = it
        }
        SharedPreferencesSettingFile.getBusinessNameLiveData(requireActivity())
            .observe(viewLifecycleOwner) { businessName: String? ->
                binding.listItemCompanyName.setHintText(businessName ?: "")
                businessNameF = businessName
            }

        SharedPreferencesSettingFile.getBusinessAddressLiveData(requireActivity())
            .observe(viewLifecycleOwner) {
                binding.listItemDeliveryAddress.setHintText(it ?: "")
                businessAddressF = it
            }
        // Each emission replaces the whole adapter list.
        viewModel.orderList.observe(viewLifecycleOwner) {
            submitData(it)
        }

        viewModel.description.observe(viewLifecycleOwner) {
            binding.listItemDescription.setHintText(it ?: "")
        }

        viewModel.deliveryTime.observe(viewLifecycleOwner) {
            // A null time gives a null hint; otherwise the ISO string is parsed and shown with its
            // time.
            binding.listItemDeliveryTime.setHintText(it?.let { time -> time.parseIsoDateTime().formatDateWithTime() })
        }


        viewModel.orderState.observe(viewLifecycleOwner) { reportResponse ->
            val isLoading = reportResponse is ReportLoading
            // The button is disabled for as long as the state is ReportLoading, so taps during a
            // pending request do nothing, and it is re-enabled on any other state.
            binding.itemLoading.loadLoading.visibleIf(isLoading)
            binding.btnRegisterOrder.isEnabled = !isLoading

            when (reportResponse) {
                is SuccessState<*> -> {
                    // A confirmation dialog with a single labelled button; the second button text
                    // is empty.
                    PromptHelper.showAskDialog(
                        promptHelper,
                        viewLifecycleOwner,
                        Dialog(requireActivity()),
                        "ثبت موفق",

                        "سفارش شما با موفقیت ثبت شد",
                        "فهمیدم",
                        "",
                        DialogCallback(this),
                        0
                    )
                }

                is ReportLoading -> {
                    // The loading indicator is already shown above
                }
                is ErrorState -> {
                    // Each error emission builds a fresh Dialog and passes the response message to
                    // a builder seeded with the view model's errorHandler.
                    val errorHandler = ErrorResponseHandlerBuilder(viewModel.errorHandler)
                    errorHandler.dialog = Dialog(requireActivity())
                    errorHandler.message = reportResponse.message
                    errorHandler.callback = DialogCallback(this)
                    errorHandler.build()
                }
            }
        }

    }


}
