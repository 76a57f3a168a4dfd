/*
 * Shows the invoice list for the active book, with search, a filter and sort indicator, and an
 * empty page, and opens a bill's detail when a row is tapped. onCreateView inflates the layout and
 * stores the binding, which onActivityCreated then relies on to wire listeners and observers.
 * Search text, the active book id, and filter and sort changes flow into the activity-scoped view
 * model. Its LiveData values (page state, search mode, label strings) flow back to drive
 * visibility and focus. onDestroyView detaches the shared adapter, and onResume installs the
 * back-key handler for the search field.
 */
package net.galrevo.booking.ui.view.fragments.bill

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import net.galrevo.booking.databinding.FragmentBillBinding
import net.galrevo.booking.ui.adapter.InvoicesAdapter
import unnamed.BillHolder
import unnamed.SharedPreferenceLiveData
import unnamed.SortablePartner as SortablePartnerItem
import org.bson.types.ObjectId
import com.google.gson.Gson

import hivatec.ir.hivatectools.helper.KeyboardHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.toSortablePartner
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

class InvoicesFragment : BaseFragment() {
    /**
     * Assigned in onActivityCreated; every observer and listener below reads it, so nothing may
     * touch it before that call.
     */
    private lateinit var viewModel: InvoicesViewModel
    /**
     * Set in onCreateView, which runs before onActivityCreated, so the wiring there can use it.
     */
    lateinit var binding: FragmentBillBinding

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, not the fragment, so the view model, its adapter and its filters
        // outlive this fragment's view and are shared with anything else using the activity as
        // owner. The activity's factory is Hilt's, which builds it from the view-model component.
        viewModel = ViewModelProvider(requireActivity())[InvoicesViewModel::class.java]
        binding.layoutFilterSortSearch.edtSearch.hint = "جستجوی شرح و مبلغ"
        // Tapping the field enters search mode: collapse the app bar, make the field focusable
        // with a cursor, let llBills pass focus to it, focus it and ask for the soft keyboard. The
        // same steps run when isSearchEnabled becomes true and when the empty page's button is
        // tapped.
        binding.layoutFilterSortSearch.edtSearch.setOnClickListener {
            binding.appBarLayout.setExpanded(false, true)
            binding.layoutFilterSortSearch.edtSearch.isFocusableInTouchMode = true
            binding.layoutFilterSortSearch.edtSearch.isCursorVisible = true
            binding.llBills.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            binding.layoutFilterSortSearch.edtSearch.requestFocus()
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                binding.layoutFilterSortSearch.edtSearch, InputMethodManager.SHOW_IMPLICIT
            )
        }
        // Undoes the search layout (expands the app bar, hides the search label and keyboard,
        // empties and unfocuses the field). Unlike the false branch of isSearchEnabled, it leaves
        // llBills' focusability and the view model's search flag as they are.
        binding.layoutFilterSortSearch.ivClearText.setOnClickListener {
            binding.appBarLayout.setExpanded(true, true)
            binding.layoutFilterSortSearch.infoSearchLabel.gone()
            KeyboardHelper.hideKeyboard(requireContext())
            binding.layoutFilterSortSearch.edtSearch.setText("")
            binding.layoutFilterSortSearch.edtSearch.clearFocus()
        }
        binding.layoutFilterSortSearch.edtSearch.afterTextChaged {
            viewModel.setSearchText(it)
        }

        // Watches the "active_book" preference for this view's lifetime and hands each value to
        // the view model. When the key is absent, the default is a freshly generated ObjectId hex
        // string, which is new on every run.
        SharedPreferenceLiveData<String>(SharedPreferencesSettingFile.getSharedPreferencesSetting(requireContext()), "active_book", ObjectId().toHexString())
            .observe(viewLifecycleOwner) {
                viewModel.setActiveBookId(it)
            }
        viewModel.fragmentState.observe(viewLifecycleOwner) {
            when (it) {
                // Loading does not change rv's visibility, so after Empty the list stays hidden
                // until Filled makes it visible.
                InvoicesViewModel.FragmentState.Loading -> {
                    binding.loadLoading.loadLoading.visible()
                    binding.emptyPageLayout.gone()
                    binding.layoutFilterSortSearch.searchLayout.visible()
                }

                InvoicesViewModel.FragmentState.Filled -> {
                    binding.loadLoading.loadLoading.gone()
                    binding.rv.visible()
                    binding.emptyPageLayout.gone()
                    binding.layoutFilterSortSearch.searchLayout.visible()
                }

                // Empty hides both the list and binding.layoutFilterSortSearch.searchLayout and shows only the empty view with its
                // button.
                InvoicesViewModel.FragmentState.Empty -> {
                    binding.loadLoading.loadLoading.gone()
                    binding.rv.gone()
                    binding.emptyPageLayout.visible()
                    binding.layoutFilterSortSearch.searchLayout.gone()
                }
            }
        }

        // Switches search mode on or off from the view model's flag. The true branch also records
        // a search-click event.
        viewModel.isSearchEnabled.observe(viewLifecycleOwner) {
            if (it) {
                ActivityUtils.trackInMetrix(getString(R.string.metrix_event_clicked_search))
                binding.appBarLayout.setExpanded(false, true)
                binding.layoutFilterSortSearch.edtSearch.isFocusableInTouchMode = true
                binding.layoutFilterSortSearch.edtSearch.isCursorVisible = true
                binding.llBills.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                binding.layoutFilterSortSearch.edtSearch.requestFocus()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    binding.layoutFilterSortSearch.edtSearch, InputMethodManager.SHOW_IMPLICIT
                )
            } else {
                // Blocking descendant focus stops the search field from taking focus again until
                // search mode is re-entered.
                binding.llBills.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                binding.appBarLayout.setExpanded(true, true)
                binding.layoutFilterSortSearch.infoSearchLabel.gone()
                KeyboardHelper.hideKeyboard(requireContext())
                binding.layoutFilterSortSearch.edtSearch.setText("")
                binding.layoutFilterSortSearch.edtSearch.clearFocus()
            }
        }
        binding.emptyPageLayout.binding.button.setOnClickListener {
            binding.appBarLayout.setExpanded(false, true)
            binding.layoutFilterSortSearch.edtSearch.isFocusableInTouchMode = true
            binding.layoutFilterSortSearch.edtSearch.isCursorVisible = true
            binding.llBills.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            binding.layoutFilterSortSearch.edtSearch.requestFocus()
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                binding.layoutFilterSortSearch.edtSearch, InputMethodManager.SHOW_IMPLICIT
            )
        }
        // Receives the active (filter, sort) pair together so the icon reflects both at once.
        viewModel.getActiveFilterAndSort().observe(viewLifecycleOwner) {
            val filter = it.first
            val sort = it.second

            // Only the default pair uses the plain icon. For example, (All, Newest) shows ic_sort,
            // while (All, any other order) or (any other filter, Newest) shows ic_sort_active.
            binding.layoutFilterSortSearch.imgFilter.setImageResource(
                if ((filter == InvoicesViewModel.BillFilter.All) && (sort == InvoicesViewModel.SortOrder.Newest)) R.drawable.ic_sort
                else R.drawable.ic_sort_active
            )
        }
        // The search label's action hides the label itself and clears the search text in the view
        // model. The field's own text is not changed here.
        binding.layoutFilterSortSearch.infoSearchLabel.binding.action.setOnClickListener {
            it.visibility = View.GONE
            viewModel.setSearchText("")
        }
        binding.layoutFilterSortSearch.infoFilterSortLabel.binding.action.setOnClickListener {
            viewModel.deactivateFilterAndSort()
        }
        // An empty string means no filter or sort is worth showing, so the label is hidden; any
        // other string is shown as its text.
        viewModel.filterAndSortString.observe(viewLifecycleOwner) { str ->
            if (str.isEmpty()) binding.layoutFilterSortSearch.infoFilterSortLabel.gone()
            else {
                binding.layoutFilterSortSearch.infoFilterSortLabel.visible()
                binding.layoutFilterSortSearch.infoFilterSortLabel.setInfoText(str)
            }
        }
        // Same rule for the search label: it shows only while the search string is non-empty.
        viewModel.searchString.observe(viewLifecycleOwner) { str ->
            if (str.isEmpty()) binding.layoutFilterSortSearch.infoSearchLabel.gone()
            else {
                binding.layoutFilterSortSearch.infoSearchLabel.visible()
                binding.layoutFilterSortSearch.infoSearchLabel.setInfoText(str)
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(context)
        // The adapter belongs to the view model, so its data survives this view being recreated;
        // only the binding to rv is per view.
        binding.rv.adapter = viewModel.adapter
        // Both callbacks load the bill's partner in the background, then open the bill detail on the main thread.
        viewModel.adapter.clickListener = object : InvoicesAdapter.ClickListener {
            override fun onClick(billPartnerPair: BillHolder) {
                // getPartner runs on the IO dispatcher. The bundle and navigation are then posted
                // to the main thread because they touch the fragment and its navigation.
                lifecycleScope.launch(Dispatchers.IO) {
                    val partner = viewModel.getPartner(billPartnerPair.bill.partnerId)
                    // When no partner is found, toSortablePartner is skipped and a null is
                    // serialized into the bundle.
                    val sortablePartner = partner?.toSortablePartner()
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The detail destination receives the partner as a JSON string under
                        // "serializedPartner" and the bill id as a hex string under
                        // "selectedBill".
                        val bundle = Bundle().apply {
                            putString(
                                "serializedPartner",
                                Gson().toJson(
                                    sortablePartner,
                                    SortablePartnerItem::class.java
                                )
                            )
                            putString(
                                "selectedBill", billPartnerPair.bill.billId.toHexString()
                            )
                        }
                        safeNavigate(R.id.act_bill_to_billItemDetail, bundle)
                        ActivityUtils.trackEvent("bill_clicked", requireContext())
                    }
                }
            }

            // A long press does exactly what a click does: it opens the same detail screen and
            // logs the same "bill_clicked" event.
            override fun onLongClick(billPartnerPair: BillHolder) {
                // The outer launch only starts the inner IO coroutine; the work follows the same
                // IO-then-Main path as onClick.
                lifecycleScope.launch {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val partner = viewModel.getPartner(billPartnerPair.bill.partnerId)
                        val sortablePartner = partner?.toSortablePartner()
                        lifecycleScope.launch(Dispatchers.Main) {
                            val bundle = Bundle().apply {
                                putString("serializedPartner", Gson().toJson(sortablePartner, SortablePartnerItem::class.java))
                                putString("selectedBill", billPartnerPair.bill.billId.toHexString())
                            }
                            safeNavigate(R.id.act_bill_to_billItemDetail, bundle)
                            ActivityUtils.trackEvent("bill_clicked", requireContext())
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates fragment_bill without attaching it to the container (the fragment system adds it)
     * and keeps the binding for later callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bill, container, false)
        binding = FragmentBillBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // The adapter lives in the activity-scoped view model, so drop its ties to this view and fragment.
        binding.rv.adapter = null
        // Replaces the listener with one that does nothing, so later taps on the shared adapter no
        // longer reach this fragment.
        viewModel.adapter.clickListener = object : InvoicesAdapter.ClickListener {
            override fun onClick(billPartnerPair: BillHolder) {}
            override fun onLongClick(billPartnerPair: BillHolder) {}
        }
        super.onDestroyView()
    }

    /**
     * The key listener is set again on each resume, replacing any earlier one on the same field.
     */
    override fun onResume() {
        super.onResume()
        binding.layoutFilterSortSearch.edtSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && binding.layoutFilterSortSearch.edtSearch.hasFocus()) {
                viewModel.deactivateSearch()
                binding.layoutFilterSortSearch.edtSearch.clearFocus()
                true
            } else false
        }
    }
}
