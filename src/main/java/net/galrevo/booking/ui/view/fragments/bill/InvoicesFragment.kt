package net.galrevo.booking.ui.view.fragments.bill

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.microsoft.clarity.a
import com.microsoft.clarity.ek.f
import com.microsoft.clarity.fj.e2
import unnamed.Partner
import com.microsoft.clarity.hj.m
import org.bson.types.ObjectId
import com.microsoft.clarity.ij.q
import com.microsoft.clarity.oj.n0
import com.google.gson.Gson

import hivatec.ir.hivatectools.helper.KeyboardHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.ApiGenerator
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.toSortablePartner
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository

class InvoicesFragment : BaseFragment() {
    private lateinit var viewModel: InvoicesViewModel
    lateinit var binding: e2

    /**
     * Runs after onCreateView, so binding is already set here; touching the lateinit binding
     * before onCreateView would throw.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val factory = a.s(
            requireActivity().application,
            AppRepository(ApiGenerator.db),
            requireContext()
        )
        // Scoped to the activity, not the fragment, so the view model, its adapter and its filters
        // outlive this fragment's view and are shared with anything else using the activity as
        // owner.
        viewModel = ViewModelProvider(requireActivity(), factory)[InvoicesViewModel::class.java]
        binding.c.b.hint = "جستجوی شرح و مبلغ"
        binding.c.b.setOnClickListener {
            binding.a.setExpanded(false, true)
            // In touch mode requestFocus fails unless the view is focusable in touch mode, so this
            // must come before the focus request.
            binding.c.b.isFocusableInTouchMode = true
            binding.c.b.isCursorVisible = true
            // The container blocks focus for its children while search is off, so it has to allow
            // it again or the field cannot take focus.
            binding.d.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            binding.c.b.requestFocus()
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                binding.c.b, InputMethodManager.SHOW_IMPLICIT
            )
        }
        binding.c.f.setOnClickListener {
            binding.a.setExpanded(true, true)
            binding.c.e.gone()
            KeyboardHelper.hideKeyboard(requireContext())
            binding.c.b.setText("")
            binding.c.b.clearFocus()
        }
        binding.c.b.afterTextChaged {
            viewModel.setSearchString(it)
        }

        // Each value observed for the "active_book" setting is forwarded to the view model.
        f(SharedPreferencesSettingFile.getSharedPreferencesSetting(requireContext()), "active_book", ObjectId().toHexString())
            .observe(viewLifecycleOwner) {
                viewModel.setActiveBookId(it)
            }
        viewModel.fragmentState.observe(viewLifecycleOwner) {
            when (it) {
                // Loading leaves the list's visibility as it was, so earlier results stay on
                // screen while reloading.
                InvoicesViewModel.FragmentState.Loading -> {
                    binding.e.a.visible()
                    binding.b.a.gone()
                    binding.c.g.visible()
                }

                InvoicesViewModel.FragmentState.Filled -> {
                    binding.e.a.gone()
                    binding.f.visible()
                    binding.b.a.gone()
                    binding.c.g.visible()
                }

                // Empty hides both the list and binding.c.g and shows only the empty view with its
                // button.
                InvoicesViewModel.FragmentState.Empty -> {
                    binding.e.a.gone()
                    binding.f.gone()
                    binding.b.a.visible()
                    binding.c.g.gone()
                }
            }
        }

        viewModel.isSearchEnabled.observe(viewLifecycleOwner) {
            if (it) {
                // Tracked only when search turns on, not when it turns off.
                ActivityUtils.trackInMetrix(getString(R.string.metrix_event_clicked_search))
                binding.a.setExpanded(false, true)
                binding.c.b.isFocusableInTouchMode = true
                binding.c.b.isCursorVisible = true
                binding.d.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                binding.c.b.requestFocus()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    binding.c.b, InputMethodManager.SHOW_IMPLICIT
                )
            } else {
                // Blocking descendant focus keeps the search field from grabbing focus, and the
                // keyboard, while search is off.
                binding.d.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                binding.a.setExpanded(true, true)
                binding.c.e.gone()
                KeyboardHelper.hideKeyboard(requireContext())
                binding.c.b.setText("")
                binding.c.b.clearFocus()
            }
        }
        binding.b.b.setOnClickListener {
            binding.a.setExpanded(false, true)
            binding.c.b.isFocusableInTouchMode = true
            binding.c.b.isCursorVisible = true
            binding.d.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            binding.c.b.requestFocus()
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                binding.c.b, InputMethodManager.SHOW_IMPLICIT
            )
        }
        viewModel.activeFilterAndSort.observe(viewLifecycleOwner) {
            val filter = it.first
            val sort = it.second

            // The plain icon shows only for the default pair, All with Newest; any other filter or
            // sort shows the active icon.
            binding.c.c.setImageResource(
                if ((filter == InvoicesViewModel.BillFilter.All) && (sort == InvoicesViewModel.SortOrder.Newest)) R.drawable.ic_sort
                else R.drawable.ic_sort_active
            )
        }
        binding.c.c.setOnClickListener(q(this, 12))
        // Hidden at once rather than waiting for the searchString observer to hide it.
        binding.c.e.binding.a.setOnClickListener {
            it.visibility = View.GONE
            viewModel.setSearchString("")
        }
        // This chip covers both filter and sort, so clearing it resets both.
        binding.c.d.binding.a.setOnClickListener {
            viewModel.setFilterString("")
            viewModel.setSortString("")
        }
        viewModel.filterAndSortString.observe(viewLifecycleOwner) { str ->
            if (str.isEmpty()) binding.c.d.gone()
            else {
                binding.c.d.visible()
                binding.c.d.setInfoText(str)
            }
        }
        viewModel.searchString.observe(viewLifecycleOwner) { str ->
            if (str.isEmpty()) binding.c.e.gone()
            else {
                binding.c.e.visible()
                binding.c.e.setInfoText(str)
            }
        }
        binding.f.layoutManager = LinearLayoutManager(context)
        binding.f.adapter = viewModel.adapter
        // Both callbacks load the bill's partner in the background, then open the bill detail on the main thread.
        viewModel.adapter.d = object : m.a_2 {
            override fun a(billPartnerPair: com.microsoft.clarity.gj.f) {
                // Coroutines in lifecycleScope are cancelled when the fragment is destroyed, so
                // navigation is skipped if the fragment goes away during the lookup.
                lifecycleScope.launch(Dispatchers.IO) {
                    val partner = viewModel.getPartner(billPartnerPair.b.partnerId)
                    val sortablePartner = partner.toSortablePartner()
                    lifecycleScope.launch(Dispatchers.Main) {
                        val bundle = Bundle().apply {
                            putString(
                                "serializedPartner",
                                Gson().toJson(
                                    sortablePartner,
                                    Partner::class.java
                                )
                            )
                            putString(
                                "selectedBill", billPartnerPair.b.billId.toHexString()
                            )
                        }
                        safeNavigate(R.id.act_bill_to_billItemDetail, bundle)
                        ActivityUtils.trackEvent("bill_clicked", requireContext())
                    }
                }
            }

            override fun b(billPartnerPair: com.microsoft.clarity.gj.f) {
                // The outer launch only starts the IO job, so this ends the same way as a().
                lifecycleScope.launch {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val partner = viewModel.getPartner(billPartnerPair.b.partnerId)
                        val sortablePartner = partner.toSortablePartner()
                        lifecycleScope.launch(Dispatchers.Main) {
                            val bundle = Bundle().apply {
                                putString("serializedPartner", Gson().toJson(sortablePartner, Partner::class.java))
                                putString("selectedBill", billPartnerPair.b.billId.toHexString())
                            }
                            safeNavigate(R.id.act_bill_to_billItemDetail, bundle)
                            ActivityUtils.trackEvent("bill_clicked", requireContext())
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bill, container, false)
        // Must be set before onActivityCreated, which reads it.
        binding = e2.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, replacing any earlier key listener on the search field.
        binding.c.b.setOnKeyListener(n0(this))
    }
}
