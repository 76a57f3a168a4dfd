/*
 * Shows an error dialog configured entirely from its constructor values and reports button taps to
 * an optional listener. onCreateView inflates the layout and binds seven required views into
 * ErrorDialogBinding, throwing on the first one missing; onViewCreated then sizes the card,
 * applies title, description, icon, button texts and link, and wires the buttons. Both button
 * handlers dismiss the dialog before calling listenr, so a listener that shows another dialog does
 * so after this one is closing.
 */
package net.galrevo.booking.ui.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import kotlin.math.ceil
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.dp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.ErrorDialogBinding
import unnamed.ErrorDialogListener
import androidx.viewbinding.ViewBindings

/**
 * Error dialog whose title, description and icon are each hidden when null. The button texts fall
 * back to the layout's own text when null. With every value defaulted, the FragmentManager can
 * re-create it (as a one-button dialog with nothing set).
 */
class DialogShowError(
    var icon: Int? = null,
    var title: String? = null,
    var desc: String? = null,
    val showsSecondButton: Boolean = false,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
    val linkText: String? = null,
    val linkAction: (() -> Unit)? = null,
    var customPadding: Boolean = false
) : DialogFragment() {

    //region Initial Properties
    lateinit var binding: ErrorDialogBinding

    /**
     * Optional receiver of the retry and back taps; when null, the buttons only dismiss. It must
     * be set before a tap for that tap to reach it.
     */
    var listenr: ErrorDialogListener? = null

    //endregion

    //region View Life Cycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_show_error, container, false)
        // bind the required child views; fail on the first missing one
        var id = R.id.backBtn
        val backBtn = ViewBindings.findChildViewById(view, id) as TextView?
        if (backBtn != null) {
            id = R.id.errorDesc
            val errorDesc = ViewBindings.findChildViewById(view, id) as TextView?
            if (errorDesc != null) {
                id = R.id.errorIcon
                val errorIcon = ViewBindings.findChildViewById(view, id) as ImageView?
                if (errorIcon != null) {
                    id = R.id.errorTitle
                    val errorTitle = ViewBindings.findChildViewById(view, id) as TextView?
                    if (errorTitle != null) {
                        id = R.id.link
                        val link = ViewBindings.findChildViewById(view, id) as TextView?
                        if (link != null) {
                            id = R.id.mainLayout
                            val mainLayout = ViewBindings.findChildViewById(view, id) as LinearLayout?
                            if (mainLayout != null) {
                                id = R.id.retryBtn
                                val retryBtn = ViewBindings.findChildViewById(view, id) as TextView?
                                if (retryBtn != null) {
                                    // All seven looked-up views are kept; the root cast requires
                                    // the layout's root to be a CardView.
                                    binding = ErrorDialogBinding(
                                        view as CardView, backBtn, errorDesc, errorIcon, errorTitle, link,
                                        mainLayout, retryBtn
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //region Set Dialog width size
        this@DialogShowError.dialog?.let {
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Taps outside the card do not close it; the back key still can, since cancelability is
        // left unchanged.
        this@DialogShowError.dialog?.setCanceledOnTouchOutside(false)
        val widthLp = requireContext().resources.displayMetrics.widthPixels
        val mainLayout = binding.mainLayout
        val retryButton = binding.retryBtn
        val backButton = binding.backBtn
        // Card width is screen width over 1.25, rounded up: 1080 px gives 864 px. Height is left
        // as the layout defines it.
        mainLayout.layoutParams.width = ceil(widthLp / 1.25f).toInt()
        //endregion
        //region Set title, desc, error image and listeners
        title?.let {
            // The lambda ends in an assignment and so yields Unit, never null; gone() therefore
            // runs only when title itself is null.
            binding.errorTitle.text = it
        } ?: binding.errorTitle.gone()

        desc?.let {
            binding.errorDesc.text = desc
        } ?: binding.errorDesc.gone()

        // Gives a horizontal inset of 24.dp and sets top and bottom padding to zero.
        if (customPadding) {
            binding.errorDesc.setPadding(24.dp, 0, 24.dp, 0)
        }

        icon?.let {
            // icon is a drawable resource ID; a null icon hides the ImageView altogether.
            binding.errorIcon.setImageResource(it)
        } ?: binding.errorIcon.gone()

        primaryButtonText?.let {
            retryButton.text = it
        }

        secondaryButtonText?.let {
            backButton.text = it
        }

        // Visibility is set in both branches, so the result does not depend on the back button's
        // default in the layout.
        if (showsSecondButton) {
            backButton.visible()
        } else {
            backButton.gone()
        }

        // The link shows only when linkText is non-null; its click listener is attached in the
        // same case, and a null linkAction makes a tap do nothing.
        binding.link.visibility = if (linkText == null) View.GONE else View.VISIBLE
        linkText?.let {
            binding.link.text = it
            binding.link.setOnClickListener {
                linkAction?.invoke()
            }
        }

        retryButton.setOnClickListener {
            // Retry and back differ only in which listener method they call; both close the dialog
            // first.
            dialog?.dismiss()
            listenr?.onErrorRetryClicked()
        }
        backButton.setOnClickListener {
            dialog?.dismiss()
            listenr?.onErrorBackClicked()
        }
        //endregion
    }
    //endregion
}
