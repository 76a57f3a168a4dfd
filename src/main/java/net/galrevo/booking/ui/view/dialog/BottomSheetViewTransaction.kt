/*
 * Shows one bank transaction in a fully expanded bottom sheet, coloured green for a deposit and
 * red for a withdrawal, with its amount, account, date, optional description and optional photo.
 * The Builder writes the transaction, account and listener straight into the fragment's fields, so
 * they live only as long as this instance and are not kept in its arguments. onViewCreated fills
 * the views from those fields, loads the photo on an IO coroutine, and wires close, share, delete
 * and edit. Delete goes through a confirmation prompt to the view model, and its status LiveData
 * closes the sheet on success.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import javax.inject.Inject

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.AttachmentImageView
import net.galrevo.booking.ui.viewModel.ViewModelTransactionView
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.captureView
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visibleIf

import unnamed.BankAccount
import unnamed.BankTransaction2
import unnamed.BottomSheetViewTransactionBinding
import unnamed.ClickListener
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.SuccessResult
import unnamed.formatDateAndTime
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class BottomSheetViewTransaction : Hilt_BottomSheetViewTransaction() {

    /**
     * Set in onCreateView and used by every handler wired in onViewCreated.
     */
    private lateinit var binding: BottomSheetViewTransactionBinding
    /**
     * Filled only by Builder.build, so a sheet the system re-creates has it uninitialized;
     * onViewCreated checks this before reading any of these fields.
     */
    private lateinit var transaction: BankTransaction2
    private lateinit var bankAccount: BankAccount
    /**
     * True when the transaction's credit is above zero; it picks the title, colours, icons, amount
     * caption and account prefix.
     */
    private var isDeposit: Boolean = false
    private var listener: ClickListener? = null
    /**
     * Formatted once in Builder.build from the same credit value that sets isDeposit.
     */
    private lateinit var amountText: String
    /**
     * Scoped to this fragment in onCreateView; it fetches the photo, deletes the transaction and
     * publishes the status that closes the sheet.
     */
    private lateinit var viewModel: ViewModelTransactionView

    @Inject
    lateinit var callback: DialogHelper

    /**
     * Opens the sheet fully expanded when it is shown rather than at its peek height, and turns a
     * drag into the hidden state into dismiss() so the fragment is removed along with the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { dialogInterface ->
            val sheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keyed to this fragment, so the same instance comes back for as long as the fragment
        // lives.
        viewModel = ViewModelProvider(this)[ViewModelTransactionView::class.java]
        binding = BottomSheetViewTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system (the screen turned), the sheet has no transaction to show and closes.
        if (!::transaction.isInitialized) return dismiss()

        // The title and the styling block below both branch on isDeposit; for example, a credit of
        // 0 counts as a withdrawal and gets the red header.
        binding.tvTitle.text = if (isDeposit) getString(R.string.the_deposit) else
            getString(R.string.withdraw)
        if (isDeposit) {
            binding.layoutToolbar.setBackgroundResource(R.drawable.bg_header_green)
            binding.btnClose.setBackgroundResource(R.drawable.bg_btn_icon_green)
            binding.btnDelete.setBackgroundResource(R.drawable.bg_btn_icon_green)
            binding.ivTypeIcon.setImageResource(R.drawable.ic_price_bank_green)
            binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_green)
            binding.layoutTotalPrice.setBackgroundResource(R.drawable.bg_rounded_corner_colored_green)
            binding.tvTotalPrice.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.green_800
                )
            )
            binding.tvTotalPriceCurrency.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.green_800
                )
            )
        } else {
            binding.layoutToolbar.setBackgroundResource(R.drawable.bg_header_red)
            binding.btnClose.setBackgroundResource(R.drawable.bg_btn_icon_red)
            binding.btnDelete.setBackgroundResource(R.drawable.bg_btn_icon_red)
            binding.ivTypeIcon.setImageResource(R.drawable.ic_price_bank_red)
            binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_red)
            binding.layoutTotalPrice.setBackgroundResource(R.drawable.bg_rounded_corner_colored_red)
            binding.tvTotalPrice.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.red_800
                )
            )
            binding.tvTotalPriceCurrency.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.red_800
                )
            )
        }

        // When the account has deleted set, the archive label shows and edit and delete are
        // hidden; otherwise the reverse.
        binding.tvArchive.visibleIf(bankAccount.deleted)
        binding.btnEdit.visibleIf(!bankAccount.deleted)
        binding.btnDelete.visibleIf(!bankAccount.deleted)

        binding.tvTotalPrice.text = amountText
        // The caption joins the currency label, a space, and the deposit or withdrawal wording.
        binding.tvTotalPriceCurrency.text =
            getString(R.string.toman) + " " + (if (isDeposit) getString(R.string.was_deposited) else getString(
                R.string.was_withdrawal
            ))
        // Withdrawals get one prefix before the account name and deposits get the other.
        binding.tvPartner.text = (if (!isDeposit) "از " else "به ") + bankAccount.name
        binding.tvDate.text = transaction.createdAt.formatDateAndTime()
        // A description made only of spaces counts as absent, so its three views are hidden; the
        // raw text is still assigned below.
        val hasDescription = transaction.description.orEmpty().trim().isNotEmpty()
        if (hasDescription) {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescriptionTitle.visibility = View.VISIBLE
            binding.iconDescription.visibility = View.VISIBLE
        } else {
            binding.tvDescription.visibility = View.GONE
            binding.tvDescriptionTitle.visibility = View.GONE
            binding.iconDescription.visibility = View.GONE
        }
        binding.tvDescription.text = transaction.description.orEmpty()
        // A null photo name hides the attachment block; otherwise the name is taken as a file
        // relative to the app's files directory.
        if (transaction.photo == null) {
            binding.attachmentView.visibility = View.GONE
            binding.iconAttachmentPhoto.visibility = View.GONE
            binding.tvAttachmentPhotoTitle.visibility = View.GONE
        } else {
            binding.attachmentView.visibility = View.VISIBLE
            binding.iconAttachmentPhoto.visibility = View.VISIBLE
            binding.attachmentView.visibility = View.VISIBLE
            // Shows the loading placeholder while the photo is read from internal storage, or
            // downloaded there first; the result is shown on the main thread.
            binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)
            lifecycleScope.launch(Dispatchers.IO) {
                // photo is non-null here because this branch runs only after the null check above.
                val photoResult = viewModel.fetchPhotoFileFromInternalStorage(
                    File(requireActivity().filesDir, transaction.photo!!)
                )
                // Views are touched only after switching back to the main dispatcher.
                withContext(Dispatchers.Main) {
                    photoResult.onSuccess { photoFile ->
                        binding.attachmentView.visibility = View.VISIBLE
                        binding.attachmentView.photo = photoFile
                        // VIEW_ONLY replaces the loading placeholder once the fetched file is set.
                        binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.VIEW_ONLY)
                    }.onFailure {
                        // The description, not the photo, decides between the download-error
                        // placeholder and hiding the attachment.
                        if (transaction.description.isNullOrBlank())
                            binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD)
                        else binding.attachmentView.gone()
                        // On failure the icon and title are hidden in both cases.
                        binding.iconAttachmentPhoto.gone()
                        binding.tvAttachmentPhotoTitle.gone()
                    }
                }
            }
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // From API 33 on, sharing a screenshot of the sheet needs no storage permission; below it
        // both storage permissions are asked for and the share does not start.
        binding.btnShare.setOnClickListener {
            if (Build.VERSION.SDK_INT >= 33 ||
                ContextCompat.checkSelfPermission(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0
            ) {
                ActivityUtils.trackInMetrix(R.string.metrix_event_entry_shared, Pair("type", "share_transaction"))
                // The capture and share are posted to the main looper with a 1 ms delay, so they
                // run after the click handler has returned rather than inside it.
                Handler(Looper.getMainLooper()).postDelayed({
                    // The file name carries the current time in milliseconds, so each share writes
                    // a new file; the returned Uri is what shareImage sends.
                    val bitmapUri = ShareHelper.saveBitmap(
                        binding.root.captureView(),
                        "remain_ss${System.currentTimeMillis()}.png",
                        requireContext()
                    )
                    ShareHelper.shareImage(bitmapUri, requireActivity(), null)
                }, 1L)
            } else {
                // Read and write storage are requested together under one request code.
                requestPermissions(
                    arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ), 1234
                )
            }
        }

        // Deletion starts only from the prompt's confirm callback; the sheet closes once the
        // server has deleted the transaction.
        binding.btnDelete.setOnClickListener {
            DialogHelper.showAskDeleteWithDefaults(
                callback,
                viewLifecycleOwner,
                Dialog(requireActivity()),
                getString(R.string.ask_delete_bill),
                object : DialogCallback {
                    override fun onApprove() {
                        // The id is sent in its hex string form.
                        viewModel.deleteTransaction(transaction.id.toHexString())
                    }

                    override fun onReject() {}
                },
                56
            )
        }
        // Any SuccessResult status closes the sheet; the observer is tied to the view lifecycle,
        // so it stops along with the view.
        viewModel.status.observe(viewLifecycleOwner) { state ->
            if (state is SuccessResult<*>) dismiss()
        }
        // With no listener, the button only closes the sheet.
        binding.btnEdit.setOnClickListener {
            // The sheet is dismissed first, then the listener gets the same transaction and
            // account that this sheet showed.
            dismiss()
            listener?.onEditTransaction(transaction, bankAccount)
        }
    }

    /**
     * Collects the inputs for a new sheet. setTransaction and setBankAccount must both be called
     * before build, because build reads both lateinit fields and Kotlin throws
     * UninitializedPropertyAccessException if either is unset. The listener may stay null.
     */
    class Builder {
        var listener: ClickListener? = null
            private set
        lateinit var transaction: BankTransaction2
            private set
        lateinit var bankAccount: BankAccount
            private set

        fun setListener(

            listener: ClickListener
        ): Builder {
            this.listener = listener
            return this
        }

        fun setTransaction(transaction: BankTransaction2): Builder {
            this.transaction = transaction
            return this
        }

        fun setBankAccount(bankAccount: BankAccount): Builder {
            this.bankAccount = bankAccount
            return this
        }

        /**
         * Derives the deposit flag and amount text from credit here, so the sheet itself never
         * formats the amount; for a credit of 1500, isDeposit is true and amountText is whatever
         * toTomanDelimited returns for 1500.
         */
        fun build(): BottomSheetViewTransaction {
            val bottomSheetViewTransaction = BottomSheetViewTransaction()
            bottomSheetViewTransaction.listener = listener
            bottomSheetViewTransaction.transaction = transaction
            bottomSheetViewTransaction.bankAccount = bankAccount
            bottomSheetViewTransaction.isDeposit = transaction.credit > 0
            bottomSheetViewTransaction.amountText = CurrencyHelp.toTomanDelimited(transaction.credit)
            return bottomSheetViewTransaction
        }
    }
}
