/*
 * Base for Hilt-injected screens. Its helpers navigate on the main, catalog, shared partner and
 * onboarding nav hosts while swallowing IllegalArgumentException, and they also show toasts, set
 * the action bar title and subtitle, prompt guests to register, check connectivity and offer a
 * dialog that opens network settings. Through CoroutineLoadable it hands out one
 * CoroutineExceptionHandler that sends an uncaught failure first to onStopLoading and then to
 * onNetworkError, so subclass overrides of those decide what the user sees. Lifecycle overrides
 * call super, and onViewCreated also restyles the status bar and clears the subtitle for each new
 * view.
 */
package net.galrevo.booking.utilModule

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineExceptionHandler

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.dialog.RegisterBottomSheet
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.safeNavigate

import unnamed.CoroutineLoadable

@AndroidEntryPoint
open class BaseFragment : Hilt_BaseFragment(), CoroutineLoadable {
    /**
     * Holds the simple class name in brackets, e.g. "[HomeFragment]" for a subclass named
     * HomeFragment; the instance TAG returns it.
     */
    private val fragmentTag = "[" + this::class.java.simpleName + "]"
    /**
     * Read once when the fragment is constructed, so debugToast keeps that answer for the
     * instance's lifetime.
     */
    val isDebug = DevelopMentUtils.isDebug()
    /**
     * Inside the class, TAG resolves to this member and not to the companion constant; code
     * outside that reads BaseFragment.TAG gets "baseFragment".
     */
    val TAG: String
        get() = fragmentTag

    /**
     * Set in onCreate before super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentContext: Context

    /**
     * Looked up anew on each read, so it follows the activity's current view tree and throws
     * IllegalArgumentException when that nav host has no NavController.
     */
    private val findCatalogNavController: NavController
        get() = requireActivity().findNavController(R.id.nav_host_fragment_catalog)

    private val findSharedPartnersNavController: NavController
        get() = requireActivity().findNavController(R.id.nav_host_fragment_shared_partner)


    /**
     * An uncaught coroutine exception first ends loading and then reports its message. A null
     * message is reported as "Unknown Error".
     */
    // CoroutineLoadable is a Java interface, so its getter is overridden as a function
    override fun getCoroutine() = coroutine
    /**
     * Built once at construction, so every getCoroutine call returns the same handler instance.
     */
    private val coroutine: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            onStopLoading()
            onNetworkError(
                exception.message ?: "Unknown Error"
            )
        }


    fun vibrate() {
        ActivityUtils.vibrateDevice(requireActivity())
    }

    /**
     * Throws when the fragment has no activity or the activity is not an AppCompatActivity; with
     * no support action bar nothing changes.
     */
    fun setFragmentSubtitle(subtitle: String) {
        (activity as AppCompatActivity).supportActionBar?.subtitle = subtitle
    }

    fun setFragmentTitle(title: String) {
        (activity as AppCompatActivity).supportActionBar?.title = title
    }

    /**
     * Only IllegalArgumentException, such as a missing NavController, is caught and printed; other
     * exceptions, including requireActivity's IllegalStateException when detached, still
     * propagate. The three sibling helpers below follow the same rule on their own hosts.
     */
    fun safeNavigate(
        @IdRes destinationId: Int, bundle: Bundle? = null, navOptions: NavOptions? = null,
    ) {
        try {
            requireActivity().findNavController(R.id.nav_host_fragment)
                .safeNavigate(destinationId, bundle, navOptions)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun safeNavigateSharedPartners(
        @IdRes destinationId: Int,
        bundle: Bundle? = null,
        navOptions: NavOptions? = null,
    ) {
        try {
            findSharedPartnersNavController.safeNavigate(destinationId, bundle, navOptions)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun safeNavigateCatalog(
        @IdRes destinationId: Int,
        bundle: Bundle? = null,
        navOptions: NavOptions? = null,
    ) {
        try {
            findCatalogNavController.safeNavigate(destinationId, bundle, navOptions)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun safeNavigateOnBoarding(
        @IdRes destinationId: Int, bundle: Bundle? = null, navOptions: NavOptions? = null,
    ) {
        try {
            requireActivity().findNavController(R.id.nav_host_fragment_onboarding)
                .safeNavigate(destinationId, bundle, navOptions)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Asks a guest to register first (RegisterBottomSheet, showing text); once registered, the
     * sheet is closed and onRegistered runs.
     */
    fun registerUserIfNotRegistered(
        fragmentManager: FragmentManager,
        text: String,
        onRegistered: () -> Unit
    ) {
        val sheet = RegisterBottomSheet()
        sheet.text = text
        // The listener may receive a null dialog; dismissal is then skipped, but onRegistered
        // still runs.
        sheet.listener = RegisterBottomSheet.OnRegisteredListener { dialog ->
            dialog?.dismiss()
            onRegistered()
        }
        // sheet.tag is read before the sheet is added, so it is null and the sheet is shown
        // without a tag.
        sheet.show(fragmentManager, sheet.tag)
    }

    fun popFragmentBackStack() {
        try {
            // popBackStack returns false when nothing can be popped; that result is ignored, so
            // the call then has no effect.
            requireActivity().findNavController(R.id.nav_host_fragment).popBackStack()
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
        if (isDebug) {
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleIntent(intent: Intent) {
        if (intent.action == Intent.ACTION_VIEW) {
            val data: Uri? = intent.data
            "Opened [$fragmentTag] via deep link: $data"
        } else {
            "Opened [$fragmentTag] normally"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        "█████▓▓▓▓▒▒▒░░onAttach: ${this::class.java.simpleName}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fragmentContext = requireContext()
        super.onCreate(savedInstanceState)

        "█████▓▓▓▓▒▒▒░░onCreate: ${this::class.java.simpleName}"
        handleIntent(requireActivity().intent)
    }

    /**
     * Copies the window's current attributes and widens them to full width with content height. It
     * shows the dialog and only then assigns them, so this method shows the dialog itself and
     * callers need not call show().
     */
    private fun resizeDialog(dialog: Dialog) {
        val layoutParams = WindowManager.LayoutParams()
        val window = dialog.window
        layoutParams.copyFrom(window!!.attributes)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT // Change the width here
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.show()
        dialog.window!!.attributes = layoutParams
    }


    override fun onDestroy() {
        "█████▓▓▓▓▒▒▒░░onDestroy: ${this::class.java.simpleName}"
        super.onDestroy()
    }

    override fun onPause() {
        "█████▓▓▓▓▒▒▒░░onPause: ${this::class.java.simpleName}"
        super.onPause()
    }


    fun isConnected() =
        with(requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            // No active network gives null and so false; a network that is still connecting counts
            // as connected.
            activeNetworkInfo?.run {
                return@with isConnectedOrConnecting
            } ?: return@with false
        }


    override fun onStartLoading() {
        TODO("Not yet implemented")
    }

    override fun onStopLoading() {
        TODO("Not yet implemented")
    }

    open fun onNetworkError(error: String) {
        TODO("Not yet implemented")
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        "█████▓▓▓▓▒▒▒░░onViewCreated: ${this::class.java.simpleName}"
        // activity!! throws NullPointerException if the fragment is detached; onViewCreated
        // normally runs while attached.
        val activity: Activity = this.activity!!
        val window = activity.window
        // Clears only the light status bar bit with a mask, e.g. LIGHT_STATUS_BAR plus
        // LAYOUT_STABLE leaves just LAYOUT_STABLE, so other system UI flags survive.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
        // The action bar belongs to the activity, so blanking the subtitle stops a previous
        // screen's subtitle from staying visible.
        setFragmentSubtitle("")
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

    val isBpay = false
    val isZpay = true
    val isGPlay = false
    val isMpay = false

    /**
     * Builds a dialog from dialog_check_connection with no title and a transparent background;
     * resizeDialog both sizes and shows it, so the dialog is on screen once this returns.
     */
    fun showDialogCheckConnection() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_check_connection)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both views must exist in the layout; a missing id gives null, and the setOnClickListener
        // call below then throws.
        val mobileView = dialog.findViewById<TextView>(R.id.tv_mobile)
        val wifiView = dialog.findViewById<TextView>(R.id.tvWifi)

        // Each option starts its settings screen in a new task and then dismisses the dialog; the
        // mobile option starts it through the fragment and the Wi-Fi option through the activity.
        mobileView.setOnClickListener {
            val short = Intent(
                Settings.ACTION_WIRELESS_SETTINGS
            )
            short.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(short)
            dialog.dismiss()
        }
        wifiView.setOnClickListener {
            val short = Intent(
                Settings.ACTION_WIFI_SETTINGS
            )
            short.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            requireActivity().startActivity(short)
            dialog.dismiss()
        }
        resizeDialog(dialog)

    }

    companion object {
        const val TAG = "baseFragment"
    }
}
