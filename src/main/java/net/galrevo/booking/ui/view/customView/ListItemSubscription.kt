/*
 * Shows a subscription summary in three text views: an action label, the remaining allowance or
 * days, and the subscription type. All three constructors inflate the layout and bind the views;
 * content arrives later only through the status map. The map's setter reads fixed keys and calls
 * three private formatters in turn. Limited plans show remaining free bills in the second text,
 * while unlimited plans show days to expiry there instead.
 */
package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.galrevo.booking.R
import unnamed.DateDistance
import unnamed.TextFormatting
import unnamed.ThreeTextViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import androidx.viewbinding.ViewBindings

class ListItemSubscription : ConstraintLayout {
    private val TAG = "ListItemSubscription"

    /**
     * Public and lateinit; it is assigned inside init, so reading it before a constructor finishes
     * would throw.
     */
    lateinit var binding: ThreeTextViewHolder
    /**
     * Reads isLimited, number_of_remaining_limited_bills, number_of_initial_limited_bills and
     * subscriptionType every time, and expirationDateInSeconds and sms_remainder only when the
     * plan is not limited. A missing key or a value of another type makes its cast throw, so
     * callers must supply exactly these types, including a Long rather than an Int for the expiry.
     */
    var status: Map<String, Any> = emptyMap()
        set(value) {
            field = value

            val islimited = value["isLimited"] as Boolean
            val nRemLimitedBills = value["number_of_remaining_limited_bills"] as Int
            val nInitLimitedBills = value["number_of_initial_limited_bills"] as Int
            // Runs before the expiry step, which fills the second text for unlimited plans.
            setLimitedValue(islimited,nRemLimitedBills, nInitLimitedBills)
            val subType = value["subscriptionType"] as String
            setSubscriptionTypeValue(subType, islimited)
            if (!islimited) {
                val expDateInSeconds = value["expirationDateInSeconds"] as Long
                val sms = value["sms_remainder"] as Int
                setExpirationDateInSecondsValue(expDateInSeconds)
            }
            invalidate()
            requestLayout()
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }


    /**
     * Code-created instances have no attribute set, so null is passed on.
     */
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * Inflates the layout, adds it as a child and checks the three text views in order. A missing
     * one falls through its let to the throw after it, which names that view's id.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_list_item_subscription, this, false
        )
        addView(view)
        val viewId = R.id.tv_go_to_store
        val tvGoToStore =
            ViewBindings.findChildViewById<TextView?>(view, viewId)
        tvGoToStore?.let {
            val viewId = R.id.tv_subscription_remain
            val tvSubscriptionRemain =
                ViewBindings.findChildViewById<TextView?>(view, viewId)
            tvSubscriptionRemain?.let {
                val viewId = R.id.tv_subscription_type
                val tvSubscriptionType =
                    ViewBindings.findChildViewById<TextView?>(view, viewId)
                tvSubscriptionType?.let {
                    binding = ThreeTextViewHolder(
                        tvGoToStore, tvSubscriptionRemain, tvSubscriptionType
                    )

                    // Load attributes
                    val styledAttrs = context.obtainStyledAttributes(
                        attrs, R.styleable.ListItemSubscription, defStyle, 0
                    )
                    styledAttrs.recycle()
                    return
                }
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        viewId
                    )
                ))
            }
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    viewId
                )
            ))
        }
        throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                viewId
            )
        ))
    }

    /**
     * Converts epoch seconds to milliseconds and formats that moment as a timestamp string in a
     * fixed pattern. DateDistance then turns the string into whole days from now, and the absolute
     * count goes into the second text. Example: 1_700_000_000 seconds becomes 1_700_000_000_000 ms
     * before formatting.
     */
    private fun setExpirationDateInSecondsValue(value: Long) {
        val cal = Calendar.getInstance().apply { timeInMillis = value * 1000L }
        val dateString = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US
        ).format(Date(value * 1000L))
        val distance = DateDistance.daysFromNow(dateString)
        TextFormatting.formatIntoView(
            arrayOf<Any>(abs(distance)), 1, Locale.US, "%d روز باقی\u200cمانده", binding.secondText
        )

    }

    /**
     * For a limited plan, the second text shows the remaining and initial bill counts and the
     * first text shows the purchase label. For an unlimited plan, only the first text changes, to
     * the renewal label, and the second text is left for the expiry step.
     */
    private fun setLimitedValue(islimited: Boolean, nRemBills: Int, initBills: Int) {
        if (islimited) {
            binding.secondText.text =
                "${nRemBills} از ${initBills} مبلغ رایگان ماهیانه شما باقی مانده"
            binding.firstText.text = "خرید اشتراک"
        } else {
            binding.firstText.text = "تمدید اشتراک"
        }
    }

    /**
     * A limited plan always gets the first label. An unlimited plan whose type equals
     * initUnlimited gets the trial label, and any other type gets the last label.
     */
    private fun setSubscriptionTypeValue(subType: String?, isLimited: Boolean) {
        val value = if (isLimited) {
            "اشتراک محدود رایگان"
        } else if (!isLimited && subType != null && subType == "initUnlimited") {
            "اشتراک آزمایشی ۱۴ روزه"
        } else {
            "اشتراک ویژه"
        }
        binding.thirdText.text = value
    }
}
