/*
 * Asks the user to confirm archiving a bank account in a bottom sheet whose bank name and listener
 * come from a Builder. onCreateView binds the nine required children by hand. onViewCreated writes
 * the bank name into both alert banners, loads the accounts' totals on a background dispatcher and
 * shows them in the InfoDiff view on the main thread. The action button calls onArchiveBankAccount
 * and then closes the sheet; the dismiss and close buttons only close it.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.InfoBannerRounded
import net.galrevo.booking.ui.view.customView.InfoDiff
import unnamed.ArchiveBankAccountListener
import unnamed.BankNameListener
import unnamed.BottomSheetAskArchiveBankAccountBinding
import unnamed.BottomSheetShowListener
import unnamed.SheetBackgroundCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class BottomSheetAskArchiveBankAccount(builder: BottomSheetAskArchiveBankAccount.Builder): Hilt_BottomSheetAskArchiveBankAccount() {
	
	/**
	 * This no-argument constructor lets the framework recreate the fragment; a sheet made that way
	 * has a null bankName and listener, so its banners show the text null and no archive call is
	 * made.
	 */
	constructor() : this(Builder())
	
	lateinit var binding: BottomSheetAskArchiveBankAccountBinding
	/**
	 * Both values are captured once from the builder at construction.
	 */
	val bankName = builder.getBankName()
	val listener = builder.getListener()
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
		// Both the show listener and the background callback are registered before the dialog is
		// returned, so they are in place for the first show.
		dialog.setOnShowListener(BottomSheetShowListener(4))
		dialog.behavior.addBottomSheetCallback(SheetBackgroundCallback(this, 2))
		return dialog
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// As in onCreateView of BottomSheetAsk, missingId is set before each lookup, so a missing
		// progress_bar, for example, makes the exception name progress_bar.
		val view = inflater.inflate(R.layout.bottom_sheet_ask_archive_bank_account, container, false)
		
		// id of the child view that is looked up next, reported if it is missing
		var missingId = R.id.alert_account
		val alertAccount = ViewBindings.findChildViewById(view, missingId) as InfoBannerRounded?
		if (alertAccount != null) {
			missingId = R.id.alert_archive
			val alertArchive = ViewBindings.findChildViewById(view, missingId) as InfoBannerRounded?
			if (alertArchive != null) {
				missingId = R.id.btn_action
				val btnAction = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
				if (btnAction != null) {
					missingId = R.id.btn_close
					val btnClose = ViewBindings.findChildViewById(view, missingId) as ImageButton?
					if (btnClose != null) {
						missingId = R.id.btn_dismiss
						val btnDismiss = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
						if (btnDismiss != null) {
							missingId = R.id.info_diff
							val infoDiff = ViewBindings.findChildViewById(view, missingId) as InfoDiff?
							if (infoDiff != null) {
								missingId = R.id.layout_toolbar
								val layoutToolbar = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
								if (layoutToolbar != null) {
									missingId = R.id.progress_bar
									val progressBar = ViewBindings.findChildViewById(view, missingId) as ProgressBar?
									if (progressBar != null) {
										missingId = R.id.tv_title
										val tvTitle = ViewBindings.findChildViewById(view, missingId) as TextView?
										if (tvTitle != null) {
											// The layout root must be a LinearLayout; otherwise
											// this cast throws ClassCastException.
											val rootView = view as LinearLayout
											binding = BottomSheetAskArchiveBankAccountBinding(
												rootView,
												alertAccount,
												alertArchive,
												btnAction,
												btnClose,
												btnDismiss,
												infoDiff
											)
											
											return rootView
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Thrown only when one of the lookups returned null.
		throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
		return null
	}
	
	/**
	 * Needs binding from onCreateView. bankName goes between <b> tags in both banner texts; a null
	 * name is written as the text null.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// sets archive alert info text
		binding.alertArchive.setInfoTextSpanned("<b>" + bankName + "</b> \u0628\u0647 \u0628\u062e\u0634 \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc <b>\u062d\u0633\u0627\u0628</b> \u0645\u0646\u062a\u0642\u0644 \u0645\u06cc \u0634\u0648\u062f \u0648 \u063a\u06cc\u0631 \u0642\u0627\u0628\u0644 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f.")
		
		// sets account alert info text
		binding.alertAccount.setInfoTextSpanned("\u0645\u0628\u0627\u0644\u063a\u06cc \u06a9\u0647 <b>$bankName</b> \u062f\u0631 \u0622\u0646\u0647\u0627 \u062b\u0628\u062a \u0634\u062f\u0647\u060c \u062a\u063a\u06cc\u06cc\u0631 \u0646\u062e\u0648\u0627\u0647\u062f \u06a9\u0631\u062f")
		
		// sets account alert info icon
		binding.alertAccount.setInfoIcon(R.drawable.ic_bank)
		
		// The fragment's lifecycle scope cancels this coroutine when the fragment is destroyed.
		// The listener must also implement BankNameListener, or the cast below throws
		// ClassCastException inside the coroutine.
		lifecycle.coroutineScope.launch(Dispatchers.Default) {
			// The accounts' total with and without this account; a null listener still reaches the
			// main-thread step, with a null diff.
			val bankAccountsDiff = listener?.let { (it as BankNameListener).host.viewModel.getBankAccountsDiff() }
			// The diff is computed on Default, and the views are touched only after switching to
			// Main.
			withContext(Dispatchers.Main) {
				bankAccountsDiff?.let { binding.infoDiff.setBankAccountInfo(it.fromValue, it.toValue) }
			}
		}
		
		// action button click listener
		binding.btnAction.setOnClickListener {
			// A null listener skips the archive call, but the sheet is still dismissed.
			listener?.onArchiveBankAccount()
			dismiss()
		}
		
		// dismiss button click listener
		binding.btnDismiss.setOnClickListener { dismiss() }
		
		// close button click listener
		binding.btnClose.setOnClickListener { dismiss() }
	}
	
	/**
	 * Both values default to null and the setters accept null, which gives the same result as the
	 * no-argument constructor.
	 */
	class Builder {
		private var bankName: String? = null
		private var listener: ArchiveBankAccountListener? = null
		
		fun setBankName(bankName: String?): Builder {
			this.bankName = bankName
			return this
		}
		
		fun setListener(listener: ArchiveBankAccountListener?): Builder {
			this.listener = listener
			return this
		}
		
		fun getBankName() = bankName
		fun getListener() = listener
		
		/**
		 * Each call creates a new sheet from the builder's current values.
		 */
		fun build(): BottomSheetAskArchiveBankAccount {
			return BottomSheetAskArchiveBankAccount(this)
		}
	}
	
}
