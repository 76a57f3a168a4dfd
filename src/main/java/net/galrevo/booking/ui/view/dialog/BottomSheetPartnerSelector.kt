/*
 * Shows a bottom sheet that lists partners from a paged ViewModel flow with a search field, and
 * reports the partner the user taps to `listener`, then closes. `onCreateDialog` makes the sheet
 * open expanded and changes its corner rounding as it slides. `onCreateView` gets the ViewModel
 * and inflates the binding. `onViewCreated` wires up the RecyclerView, the search input and the
 * load-state listener, then starts collecting paging data and observing filter state. Selection
 * lives in `currentPartner`, which is shared by `setCurrentPartner` and the click listener, so one
 * partner at a time carries `isSelected`.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.NonNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.PartnerSelectorBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.SelectablePartner
import net.galrevo.booking.R.string
import net.galrevo.booking.R.style
import net.galrevo.booking.ui.adapter.AdapterPagingPartners
import net.galrevo.booking.ui.adapter.PartnerListener
import net.galrevo.booking.ui.viewModel.PartnerSelectorViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import java.util.Objects

/**
 * A bottom sheet dialog fragment that allows users to select a partner from a list.
 * This dialog supports searching and pagination.
 */
@Deprecated("")
@AndroidEntryPoint
class BottomSheetPartnerSelector : Hilt_BottomSheetPartnerSelector() {

    private val searchTextWatcher = SearchTextWatcher(this)

    /**
     * Created lazily with whatever `partnerListener` holds on first access, which is in
     * `onViewCreated`; a later `setPartnerListener` call does not reach this adapter.
     */
    val adapterPartners: AdapterPagingPartners by lazy {
        AdapterPagingPartners(
            partnerListener
        )
    }
    var listener: PartnerSelectedListener? = null
    /**
     * Default click handler; it moves the selection mark from the previous partner to the tapped
     * one, notifies `listener`, and closes the sheet.
     */
    private var partnerListener: PartnerListener = object : PartnerListener {

        override fun onClick(partner: SelectablePartner) {

            if (currentPartner != null) {

                currentPartner?.run {
                    isSelected = false
                    // The snapshot only holds loaded pages, and `indexOf` relies on `equals`, so a
                    // partner not currently loaded gives -1 and only its flag is cleared.
                    val index = adapterPartners.snapshot().items.indexOf(this)
                    if (index >= 0) adapterPartners.notifyItemChanged(index)
                }
            }

            // The new partner's flag is set before its row is notified, so the rebind shows it as
            // selected.
            currentPartner = partner
            partner.isSelected = true
            adapterPartners.notifyItemChanged(adapterPartners.snapshot().items.indexOf(currentPartner))
            listener?.onPartnerSelection(partner)
            dismiss()
        }
    }
    private var currentPartner: SelectablePartner? = null

    /**
     * ViewModel of this dialog.
     */
    lateinit var viewModel: PartnerSelectorViewModel

    /**
     * ViewBinding instance for this fragment.
     */
    private lateinit var binding: PartnerSelectorBinding

    /**
     * Listener for the load states of the partner adapter.
     */
    private var loadStateListener: LoadStateListener = LoadStateListener(dialog = this)

    /**
     * Creates a custom [MaterialShapeDrawable] for the bottom sheet from the custom shape appearance style.
     * @param bottomSheet The view of the bottom sheet.
     * @return A configured [MaterialShapeDrawable].
     */
    @NonNull
    fun createMaterialShapeDrawable(@NonNull bottomSheet: View): MaterialShapeDrawable {
        // Builds a shape from the `CustomShapeAppearanceBottomSheetDialog` style, then copies
        // fill, tint, elevation and stroke from the existing background. The sheet background must
        // already be a `MaterialShapeDrawable`, or the cast throws.
        val currentShapeAppearanceModel = ShapeAppearanceModel.builder(
            requireContext(),
            0,
            style.CustomShapeAppearanceBottomSheetDialog
        ).build()
        val currentMaterialShapeDrawable =
            bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable =
            MaterialShapeDrawable(currentShapeAppearanceModel)
        newMaterialShapeDrawable.initializeElevationOverlay(context)
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
        newMaterialShapeDrawable.setTintList(currentMaterialShapeDrawable.tintList)
        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        newMaterialShapeDrawable.setStrokeWidth(currentMaterialShapeDrawable.strokeWidth)
        newMaterialShapeDrawable.setStrokeColor(currentMaterialShapeDrawable.strokeColor)
        return newMaterialShapeDrawable
    }

    /**
     * Sets up the expansion listener for the dialog to ensure it opens in the expanded state.
     */
    private fun setExpanded(dialog: BottomSheetDialog) {
        // On show, looks up the Material `design_bottom_sheet` container and forces
        // `STATE_EXPANDED`, so the sheet opens fully rather than at its peek height.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val design_bottom_sheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val topSheetBehavior = BottomSheetBehavior.from(design_bottom_sheet)
            topSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Manually adds a bottom sheet callback to handle rounded corners during expansion and sliding.
     */
    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        dialog.behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            // When the sheet touches the top of its parent, the interpolation is `1 -
            // slideOffset`. At offset 1 this gives 0 (flat corners), and at 0.25 it gives 0.75.
            // Otherwise, for offsets from 0 to 1, the background is replaced by a freshly styled
            // drawable. Negative offsets leave it unchanged.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //rounded corner when dragging
                val fragmentBackgroundDrawable: Drawable =
                    bottomSheet.background
                if (fragmentBackgroundDrawable is MaterialShapeDrawable && shouldAddRoundedCorners(
                        bottomSheet
                    )
                ) {
                    fragmentBackgroundDrawable.interpolation =
                        1 - slideOffset
                } else if (offSetSuitableForCustomCornerRadius(slideOffset)) {
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // At the top the corner size is set to 0; anywhere lower, the interpolation is
                // restored to 1 (full corners).
                if (shouldAddRoundedCorners(bottomSheet)) {
                    if (bottomSheet.background is MaterialShapeDrawable) {
                        (bottomSheet.background as MaterialShapeDrawable).setCornerSize(0f)
                    }

                } else {
                    if (bottomSheet.background is MaterialShapeDrawable) {
                        (bottomSheet.background as MaterialShapeDrawable).setInterpolation(1f)
                    }

                }
                // Dismissing on `STATE_HIDDEN` makes dragging the sheet away close the fragment.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            protected fun offSetSuitableForCustomCornerRadius(slideOffset: Float): Boolean {
                return slideOffset >= 0 && slideOffset <= 1
            }

            private fun shouldAddRoundedCorners(bottomSheet: View): Boolean {
                return bottomSheet.top == 0
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is scoped to this fragment, so it lives as long as the dialog fragment
        // does.
        viewModel =
            ViewModelProvider(this)[PartnerSelectorViewModel::class.java]
        // `SOFT_INPUT_ADJUST_RESIZE` lets the keyboard shrink the window, so the list stays above
        // the keyboard while searching.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return PartnerSelectorBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize RecyclerView
        binding.rv.run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = adapterPartners
        }

        // The load-state listener is attached after the adapter is set on the RecyclerView.
        adapterPartners.addLoadStateListener(loadStateListener)
        binding.run {
            edtSearch.addTextChangedListener(searchTextWatcher)
            // Returning true consumes the search action after hiding the keyboard. Any other
            // action returns false and falls through to default handling.
            edtSearch.setOnEditorActionListener { textView, actionId, _ ->
                // Hide the keyboard when the search action is pressed
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val inputMethodManager =
                        textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(textView.windowToken, 0)
                    true
                } else {
                    false
                }
            }
            edtSearch.onFocusChangeListener =
                View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    if (hasFocus) {
                        // A metrics event is sent each time the search field gains focus.
                        ActivityUtils.trackInMetrix(
                            getString(string.metrix_event_clicked_search),
                            Pair("what", "search_partners_in_selector")
                        )
                    }
                }
            btnClose.setOnClickListener { dismiss() }
        }

        // `collectLatest` cancels a pending `submitData` when newer paging data arrives, so only
        // the latest list is shown.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.partners.collectLatest { pagingData ->
                adapterPartners.submitData(pagingData)
            }
        }

        viewModel.filterState.observe(viewLifecycleOwner) { filterState ->
            // Values computed for debugging only
            Objects.toString(filterState.type)
            Objects.toString(filterState.availableFilters?.map { it.title })
            Objects.toString(filterState.selectedFilters?.map { it.title })

            // Null filter lists become empty lists, giving `applyFilters` a non-null pair of
            // (selected, available).
            val allFilters = Pair(filterState.selectedFilters ?: ArrayList(), filterState.availableFilters ?: ArrayList())
            lifecycleScope.launch {
                viewModel.applyFilters(allFilters, filterState)
            }
        }
    }

    /**
     * Pass null for no preselection; the click handler uses this value to clear the previous row's
     * `isSelected` flag.
     */
    fun setCurrentPartner(@Nullable selectedPartner: SelectablePartner?) {
        currentPartner = selectedPartner
    }

    fun getPartnerListener() = partnerListener

    fun setPartnerListener(@NotNull partnerListener: PartnerListener) {
        this.partnerListener = partnerListener
    }
}
