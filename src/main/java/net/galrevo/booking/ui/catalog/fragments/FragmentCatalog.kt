/*
 * Shows one seller's catalog and lets the user filter products, validate an order and share the
 * catalog. The sellerPhone argument decides whether the user owns the catalog and starts the load
 * through the activity-scoped CatalogViewModel. The view model's LiveData then drive the screen:
 * sellerCatalogState feeds partnerInfo, which sets the business widget and toolbar, and products
 * feeds the adapter and category chips. Chip clicks go through the local selectedCategory LiveData
 * into the adapter's category filter, while search text resets the category to ALL and filters by
 * text. The order button checks minimum amounts before it stores the list in the view model and
 * navigates on.
 */
package net.galrevo.booking.ui.catalog.fragments

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.adapter.AdapterCatalogProducts
import net.galrevo.booking.ui.catalog.ActivityCatalog
import net.galrevo.booking.ui.catalog.CatalogViewModel
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.dialog.InfoBottomSheet
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.change98to0
import net.galrevo.booking.utilModule.general.createChoiceChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.ShareHelper
import hivatec.ir.hivatectools.helper.KeyboardHelper
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.AttachmentListener
import unnamed.CatalogListItem
import unnamed.CatalogProduct
import unnamed.CatalogProductItem
import unnamed.CatalogState
import unnamed.FragmentCatalogBinding
import unnamed.LoadingState
import unnamed.PartnerFullInfo2
import unnamed.SellerCatalog

class FragmentCatalog: BaseFragment() {

    /** Does nothing: the screen's log lines. */
    private fun String.eLog(message: String) {}


    /**
     * Set in onCreateView, so any use before the view exists throws for an uninitialized lateinit.
     */
    private lateinit var binding: FragmentCatalogBinding
    /**
     * Scoped to the host activity, so values set here, such as partnerInfo and orderList, outlive
     * this fragment's view.
     */
    private val viewModel: CatalogViewModel by activityViewModels()
    /**
     * Null when no seller was passed; onRefresh then does nothing.
     */
    private var sellerPhone: String? = null
    /**
     * Window token of the row field that last opened the keyboard, kept so closeKeyboard can hide
     * it; cleared once used.
     */
    private var keyBoardToken: IBinder? = null
    /**
     * Starts as ALL and is observed only after categoriesSetup has built the chips.
     */
    private var selectedCategory = MutableLiveData<CatalogState>(CatalogState.ALL)
    private var isMyCatalog = false
    /**
     * The provider now registered on the activity, kept so the next toolbarMenuSetup can remove it
     * first.
     */
    private var menuProvider: MenuProvider? = null

    /**
     * A single instance, so categoriesSetup can remove and re-add it without stacking observers.
     */
    private val categorySelectorObserver = Observer<CatalogState> { itCategory ->
        onCategorySelected(itCategory)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_catalog,container,false)
        binding = FragmentCatalogBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before any data arrives; fillProducts later only replaces its
        // list.
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = adapterCatalogProducts

        // The fallback run block also runs when the bundle has no sellerPhone, because the inner
        // safe call then yields null.
        arguments?.let {itNotNull ->
            TAG.eLog(itNotNull.keySet().joinToString(","))
            sellerPhone =  itNotNull.getString("sellerPhone")
            sellerPhone?.let {itSellerPhone ->
                TAG.eLog(itSellerPhone)
                val phone = SharedPreferencesSettingFile
                    .getphone(requireActivity())
                    ?.change98to0()
                // Both numbers pass through change98to0 before they are compared; with no stored
                // phone, phone is null and the catalog counts as someone else's.
                isMyCatalog = phone == itSellerPhone.change98to0()
                adapterCatalogProducts.setTheOwner(phone == itSellerPhone.change98to0())
                binding.swipeRefreshLayout.isEnabled = false
                // The string resource is passed along to the view model with the load request.
                viewModel.loadSellerCatalogByPhone(itSellerPhone,
                    getString(R.string.no_category_products))
            }

        }?: run {
            // No seller to load: the catalog is not owned by the user
            adapterCatalogProducts.setTheOwner(false)
            binding.swipeRefreshLayout.isEnabled = false
        }

        observers()

        binding.layoutFilterAndSort.edtSearch.afterTextChaged { itText ->
            onTextFilter(itText)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        listeners()
    }

    private fun observers(){
        // Each partner update rebuilds the business widget, the toolbar title and the menu.
        viewModel.partnerInfo.observe(viewLifecycleOwner) { itData ->
            fillPartnerInfo(itData)
        }

        viewModel.isSearchActivated.observe(viewLifecycleOwner){ itIsSearchActivated ->
            TAG.eLog("isSearchActivated: $itIsSearchActivated")
            if(itIsSearchActivated){
                showSearchLayout()
            }else{
                closeSearch(closeSoft = false)
            }
        }

        // The spinner shows only while the state is LoadingState; success copies the seller into
        // partnerInfo, which triggers the observer above.
        viewModel.sellerCatalogState.observe(viewLifecycleOwner) { itState ->
            binding.swipeRefreshLayout.isRefreshing = itState is LoadingState
            TAG.eLog(itState.toString())
            when(itState){
                is SuccessResult<*> -> {
                    itState.data?.let{itSellerCatalog ->
                        itSellerCatalog as SellerCatalog
                        val partnerInfo = itSellerCatalog.seller
                        viewModel.partnerInfo.value = partnerInfo
                    }
                }
                is ErrorResult -> {
                    val errorHandler = viewModel.errorHandler
                    // Each error gets a new Dialog on the shared handler before the builder
                    // translates and shows it.
                    errorHandler.dialog = Dialog(requireContext())
                    errorHandler.text = itState.error
                    ErrorResponseHandlerBuilder(errorHandler).also {
                        it.translateError(viewLifecycleOwner)
                    }
                }
                is LoadingState -> {

                }
            }
        }

        // Products arrive separately from sellerCatalogState, so the list and the seller header
        // update independently.
        viewModel.products.observe(viewLifecycleOwner) { itProducts ->
            fillProducts(itProducts)
        }
    }

    /**
     * Declared above adapterCatalogProducts because property initializers run top to bottom;
     * swapping them would give the adapter a null listener.
     */
    private val itemListener = object : AttachmentListener {
        override fun onItemClick(item: CatalogProduct) {
            // Only the owner can open product details, which get the id as a hex string and the
            // product name.
            if(isMyCatalog){
                val action = R.id.action_catalog_fragment_to_product_details_fragment
                val bundle = Bundle()
                bundle.putString("product_id", item.id.toHexString())
                bundle.putString("productName", item.name)
                safeNavigateCatalog(action, bundle)
            }
        }

        // Makes the row field editable and opens the soft keyboard, and stores its window token
        // for closeKeyboard.
        override fun onInputClick(position: Int, editText: EditText) {
            TAG.eLog("Focus Request")
            editText.isFocusableInTouchMode = true
            editText.isCursorVisible = true
            editText.requestFocus()
            keyBoardToken = editText.windowToken
            binding.rv.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

        // Hides only a keyboard this listener opened; HIDE_IMPLICIT_ONLY matches the SHOW_IMPLICIT
        // used to open it. The token is then cleared, so a second call does nothing.
        override fun closeKeyboard(position: Int) {
            keyBoardToken?.let { attachedToken ->
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(attachedToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                keyBoardToken = null
            }
        }

        // fileName is resolved under the app's private filesDir, and the view model wraps the
        // outcome in a Result.
        override suspend fun getPhotoFile(fileName: String): Result<File> {
            val file = File(requireActivity().filesDir, fileName)
            return viewModel.fetchPhotoFileFromInternalStorage(file)
        }

        // Returns whatever the bookmark repository reports for the new state.
        override suspend fun onBookMarkClick(item: CatalogProduct, isBookMarked: Boolean): Boolean {
            TAG.eLog("onBookMarkClick: ${item.id}, set:$isBookMarked")
            return viewModel.bookmarkRepository.setBookmark(item.id, isBookMarked)

        }

        // Counts only CatalogProductItem entries, so a list of 2 other entries and 5 products
        // shows 5; an empty list clears the label.
        override fun onListChange(currentList: List<CatalogListItem>) {
            if(currentList.isEmpty()){
                binding.layoutFilterAndSort.tvItemCountInFilters.text = ""
            }else{
                val text = "${currentList.filterIsInstance<CatalogProductItem>().size} " + "مورد "
                binding.layoutFilterAndSort.tvItemCountInFilters.text = text
            }
        }
    }

    private val adapterCatalogProducts = AdapterCatalogProducts(itemListener)

    /**
     * A null partner is ignored and leaves the widget unchanged.
     */
    private fun fillPartnerInfo(itPartnerInfo: PartnerFullInfo2?) {
        itPartnerInfo?.let{ itPartnerInfo ->
            TAG.eLog(itPartnerInfo.toString())
            binding.widgetBusinessInfo.setBusinessTitle(itPartnerInfo.business)
            binding.widgetBusinessInfo.setBusinessOwnerName(itPartnerInfo.name)
            // Without a city only the address shows; with one it reads "province- city- address",
            // e.g. "P- C- A".
            binding.widgetBusinessInfo.setBusinessAddress(
                if (itPartnerInfo.city == null) {
                    itPartnerInfo.address
                } else {
                    "${itPartnerInfo.city?.province?.name}-" +
                            " ${itPartnerInfo.city?.name}-" +
                            " ${itPartnerInfo.address}"
                }
            )
            binding.widgetBusinessInfo.setBusinessPhone(itPartnerInfo.phone)
            setupToolbar()
        }
    }

    /**
     * On an empty list only the empty page and the hidden buttons change; the adapter and chips
     * keep their previous content.
     */
    private fun fillProducts(products: List<CatalogListItem>){
        TAG.eLog("fillProducts")

        with(binding){
            emptyPageLayout.emptyPageStatus =
                if(products.isEmpty()){
                    EmptyPageLayout.PageState.EMPTY
                }else{
                    EmptyPageLayout.PageState.NOT_FOUND
                }
            emptyPageLayout.visibility = if(products.isEmpty()) View.VISIBLE else View.GONE
            when (products.isEmpty()) {
                true -> {
                    ownerButtonsLayout.gone()
                    btnRegisterCatalog.gone()
                }
                else -> {
                    // The owner gets the owner buttons and a business widget that opens profile
                    // settings; other users get the order button.
                    if (isMyCatalog) {
                        btnRegisterCatalog.gone()
                        ownerButtonsLayout.visible()
                        binding.widgetBusinessInfo.setWidgetClickListener{
                            safeNavigate(R.id.action_catalog_fragment_to_user_profile_settings)
                        }
                    } else {
                        btnRegisterCatalog.visible()
                        ownerButtonsLayout.gone()
                    }
                    // Chips are rebuilt before the new list reaches the adapter.
                    categoriesSetup(products)
                    adapterCatalogProducts.setTheOwner(isMyCatalog)
                    adapterCatalogProducts.setList(requireActivity(), products)
                    binding.layoutFilterAndSort.tvItemCountInFilters.visible()
                }
            }
        }
    }

    private fun categoriesSetup(products: List<CatalogListItem>) {
        TAG.eLog("categoriesSetup. products: ${products.size}")
        // Categories come only from CatalogProductItem entries, deduplicated in first-seen order,
        // with ALL prepended. Ids are index + 1 counted after nulls are dropped, so categories
        // [A, null, B] get ids 1 and 2, which leaves id 0 to ALL.
        val iterable =
            products.filterIsInstance<CatalogProductItem>().map { itProduct ->
                itProduct.product.category
            }.distinct().filterNotNull().mapIndexedNotNull { index, itCategoryName ->
                if(itCategoryName != null){
                    CatalogState(
                        index + 1,
                        itCategoryName
                    )
                }else{
                    TAG.eLog("category is null")
                    null
                }
            }
                .let {
                    listOf(CatalogState.ALL)+it
                }

        TAG.eLog(iterable.joinToString())

        // Clears the old chips so repeated loads don't add duplicates.
        binding.cgCategories.removeAllViews()

        // Because ALL comes first and category ids are index + 1, each entry's position here
        // equals its id, e.g. the second category sits at index 2 with id 2. A chip starts checked
        // when its name matches the selected category after digit replacement on both sides, so
        // the selection survives a reload.
        iterable.forEachIndexed { index, category ->

            binding.cgCategories.createChoiceChip(
                requireContext(),
                category.name,
                index,
                selectedCategory.value
                    ?.name?.replacePersianDigitsWithEnglishDigits() ==
                        category.name.replacePersianDigitsWithEnglishDigits() )
            {chip ->
                onCategoryChipClick(iterable , chip)
            }
        }

        // اعمال ScrollToChipPosition
        scrollTo(0)
            // Removing before observing keeps exactly one registration, tied to the current view
            // lifecycle.
            selectedCategory.removeObserver(categorySelectorObserver)
            selectedCategory.observe(
                viewLifecycleOwner,
                categorySelectorObserver
            )
    }

    /**
     * Posted so the scroll reads chip positions after the chip group has laid out.
     */
    private fun scrollTo(position: Int){
        binding.cgCategories.post {
            scrollToChipPosition(position)
        }
    }

    /**
     * Index 0 always exists because ALL is always added; the scroll aligns the chip's left edge
     * minus its left padding.
     */
    private fun scrollToChipPosition(chipIndex: Int) {
        // محاسبه موقعیت Chip نسبت به والد
        val chip = binding.cgCategories.getChildAt(chipIndex)
        binding.chipScrollview.scrollTo(chip.left - chip.paddingLeft, chip.top)

    }

    /**
     * Treats chip.id as a CatalogState id, with 0 meaning ALL.
     */
    private fun onCategoryChipClick(catalog: List<CatalogState>, view: View){
        val chip = (view as Chip)
        // The ALL chip cannot be unchecked by tapping it; it is re-checked and ALL selected.
        if(chip.id ==0){
            if(!chip.isChecked) chip.isChecked = true
            selectedCategory.value = CatalogState.ALL
        } else {
            // گرفتن متن دسته‌بندی از Group جداگانه
            val it = catalog.firstOrNull { it.id == chip.id} // res id to position
            // Unchecking a category chip falls back to ALL and re-checks chip 0; an id with no
            // matching category also selects ALL.
            it?.let { category ->
                selectedCategory.value =
                    if(chip.isChecked){
                        category
                    } else {
                        CatalogState.ALL
                    }
                if(!chip.isChecked){
                    binding.cgCategories.getChildAt(0)?.let {
                        val chipAll = (it as Chip)
                        chipAll.isChecked = true
                    }
                }
            }?: run {
                selectedCategory.value = CatalogState.ALL
            }
        }

    }

    /**
     * ALL clears the category filter and re-applies any non-blank search text; a specific category
     * filters by its name alone.
     */
    private fun onCategorySelected(selectedCategory: CatalogState){
        TAG.eLog(selectedCategory.toString())
        if(selectedCategory.id == 0) {
            adapterCatalogProducts.filterByCategory(null,"categorySelectorObserver")
        } else {
            adapterCatalogProducts.filterByCategory(selectedCategory.name,"categorySelectorObserver")
        }
        val text = binding.layoutFilterAndSort.edtSearch.text.toString()
        if(selectedCategory.id == 0 && text.isNotBlank()){
            adapterCatalogProducts.filterByText(text,"categorySelectorObserver")
        }
    }

    /**
     * Sets the shared flag; the isSearchActivated observer then opens the search layout.
     */
    private fun onSearchIconClick(view: View) {
        viewModel.isSearchActivated.value = true
        TAG.eLog("search clicked")
    }

    /**
     * Losing focus closes the search but keeps the typed text, because closeSoft is true.
     */
    private fun onSearchFocusChanged(itView: View?, itHasFocus: Boolean){
        if (!itHasFocus) {
            closeSearch(closeSoft = true)
        }
    }

    /**
     * Returns true to consume the editor action after closing the search.
     */
    private fun onSearchEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        closeSearch(closeSoft = true)
        return true
    }

    /**
     * The host must be MainActivity or ActivityCatalog; any other activity throws
     * ClassCastException.
     */
    private fun setupToolbar() {
        val activity = if (requireActivity() is MainActivity) requireActivity() as MainActivity
        else requireActivity() as ActivityCatalog
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        // The title and menu are set up only once partner info is present.
        viewModel.partnerInfo.value?.let { itInfo ->

            val titleTemplate = if(isMyCatalog) R.string.catalog_toolbar_title_template_owner
            else R.string.catalog_toolbar_title_template
            // Locale.US keeps the formatting independent of the device locale.
            // The seller is named by their name, else their business (a seller with no name of their
            // own read "'s catalog").
            activity.supportActionBar?.setTitle(String.format(Locale.US, getString(titleTemplate), itInfo.name?.ifEmpty { null } ?: itInfo.business.orEmpty()))
            toolbarMenuSetup(isMyCatalog, itInfo.phone)
        }

        // Setting the listeners replaces any earlier ones, so repeated calls from fillPartnerInfo
        // don't stack handlers.
        binding.layoutFilterAndSort.edtSearch.hint =  "جستجو در محصولات"
        binding.layoutFilterAndSort.edtSearch.setOnFocusChangeListener(::onSearchFocusChanged)
        binding.layoutFilterAndSort.edtSearch.setOnEditorActionListener(::onSearchEditorAction)
        binding.layoutFilterAndSort.edtSearch.setOnClickListener(::onSearchIconClick)
    }

    /**
     * Collapses the app bar with animation, focuses the search field and asks for the soft
     * keyboard.
     */
    private fun showSearchLayout(){
        TAG.eLog("searchlayout")
        binding.appbar.setExpanded(false, true)
        binding.layoutFilterAndSort.edtSearch.isFocusableInTouchMode = true
        binding.layoutFilterAndSort.edtSearch.isCursorVisible = true
        binding.layoutFilterAndSort.edtSearch.requestFocus()
        binding.rv.descendantFocusability =  ViewGroup.FOCUS_BEFORE_DESCENDANTS
        val imm = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.layoutFilterAndSort.edtSearch, InputMethodManager.SHOW_IMPLICIT)

    }

    /**
     * Always hides the keyboard and expands the app bar; only when closeSoft is false does it also
     * clear the text and drop focus.
     */
    private fun closeSearch(closeSoft: Boolean = false) {
        TAG.eLog("searchlayout")
        KeyboardHelper.hideKeyboard(requireActivity())

        binding.appbar.setExpanded(true, true)
        if(!closeSoft){
            binding.layoutFilterAndSort.edtSearch.setText("")
            binding.layoutFilterAndSort.edtSearch.clearFocus()
        }

    }

    /**
     * Typing switches the chips back to ALL; postValue delivers ALL later, so onCategorySelected
     * then clears the category filter and re-applies the text.
     */
    private fun onTextFilter(s: String){
        if(binding.cgCategories.checkedChipId != 0){
            binding.cgCategories.check(0)
            selectedCategory.postValue(CatalogState.ALL)
        }
        adapterCatalogProducts.filterByText(s, "layoutFilterAndSort")
    }

    /**
     * Reloads the same seller; with no sellerPhone nothing is requested.
     */
    private fun onRefresh(){
        sellerPhone?.let { itSellerPhone ->
            viewModel.loadSellerCatalogByPhone(itSellerPhone,
                getString(R.string.no_category_products))
        }
    }

    /**
     * Removes the previous provider before adding a new one, so one menu is registered, bound to
     * the view lifecycle at RESUMED.
     */
    private fun toolbarMenuSetup(isMyCatalog: Boolean, phone: String? ){
        TAG.eLog(" current state ${viewLifecycleOwner.lifecycle.currentState}")
        requireActivity().let { requireActivity ->
            menuProvider?.let {
                requireActivity.removeMenuProvider(it)
            }
            menuBankProvider(isMyCatalog, phone).also {
                menuProvider = it
                requireActivity.addMenuProvider(it, viewLifecycleOwner, Lifecycle.State.RESUMED)
            }
        }
    }

    /**
     * isMyCatalog and phone are captured when the provider is created, so a later change needs a
     * new provider.
     */
    private fun menuBankProvider(isMyCatalog: Boolean, phone: String?): MenuProvider {
        return object : MenuProvider{
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // The call item appears only for another seller's catalog that has a phone.
                val isVisible = !isMyCatalog && phone != null
                TAG.eLog("menuBankProvider. isMyCatalog:$isMyCatalog, phone:$phone")
                menuInflater.inflate(R.menu.menu_catalog, menu)
                menu.findItem(R.id.action_call).isVisible = isVisible
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                TAG.eLog("onMenuItemSelected: ${menuItem.itemId}\nisMyCatalog:$isMyCatalog, phone:$phone")
                return when (menuItem.itemId) {
                    R.id.action_info -> {
                        if(isMyCatalog){
                            safeNavigateCatalog(R.id.action_fragment_catalog_to_fragment_bio)
                        }else{
                            safeNavigateCatalog(R.id.action_fragment_catalog_to_fragment_bio)
                        }
                        true
                    }
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    R.id.action_call -> {
                        phone?.let { itPhone ->
                            val intent =
                                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${itPhone}"))
                            requireActivity().startActivity(intent)
                        }
                        true
                    }
                    else -> false
                }
            }

            override fun onPrepareMenu(menu: Menu) {

            }

            override fun onMenuClosed(menu: Menu) {

            }
        }
    }

    /**
     * Wires the order, share and copy-link buttons.
     */
    private fun listeners(){
        binding.let { itB ->
            itB.btnRegisterCatalog.setOnClickListener { onOrderClick(it) }
            itB.btnShare.setOnClickListener { onShareClick(it) }
            itB.btnCopyLink.setOnClickListener { onCopyLinkClick(it) }
        }
    }

    /**
     * Uses the adapter's current list; an invalid list stops here, and the bottom sheet explains
     * why.
     */
    private fun onOrderClick(it: View) {

        val orderList = adapterCatalogProducts.getList()
        if(!orderListIsValid(orderList)) return
        viewModel.orderList.value = orderList
        safeNavigateCatalog(
            R.id.action_fragment_catalog_to_fragment_complete_order)
    }

    /**
     * An empty list is invalid, and so is any product with a positive amount below its minimum.
     * Products with a null or zero amount are skipped. For example, a minimum of 5 and an amount
     * of 2 fail, while an amount of 0 passes.
     */
    private fun orderListIsValid(orderList: List<CatalogProduct>): Boolean {
        // Show info about missing minOrders
        var isValidOrderList = true
        val spannableContent = SpannableStringBuilder()
        if(orderList.isEmpty()){
            isValidOrderList = false
            spannableContent.append("لطفا حداقل یک محصول را به سفارش خود اضافه کنید")
                .append("\n")
        }

        val productAdded = mutableListOf<String>()


        orderList.forEach {product ->
            val minOrderCount = product.minOrderAmount?: BigDecimal.ZERO
            val orderCount = product.orderAmount
            if(orderCount != null && orderCount > BigDecimal.ZERO) {

                if(orderCount < minOrderCount){
                    isValidOrderList = false
                    spannableContent
                        .bold {
                            append("حداقل ")
                        }.append(" تعداد سفارش برای ")
                        .bold {
                            // stripTrailingZeros().toPlainString() prints 5.000 as "5", 1.50 as
                            // "1.5" and 1E+1 as "10".
                            append("${product.name} ${minOrderCount.stripTrailingZeros().toPlainString()} ${product.unit}")
                        }.append(" است!")
                        .append("\n")
                    productAdded.add(product.id.toHexString())
                    TAG.eLog("is now valid ordeList")
                }
            }
        }


        // One cancellable bottom sheet lists every failing product at once.
        return if(!isValidOrderList) {
            val p = InfoBottomSheet.Builder()
                .setContent(spannableContent)
                .setButtonText(getString(R.string.ok))
                .setCancellable(true).build()
            p.show(childFragmentManager, null)
            false
        }else{
            true
        }
    }

    private fun onShareClick(it: View){
        // Requires the host activity to be an AppCompatActivity; otherwise the cast throws.
        ShareHelper.shareVitrine(requireActivity() as AppCompatActivity)
    }

    private fun onCopyLinkClick(it: View) {
        val link = ActivityUtils .getCatalogLink(requireActivity())
        // The !! throws if the system returns no clipboard service.
        val clipboard: ClipboardManager = ContextCompat.getSystemService(
            requireActivity(),
            ClipboardManager::class.java
        )!!
        val clip = ClipData.newPlainText("label", link)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireActivity(), "کپی شد!", Toast.LENGTH_SHORT).show()
    }
}
