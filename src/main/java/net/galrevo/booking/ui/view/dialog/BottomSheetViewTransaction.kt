package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.AttachmentImageView
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visibleIf

import unnamed.BankAccount
import unnamed.BankTransaction
import unnamed.BottomSheetViewTransactionBinding
import unnamed.FileDownloadState
import unnamed.NavigationTarget
import unnamed.PhotoFileRepository
import unnamed.PhotoState
import unnamed.formatDateAndTime
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * State comes only from Builder.build, which sets these fields directly; nothing is read from
 * arguments or savedInstanceState.
 */
@AndroidEntryPoint
class BottomSheetViewTransaction : Hilt_BottomSheetViewTransaction() {

    private lateinit var binding: BottomSheetViewTransactionBinding
    private lateinit var transaction: BankTransaction
    private lateinit var bankAccount: BankAccount
    private var isDeposit: Boolean = false
    private var listener: NavigationTarget? = null
    private lateinit var amountText: String
    private lateinit var viewModel: PhotoFileRepository

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Opens the sheet fully expanded instead of at its peek height.
        dialog.setOnShowListener { dialogInterface ->
            val sheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Swiping the sheet fully down only hides it, so dismiss() is called here to remove the
        // fragment as well.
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
        // The ViewModel is scoped to this fragment. It is created before any observer or click
        // handler uses it.
        viewModel = ViewModelProvider(this)[PhotoFileRepository::class.java]
        binding = BottomSheetViewTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isDeposit drives the whole colour scheme: green resources for deposits, red for
        // withdrawals.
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

        // For a deleted account the archive label is shown and editing and deleting are hidden.
        binding.tvArchive.visibleIf(bankAccount.isDeleted)
        binding.btnEdit.visibleIf(!bankAccount.isDeleted)
        binding.btnDelete.visibleIf(!bankAccount.isDeleted)

        binding.tvTotalPrice.text = amountText
        binding.tvTotalPriceCurrency.text =
            getString(R.string.toman) + " " + (if (isDeposit) getString(R.string.was_deposited) else getString(
                R.string.was_withdrawal
            ))
        // Which prefix is used depends on isDeposit. Withdrawals get the first prefix.
        binding.tvPartner.text = (if (!isDeposit) "از " else "به ") + bankAccount.name
        binding.tvDate.text = transaction.createdAt.formatDateAndTime()
        // A description made only of whitespace counts as empty, so its rows are hidden.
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
        // With no photo the attachment rows stay hidden and no load is started.
        if (transaction.photo == null) {
            binding.attachmentView.visibility = View.GONE
            binding.iconAttachmentPhoto.visibility = View.GONE
            binding.tvAttachmentPhotoTitle.visibility = View.GONE
        } else {
            binding.attachmentView.visibility = View.VISIBLE
            binding.iconAttachmentPhoto.visibility = View.VISIBLE
            binding.attachmentView.visibility = View.VISIBLE
            // Shows the loading placeholder before loadPhoto runs on the IO dispatcher. The result
            // arrives through photoState.
            binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.loadPhoto(transaction)
            }
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The sheet is dismissed before navigating. If listener is null, the button only closes
        // the sheet.
        binding.btnShare.setOnClickListener {
            dismiss()
            listener?.navigateTo(
                NavigationTarget(
                    NavigationTarget.SharedXViewDestination.ShareTransaction,
                    extra = bundleOf("transaction" to transaction))
            )
        }

        // The delete dialog receives the same listener, transaction and account. It is shown on
        // the activity's fragment manager because this sheet is already dismissed.
        binding.btnDelete.setOnClickListener {
            dismiss()
            val dialog =
                BottomSheetDeleteDialog.Builder()
                    .setListener(listener)
                    .setTransaction(transaction)
                    .setBankAccount(bankAccount)
                    .build()
            dialog.show(requireActivity().supportFragmentManager, "")
        }
        // bundleOf accepts only types a Bundle can hold, so the listener must be one of them.
        binding.btnEdit.setOnClickListener {
            dismiss()
            listener?.navigateTo(
                NavigationTarget(
                    NavigationTarget.SharedXViewDestination.NewTransaction,
                    extra = bundleOf(
                        "transaction" to transaction,
                        "bankAccount" to bankAccount,
                        "listener" to listener
                    )
                )
            )
        }
        viewModel.getTransaction(transaction.id, bankAccount.id)
        // LiveData replays its last value to a new observer. donePhoto and doneDownload reset the
        // state after the image is set, so a recreated view does not re-apply it.
        viewModel.photoState.observe(viewLifecycleOwner) { state ->
            when (state) {

                is PhotoState.Success -> {

                    binding.attachmentView.visibility = View.VISIBLE
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.SET_IMAGE)
                    binding.attachmentView.setImageURI(state.photoFile.toUri())
                    viewModel.donePhoto()
                    viewModel.doneDownload()
                }

                else -> {
                    // Any state other than Success lands here. The description, not the photo,
                    // decides between the offline placeholder and hiding the attachment.
                    if (transaction.description.isNullOrBlank())
                        binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.OFFLINE)
                    else binding.attachmentView.gone()
                    binding.iconAttachmentPhoto.gone()
                    binding.tvAttachmentPhotoTitle.gone()
                }
            }
        }
        // Idle shows the offline placeholder, Loading the spinner, and Success the downloaded
        // file. Success is reset with doneDownload, as photoState is.
        viewModel.downloadState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is FileDownloadState.Idle -> {
                    binding.attachmentView.visibility = View.VISIBLE
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.OFFLINE)
                    binding.iconAttachmentPhoto.gone()
                    binding.tvAttachmentPhotoTitle.gone()
                }
                is FileDownloadState.Loading -> {
                    binding.attachmentView.visibility = View.VISIBLE
                    binding.iconAttachmentPhoto.gone()
                    binding.tvAttachmentPhotoTitle.gone()
                    binding.attachmentView.visibility = View.VISIBLE
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)
                }
                is FileDownloadState.Success -> {
                    binding.attachmentView.visibility = View.VISIBLE
                    binding.iconAttachmentPhoto.gone()
                    binding.tvAttachmentPhotoTitle.gone()
                    binding.attachmentView.visibility = View.VISIBLE
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.SET_IMAGE)
                    binding.attachmentView.setImageURI(state.file.toUri())
                    viewModel.doneDownload()
                }
            }
        }
    }

    /**
     * transaction and bankAccount must both be set before build(), or the lateinit access throws.
     * listener is optional and stays null.
     */
    class Builder {
        var listener: NavigationTarget? = null
            private set
        lateinit var transaction: BankTransaction
            private set
        lateinit var bankAccount: BankAccount
            private set

        fun setListener(

            listener: NavigationTarget
        ): Builder {
            this.listener = listener
            return this
        }

        fun setTransaction(transaction: BankTransaction): Builder {
            this.transaction = transaction
            return this
        }

        fun setBankAccount(bankAccount: BankAccount): Builder {
            this.bankAccount = bankAccount
            return this
        }

        fun build(): BottomSheetViewTransaction {
            val bottomSheetViewTransaction = BottomSheetViewTransaction()
            bottomSheetViewTransaction.listener = listener
            bottomSheetViewTransaction.transaction = transaction
            bottomSheetViewTransaction.bankAccount = bankAccount
            // Only a credit above zero counts as a deposit. Zero and negative credits get
            // withdrawal styling. The amount text is formatted from the same credit.
            bottomSheetViewTransaction.isDeposit = transaction.credit > 0
            bottomSheetViewTransaction.amountText = CurrencyHelp.toTomanDelimited(transaction.credit)
            return bottomSheetViewTransaction
        }
    }
}
