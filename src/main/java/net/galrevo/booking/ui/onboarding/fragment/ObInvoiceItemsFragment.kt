/*
 * Drives the onboarding step where the user builds the item list of a first invoice. An input row
 * (product name, a unit picked from an autocomplete list, amount and unit price) is validated and
 * appended to a ProductItemsAdapter. Each add or delete recomputes the total, writes it to the
 * header and pushes the items plus the sum into the shared OnboardingViewModel. The next button
 * first absorbs any pending draft row, then asks the view model to create the invoice. A created
 * invoice triggers a PDF download through goToInvoicePdf, and a downloaded file is opened, both
 * driven by LiveData observers.
 */
package net.galrevo.booking.ui.onboarding.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputEditText

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentInvoiceItemsObBinding
import databinding.LayoutAddNewItemBinding

import files.openPdf as openFile

import invoicebinder.NewProductItemBinder

import java.io.File
import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import listadapter.ProductItemsAdapter

import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.onboarding.viewmodel.OnboardingViewModel
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf

import models.InvoiceItemInput as NewProduct
import unnamed.BillWithBankTransaction as InvoiceDocument
import unnamed.CallbackTextWatcher
import unnamed.CategoryWithScoreResponse2 as Unit
import unnamed.DialogHelper as PromptHelper
import unnamed.FilterableArrayAdapter
import unnamed.formatLong
import unnamed.ReportResponse
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.ReportLoading

@AndroidEntryPoint
class ObInvoiceItemsFragment : Hilt_ObInvoiceItemsFragment() {
    /**
     * Assigned in onCreateView and cleared in onDestroyView; the binding getter throws outside
     * that window, so every listener and observer that touches it must only run while the view
     * exists.
     */
    private var _binding: FragmentInvoiceItemsObBinding? = null
    /**
     * Set only when the user taps an entry in the units dropdown.
     */
    private var unit: Unit? = null
    val binding: FragmentInvoiceItemsObBinding get() = _binding!!

    var pdfDownloaderDialog: DialogWaitingCreatePdfReport? = null
    /**
     * Kept by goToInvoicePdf so the download error dialog's retry can restart the same download
     * without creating the invoice again.
     */
    private var lastInvoice: InvoiceDocument? = null

    private val invoiceCreatorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.d(TAG, "(invoiceCreatorLauncher)onActivityResult: ${result.resultCode}")
            Log.d(TAG, "result: ${result.resultCode == Activity.RESULT_OK}")
            // Only RESULT_OK with an "action" extra equal to "continue" moves on to the success
            // screen; any other result code, a null intent or another action leaves the user here.
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val actionType = intent.getStringExtra("action")
                    if (actionType == "continue") {
                        val action =
                            R.id.action_invoiceItemsFragmentOb_to_successFragmentOb
                        safeNavigateOnBoarding(action)
                    }
                }
            }
        }

    @Inject
    lateinit var promptHelper: PromptHelper

    /**
     * Scoped to the activity, so docColor and the saved invoice items are shared with the other
     * onboarding fragments.
     */
    val viewModel: OnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInvoiceColor()
        // Reading adapter here creates the lazy instance, so the click handlers and setAdapter
        // work on the same list.
        clickListeners(binding, adapter)
        setAdapter()
        // Only the exact value "invoice_color_red" gives the sales title; green, null or any other
        // value gives the purchase title.
        val title =
            if (viewModel.docColor == "invoice_color_red") "فاکتور فروش"
            else "فاکتور خرید"
        setFragmentTitle(title)
        val layoutAddNewItem = binding.layoutInvoiceItems.layoutAddNewItem
        layoutAddNewItem.etProductName.requestFocus()
        val docName =
            if (viewModel.docColor == "invoice_color_red") "فی فروش"
            else "فی خرید"
        // The unit price hint follows the same colour rule. Both numeric watchers hide
        // tvValidation on any edit, so a stale total error goes away once the user changes amount
        // or price.
        layoutAddNewItem.etUnitPrice.apply {
            setHint(docName)
            addTextChangedListener(
                CallbackTextWatcher(this, { _, _, _ ->
                    layoutAddNewItem.tvValidation.gone()
                }, 1)
            )
        }
        layoutAddNewItem.etAmount.apply {
            addTextChangedListener(
                CallbackTextWatcher(this, { _, _, _ ->
                    layoutAddNewItem.tvValidation.gone()
                }, 0)
            )
        }
        // Tied to viewLifecycleOwner, so delivery stops at onDestroyView, before binding is
        // nulled.
        viewModel.responseCreateInvoice.observe(viewLifecycleOwner) {
            handleInvoiceState(it as ReportResponse)
        }
        viewModel.responseDownloadInvoice.observe(viewLifecycleOwner) {
            handleDownloadState(it as ReportResponse)
        }
        // Leaving the name field with text loads matching units on the IO dispatcher;
        // fillUnitsAdapterList hops back to Main for the adapter update.
        binding.layoutInvoiceItems.layoutAddNewItem.etProductName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            Log.d(TAG, "onFocusChange")
            if(!hasFocus){
                val productName = binding.layoutInvoiceItems.layoutAddNewItem.etProductName.text.toString()
                Log.d(TAG, "addItemToAdapter(onFocusChangeListener)")
                if (productName.isNotEmpty())
                    lifecycleScope.launch(Dispatchers.IO) {
                        fillUnitsAdapterList(productName)
                    }
            }
        }

        // adapterUnits is lateinit and configureUnitsAdapter reads it, so these two calls cannot
        // swap order without an UninitializedPropertyAccessException.
        adapterUnits = createUnitsAdapter()
        configureUnitsAdapter()


    }

    /**
     * The spinner shows only while loading. Success and error both re-enable next, which the next
     * handler disabled. A null success payload shows an "error creating invoice" toast. An error
     * message containing "No_internet_connection" opens the connection dialog. Any other non-empty
     * message opens the error dialog with retryWithNext. A null or empty message only re-enables
     * the button.
     */
    private fun handleInvoiceState(state: ReportResponse) {
        binding.itemLoading.root.visibleIf(state is ReportLoading)
        when (state) {
            is ReportLoading -> {
            }

            is SuccessState<*> -> {
                binding.fabNext.setEnabled(true)
                val data = state.data as InvoiceDocument?
                if (data != null) {
                    goToInvoicePdf(data)
                } else {
                    shortToast("خطا در ایجاد فاکتور")
                }
            }

            is ErrorState -> {
                binding.fabNext.setEnabled(true)
                val errorMassage = state.message
                if (errorMassage != null && errorMassage.contains("No_internet_connection")) {
                    promptHelper.showCheckConnectionDialog(viewLifecycleOwner, Dialog(requireActivity()))
                } else if (!errorMassage.isNullOrEmpty()) {
                    val handler = viewModel.errorBuilder
                    handler.setDialog(Dialog(requireActivity()))
                    handler.setText(errorMassage)
                    handler.setListener(retryWithNext)
                    handler.build()
                }
                Log.d(TAG, "handleErrorState")
            }
        }
    }

    /** The creation error dialog's retry: next is clicked again; leaving the dialog stays on this screen. */
    private val retryWithNext = object : ErrorResponseHandlerBuilder.IErrorDialog {
        // performClick reruns the whole next handler, including the draft-row check, before
        // createFirstInvoice is called again.
        override fun onRetry() { binding.fabNext.performClick() }
        override fun onExitPage() {}
    }

    lateinit var adapterUnits: FilterableArrayAdapter<Unit>
    /**
     * Held by the fragment rather than the view, so the instance and its rows survive a view being
     * destroyed and recreated.
     */
    val adapter: ProductItemsAdapter by lazy { ProductItemsAdapter() }
    fun goToInvoicePdf(
        data: InvoiceDocument,
    ): Job {
        // This returns the Job so a caller can cancel the download. It is tied to lifecycleScope,
        // so it stops when the fragment is destroyed. The download's states come to
        // handleDownloadState, which opens the PDF or shows the error.
        lastInvoice = data
        return lifecycleScope.launch(Dispatchers.Default) {
            Log.d(TAG, "(goToInvoicePdf)Stage0")

            // join keeps this coroutine alive until the view model's download Job ends; progress
            // itself arrives through responseDownloadInvoice, not through this Job.
            viewModel.downloadDocument(requireContext().applicationContext, data).join()
            Log.d(TAG, "(invoiceCreatorLauncher)Stage1")
        }
    }

    /**
     * On success, a File payload is opened by its absolute path; a null payload does nothing. On
     * error, the dialog's retry restarts the download from lastInvoice, and does nothing if no
     * invoice was recorded.
     */
    private fun handleDownloadState(state: ReportResponse) {
        binding.itemLoading.root.visibleIf(state is ReportLoading)
        when (state) {
            is ReportLoading -> {
            }

            is SuccessState<*> -> {
                val data = state.data as File?
                if (data != null) {
                    openFile(requireActivity(), data.absolutePath)
                }
            }

            is ErrorState -> {
                pdfDownloaderDialog?.dismiss()
                val handler = viewModel.errorBuilder
                handler.setDialog(Dialog(requireActivity()))
                handler.setText(state.message)
                handler.setListener(object : ErrorResponseHandlerBuilder.IErrorDialog {
                    override fun onRetry() { lastInvoice?.let { goToInvoicePdf(it) } }
                    override fun onExitPage() {}
                })
                handler.build()
            }
        }
    }

    /**
     * Only the two exact colour values change the header; any other value leaves the layout's own
     * drawables.
     */
    private fun setInvoiceColor() {
        val color = viewModel.docColor
        if (color == "invoice_color_green") {
            binding.layoutHeaderCardInInvoiceOnboarding.ivHeaderIcon.setImageResource(R.drawable.ic_invoice_green)
            binding.layoutHeaderCardInInvoiceOnboarding.ivTypeIcon.setImageResource(R.drawable.bubble_star_top_right_green)
            binding.layoutHeaderCardInInvoiceOnboarding.root.setBackgroundResource(R.drawable.bg_header_price_green)
        } else if (color == "invoice_color_red") {
            binding.layoutHeaderCardInInvoiceOnboarding.ivHeaderIcon.setImageResource(R.drawable.ic_invoice_red)
            binding.layoutHeaderCardInInvoiceOnboarding.ivTypeIcon.setImageResource(R.drawable.bubble_star_top_right_red)
            binding.layoutHeaderCardInInvoiceOnboarding.root.setBackgroundResource(R.drawable.bg_header_price_red)
        }
    }

    /**
     * If the name field holds non-blank text, the row is added only when it passes validation;
     * otherwise the field errors stay visible. If the name is blank and the list is empty,
     * validation runs only to show the empty-field errors, and its result is ignored. A blank name
     * with existing rows does nothing.
     */
    private fun addDraftItemToItemsListIfThereIsAny(
        binding: FragmentInvoiceItemsObBinding,
        adapter: ProductItemsAdapter,
    ) {
        val productNameIsNotEmpty =
            !binding.layoutInvoiceItems.layoutAddNewItem.etProductName.let { layout ->
                layout.text.isNullOrBlank()
            }
        Log.d(TAG, "addDraftItemToItemsListIfThereIsAny. productNameIsNotEmpty:$productNameIsNotEmpty")
        if (productNameIsNotEmpty) {
            // validateNewItemLayout returns true when the row is invalid, so true here means stop.
            val thereIsAValidProductNotEmpty = validateNewItemLayout(binding)
            if (thereIsAValidProductNotEmpty) {
                return
            } else {
                Log.d(TAG, "addItemToAdapter(addDraftItemToItemsListIfThereIsAny)")
                addItemToAdapter(binding, adapter)
            }

        } else {
            Log.d(TAG, "addItemToAdapter. Product name is empty, so no item has been added to list")
            if (this.adapter.items.isEmpty()) {
                Log.d(TAG, "addDraftItemToItemsListIfThereIsAny. There's no item in list")
                validateNewItemLayout(binding)
            }
        }
    }

    private fun clearOutNewItemLayout(binding: FragmentInvoiceItemsObBinding) {
        val layoutAddNewItem = binding.layoutInvoiceItems.layoutAddNewItem
        with(layoutAddNewItem) {
            etAmount.text?.clear()
            etProductName.text?.clear()
            unitACTV.text.clear()
            etUnitPrice.text?.clear()
        }
    }

    /**
     * The index must be read before remove, because afterwards indexOf would no longer find the
     * item. The total is then recomputed, which also saves the shortened list to the view model.
     */
    fun deleteNewProductItem(adapter: ProductItemsAdapter, newProduct: NewProduct) {
        val index = adapter.items.indexOf(newProduct)
        adapter.items.remove(newProduct)
        adapter.notifyItemRemoved(index)
        calculateInvoiceSum(binding.layoutHeaderCardInInvoiceOnboarding.tvPriceInput)
    }

    /**
     * newProduct() parses the fields before the duplicate check, so callers must validate first.
     * Names are compared after trim and are case-sensitive: "Milk" matches " Milk ", but "milk"
     * does not. A duplicate shows a toast and returns with the fields left filled.
     */
    private fun addItemToAdapter(binding: FragmentInvoiceItemsObBinding, adapter: ProductItemsAdapter) {
        val newProduct = binding.newProduct()//from input
        val onlyNewProduct = adapter.items.filterIsInstance<NewProduct>()
        onlyNewProduct.forEach { product ->
            if (product.name.trim().toString() == newProduct.name.trim().toString()){
                shortToast("این محصول در لیست موجود است")
                return
            }
        }

        adapter.add(newProduct).let {
                val headerLayout = binding.layoutHeaderCardInInvoiceOnboarding
                calculateInvoiceSum(headerLayout.tvPriceInput)
                clearOutNewItemLayout(binding)
        }

        // The sum and the clearing already ran inside let; only the last position is reported as
        // inserted.
        adapter.notifyItemInserted(adapter.items.size - 1)
    }


    /**
     * Name and unit are taken untrimmed from the text fields. The unit is the typed text rather
     * than the unit field, so a unit the user typed without picking it from the list is accepted.
     */
    private fun FragmentInvoiceItemsObBinding.newProduct(): NewProduct {
        return with(layoutInvoiceItems.layoutAddNewItem) {
            // Commas are stripped because the fields may hold grouped digits. Validation must run
            // first, because an empty amount makes BigDecimal throw.
            val newProduct = NewProduct(
                etProductName.text.toString(),
                unitACTV.text.toString(),
                BigDecimal(
                    etAmount.text.toString()
                        .replace(",", "")
                ),
                CurrencyHelp.toRial(etUnitPrice.text.toString())
            )
            newProduct
        }
    }

    /**
     * Each row's amount × unitPrice is truncated by toLong: amount 1.5 × 1005 gives 1507. The
     * header shows the sum divided by 10 with integer division, so 15075 shows as 1507. The
     * undivided sum is saved and returned. Every list entry is cast to NewProduct.
     */
    private fun calculateInvoiceSum(tvPriceInput: TextInputEditText): Long {
        var sumInTomans = 0L
        for (j in 0 until adapter.items.size) {
            val newProduct = adapter.items[j] as NewProduct
            sumInTomans += newProduct.amount.multiply(
                BigDecimal.valueOf(newProduct.unitPrice)
            )
                .toLong()
        }

        tvPriceInput.setText((sumInTomans / 10).formatLong())

        saveItemsToViewModel(viewModel, adapter, sumInTomans)
        return sumInTomans
    }

    private fun clickListeners(
        binding: FragmentInvoiceItemsObBinding,
        adapter: ProductItemsAdapter,
    ) {
        val layoutAddNewItem = binding.layoutInvoiceItems.layoutAddNewItem
        // The add row is made visible whenever listeners are wired, whatever the layout's default.
        layoutAddNewItem.root.visible()

        val layoutInvoiceItems = binding.layoutInvoiceItems
        // A true result means the row failed validation; the field errors are already set, so
        // nothing is added.
        layoutInvoiceItems.btnAddItem.setOnClickListener {
            val thereIsAValidProductNotEmpty = validateNewItemLayout(binding)
            if (thereIsAValidProductNotEmpty) {
                return@setOnClickListener
            } else {
                addItemToAdapter(binding, adapter)
                moveFocusOnNameField()
            }
        }

        // Pressing Done on the unit field behaves like the add button. Returning true consumes the
        // action, and any other IME action falls through.
        layoutInvoiceItems.layoutAddNewItem.unitACTV.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.layoutInvoiceItems.btnAddItem.performClick()
                true
            } else {
                false
            }
        }


        // A valid draft is added and its fields are cleared, so the second name check below only
        // sees a row that stayed behind. An invalid row fails again and returns without creating
        // the invoice. A duplicate row passes validation, repeats the duplicate toast and then
        // lets creation go ahead. An empty list stops at the toast.
        binding.fabNext.setOnClickListener {
            addDraftItemToItemsListIfThereIsAny(binding = binding, adapter = this.adapter)//call this first!
            if (adapter.items.size == 0) {
                debugToast("حداقل یک محصول به فاکتور اضافه کنید")
            } else {
                val layoutAddNewItem1 = binding.layoutInvoiceItems.layoutAddNewItem
                var productNameIsNotEmpty =
                    !layoutAddNewItem1.etProductName.let { layoutName ->
                        layoutName.text.isNullOrBlank()
                    }
                Log.d(TAG, "addDraftItemToItemsListIfThereIsAny(fabNext)")
                if (productNameIsNotEmpty) {
                    val thereIsAValidProductNotEmpty = validateNewItemLayout(binding)
                    if (thereIsAValidProductNotEmpty) {
                        return@setOnClickListener
                    } else {
                        Log.d(TAG, "addItemToAdapter(fabNext)")
                        addItemToAdapter(binding, adapter)
                    }

                }
                // Next stays disabled until handleInvoiceState receives success or error, so a
                // second tap cannot start another creation meanwhile.
                lifecycleScope.launch {
                    binding.fabNext.isEnabled = false
                    viewModel.createFirstInvoice()
                }
            }
        }

        binding.fabBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }



    /**
     * Returns true when the row is invalid, the negation of isInputsValid.
     */
    private fun validateNewItemLayout(
        binding: FragmentInvoiceItemsObBinding,
    ): Boolean {
        with(binding.layoutInvoiceItems.layoutAddNewItem){
            val thereIsAValidProductNotEmpty = isInputsValid(this).not()
            return thereIsAValidProductNotEmpty
        }
    }

    /**
     * Passes the adapter's list together with the undivided sum from calculateInvoiceSum.
     */
    private fun saveItemsToViewModel(
        viewModel: OnboardingViewModel,
        adapter: ProductItemsAdapter,
        sumInTomans: Long,
    ){
        viewModel.setInvoiceItems(adapter.items as ArrayList<NewProduct>, sumInTomans)
        return
    }


    /**
     * Every check runs before the results are combined, so all empty fields get their error
     * markers in one pass, and a total error also fills tvValidation.
     */
    private fun isInputsValid(
        layoutAddNewItem: LayoutAddNewItemBinding,
    ): Boolean {
        val isProductNameValid = isProductNameValid(layoutAddNewItem.etProductName)
        val isUnitValid = isUnitValid(layoutAddNewItem.unitACTV)
        val isAmountValid = isAmountValid(layoutAddNewItem.etAmount)
        val isUnitPriceValid = isUnitPriceValid(layoutAddNewItem.etUnitPrice)

        val otherValidation = isTotalValid(
            layoutAddNewItem.etAmount.text.toString(),
            layoutAddNewItem.etUnitPrice.text.toString()
        ) { e ->
            showInputValidationError(
                layoutAddNewItem,
                e
            )
        }

        return isProductNameValid && isUnitValid && isAmountValid && isUnitPriceValid && otherValidation
    }

    /**
     * The row's total (amount × unit price in rials) must be a number that fits in a Long, as the
     * product forms check it (ProductFormState.isTotalAmountInvalid); empty fields are left to the
     * checks above. On failure the message goes to onError.
     */
    private fun isTotalValid(amount: String, unitPrice: String, onError: (String) -> kotlin.Unit): Boolean {
        // Empty fields count as valid here, because the emptiness checks report them. Amount "2.5"
        // with a unit price of 1000 rials gives 2500 and passes; toBigInteger drops the fraction
        // before the exactness test, so a fraction alone never fails. A product beyond Long range
        // throws ArithmeticException, and unparsable amount text such as "1.2.3" throws
        // NumberFormatException.
        if (amount.isEmpty() || unitPrice.isEmpty()) return true
        return try {
            BigDecimal(amount.replace(",", "")).multiply(BigDecimal.valueOf(CurrencyHelp.toRial(unitPrice)))
                .toBigInteger().longValueExact()
            true
        } catch (e: ArithmeticException) {
            onError("مبلغ کل مجاز نیست")
            false
        } catch (e: NumberFormatException) {
            onError("مبلغ کل مجاز نیست")
            false
        }
    }

    private fun showInputValidationError(
        layoutAddNewItem: LayoutAddNewItemBinding,
        message: String,
    ) {
        // Stays visible until either numeric field is edited and its watcher hides it.
        layoutAddNewItem.tvValidation.visible()
        layoutAddNewItem.tvValidation.text = message
    }

    private fun isUnitPriceValid(etUnitPrice: EditText): Boolean {
        val unitPrice = etUnitPrice.text.toString()
        // isEmpty, not isBlank: a price of only spaces passes here.
        if (unitPrice.isEmpty()) {
            etUnitPrice.error = getString(R.string.error_tv_unit_price_is_empty)
            return false
        }
        return true
    }

    private fun isAmountValid(etAmount: EditText): Boolean {
        val amount = etAmount.text.toString()
        // A whitespace-only amount passes here, but BigDecimal would reject it later in
        // isTotalValid.
        if (amount.isEmpty()) {
            etAmount.error = getString(R.string.error_tv_amount_is_empty)
            return false
        }
        return true
    }

    private fun isProductNameValid(etProductName: EditText): Boolean {
        val productName = etProductName.text.toString()
        // A name of only spaces passes here, although addDraftItemToItemsListIfThereIsAny treats
        // it as blank.
        if (productName.isEmpty()) {
            etProductName.error = getString(R.string.error_tv_product_name_is_empty)
            return false
        }
        return true
    }

    private fun isUnitValid(etUnit: EditText): Boolean {
        val unit = etUnit.text.toString()
        // The error set here is cleared when a dropdown entry is picked.
        if (unit.isEmpty()) {
            etUnit.error = getString(R.string.error_tv_unit_is_empty)
            return false
        }
        return true
    }


    private fun setAdapter() {
        binding.layoutInvoiceItems.rvInvoiceItems.adapter = adapter
        // NewProduct rows are drawn by NewProductItemBinder, which receives this fragment.
        adapter.register(NewProduct::class.java, NewProductItemBinder(this))

    }

    /**
     * After an add, focus leaves the other fields and returns to the name field, so the next row
     * starts there.
     */
    private fun moveFocusOnNameField() {
        val info = binding.layoutInvoiceItems.layoutAddNewItem

        with(info) {
            etAmount.clearFocus()
            unitACTV.clearFocus()
            etUnitPrice.clearFocus()
            etProductName.requestFocus()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Applies to the whole activity window, so the resize-on-keyboard mode stays after this
        // fragment leaves.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val bind = FragmentInvoiceItemsObBinding.inflate(layoutInflater, container, false)
        _binding = bind
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the old view hierarchy after
        // it is destroyed.
        _binding = null
    }

    // Sets up the AutoCompleteTextView and its adapter
    private fun configureUnitsAdapter() {
        Log.d(TAG, "configureUnitsAdapter")
        val unitACTV = binding.layoutInvoiceItems.layoutAddNewItem.unitACTV

        unitACTV.setAdapter(adapterUnits)

        // The position indexes the adapter's current filtered contents. Picking an entry also
        // clears the empty-unit error.
        unitACTV.setOnItemClickListener { adapterView, view, i, l ->
            this.unit = adapterUnits.getItem(i)
            binding.layoutInvoiceItems.layoutAddNewItem.unitACTV.error = null
            Log.d(TAG, "configureUnitsAdapter. onItemSelected")
        }

        // Focusing the field opens the list at once with whatever units are loaded, without
        // waiting for typed text.
        unitACTV.setOnFocusChangeListener { v, hasFocus ->
            Log.d(TAG, "unitACTV: onFocusChange - hasFocus:$hasFocus")
            if (hasFocus) {
                binding.layoutInvoiceItems.layoutAddNewItem.unitACTV.showDropDown()
            }
        }

        // Typed text filters the list only from the second character on.
        unitACTV.threshold = 2

    }

    /**
     * Starts with an empty list that fillUnitsAdapterList replaces later; entries are matched and
     * shown by their category.
     */
    private fun createUnitsAdapter(): FilterableArrayAdapter<Unit> {
        val units: MutableList<Unit> = mutableListOf()
        val context = requireActivity()
        val layoutResId = R.layout.model_unit_item
        return FilterableArrayAdapter(
            context,
            layoutResId,
            units,
            { unit -> unit.category },
            { itemView, item -> onBindAdapterUnit(itemView, item) }
        )
    }

    private fun onBindAdapterUnit(
        itemView: View,
        item: Unit,
    ): View = itemView.apply {
        findViewById<TextView>(R.id.tv_title).text = item.category
    }

    /**
     * Called from an IO coroutine, so getListOfUnits runs off the main thread, while the adapter,
     * which drives views, is updated on Main.
     */
    suspend fun fillUnitsAdapterList(text: String) {
        val data = viewModel.getListOfUnits(text)
        withContext(Dispatchers.Main) {
            adapterUnits.updateItems(data)
        }
    }


}
