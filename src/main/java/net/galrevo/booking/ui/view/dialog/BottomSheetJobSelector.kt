/*
 * Presents job titles grouped by category in a bottom sheet, with a row of category chips, a
 * searchable list and a callback for the chosen title. The Builder stores the listener, the
 * category list and an initial category, which setJobs derives from an optional selected job.
 * onViewCreated attaches the adapter, then categoriesSetup builds one chip per distinct category
 * name and loads the list for the initial or first category. Chip clicks reload the list and
 * reapply any search text through filterIfExist. The dialog opens expanded and gets a restyled
 * background each time it reaches the expanded state.
 */
package net.galrevo.booking.ui.view.dialog

import com.google.android.material.shape.ShapeAppearanceModel
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.shape.MaterialShapeDrawable
import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.AdapterJobTitleSelector
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.createChoiceChip
import unnamed.JobCategoryTitle
import net.galrevo.booking.databinding.BottomSheetListSelectorBinding
import unnamed.JobTitle
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetJobSelector(
    builder: Builder
) : BaseBottomSheetFragment() {

    /**
     * Re-creation through this constructor leaves the listener null and the jobs empty, so the
     * sheet shows no chips and an empty list.
     */
    constructor() : this(Builder())
    private val listener: ((JobTitle) -> Unit)? = builder.listener
    private val jobs: List<JobCategoryTitle>? = builder.jobs
    private var initialCategory = builder.initialCategory

    private lateinit var binding: BottomSheetListSelectorBinding

    /**
     * Lazy, so the adapter is built on first use inside onViewCreated or categoriesSetup; the
     * adapter's callback is forwarded to listener.
     */
    private val adapterJobs by lazy {
        AdapterJobTitleSelector { job -> listener?.invoke(job) }
    }

    /**
     * An empty list clears the adapter and skips chip creation and scrolling entirely.
     */
    private fun categoriesSetup(jobs: List<JobCategoryTitle>) {
        if (jobs.isEmpty()) {
            adapterJobs.setData(ArrayList())
            return
        }

        // distinct keeps first-seen order, so names ["A","B","A"] give chip A at index 0 and chip
        // B at index 1, and the first name always equals jobs[0].name.
        val jobCategoryNames: List<String> = jobs.map { it.name }.distinct()

        binding.cgCategories.removeAllViews()
        // With initialCategory "B" only chip B starts checked; with it null only index 0 does;
        // with a name that matches no category, no chip is checked.
        jobCategoryNames.forEachIndexed { index, category ->
            val isJobSelected =
                initialCategory?.let { it == category } ?: if (index == 0) true else false

            binding.cgCategories.createChoiceChip(
                requireContext(),
                category,
                index,
                isJobSelected
            ) { chip ->
                val categoryChip = chip as Chip
                // The chip id is used as the index into jobCategoryNames, matching the index
                // passed to createChoiceChip.
                val selectedChip =
                    jobCategoryNames.firstOrNull { it == jobCategoryNames[categoryChip.id] }
                // A checked chip loads the jobs of the first category with that name and reapplies
                // the current search text.
                if (selectedChip != null && categoryChip.isChecked) {
                    val ttl = jobs.firstOrNull { it.name == jobCategoryNames[chip.id] }
                    val tmp = ttl?.jobs ?: emptyList()

                    adapterJobs.setData(tmp.toMutableList())
                    filterIfExist()
                    return@createChoiceChip
                }

                // A click that leaves the chip unchecked re-checks chip 0 and loads the first
                // category's jobs.
                if (selectedChip != null) {
                    val childView = binding.cgCategories.getChildAt(0)
                    if (childView != null) {
                        (childView as Chip).isChecked = true
                        val sTitle = jobs[0].jobs
                        adapterJobs.setData(sTitle.toMutableList())
                        filterIfExist()
                        return@createChoiceChip
                    }
                }

                jobCategoryNames.isEmpty()
                val sTitle = jobs[0].jobs
                adapterJobs.setData(sTitle.toMutableList())
                filterIfExist()
            }
        }
        // Scrolling is posted, so it runs after the chips are laid out and their left and top are
        // known; it always targets chip 0.
        scrollTo(0)
        jobCategoryNames.isEmpty()
        val value = initialCategory
        // The initial load mirrors the preselected chip; an initialCategory that matches no name
        // gives an empty list.
        if (value != null) {
            val sTitle = jobs.firstOrNull { it.name == value }?.jobs ?: emptyList()
            adapterJobs.setData(sTitle.toMutableList())
        } else {
            val sTitle = jobs[0].jobs
            adapterJobs.setData(sTitle.toMutableList())
        }
    }

    /**
     * Builds a drawable from CustomShapeAppearanceBottomSheetDialog and copies fill, tint,
     * elevation and stroke from the sheet's current background, which must be a
     * MaterialShapeDrawable or the cast throws.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()
        val tmpMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        return MaterialShapeDrawable(shapeModel).apply {
            initializeElevationOverlay(context)
            fillColor = tmpMaterialShapeDrawable.fillColor
            tintList = tmpMaterialShapeDrawable.tintList
            elevation = tmpMaterialShapeDrawable.elevation
            strokeWidth = tmpMaterialShapeDrawable.strokeWidth
            strokeColor = tmpMaterialShapeDrawable.strokeColor
        }
    }

    /**
     * Search text survives a category switch: if the box is not empty, the newly loaded list is
     * filtered with it.
     */
    private fun filterIfExist() {
        val query = binding.edtSearch.text
        if (query.isNotEmpty()) {
            adapterJobs.filter.filter(query.toString())
            query.toString()
        }
    }

    private fun scrollTo(index: Int) {
        binding.cgCategories.post {
            val chip = binding.cgCategories.getChildAt(index)
            val left = chip.left - chip.paddingLeft
            binding.chipScrollview.scrollTo(left, chip.top)
        }
    }


    /**
     * Called from the IME search action, after focus has been cleared from the search box.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Expansion is deferred to the show listener, where the design_bottom_sheet container is
     * looked up; the !! throws if it is not found.
     */
    private fun setExpanded(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout?

            BottomSheetBehavior.from(bottomSheet!!).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        // Each transition into STATE_EXPANDED replaces the background with a new shape drawable;
        // other states and sliding leave it as is.
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            setExpanded(dialog as BottomSheetDialog)
            setRoundedCornersWhenExpanded(dialog)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetListSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.apply {
            binding.rvJobs.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = adapterJobs
            }
            categoriesSetup(jobs?.toMutableList() ?: ArrayList())
            // Every text change filters the current list, while the IME search action only clears
            // focus and hides the keyboard, returning true so the action counts as handled.
            binding.edtSearch.afterTextChaged { s -> adapterJobs.filter.filter(s) }
            binding.edtSearch.setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    textView.clearFocus()
                    hideKeyboard(textView)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            binding.btnClose.setOnClickListener { dismiss() }
        }
    }

    class Builder {
        var listener: ((JobTitle) -> Unit)? = null
            private set
        var jobs: List<JobCategoryTitle> = emptyList()
            private set
        var initialCategory: String? = null
            private set

        fun setListener(listener: (JobTitle) -> Unit) = apply { this.listener = listener }

        /**
         * A selectedJob sets initialCategory to the category holding a title with the same jobId
         * and stores that title copied with selected=false. If several categories match, the last
         * one wins; if none matches, initialCategory keeps its earlier value. Without a
         * selectedJob, initialCategory is reset to null.
         */
        fun setJobs(jobs: List<JobCategoryTitle>, selectedJob: JobTitle? = null) = apply {
            this.jobs = jobs
            if (selectedJob != null) {
                val updatedJobs = jobs.map { jobCategory ->
                    jobCategory.copy(jobs = jobCategory.jobs.map { jobTitle ->
                        if (jobTitle.jobId == selectedJob.jobId) {
                            this.initialCategory = jobCategory.name
                            jobTitle.copy(selected = false)
                        } else jobTitle
                    })
                }
                this.jobs = updatedJobs
            } else {
                this.jobs = jobs
                this.initialCategory = null
            }
        }

        fun build() = BottomSheetJobSelector(this)
    }

}
