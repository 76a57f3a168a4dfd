/*
 * Shows one order in a bottom-sheet dialog fragment that is created through its nested Builder,
 * which carries the order id, a default role, an optional listener, a removable flag and a
 * checkpoint date. onCreateDialog sets the sheet to open fully expanded and to swap in a rounded
 * background on expansion, and onCreateView inflates the binding. onViewCreated then tints the
 * header by the default role, shows the loading view, starts observeOrderState on an IO coroutine
 * guarded by handler, and wires the buttons. initViews and visitorViewController fill the views
 * from an InAppOrder. The delete and show buttons act only once currentOrder is set.
 */
package net.galrevo.booking.ui.view.dialog

import unnamed.formatDate
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import unnamed.parseDateTimeLenient
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import databinding.BottomSheetViewOrderBinding
import net.galrevo.booking.R
import net.galrevo.booking.entities.InAppOrder
import net.galrevo.booking.ui.adapter.ProductsAdapter
import net.galrevo.booking.ui.adapter.StatusHistoryAdapter
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.change98to0
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.general.isZeroOrNUll
import net.galrevo.booking.utilModule.general.visible
import org.bson.types.ObjectId as UniqueId

/**
 * The constructor is private, so instances come only from Builder.build, which copies the
 * builder's values into the fields below once, at construction.
 */
class BottomSheetViewOrder private constructor(builder: Builder) : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetViewOrderBinding

    var orderViewListener: OrderViewListener? = builder.orderViewListener

    /**
     * Lets onViewCreated colour the header before the order is known: "buyer" gives green,
     * "seller" gives red, and any other value leaves the layout's own colours.
     */
    private val defaultRole = builder.defaultRole
    val orderId = builder.orderId
    /**
     * Stays null until an order is assigned; while it is null, the delete and show buttons ignore
     * clicks.
     */
    var currentOrder: InAppOrder? = null

    var runningBalanceCheckPointDate = builder.runningBalanceCheckPointDate

    /**
     * Read in onViewCreated to show or hide btnDelete.
     */
    var removeable = builder.isRemoveable

    /**
     * Builds a replacement background whose shape comes from the
     * CustomShapeAppearanceBottomSheetDialog style and copies fill, tint, elevation and stroke
     * from the current one, so only the corners change. The sheet's background must already be a
     * MaterialShapeDrawable, or the cast throws ClassCastException.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context, 0, R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()

        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)

        // Sets up the elevation overlay from the context's theme before the copied elevation is
        // applied.
        newMaterialShapeDrawable.initializeElevationOverlay(context)
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
        newMaterialShapeDrawable.tintList = currentMaterialShapeDrawable.tintList
        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor

        return newMaterialShapeDrawable
    }

    /**
     * Created lazily on first use in initViews, then reused by later calls.
     */
    private val adapterStatusHistory by lazy {
        StatusHistoryAdapter(1)
    }

    private val adapterProducts by lazy {
        ProductsAdapter(
            ProductActionListener(this), false
        )
    }

    /**
     * A null comment or rejection reason counts as empty. Text that is blank after trimming, such
     * as "  ", hides the text, its title and its icon together; the text is still assigned in both
     * cases.
     */
    private fun fillDescription(order:InAppOrder)
    {
        val desc = (order.comment ?:"") as String
        if(desc.trim().isEmpty()){
            binding.tvDescription.visibility = View.GONE
            binding.tvDescriptionTitle.visibility = View.GONE
            binding.iconDescription.visibility = View.GONE
        }else{
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescriptionTitle.visibility = View.VISIBLE
            binding.iconDescription.visibility = View.VISIBLE
        }

        binding.tvDescription.text = desc

        val rejectionReason = (order.rejectionReason ?:"") as String
        if(rejectionReason.trim().isEmpty()){
            binding.tvRejectionReason.visibility = View.GONE
            binding.tvRejectionReasonTitle.visibility = View.GONE
            binding.iconRejectionReason.visibility = View.GONE
        }else{
            binding.tvRejectionReason.visibility = View.VISIBLE
            binding.tvRejectionReasonTitle.visibility = View.VISIBLE
            binding.iconRejectionReason.visibility = View.VISIBLE
        }

        binding.tvRejectionReason.text = rejectionReason
    }

    /**
     * Fills the sheet from one order. It reattaches both lists to their recycler views on every
     * call, so calling it again refreshes the sheet rather than stacking views.
     */
    private fun initViews(order: InAppOrder) {


        binding.tvTotalPrice.text = CurrencyHelp.toBookCurrencyDelimited(
            order.totalPrice
        )
        binding.tvTotalPriceCurrency.text = CurrencyHelp.getBookCurrencySymbol()

        // Only the exact value "buyer" picks the first prefix; "seller", null or any other role
        // picks the second.
        val buyerSellerDefinition = if (order.visitorRole == "buyer") "از" else "به"

        // With a company name, the business line shows the company and the partner line shows the
        // person's name. Without one, the name moves to the business line and the partner line
        // shows the phone passed through change98to0.
        if (!order.otherParty.companyName.isNullOrBlank()) {
            binding.tvBusinessName.text = "$buyerSellerDefinition ${order.otherParty.companyName}"
            binding.tvPartner.text = order.otherParty.name
        } else {
            binding.tvBusinessName.text = "$buyerSellerDefinition ${order.otherParty.name}"
            binding.tvPartner.text = change98to0(order.otherParty.phone)
        }

        val expectedShippingDate = order.expectedShippingDate
        // A null date shows the fixed placeholder word. A date that parseDateTimeLenient cannot
        // read, or that formatDate returns null for, shows "-" instead.
        if(expectedShippingDate!=null){
            binding.tvShipDate.text = String.format(Locale.US,"تحویل  %s", run {
                val date = expectedShippingDate.parseDateTimeLenient()
                if (date == null) "-"
                else date.formatDate() ?: "-"
            })
        }else{
            binding.tvShipDate.text = String.format(Locale.US,"تحویل  %s", "نامشخص")
        }


        binding.tvShippingAddress.text =
            String.format(Locale.US,"آدرس  %s", order.address?:"نامشخص")

        // The whole extras block hides only when all three prices are zero or null; otherwise each
        // row is shown or hidden on its own. Example: discount 0, shipping 5000 and service null
        // show the block with only the shipping row.
        if (order.discountPrice.isZeroOrNUll() && order.shippingPrice.isZeroOrNUll() && order.servicePrice.isZeroOrNUll()
        ) {
            binding.layoutExtras.gone()
        } else {

            binding.layoutExtras.visible()

            if (order.discountPrice.isZeroOrNUll())
                binding.layoutDiscount.gone()
            else {
                binding.layoutDiscount.visible()
                // The delimited amount is followed directly by the currency symbol, with no space
                // between them.
                binding.tvDiscount.text =
                    "${order.discountPrice?.let { CurrencyHelp.toBookCurrencyDelimited(it) }}${
                        CurrencyHelp.getBookCurrencySymbol()
                    }"
            }

            if (order.shippingPrice.isZeroOrNUll())
                binding.layoutShipping.gone()
            else {
                binding.layoutShipping.visible()
                binding.tvShippingCost.text =
                    "${order.shippingPrice?.let { CurrencyHelp.toBookCurrencyDelimited(it) }}${
                        CurrencyHelp.getBookCurrencySymbol()
                    }"
            }

            if (order.servicePrice.isZeroOrNUll())
                binding.layoutService.gone()
            else {
                binding.layoutService.visible()
                binding.tvServiceCost.text =
                    "${order.servicePrice?.let { CurrencyHelp.toBookCurrencyDelimited(it) }}${
                        CurrencyHelp.getBookCurrencySymbol()
                    }"
            }
        }

        // products Adapter
        binding.rvItems.run {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // this runs.
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = adapterProducts
        }

        // history Adapter
        binding.rvHistory.run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = adapterStatusHistory
        }


        order.histories.let {
            adapterStatusHistory.submitList(it)
        }

        // The role is assigned before the list is submitted. A null items list is sent as an empty
        // ArrayList, never as null.
        adapterProducts.role = order.visitorRole
        adapterProducts.submitList(order.items ?: ArrayList())
    }


    /**
     * Close always dismisses. Delete and show first require currentOrder to be set.
     */
    private fun listeners() {

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnDelete.setOnClickListener {
            currentOrder?.let { order ->
                binding.progressBar.visible()
                // Runs on the fragment's lifecycleScope rather than the view's. Any exception goes
                // to handler instead of crashing the app.
                lifecycleScope.launch(Dispatchers.IO + handler) {
                    performOrderAction(order)
                }
            }
        }

        binding.btnShowOrder.setOnClickListener {
            // The listener is told first and the sheet is dismissed afterwards. If no listener is
            // set, the sheet still closes.
            currentOrder?.let { order ->
                orderViewListener?.onOrderAction(order)
                dismiss()
            }
        }

    }

    /**
     * The failing coroutine may be running on the IO dispatcher, so the failure report is posted
     * to the Main dispatcher before any views are touched.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        TAG
        exception.message
        exception.printStackTrace()

        lifecycleScope.launch(Dispatchers.Main) {
            reportFailure()
        }
    }
    /**
     * The buyer palette, with the share button labelled by share_template filled with the receipt
     * string. It can run twice: once from defaultRole and again from visitorViewController with
     * the order's real role.
     */
    private fun setAsGreen() {

        binding.layoutToolbar.setBackgroundResource(R.drawable.bg_header_green)
        binding.btnClose.setBackgroundResource(R.drawable.bg_btn_icon_green)
        binding.btnDelete.setBackgroundResource(R.drawable.bg_btn_icon_green)
        binding.ivTypeIcon.setImageResource(R.drawable.ic_store_green)
        binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_green)
        binding.layoutTotalPrice.setBackgroundResource(R.drawable.bg_rounded_corner_colored_green)
        binding.tvTotalPrice.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green_800))

        binding.btnShare.textView.text =
            String.format(getString(R.string.share_template), getString(R.string.receipt))
    }

    /**
     * The seller palette; it mirrors setAsGreen but fills share_template with the invoice string.
     */
    private fun setAsRed() {
        binding.layoutToolbar.setBackgroundResource(R.drawable.bg_header_red)
        binding.btnClose.setBackgroundResource(R.drawable.bg_btn_icon_red)
        binding.btnDelete.setBackgroundResource(R.drawable.bg_btn_icon_red)
        binding.ivTypeIcon.setImageResource(R.drawable.ic_store_red)
        binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_red)
        binding.layoutTotalPrice.setBackgroundResource(R.drawable.bg_rounded_corner_colored_red)
        binding.tvTotalPrice.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red_800))

        binding.btnShare.textView.text =
            String.format(getString(R.string.share_template), getString(R.string.invoice))
    }

    /**
     * Runs on each show and forces the design_bottom_sheet container into STATE_EXPANDED, so the
     * sheet does not stop at its peek height.
     */
    private fun setExpanded(dialog: BottomSheetDialog) {
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(parentLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        // Fires on every transition into STATE_EXPANDED and builds a fresh drawable from whatever
        // background is current at that moment.
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // replace the sheet background with a rounded one once fully expanded
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }

            // Left empty because BottomSheetCallback requires an override; sliding changes
            // nothing.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private suspend fun setupRunningBalanceView(
        currentBalance: Long?, order: InAppOrder
    ) {

        withContext(Dispatchers.Main) {

        }
    }

    /**
     * The title is the role's string, then a space, then the order number; any role other than
     * "buyer" gets sell_order. Colours are then reapplied from the order's actual role, and a role
     * that is neither buyer nor seller keeps the colours already set.
     */
    private fun visitorViewController(order: InAppOrder) {

        // set header label
        binding.tvTitle.text = String.format(
            Locale.US, "%s %s",
            getString(
                when (order.visitorRole) {
                    "buyer" -> R.string.buy_order
                    else -> R.string.sell_order
                }
            ), order.number
        )


        // set order status
        binding.tvStatus.run {
            visible()
            text = order.state.title
        }


        when (order.visitorRole) {
            "buyer" -> {
                setAsGreen()
            }
            "seller" -> {
                setAsRed()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both callbacks are attached before the dialog is returned, so they already apply on the
        // first show.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        binding = BottomSheetViewOrderBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TAG
        orderId.toString()

        when (defaultRole) {
            "buyer" -> setAsGreen()
            "seller" -> setAsRed()
        }

        binding.btnDelete.visibility = if (removeable) View.VISIBLE else View.GONE
        // The loading view stays up and the content stays hidden until the order arrives.
        binding.loading.visibility = View.VISIBLE
        binding.nestedScrollView.visibility = View.GONE

        // Uses the view lifecycle scope, so observation is cancelled when the view is destroyed,
        // even if the fragment itself is kept.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO + handler) {
            observeOrderState()
        }

        listeners()
    }

    /**
     * orderId and defaultRole are required. The listener and checkpoint date default to null, and
     * isRemoveable defaults to false. The setters are private, so values change only through the
     * chained methods, and each of those returns this same builder.
     */
    class Builder(val orderId: UniqueId, val defaultRole: String) {
        var orderViewListener: OrderViewListener? = null
            private set

        var runningBalanceCheckPointDate: String? = null
            private set

        var isRemoveable: Boolean = false
            private set

        fun setOrderViewListener(invoiceViewListener: OrderViewListener?): Builder {
            return apply { this.orderViewListener = invoiceViewListener }
        }

        fun setRemoveable(removeable: Boolean): Builder {
            return apply { this.isRemoveable = removeable }
        }

        fun setRunningBalanceCheckPointDate(runningBalanceCheckPointDate: String?): Builder {
            return apply { this.runningBalanceCheckPointDate = runningBalanceCheckPointDate }
        }

        fun build(): BottomSheetViewOrder {
            return BottomSheetViewOrder(this)
        }

    }

}
