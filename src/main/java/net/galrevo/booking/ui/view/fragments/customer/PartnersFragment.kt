/*
 * Lists a book's partners so the user can pick the one for a ChequeRecord, with a search field
 * that narrows the list. The fragment arguments carry the book and the record as JSON under
 * "book_item" and "sms_item", and both are stored in a fragment-scoped PartnersViewModel. That
 * view model's searchQuery, getBookPartners(), isLoading and searchFocused LiveData drive the
 * list, the search label, the loading view and the keyboard. Rows are PartnerPickRow items in the
 * view model's helper adapter, and a tap on one goes to an SmsPartnerPickListener built from the
 * record and this fragment.
 */
package net.galrevo.booking.ui.view.fragments.customer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import net.galrevo.booking.databinding.FragmentPartnersBinding
import net.galrevo.booking.databinding.LayoutFilterSortSearchBinding
import net.galrevo.booking.databinding.LoadingBinding
import unnamed.BookWithPartnersCount
import unnamed.ChequeRecord
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import com.google.gson.Gson

import hivatec.ir.hivatectools.helper.KeyboardHelper

import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.ui.viewModel.PartnersViewModel
import unnamed.BankSmsType
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.StringUtils

class PartnersFragment: BaseFragment() {

    lateinit var binding: FragmentPartnersBinding
    lateinit var viewModel: PartnersViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment, so the search state and the adapter last as long as the
        // fragment, not the activity.
        viewModel = ViewModelProvider(this).get(PartnersViewModel::class.java)
        val view = layoutInflater.inflate(R.layout.fragment_partners, container, false)
        // every child the binding needs must exist, otherwise its resource name is reported
        var missingId = R.id.partners_fragment_view
        // missingId follows the first lookup that fails, and the method returns only when all
        // three children are found.
        val filterSortSearchView = ViewBindings.findChildViewById<View>(view, R.id.partners_fragment_view)
        if (filterSortSearchView != null) {
            val filterSortSearch = LayoutFilterSortSearchBinding.bind(filterSortSearchView)
            val loadingView = ViewBindings.findChildViewById<View>(view, R.id.partners_fragment_partners_fragment_view)
            if (loadingView != null) {
                val loading = LoadingBinding.bind(loadingView)
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.partners_fragment_partners_fragment_view_2)
                if (recycler != null) {
                    binding = FragmentPartnersBinding(view as LinearLayout, filterSortSearch, loading, recycler)
                    return binding.root
                }
                // Reached only when the recycler is missing.
                missingId = R.id.partners_fragment_partners_fragment_view_2
            } else {
                missingId = R.id.partners_fragment_partners_fragment_view
            }
        }
        // Reached whenever any lookup fails, reporting the id held in missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // Re-set on every resume; setOnKeyListener replaces the previous listener, so none pile
        // up.
        // Back while searching closes the search instead of the screen.
        binding.partnersFragmentView.edtSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && viewModel.searchFocused.value == true) {
                viewModel.searchFocused.value = false
                true
            } else false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // requireArguments throws if the fragment was created without arguments; Gson parses each
        // JSON string into its class.
        val book = Gson().fromJson(requireArguments().getString("book_item"), BookWithPartnersCount::class.java)
        val smsItem = Gson().fromJson(requireArguments().getString("sms_item"), ChequeRecord::class.java)
        viewModel.bookWithPartnersCount = book
        viewModel.smsWithPartner = smsItem
        // postValue hands the value to the main thread; posting the current query, or an empty
        // string when none is set, makes searchQuery's observers run again even if the text has
        // not changed.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // (Re)loads the book's partners for the current query.
            viewModel.searchQuery.postValue(viewModel.searchQuery.value ?: "")
        }

        // The title depends on whether the record's bankSmsType is DEPOSIT; the subtitle shows
        // smsCredit after StringUtils.separateDecimally groups its digits.
        setFragmentTitle(if (viewModel.smsWithPartner!!.smsDetails.bankSmsType == BankSmsType.DEPOSIT) "دریافت از..." else "پرداخت به...")
        setFragmentSubtitle("مبلغ ${StringUtils.separateDecimally(smsItem.smsDetails.smsCredit)} ریال")
        // Each emission replaces all rows: the adapter is cleared, then filled with one
        // PartnerPickRow per partner, and then fully refreshed, so the list always matches the
        // latest result.
        viewModel.getBookPartners().observe(viewLifecycleOwner, Observer {
            this.viewModel.helper.clear()
            this.viewModel.helper.setItems(it.map { partner -> PartnerPickRow(partner) })
            this.viewModel.helper.notifyDataSetChanged()
        })
        // The adapter belongs to the view model and outlives this view, which is why onDestroyView
        // detaches it.
        binding.partnersFragmentPartnersFragmentView2.adapter = viewModel.helper

        viewModel.searchQuery.observe(viewLifecycleOwner, Observer {
            // An empty query hides the search label; any other query shows it with the query as
            // its text.
            val isEmpty = it.isEmpty()
            if (isEmpty) binding.partnersFragmentView.infoSearchLabel.gone()
            else {
                binding.partnersFragmentView.infoSearchLabel.visible()
                binding.partnersFragmentView.infoSearchLabel.setInfoText(it)
            }
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it) binding.partnersFragmentPartnersFragmentView.root.visible()
            else binding.partnersFragmentPartnersFragmentView.root.gone()
        })

        // The shared filter, sort and search layout is reused here without its filter and report
        // buttons.
        binding.partnersFragmentView.imgFilter.gone()
        binding.partnersFragmentView.btnReport.gone()
        binding.partnersFragmentView.edtSearch.hint = "جستجوی نام و شماره\u200cهمراه"


        // A tap on the field starts the search; the clear icon empties it; typing filters the list.
        binding.partnersFragmentView.edtSearch.setOnClickListener { viewModel.searchFocused.value = true }
        binding.partnersFragmentView.ivClearText.setOnClickListener { binding.partnersFragmentView.edtSearch.setText("") }

        binding.partnersFragmentView.edtSearch.afterTextChaged { viewModel.searchQuery.value = it }
        // The search label's action closes the search.
        binding.partnersFragmentView.infoSearchLabel.binding.action.setOnClickListener { viewModel.searchFocused.value = false }

        // While searching, the field takes focus and shows its cursor and the soft keyboard, and
        // the list lets children take focus only after itself. When the search closes, the list
        // blocks focus from its children, the keyboard is hidden, and the text is cleared before
        // focus is dropped. The !! throws if the fragment has no activity.
        viewModel.searchFocused.observe(viewLifecycleOwner, Observer {
            if (it) {
                ActivityUtils.trackInMetrix(getString(R.string.metrix_event_clicked_search))
                binding.partnersFragmentView.edtSearch.isFocusableInTouchMode = true
                binding.partnersFragmentView.edtSearch.isCursorVisible = true
                binding.partnersFragmentPartnersFragmentView2.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
                binding.partnersFragmentView.edtSearch.requestFocus()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)!!
                    .showSoftInput(binding.partnersFragmentView.edtSearch, InputMethodManager.SHOW_IMPLICIT)
                binding.partnersFragmentView.infoSearchLabel.visible()

            } else {
                binding.partnersFragmentPartnersFragmentView2.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                binding.partnersFragmentView.infoSearchLabel.gone()
                KeyboardHelper.hideKeyboard(requireContext())
                binding.partnersFragmentView.edtSearch.setText("")
                binding.partnersFragmentView.edtSearch.clearFocus()
            }
        })

        // Registered by row class, so a tap on any PartnerPickRow goes to this listener together
        // with the record and this fragment.
        viewModel.helper.itemClickListeners[PartnerPickRow::class.java] = SmsPartnerPickListener(smsItem, this)
    }

    override fun onDestroyView() {
        // Detaching the adapter, which the view model keeps, stops it from holding on to the
        // RecyclerView of a destroyed view.
        binding.partnersFragmentPartnersFragmentView2.adapter = null
        super.onDestroyView()
    }


}
