/*
 * Asks whether to send an SMS reminder, showing a title with the partner name and a message
 * preview, both taken from the fragment arguments. onCreateView builds the binding by hand and
 * throws if any of six expected views is missing. onViewCreated fills the texts and gives each
 * button its own SmsChoiceClickListener. The ButtonState classes read this binding to show
 * progress, so they can only run after onCreateView has set it.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import net.galrevo.booking.databinding.FragmentSmsChooserBinding

import hivatec.ir.hivatectools.views.HivaButton

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import unnamed.BottomSheetShowListener

@Deprecated(message = "not used anymore")
class BottomSheetSmsChooser : BaseBottomSheetFragment() {
    lateinit var binding: FragmentSmsChooserBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Visibility behavior on show is handed to BottomSheetShowListener.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply { setOnShowListener(
            BottomSheetShowListener(1)
        ) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sms_chooser, container, false)
        val dontSendButton = view.findViewById<HivaButton>(R.id.btnSaveAndDontSendSms)
        if (dontSendButton == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnSaveAndDontSendSms)))
        }
        val sendButton = view.findViewById<HivaButton>(R.id.btnSaveAndSendSms)
        if (sendButton == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnSaveAndSendSms)))
        }
        val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
        if (checkBox == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.checkbox)))
        }
        // linearLayout is only checked for presence and is not passed into the binding.
        if (view.findViewById<LinearLayout>(R.id.linearLayout) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.linearLayout)))
        }
        val messageText = view.findViewById<TextView>(R.id.txtMessage)
        if (messageText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtMessage)))
        }
        val titleText = view.findViewById<TextView>(R.id.textTitle)
        if (titleText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.textTitle)))
        }
        // The root must be a LinearLayoutCompat for this cast, and the argument order must match
        // the binding constructor.
        binding = FragmentSmsChooserBinding(view as LinearLayoutCompat, dontSendButton, sendButton, checkBox, messageText, titleText)
        return binding.root
    }


    public companion object {
        public const val defaultCode: Int = 0
        /** Request key and result field under which the buttons hand the choice to the opener. */
        public const val REQUEST_KEY: String = "BottomSheetSmsChooser"
        public const val SEND_SMS: String = "send_sms"
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.get is used rather than getString, so whatever value is stored under PARTNERNAME
        // is passed into the sms_reminder format.
        binding.textTitle?.text = getString(
            R.string.sms_reminder,
            arguments?.get("PARTNERNAME")
        )
        // With no arguments or no sms_preview_text entry, the preview is set to null and the text
        // shows empty.
        binding.txtMessage?.text =
            arguments?.getString("sms_preview_text")
        // The boolean tells the listener which choice was made: true for save and send, false for
        // save only.
        binding.btnSaveAndSendSms.setOnClickListener(SmsChoiceClickListener(this, true))
        binding.btnSaveAndDontSendSms.setOnClickListener(SmsChoiceClickListener(this, false))
    }
}
