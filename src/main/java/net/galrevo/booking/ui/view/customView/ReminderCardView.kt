/*
 * Inflates a card layout into this RelativeLayout, checks that every expected child view exists,
 * wraps them in a view binding, and then fills six text fields from XML attributes. Each String
 * property stores its value, pushes it straight into its own TextView and asks for a redraw and
 * relayout, so setting a property from code updates the card at once. The binding has to be
 * assigned before any property setter runs, because every setter reads it. The constructor builds
 * the binding first and only then reads the styled attributes. If a child is missing, construction
 * ends in an exception naming that id.
 */
package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import net.galrevo.booking.databinding.BottomSheetJobSelectorBinding
import androidx.viewbinding.ViewBindings

import net.galrevo.booking.R

class ReminderCardView: RelativeLayout {
    /**
     * A null value clears the TextView's text. The other five properties below follow the same
     * pattern, each writing to its own TextView.
     */
    var title: String? = null
        set(value) {
            field = value
            binding.titleTextView.text = value
            invalidate()
            requestLayout()
        }
    var price: String? = null
        set(value) {
            field = value
            binding.priceTextView.text = value
            invalidate()
            requestLayout()
        }
    var date: String? = null
        set(value) {
            field = value
            binding.dateTextView.text = value
            invalidate()
            requestLayout()
        }
    var from: String? = null
        set(value) {
            field = value
            binding.fromTextView.text = value
            invalidate()
            requestLayout()
        }
    var phone: String? = null
        set(value) {
            field = value
            binding.phoneTextView.text = value
            invalidate()
            requestLayout()
        }
    var currency: String? = null
        set(value) {
            field = value
            binding.currencyTextView.text = value
            invalidate()
            requestLayout()
        }
    /**
     * Assigned only after all seven child views are found. Any setter that runs before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetJobSelectorBinding


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Passing this as parent with attachToRoot false lets the root's layout_ attributes become
        // RelativeLayout params, and addView then attaches the root exactly once as the only
        // child.
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_job_selector, this, false)
        addView(view)
        // Look up every child view; the last id tried is reported if one is missing
        var id: Int = R.id.borderCardView
        val borderCardView = ViewBindings.findChildViewById(view, R.id.borderCardView) as CardView?
        if (borderCardView != null) {
            id = R.id.currencyTextView
            val currencyTextView = ViewBindings.findChildViewById(view, R.id.currencyTextView) as TextView?
            if (currencyTextView != null) {
                id = R.id.dateTextView
                val dateTextView = ViewBindings.findChildViewById(view, R.id.dateTextView) as TextView?
                if (dateTextView != null) {
                    id = R.id.fromTextView
                    val fromTextView = ViewBindings.findChildViewById(view, R.id.fromTextView) as TextView?
                    if (fromTextView != null) {
                        id = R.id.phoneTextView
                        val phoneTextView = ViewBindings.findChildViewById(view, R.id.phoneTextView) as TextView?
                        if (phoneTextView != null) {
                            id = R.id.priceTextView
                            val priceTextView = ViewBindings.findChildViewById(view, R.id.priceTextView) as TextView?
                            if (priceTextView != null) {
                                id = R.id.titleTextView
                                val titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView) as TextView?
                                if (titleTextView != null) {
                                    // Argument order must match BottomSheetJobSelectorBinding's constructor parameters.
                                    // Swapping two TextViews would still compile but put text in
                                    // the wrong place.
                                    this.binding = BottomSheetJobSelectorBinding(
                                        view as ConstraintLayout,
                                        borderCardView,
                                        currencyTextView,
                                        dateTextView,
                                        fromTextView,
                                        phoneTextView,
                                        priceTextView,
                                        titleTextView
                                    )

                                    // With a null context the safe calls give null, and all six
                                    // properties are set to null. The numeric indices are
                                    // positions in the R.styleable.ReminderCardView array and must
                                    // match that styleable's attribute order. An attribute left
                                    // out of the XML reads as null.
                                    val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.ReminderCardView, 0, 0)
                                    this.currency = typedArray?.getString(0)
                                    this.title = typedArray?.getString(5)
                                    this.price = typedArray?.getString(4)
                                    this.date = typedArray?.getString(1)
                                    this.from = typedArray?.getString(2)
                                    this.phone = typedArray?.getString(3)
                                    // The recycled TypedArray must not be read afterwards.
                                    typedArray?.recycle()

                                    // Returning here skips the exception that follows, which is
                                    // reached only when some lookup returned null.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact missing id.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
