package net.galrevo.booking.ui.view.fragments.customer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.microsoft.clarity.`a$x`
import com.microsoft.clarity.fj.j3
import com.microsoft.clarity.fj.m2
import com.microsoft.clarity.fj.y3
import unnamed.BookWithPartnersCount
import unnamed.Partner
import com.microsoft.clarity.ij.g
import androidx.viewbinding.ViewBindings
import com.microsoft.clarity.lj.e0
import kotlinx.coroutines.Dispatchers
import com.microsoft.clarity.qj.m
import com.microsoft.clarity.qj.n
import com.google.gson.Gson

import hivatec.ir.hivatectools.helper.KeyboardHelper

import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.entities.SmsWithPartner
import net.galrevo.booking.ui.viewModel.PartnersViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.ApiGenerator
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.StringUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository

class PartnersFragment: BaseFragment() {

    lateinit var binding: m2
    lateinit var viewModel: PartnersViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment, so partner state survives configuration changes but is not
        // shared with the activity.
        viewModel = ViewModelProvider(this, `a$x`(requireActivity().application,
            SharedPreferencesSettingFile.getSharedPreferencesSetting(requireContext()),
            AppRepository(ApiGenerator.db))).get(PartnersViewModel::class.java)
        val view = layoutInflater.inflate(R.layout.fragment_partners, container, false)
        // every child the binding needs must exist, otherwise its resource name is reported
        var missingId = 2131362607
        val filterSortSearchView = ViewBindings.findChildViewById<View>(view, 2131362607)
        if (filterSortSearchView != null) {
            val filterSortSearch = y3.a(filterSortSearchView)
            val loadingView = ViewBindings.findChildViewById<View>(view, 2131362683)
            if (loadingView != null) {
                val loading = j3.a(loadingView)
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131363008)
                if (recycler != null) {
                    // The layout root must be a LinearLayout.
                    binding = m2(view as LinearLayout, filterSortSearch, loading, recycler)
                    return binding.a
                }
                missingId = 2131363008
            } else {
                missingId = 2131362683
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // Re-set on every resume; setOnKeyListener replaces the previous listener, so none pile
        // up.
        binding.b.b?.setOnKeyListener(m(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        val book = Gson().fromJson(requireArguments().getString("book_item"), BookWithPartnersCount::class.java)
        val smsItem = Gson().fromJson(requireArguments().getString("sms_item"), SmsWithPartner::class.java)
        viewModel.book = book
        viewModel.smsItem = smsItem
        // Tied to viewModelScope, so loading continues past view destruction and is cancelled only
        // when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            loadPartners(viewModel)
        }

        // inOut true gives "Receive from...", false gives "Pay to..."; the subtitle shows the
        // amount in rials.
        setFragmentTitle(if (viewModel.smsItem.smsItem.inOut) "دریافت از..." else "پرداخت به...")
        setFragmentSubtitle("مبلغ ${StringUtils.separateDecimally(smsItem.smsItem.amount)} ریال")
        // Each emission replaces the whole list with a copy and rebinds every row.
        viewModel.bookPartners.observe(viewLifecycleOwner, Observer {
            this.viewModel.partnersAdapter.clear()
            this.viewModel.partnersAdapter.addAll(ArrayList(it))
            this.viewModel.partnersAdapter.notifyDataSetChanged()
        })
        // Setting the adapter after registering the observer is fine: observers fire only once the
        // view lifecycle is started.
        binding.d.adapter = viewModel.partnersAdapter

        viewModel.searchText.observe(viewLifecycleOwner, Observer {
            val isEmpty = it.isEmpty()
            if (isEmpty) binding.b.e.gone()
            else {
                binding.b.e.visible()
                binding.b.e.setInfoText(it)
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) binding.c.a.visible()
            else binding.c.a.gone()
        })

        binding.b.c.gone()
        binding.b.d.gone()
        // "Search name and mobile number"; the zero-width non-joiner keeps the two Persian words
        // apart without a space.
        binding.b.b.hint = "جستجوی نام و شماره\u200cهمراه"


        binding.b.b.setOnClickListener(g(this, 9))
        binding.b.f.setOnClickListener(com.microsoft.clarity.ij.l(this, 8))

        binding.b.b.afterTextChaged(n(this))
        binding.b.e.binding.a.setOnClickListener(e0(this, 9))

        viewModel.searchFocused.observe(viewLifecycleOwner, Observer {
            if (it) {
                ActivityUtils.trackInMetrix(getString(R.string.metrix_event_clicked_search))
                binding.b.b.isFocusableInTouchMode = true
                binding.b.b.isCursorVisible = true
                binding.d.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
                binding.b.b.requestFocus()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)!!
                    .showSoftInput(binding.b.b, InputMethodManager.SHOW_IMPLICIT)
                binding.b.e.visible()

            } else {
                // Losing focus also empties the search text and hides the keyboard.
                binding.d.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                binding.b.e.gone()
                KeyboardHelper.hideKeyboard(requireContext())
                binding.b.b.setText("")
                binding.b.b.clearFocus()
            }
        })

        // The row handler keeps the smsItem parsed above.
        viewModel.partnersAdapter.register(Partner::class.java, com.microsoft.clarity.qj.l(smsItem, this))
    }


}
