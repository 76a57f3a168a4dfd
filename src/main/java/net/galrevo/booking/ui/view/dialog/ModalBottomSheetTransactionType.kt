/*
 * Lets the user pick one TransactionType from radio buttons in a bottom sheet and reports the pick
 * to listener. Before the view is created, the caller passes the choices with settypes and may set
 * activeType. onViewCreated builds one styled radio button per choice, tagged with its code, and
 * checks the button matching activeType before it attaches the change listener. A later check goes
 * through selectTransactionType, which maps the button's tag back to a type, reports it and closes
 * the sheet.
 */
package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.view.forEach

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.margin

import unnamed.TransactionTypeCallback
import unnamed.TransactionType
import unnamed.TransactionTypeBinding

class ModalBottomSheetTransactionType : BaseBottomSheetFragment() {
    var activeType: TransactionType? = null
    lateinit var binding: TransactionTypeBinding
    private lateinit var alltypes: List<TransactionType>

    var listener: TransactionTypeCallback? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootview = inflater.inflate(R.layout.dialog_modal_transaction_type, container, false)
        binding = TransactionTypeBinding.bind(rootview)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // settypes must be called before the view is created; when it was not (for example after
        // the fragment is recreated), the sheet is closed.
        if (!::alltypes.isInitialized) {
            dismiss()
            return
        }
        for (alltype in alltypes) {
            val radioButton = RadioButton(
                requireContext(), null, 0, R.style.GalrevoRadioButton
            )
            radioButton.layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT, WRAP_CONTENT
            )
            radioButton.margin(0f,0f,0f,8f)

            radioButton.text = alltype.title
            // The tag carries the type's code, which both the pre-check below and
            // selectTransactionType compare against.
            radioButton.tag = alltype.code
            binding.radioGroup.addView(radioButton)
        }

        // The active type is checked before the listener is attached at the end, so showing the
        // current choice does not report it and close the sheet.
        with(binding.radioGroup) {
            forEach {
                it.tag.let { tag ->
                    if (tag == activeType?.code)
                        (it as RadioButton).isChecked = true
                }
            }
        }

        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            selectTransactionType(group, checkedId)
        }
    }

    private fun selectTransactionType(group: RadioGroup, checkedId: Int) {
        val radioButton = group.findViewById<RadioButton>(checkedId)
        // The tag is matched against every TransactionType value, not just the offered ones, and
        // the first match wins. A tag that matches no code gives null, so nothing is reported and
        // the sheet stays open.
        val type = TransactionType.values().firstOrNull { it.code == radioButton.tag }
        if (type != null) {
            // listener must be set before the user picks, because the non-null assertion throws
            // when it is null.
            listener!!.onResult(type)
            dialog?.dismiss()
        }
    }
    fun settypes(transactionTypes: List<TransactionType>){
        alltypes=transactionTypes
    }

}
