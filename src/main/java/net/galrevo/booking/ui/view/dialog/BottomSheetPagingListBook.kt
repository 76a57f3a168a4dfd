/*
 * Presents books as a paged, searchable list in a bottom sheet and reports the chosen book, plus
 * whether the archived list was showing, to an OnBookSelectedListener. Paging data flows from
 * BooksBottomSheetViewModel.bookPaging into AdapterPagingBooksWithPartners. LiveData from the same
 * view model drives the archive title and icon, the empty page and the info banner. Load-state
 * changes redraw the list and, when the builder asks for it, pick the book with the most partners
 * once the first load finishes. Typing in the search field sends trimmed queries to the view
 * model, and the add button navigates to book creation.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState.NotLoading
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.databinding.BottomSheetListBookBinding
import net.galrevo.booking.ui.adapter.AdapterPagingBooksWithPartners
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.viewModel.BooksBottomSheetViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.safeNavigate
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import hivatec.ir.hivatectools.helper.KeyboardHelper
import unnamed.BookWithPartnersCount
import unnamed.SheetBackgroundCallback
import unnamed.OnBookSelectedListener
import unnamed.PagingListBookBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Only listener, activeBookId, titleText and selectMostPartner are taken from the builder. The
 * constructor is internal, so instances come from PagingListBookBuilder.build.
 */
@AndroidEntryPoint
class BottomSheetPagingListBook internal constructor(
  builder: PagingListBookBuilder
) : Hilt_BottomSheetPagingListBook() {

  lateinit var binding: BottomSheetListBookBinding
  lateinit var viewModel: BooksBottomSheetViewModel

  private var showBottomText = true
  /**
   * Row taps dismiss the sheet before calling the listener. The listener and the archived flag are
   * read at tap time, so the values set later in init are the ones used.
   */
  val listBookAdapter =
    AdapterPagingBooksWithPartners { item ->
      dismiss()
      listener?.onBookSelected(item, viewModel.showArchivedList.value == true)

    }

  /**
   * Starts as null here and is then overwritten in init, because property initializers and init
   * blocks run in declaration order.
   */
  var listener: OnBookSelectedListener? = null
  private var list: MutableList<BookWithPartnersCount>? = null
  private var activeBookId: String? = null
  private var titleText: String? = null
  private var selectMostPartner = false
  /**
   * Guards the automatic pick so it fires at most once per instance, even though load states
   * change many times.
   */
  private var autoSelected = false

  init {
    showBottomText = true
    listener = builder.listener
    list = null
    activeBookId = builder.activeBookId
    titleText = builder.titleText
    selectMostPartner = builder.selectMostPartner
  }

  private fun closeSearch() {
    KeyboardHelper.hideKeyboard(requireActivity())
    binding.searchInput.setText("")
    binding.searchInput.clearFocus()
  }

  /**
   * The sheet is dismissed before navigating. The destination is reached through the activity's
   * nav_host_fragment controller rather than through this fragment.
   */
  private fun createBook() {
    ActivityUtils.trackEvent("book_add_click", requireContext())
    dialog?.dismiss()
    val navHostFragment =
      requireActivity().findNavController(R.id.nav_host_fragment)
    navHostFragment.safeNavigate(R.id.action_bottomSheetListBook_to_addBookFragment)
  }

  /**
   * Builds a drawable with the shape from CustomShapeAppearanceBottomSheetDialog and copies fill,
   * tint, elevation and stroke from the sheet's current background, so only the shape changes. The
   * background must already be a MaterialShapeDrawable or the cast throws.
   */
  fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
    val shapeAppearanceModel: ShapeAppearanceModel =
      ShapeAppearanceModel.builder(
        requireContext(),
        0,
        R.style.CustomShapeAppearanceBottomSheetDialog
      ).build()

    val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
    val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
    newMaterialShapeDrawable.initializeElevationOverlay(context)
    newMaterialShapeDrawable.setFillColor(currentMaterialShapeDrawable.fillColor)
    newMaterialShapeDrawable.setTintList(currentMaterialShapeDrawable.tintList)
    newMaterialShapeDrawable.setElevation(currentMaterialShapeDrawable.elevation)
    newMaterialShapeDrawable.setStrokeWidth(currentMaterialShapeDrawable.strokeWidth)
    newMaterialShapeDrawable.setStrokeColor(currentMaterialShapeDrawable.strokeColor)

    return newMaterialShapeDrawable
  }

  private fun onLoadStateChanged(loadStates: CombinedLoadStates) {
    val refresh = loadStates.refresh

    // Waits for a finished refresh with at least one item, since picking from an empty or
    // still-loading list would find nothing.
    if (selectMostPartner && !autoSelected &&
      refresh is NotLoading &&
      listBookAdapter.itemCount > 0
    ) {
      autoSelected = true
      selectBookWithMostPartners()
    }

    if (refresh is NotLoading) {
      // Every completed refresh redraws all rows.
      listBookAdapter.notifyDataSetChanged()
    }

    if (refresh is NotLoading && loadStates.prepend.endOfPaginationReached ==
      true
    ) {
    }
  }

  private fun bindArchiveState(showArchived: Boolean) {
    binding.archiveToggle.setImageResource(
      if (showArchived) R.drawable.ic_clarity_book
      else R.drawable.ic_archive_outline
    )
    binding.listTitle.text = getString(
      if (showArchived) R.string.books
      else R.string.archive
    )
    // The add button is hidden while archived books are listed. This runs after
    // setBottomButtonVisibility and overrides it whenever the LiveData emits.
    binding.addBookButton.visibleIf(!showArchived)
  }

  private fun updateEmptyState(show: Boolean) {
    binding.emptyPageLayout.visibleIf(show)
  }

  private fun updateBannerVisibility(visibility: Boolean) {
    binding.infoBanner.visibleIf(visibility)
  }

  private fun onToggleArchivedClick(view: View) {
    viewModel.toggleShowArchivedBooks()
  }

  private fun selectBookWithMostPartners() {
    // Only items already loaded into the adapter snapshot are compared, and a tie goes to the
    // first one: counts [3, 7, 7] pick the first 7.
    val book =
      listBookAdapter
        .snapshot()
        .items
        .maxByOrNull { it.partnersCount } ?: return

    // Reports the archived flag the same way a row tap does.
    dialog?.dismiss()
    listener?.onBookSelected(
      book,
      viewModel.showArchivedList.value == true
    )
  }

  private fun setBottomButtonVisibility() {
    if (showBottomText) binding.addBookButton.visible()
    else binding.addBookButton.gone()
  }

  /**
   * The state is forced on every show so the sheet opens at full height. The not-null assertion
   * throws if the dialog lacks the standard sheet container.
   */
  private fun setExpanded(dialog: BottomSheetDialog) {
    dialog.setOnShowListener { dialog ->
      val bottomSheetDialog = dialog as BottomSheetDialog
      val bottomSheet =
        bottomSheetDialog.findViewById<View>(
          com
            .google
            .android
            .material
            .R
            .id
            .design_bottom_sheet
        ) as FrameLayout?
      val behavior = BottomSheetBehavior.from(bottomSheet!!)
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }

  private fun setListener() {
    binding.searchInput.setOnClickListener(::onSearchClick)
    binding.searchInput.onFocusChangeListener = OnFocusChangeListener(::onSearchFocusChanged)
    binding.searchInput.afterTextChaged(::onSearchTextChanged)
    binding.searchInput.setOnEditorActionListener(::onSearchEditorAction)
    binding.addBookButton.setOnClickListener(::onCreateBookClick)
    binding.clearSearchButton.setOnClickListener(::onClearSearchClick)
    binding.closeButton.setOnClickListener(::onCloseClick)
  }

  private fun onSearchClick(view: View) {
    showSearchLayout()
  }

  private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
    if (hasFocus) {
      ActivityUtils.trackInMetrix(
        getString(R.string.metrix_event_clicked_search),
        Pair("what", "search_books_for_swap")
      )
    }
  }

  private fun onSearchTextChanged(query: String) {
    // Text changes made while the field is unfocused don't reach the view model. The clear button
    // still follows the text and is visible for any non-empty query.
    if (binding.searchInput.hasFocus()) {
      viewModel.searchInBookName(query.trim())
    }
    if (query.isNotEmpty()) {
      binding.clearSearchButton.visible()
    } else {
      binding.clearSearchButton.gone()
    }
  }

  private fun onSearchEditorAction(
    v: TextView,
    actionId: Int,
    event: KeyEvent?
  ): Boolean {
    // Search already runs on each text change, so the search key only hides the keyboard.
    // Returning true consumes that action; other actions fall through.
    return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      KeyboardHelper.hideKeyboard(requireActivity())
      true
    } else {
      false
    }
  }

  private fun onCreateBookClick(view: View) {
    createBook()
  }

  private fun onClearSearchClick(view: View) {
    binding.searchInput.text?.clear()
  }

  private fun onCloseClick(view: View) {
    dialog?.dismiss()
  }

  private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
    dialog.behavior.addBottomSheetCallback(SheetBackgroundCallback(this, 22))
  }

  private fun showSearchLayout() {
    with(binding.searchInput) {
      // The field is made focusable in touch mode before requestFocus so the request can succeed
      // in touch mode. The keyboard is then asked for explicitly.
      isFocusableInTouchMode = true
      isCursorVisible = true
      requestFocus()
      val inputMethodManager =
        activity?.getSystemService(
          Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
      inputMethodManager.showSoftInput(this, 1)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog =
      super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    setExpanded(dialog)
    setRoundedCornersWhenExpanded(dialog)
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Scoped to this fragment, so search and archive state last only as long as this sheet.
    viewModel = ViewModelProvider(this).get(BooksBottomSheetViewModel::class.java)
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    binding = BottomSheetListBookBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.recyclerView.adapter = listBookAdapter
    setListener()
    setBottomButtonVisibility()

    // Observe data from viewModel.pagingBookList and submit data to
    // listBookAdapter when it's available.
    lifecycleScope.launch {
      // collectLatest cancels a submit still in progress when a newer PagingData arrives, so the
      // adapter ends on the latest one.
      viewModel.bookPaging.collectLatest { data ->
        listBookAdapter.submitData(data)
      }
    }

    // Registered after the adapter is attached, this listener drives both the redraw and the
    // automatic most-partners pick.
    listBookAdapter.addLoadStateListener(::onLoadStateChanged)

    viewModel.showArchivedList.observe(viewLifecycleOwner) { showArchived ->
      bindArchiveState(showArchived)
    }

    // The status is set before observing, so the layout already shows the empty variant when the
    // LiveData makes it visible.
    binding.emptyPageLayout.emptyPageStatus = EmptyPageLayout.PageState.EMPTY
    viewModel.showEmptyPage().observe(viewLifecycleOwner) { showEmptyState ->
      updateEmptyState(showEmptyState)
    }

    viewModel.showBanner().observe(viewLifecycleOwner) { showBanner ->
      updateBannerVisibility(showBanner)
    }
    binding.archiveToggle.setOnClickListener {
      onToggleArchivedClick(it)
    }
  }

}
