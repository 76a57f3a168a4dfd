/*
 * Shows a bottom sheet with an optional description and a list of tappable options, all supplied
 * through a Builder. onCreateView checks the RecyclerView and the description TextView into a
 * BottomSheetAskOptionsBinding. onViewCreated fills the description, gives the list a lazily
 * created AdapterAskOptions and a vertical LinearLayoutManager, and submits the options. The
 * adapter binds each option's title into a TextView row and passes a tap on it to its listener,
 * which here dismisses the sheet.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.BSAskOption
import net.galrevo.booking.databinding.BottomSheetAskOptionsBinding
import net.galrevo.booking.databinding.ModelAskOptionBinding
import unnamed.BottomSheetShowListener
import unnamed.SheetBackgroundCallback
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

class BottomSheetAskOptions(builder: Builder) : BaseBottomSheetFragment() {
    private lateinit var binding: BottomSheetAskOptionsBinding
    /**
     * Copied from the Builder at construction; both the description and the options default to
     * empty there.
     */
    private val description: String = builder.description
    private val options: List<BSAskOption> = builder.options
    /**
     * Lazy, so the adapter is created the first time onViewCreated reads it. Later view
     * recreations on the same fragment instance reuse that adapter.
     */
    private val adapter = lazy {
        AdapterAskOptions(object : Tagged {
            // The tapped item is handed over, but this handler only dismisses the sheet.
            override fun onClick(item: BSAskOption) {
                dismiss()
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(8))
        dialog.behavior.addBottomSheetCallback(SheetBackgroundCallback(this, 6))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottom_sheet_ask_options, container, false)
        // A missing view throws NullPointerException naming its id; a view of another class fails
        // the as-cast.
        val optionsView = ViewBindings.findChildViewById(root, R.id.rv_options) as RecyclerView?
                               ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rv_options))
        val descView = ViewBindings.findChildViewById(root, R.id.tv_ask_description) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_ask_description))
        binding = BottomSheetAskOptionsBinding(root as LinearLayout, optionsView, descView)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes whether the description has text; with the Builder's default empty string the
        // check is false.
        binding.tvAskDescription.visibleIf(description.isNotEmpty())
        binding.tvAskDescription.text = description
        val optionsView = binding.rvOptions
        optionsView.adapter = adapter.value
        optionsView.layoutManager = LinearLayoutManager(optionsView.context)
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        optionsView.setHasFixedSize(true)
        // On the first submission there is no previous list, so ListAdapter inserts every option
        // without diffing.
        adapter.value.submitList(options)
    }

    class AdapterAskOptions(val itemListener: Tagged? = null) :
        DiffListAdapter<BSAskOption, AskOptionViewHolder>(ItemDiffCallback()) {

        /**
         * Rows are matched to options by position through getItem. The listener is looked up
         * through the holder when the row is tapped, not when it is bound.
         */
        override fun onBindViewHolder(holder: AskOptionViewHolder, position: Int) {
            getItem(position)?.let { item ->
                holder.binding.text.apply {
                    text = item.title
                    setOnClickListener {
                        holder.askOptions.itemListener?.onClick(item)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AskOptionViewHolder {
            // Inflates with the parent so layout params apply, but without attaching. The layout's
            // root must be a TextView, and that same view serves as both the binding's root and
            // its text.
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.model_ask_option, parent, false)
                ?: throw NullPointerException("rootView")

            val bankTextView = rootView as TextView
            val binding = ModelAskOptionBinding(bankTextView, bankTextView)
            return AskOptionViewHolder(this, binding)
        }

        /**
         * After each new list is applied, every row from 0 to size minus 1 is marked changed. For
         * example, with three options this calls notifyItemRangeChanged(0, 3), so all three rows
         * rebind even if the diff found none changed.
         */
        override fun onCurrentListChanged(previousList: List<BSAskOption>, currentList: List<BSAskOption>) {
            super.onCurrentListChanged(previousList, currentList)
            notifyItemRangeChanged(0, currentList.size)
        }

        private val TAG = AdapterAskOptions::class.java.simpleName
    }

    /**
     * Defaults are an empty description and an empty list, so a sheet built without setOptions
     * shows no rows. The setters chain through apply.
     */
    class Builder {
        var description: String = ""
            private set
        var options: List<BSAskOption> = emptyList()
            private set

        fun setDescription(description: String): Builder = apply { this.description = description }
        fun setOptions(options: List<BSAskOption>): Builder = apply { this.options = options }
        fun build() = BottomSheetAskOptions(this)
    }
}
