/*
 * Shows a list of change log entries in a fully expanded bottom sheet, with a button to install
 * again and a close icon. Builder collects the listener and the items, and build passes itself to
 * the constructor, which copies both into fields once. The listener hears about reinstall taps and
 * about every dismissal through onDismiss.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.galrevo.booking.databinding.BottomSheetChangeLogBinding
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import unnamed.ChangeLogAdapter
import unnamed.ChangeLogItem
import unnamed.ChangeLogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetChangeLog(builder: Builder) : BaseBottomSheetFragment() {
    private val listener: ChangeLogListener? = builder.getListener()
    /**
     * Defaults to an empty list when setItems is never called, which shows no rows.
     */
    private val items: List<ChangeLogItem> = builder.getItems()
    /**
     * Created on first use in onViewCreated.
     */
    private val adapter: ChangeLogAdapter by lazy { ChangeLogAdapter() }
    lateinit var binding: BottomSheetChangeLogBinding

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle) as BottomSheetDialog

        // Opens the sheet fully expanded instead of at its peek height.
        dialog.setOnShowListener { di ->
            val bs =
                (di as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val bevahiour = BottomSheetBehavior.from(bs!!)
            bevahiour.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog

    }

    // The fragment owns the dialog's dismiss listener, so the hide is reported from here.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onHideDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = BottomSheetChangeLogBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            // The list is submitted once, when the view is created, from the items copied at
            // construction.
            adapter.submitList(items)
        }


        binding.downloadButton.setOnClickListener {

            // The sheet stays open after this tap; only the close icon or a normal dismissal
            // closes it.
            listener?.onClickInstallAgain()

        }
        binding.closeImage.setOnClickListener {
            dismiss()
        }

    }

    class Builder {

        /**
         * A null listener means button taps and dismissals are not reported.
         */
        private var listener: ChangeLogListener? = null
        private var items: List<ChangeLogItem> = emptyList()

        fun setListener(listener: ChangeLogListener) =
            apply { this.listener = listener }

        fun setItems(items: List<ChangeLogItem>) =
            apply { this.items = items }

        fun getListener() = listener
        fun getItems() = items
        fun build() = BottomSheetChangeLog(this)
    }
}
