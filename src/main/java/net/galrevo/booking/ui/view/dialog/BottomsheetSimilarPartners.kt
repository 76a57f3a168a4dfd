/*
 * Shows a full-height bottom sheet that lists partners sharing the phone number passed in its
 * arguments, and lets the user open one of them or create a new partner from the form values.
 * onCreate reads the five form strings from the arguments. onViewCreated then attaches the
 * adapter, loads the similar partners through AddCustomerViewModel and registers the click
 * handlers. Picking a listed partner and creating a new one both end by passing the partner as
 * Gson JSON under "serializedPartner" to the same navigation action. A loading view stays visible
 * until the list loads, creation succeeds or an error is handled.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.toSortablePartner
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.databinding.FragmentBottomSheetSimilarPartnersBinding
import net.galrevo.booking.ui.viewModel.AddCustomerViewModel
import unnamed.BookPickedCallback
import unnamed.BookSelectedListener
import unnamed.ErrorResult
import unnamed.FaqAdapter
import unnamed.PagingListBookBuilder
import unnamed.PartnerDto2
import unnamed.SuccessResult
import unnamed.BinderViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import unnamed.SortablePartner as SortablePartnerItem

@AndroidEntryPoint
class BottomsheetSimilarPartners : Hilt_BottomsheetSimilarPartners() {
    val addCustomerViewModel: AddCustomerViewModel by viewModels()
    lateinit var binding: FragmentBottomSheetSimilarPartnersBinding
    val adapter = FaqAdapter()
    /**
     * Each of these fields is filled from the fragment arguments in onCreate. If a key is absent,
     * its field stays unset, and the first read throws UninitializedPropertyAccessException.
     */
    lateinit var phone: String
    lateinit var name: String
    lateinit var nationalCode: String
    lateinit var postalCode: String
    lateinit var address: String

    // hides the loading view and shows an error toast when a coroutine fails
    val handler = CoroutineExceptionHandler { context, throwable ->
        binding.itemLoading.root.gone()
        Toast.makeText(
            requireActivity(),
            "خطا، دوباره تلاش کنید",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet is forced to the expanded state each time it is shown, so the list opens at
        // full height instead of the peek height. The !! assumes the Material dialog layout
        // contains design_bottom_sheet.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetSimilarPartnersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the load starts and before setListener registers its
        // click handler, since both work on this same adapter instance.
        binding.recyclerViewBottonsheetSimilarPartners.adapter = adapter
        addListToRecycle()
        setListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before onViewCreated, so phone is already set when the list
        // load starts.
        arguments?.getString("phone")?.let { phone = it }
        arguments?.getString("name")?.let { name = it }
        arguments?.getString("nationalCode")?.let { nationalCode = it }
        arguments?.getString("postalCode")?.let { postalCode = it }
        arguments?.getString("address")?.let { address = it }
    }

    private fun addListToRecycle() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The partners, in every book, that have the phone typed on the add-partner form.
            try {
                // This runs on the main dispatcher. The list is submitted only if the fetch
                // returns; a thrown exception skips to the catch.
                val partnersList = addCustomerViewModel.fetchSimilarPartners(phone)
                binding.itemLoading.root.gone()
                adapter.submitList(partnersList)
            } catch (e: Exception) {
                //onError
                binding.itemLoading.root.gone()
                // On failure the loading view is hidden and the exception message becomes the
                // create button's tooltip. No list is submitted.
                TooltipCompat.setTooltipText(
                    binding.btnCreatePartner,
                    e.message
                )
            }
        }
    }

    private fun setListener() {
        // Clicks are dispatched by item class, so only SortablePartner rows open a partner. The
        // sheet is dismissed after navigation is requested.
        adapter.itemClickListeners[SortablePartnerItem::class.java] =
            { item: SortablePartnerItem, viewHolder: BinderViewHolder ->
                //go to bill list
                navigatToBillsFragment(item)
                dismiss()
            }
        binding.btnCreatePartner.setOnClickListener {
            binding.itemLoading.root.visible()
            val context: Context = requireActivity()
            val fragmentManager = childFragmentManager
            // This callback serves both paths below. It is called directly with the stored active
            // book, or later by the book picker with the book the user chose.
            val onActiveBook = BookSelectedListener { bookKey ->
                // The partner of the form is made in the chosen book.
                lifecycleScope.launch {
                    val created = addCustomerViewModel.createPartner(bookKey, name, phone,
                        nationalCode, postalCode, address)
                    // Only a SuccessResult navigates, with its data cast to PartnerDto2. An
                    // ErrorResult hides the loading view and shows the error toast.
                    if (created is SuccessResult<*>) {
                        goTocustomerFragmentAfterCreatingPhonePartner(created.data as PartnerDto2)
                    } else if (created is ErrorResult) {
                        //ifException
                        binding.itemLoading.root.gone()
                        Toast.makeText(
                            requireContext(),
                            "خطا، دوباره تلاش کنید",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            val activeBookKey = SharedPreferencesSettingFile.getActiveBookKey()
            // A null or empty stored key counts as no active book. Otherwise the partner is
            // created at once and the picker is skipped.
            if (!activeBookKey.isNullOrEmpty()) {
                onActiveBook.onSelected(activeBookKey)
                return@setOnClickListener
            }
            // no active book yet: let the user choose one first
            val selectedBookKey = SharedPreferencesSettingFile.getActiveBookKey()
            // The picker is shown on the child fragment manager under the tag choose_book, with
            // the stored key as its active book id.
            val bookPicker = PagingListBookBuilder()
            bookPicker.listener = BookPickedCallback(3, null, onActiveBook)
            bookPicker.titleText = context.getString(R.string.choose_active_book)
            bookPicker.activeBookId = selectedBookKey
            bookPicker.build().show(fragmentManager, "choose_book")
        }
    }

    fun goTocustomerFragmentAfterCreatingPhonePartner(partner: PartnerDto2) {
        val bundle = Bundle()
        // Converting to SortablePartner gives the destination the same JSON shape that a clicked
        // list item sends.
        val serializedPartner = partner.toSortablePartner()
        val serializer = Gson()
        val jsonPartner = serializer.toJson(serializedPartner, SortablePartnerItem::class.java)
        bundle.putString("serializedPartner", jsonPartner)
        binding.itemLoading.root.gone()
        // The keyboard is hidden before navigating away from the form.
        ActivityUtils.hideKeyboard(requireActivity())
        safeNavigate(
            R.id.action_similarPartnersBottomSheet_to_customerFragment,
            bundle
        )
    }

    private fun navigatToBillsFragment(partner: SortablePartnerItem) {
        val bundle = Bundle()
        val serializer = Gson()
        val jsonPartner = serializer.toJson(partner, SortablePartnerItem::class.java)
        bundle.putString("serializedPartner", jsonPartner)
        safeNavigate(
            R.id.action_similarPartnersBottomSheet_to_customerFragment,
            bundle
        )
        // The event is tracked after navigation is requested. This uses the same action and bundle
        // key as a newly created partner.
        ActivityUtils.trackEvent("bill_clicked", requireActivity())
    }
}
