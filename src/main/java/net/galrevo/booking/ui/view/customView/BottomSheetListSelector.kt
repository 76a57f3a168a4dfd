/*
 * Shows a titled, searchable list in a bottom sheet, using a filterable adapter that each subclass
 * supplies, with the current selection passed to the adapter by position. onCreateDialog makes the
 * sheet open collapsed at half the screen height and dismisses it once it is dragged far enough
 * down. onCreateView checks the layout and binds it. onViewCreated then uses that binding to wire
 * the title, list, search filtering and close button, so it relies on onCreateView having run
 * first.
 */
package net.galrevo.booking.ui.view.customView

import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.ChipGroup

import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.AdapterFilterableGeneral
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.afterTextChaged

import net.galrevo.booking.databinding.BottomSheetListSelectorBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

/**
 * selectedItem is found in items by equality to give the starting position, and items may be null.
 */
abstract class BottomSheetListSelector<T>(
    val selectedItem: Any?,
    val headerTitle: String?,
    val items:Array<out Any?>?

) : BaseBottomSheetFragment() {

    /**
     * Assigned only in onCreateView after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetListSelectorBinding

    /**
     * Built once when the instance is constructed; this one adapter is attached to the list,
     * receives the data and receives every filter string.
     */
    protected val adapter = createAdapter()

    protected abstract fun createAdapter(): AdapterFilterableGeneral

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast to BottomSheetDialog gives access to its behavior; any other dialog type would
        // throw ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as SheetDialog
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as SheetDialog
            // The Material sheet container is looked up only once the dialog is shown, because its
            // view exists from then on; if it is not found, the peek setup is skipped.
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                val screenHeight = bottomSheetDialog.context.resources.displayMetrics.heightPixels
                // Peek height is half the display height, e.g. a 2400 px screen gives 1200 px, and
                // the sheet is forced to collapsed at that height.
                val peekHeight = (screenHeight * 0.5).toInt()
                behavior.peekHeight = peekHeight
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            // Between collapsed and hidden, slideOffset runs from 0 down to -1, so -0.6 (more than
            // halfway toward hidden) dismisses while -0.4 does not.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset < -0.5) {
                    dismiss()
                }
            }
        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_list_selector, container, false)
        // Each required view is looked up in turn; id holds the one reported if missing.
        var id = R.id.btn_close
        val btnClose = ViewBindings.findChildViewById(view, id) as ImageButton?
        if (btnClose != null) {
            id = R.id.cg_categories
            // The chip group and its scroll view are checked too.
            if (ViewBindings.findChildViewById(view, id) as ChipGroup? != null) {
                id = R.id.chip_scrollview
                if (ViewBindings.findChildViewById(view, id) as HorizontalScrollView? != null) {
                    id = R.id.edt_search
                    val searchEdt = ViewBindings.findChildViewById(view, id) as EditText?
                    if (searchEdt != null) {
                        id = R.id.rv_jobs
                        val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                        if (recyclerView != null) {
                            id = R.id.tv_title
                            val title = ViewBindings.findChildViewById(view, id) as TextView?
                            if (title != null) {
                                val root = view as CoordinatorLayout
                                binding = BottomSheetListSelectorBinding.bind(root)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; id then holds the first missing view, whose resource name
        // goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text=headerTitle
        binding.rvJobs.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BottomSheetListSelector.adapter
        }
        // Every text change sends the whole current text to the adapter's filter.
        binding.edtSearch.afterTextChaged {
            adapter.filter(it)
        }
        // The position is the index of the first item equal to selectedItem, e.g. items [a, b, c]
        // with b gives 1; it is -1 when no item matches or when items is null.
        adapter.setData(items?.toMutableList(), items?.indexOf(selectedItem) ?: -1)

            // Returning true for Done marks the action handled, so the default Done handling is
            // skipped; other actions return false and keep their default handling.
            binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    true
                } else {
                    false
                }
            }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

    }
}
