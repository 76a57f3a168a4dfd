/*
 * Base for the app's bottom sheets: it navigates on the main nav host, shows short, long and
 * debug-only toasts, and sets up its own dialog. onCreateDialog attaches a BottomSheetShowListener
 * built with 1 as the show listener. onStart runs after the dialog exists, and there it switches
 * the dialog window to resize for the soft keyboard.
 */
package net.galrevo.booking.utilModule

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.navigation.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.safeNavigate

import unnamed.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog

open class BaseBottomSheetFragment: BottomSheetDialogFragment() {

    val TAG = this::class.java.simpleName
    val main = Dispatchers.Main

    fun safeNavigate(
        @IdRes destinationId: Int,
        bundle: Bundle? = null
    ) {
        try {
            // findNavController throws IllegalArgumentException when nav_host_fragment has no
            // NavController, and only that exception is caught; requireActivity still throws
            // IllegalStateException if the sheet is detached.
            requireActivity().findNavController(R.id.nav_host_fragment).safeNavigate(destinationId, bundle)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun shortToast(string: String) {
        Toast.makeText(requireContext(), string, Toast.LENGTH_SHORT).show()
    }

    fun longToast(string: String) {
        Toast.makeText(requireContext(), string, Toast.LENGTH_LONG).show()
    }

    fun debugToast(text: String) {
        // The debug check runs on every call, while BaseFragment reads it once per instance.
        if (DevelopMentUtils.isDebug()) {
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(1))
        return dialog
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then the soft input mode
        // is left unchanged.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // let the sheet resize above the soft keyboard
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }
}
