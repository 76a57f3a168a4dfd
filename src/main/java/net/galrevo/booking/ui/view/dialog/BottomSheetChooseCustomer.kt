/*
 * Lists the books shared with a partner phone in a fully expanded bottom sheet and reports the row
 * the user taps. Builder carries the listener, partner phone and partner name into the
 * constructor's init block. onViewCreated hides the header buttons and registers the row click
 * handler on the adapter. It then either dismisses at once when the partner phone is the user's
 * own saved phone, or loads matching books on the IO dispatcher and submits them on the main
 * thread. A loading view stays visible until the load finishes or handler catches a failure.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.EntryPointAccessors
import net.galrevo.booking.databinding.DialogChooseCustomerBinding
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BookWithPartnerItem
import unnamed.FaqAdapter
import unnamed.SessionEntryPoint
import org.bson.types.ObjectId as EntityId
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetChooseCustomer(
    builder: Builder
) : BaseBottomSheetFragment() {

    /**
     * Built with no listener and no partner phone, so the sheet loads nothing and reports no
     * choice.
     */
    constructor() : this(Builder(null))

    private var listener: ChooseCustomerListener? = null
    private val localId = EntityId()
    lateinit var binding: DialogChooseCustomerBinding


    private var partnerPhone: String?
    private var partnerName: String?

    val handler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        // The handler can run off the main thread, so hiding the loading view is relaunched on
        // Main.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.loading.loadLoading.gone()
        }
    }
    val bookWithPartnerAdapter: FaqAdapter


    init {
        this.listener = builder.getListener()
        this.partnerPhone = builder.getPartnerPhone()
        this.partnerName = builder.getPartnerName()
        this.bookWithPartnerAdapter = FaqAdapter()

    }

    class Builder(listener: ChooseCustomerListener?) {
        private var listener: ChooseCustomerListener? = listener
        private var partnerPhone: String? = null
        private var partnerName: String? = null

        fun setPartnerPhone(partnerPhone: String?) =
            apply { this.partnerPhone = partnerPhone }

        fun setPartnerName(partnerName: String?) =
            apply { this.partnerName = partnerName }

        fun setListener(listener: ChooseCustomerListener) = apply { this.listener = listener }
        fun getPartnerPhone() = this.partnerPhone
        fun getPartnerName() = this.partnerName
        fun getListener() = listener
        fun build() = BottomSheetChooseCustomer(this)
    }

    /**
     * True only when a phone is saved and equals the given one exactly; with nothing saved the
     * result is false.
     */
    private fun isMyPhone(phone: String) =
        SharedPreferencesSettingFile.getphone(requireContext())?.takeIf { it == phone } != null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di ->
            val bs = (di as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bs!!).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogChooseCustomerBinding.inflate(inflater, container, false)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With both header buttons hidden, tapping a row is the only path that reports a choice.
        binding.header.binding.confirmButton.gone()
        binding.header.binding.closeButton.gone()
        binding.booksRecycler.let {
            it.adapter = bookWithPartnerAdapter
            // Rows are rendered by the delegate registered for their class, so this must be in
            // place before any list is submitted.
            // A tapped row is handed to the listener and the sheet closes.
            bookWithPartnerAdapter.itemClickListeners.put(BookWithPartnerItem::class.java, { item: BookWithPartnerItem ->
                listener?.onCustomerChosen(item)
                dismiss()
            })
        }

        // A null partner phone skips both branches and leaves the list empty.
        partnerPhone?.let { phone ->
            if (isMyPhone(phone)) {
                // A partner phone equal to the user's own closes the sheet without loading
                // anything.
                dialog?.dismiss()
            } else {
                binding.loading.loadLoading.visible()
                // The books and their partners with this phone come from the app's book repository.
                val bookRepository = EntryPointAccessors.fromApplication(requireContext(), SessionEntryPoint::class.java).bookRepository()
                // A failure in the query goes to handler, which hides the loading view, and the
                // list then stays empty.
                lifecycle.coroutineScope.launch(Dispatchers.IO + handler) {
                    val books = bookRepository.getBooksWithCorrespondingPhoneNumber(phone)
                    // View and adapter updates switch back to the main thread.
                    withContext(Dispatchers.Main) {
                        binding.loading.loadLoading.gone()
                        bookWithPartnerAdapter.submitList(books)
                    }
                }
            }
        }

    }
}
