/*
 * Base for Hilt-injected full-screen dialogs: onCreate applies FullScreenDialogStyle with
 * STYLE_NORMAL, two helpers show short and long toasts, and the remaining lifecycle overrides pass
 * through to super.
 */
package net.galrevo.booking.utilModule

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import dagger.hilt.android.AndroidEntryPoint

import net.galrevo.booking.R

@AndroidEntryPoint
open class BaseFullScreenDialog : Hilt_BaseFullScreenDialog() {

    /**
     * The plain simple class name, without the brackets BaseFragment adds.
     */
    val TAG = this::class.java.simpleName

    fun shortToast(string: String) {
        Toast.makeText(requireContext(), string, Toast.LENGTH_SHORT).show()
    }

    fun longToast(string: String) {
        Toast.makeText(requireContext(), string, Toast.LENGTH_LONG).show()
    }


    /**
     * AndroidX Fragment's onAttach(Context) forwards to this overload when the host is an
     * activity, so both overrides run on one attach.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        "█████▓▓▓▓▒▒▒░░onAttach: ${this::class.java.simpleName}"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        "█████▓▓▓▓▒▒▒░░onAttach: ${this::class.java.simpleName}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "█████▓▓▓▓▒▒▒░░onViewCreated: $this::class.java.simpleName}"
        // setStyle must run before onCreateDialog builds the dialog, which happens after onCreate;
        // calling it later would leave the dialog in the default style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onDestroy() {
        "█████▓▓▓▓▒▒▒░░onDestroy: ${this::class.java.simpleName}"
        super.onDestroy()
    }

    override fun onPause() {
        "█████▓▓▓▓▒▒▒░░onPause: ${this::class.java.simpleName}"
        super.onPause()
    }

    override fun onDetach() {
        "█████▓▓▓▓▒▒▒░░onDetach: ${this::class.java.simpleName}"
        super.onDetach()
    }

    override fun onDestroyView() {
        "█████▓▓▓▓▒▒▒░░onDestroyView: ${this::class.java.simpleName}"
        super.onDestroyView()
    }

    override fun onResume() {
        "█████▓▓▓▓▒▒▒░░onResume: ${this::class.java.simpleName}"
        super.onResume()
        childFragmentManager.fragments.forEach { fragment ->
            "onResume: ${fragment::class.java.simpleName}"
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        "█████▓▓▓▓▒▒▒░░onViewStateRestored: ${this::class.java.simpleName}"
    }

    override fun onStart() {
        super.onStart()
        "█████▓▓▓▓▒▒▒░░onStart: ${this::class.java.simpleName}"
    }

    override fun onStop() {
        super.onStop()
        "█████▓▓▓▓▒▒▒░░onStop: ${this::class.java.simpleName}"
    }
}
