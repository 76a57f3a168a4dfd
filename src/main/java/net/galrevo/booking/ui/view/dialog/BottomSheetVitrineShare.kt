/*
 * Shows a bottom sheet with the user's catalog link and buttons to share it, open it, or copy it
 * to the clipboard. The caller may set vitrine before the sheet is shown; when it is set,
 * onViewCreated rewrites the announcement and swaps the share action from the Telegram share URL
 * to an SMS draft that holds the link.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.net.toUri

import com.google.android.material.bottomsheet.BottomSheetBehavior

import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.DialogVitrineShareBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.SortablePartner as SortablePartnerItem

@Suppress("OVERRIDE_DEPRECATION")
class BottomSheetVitrineShare : BaseBottomSheetFragment() {

    private lateinit var binding: DialogVitrineShareBinding
    /**
     * Read only in onViewCreated, so it must be set before the view is created to take effect.
     */
    var vitrine: SortablePartnerItem? = null


    /**
     * Expands the sheet fully each time it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val sheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVitrineShareBinding.inflate(inflater, container, false)
        val dialog = dialog
        // Lets the window resize when the soft keyboard appears; the null-checked calls skip this
        // when the fragment has no dialog or window.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val link = ActivityUtils.getCatalogLink(requireContext())
        binding.tvVitrineLink.text = link
        // The shared header's close and confirm buttons are hidden, leaving only its title, which
        // is a fixed label followed by the stored user name.
        binding.bottomsheetheaderVitrineShare.binding.closeButton.gone()
        binding.bottomsheetheaderVitrineShare.binding.confirmButton.gone()
        binding.bottomsheetheaderVitrineShare.binding.titleText.text =
            "کاتالوگ محصولات  " + SharedPreferencesSettingFile.getUserName(requireContext())
        binding.btnShareVitrine.setOnClickListener {
            // The link and the label are appended to the query as they are.
            val uri =
                "https://t.me/share/url?url=" + link + "&text=" + "کاتالوگ محصولات"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri.toUri()
            startActivity(intent)
        }
        binding.tvVitrineLink.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, link.toUri()))
        }
        binding.btnCopyVitrine.setOnClickListener {

            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("nav Copied Text", link)
            // If the clipboard service comes back null, the copy does nothing.
            clipboard?.setPrimaryClip(clip)
        }
        if (vitrine != null)
        {
            binding.labelVitrineAnnounce.text = "کاتالوگ محصولات خود را برای ${vitrine!!.name} ارسال کنید"
            binding.btnShareVitrine.text = "ارسال با پیامک"
            // This replaces the Telegram listener set above, because a view holds only one click
            // listener; the SMS draft gets the link as its body and no recipient.
            binding.btnShareVitrine.setOnClickListener {
                val uri: Uri = "sms:".toUri()
                val intent = Intent(Intent.ACTION_VIEW, uri)

// Add extra data to be sent in the intent
                intent.putExtra("sms_body", link)

// Start activity
                startActivity(intent)
            }
        }
    }
}
