package net.galrevo.booking.ui.view.fragments.subscription

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.ViewPager
import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.SubScrSloganAdapter
import unnamed.ResourceBinder
import unnamed.BinderViewHolder

/**
 * The rows of the subscription screen's list (SubscriptionFragment), each binding itself in the
 * screen's FaqAdapter.
 */

/** One page of the slider: an image, a title and a body. */
class SubscriptionSlide(
    val image: Int?,
    val title: String?,
    val body: String?,
)

/** The slider row: one page a slide (SubScrSloganAdapter). */
class SubscriptionSlider(
    val slides: MutableList<SubscriptionSlide>,
) : ResourceBinder {
    override fun getResourceId(): Int = R.layout.item_subscr_slogan

    override fun bindToHolder(holder: BinderViewHolder, listener: Any?) {
        holder.itemView.findViewById<ViewPager>(R.id.slogan_pager).adapter =
            SubScrSloganAdapter(holder.itemView.context, ArrayList(slides))
    }
}

/** One benefit of the subscription, as HTML text. */
class SubscriptionBenefit(
    val text: String,
)

/** The benefits row: one line a benefit. */
class SubscriptionBenefits(
    val benefits: List<SubscriptionBenefit>,
) : ResourceBinder {
    override fun getResourceId(): Int = R.layout.item_subscr_benefits

    override fun bindToHolder(holder: BinderViewHolder, listener: Any?) {
        val list = holder.itemView.findViewById<LinearLayout>(R.id.benefits_list)
        list.removeAllViews()
        val inflater = LayoutInflater.from(holder.itemView.context)
        benefits.forEach { benefit ->
            val row = inflater.inflate(R.layout.item_subscription_benefit, list, false)
            row.findViewById<TextView>(R.id.message).text =
                HtmlCompat.fromHtml(benefit.text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            list.addView(row)
        }
    }
}

/** One answer under a question of the questions row. */
class SubscriptionFaqAnswer(
    val text: String?,
)

/**
 * The questions row: an icon, the question and its answers. Tapping it calls the listener kept
 * for this class (the screen opens its questions page).
 */
class SubscriptionFaqForm(
    val icon: Int,
    val title: String,
    val answers: List<SubscriptionFaqAnswer>,
) : ResourceBinder {

    interface MoreQuestionsListener {
        fun onMoreQuestions()
    }

    override fun getResourceId(): Int = R.layout.item_subscr_faq_form

    override fun bindToHolder(holder: BinderViewHolder, listener: Any?) {
        val view = holder.itemView
        view.findViewById<ImageView>(R.id.faq_icon).setImageResource(icon)
        view.findViewById<TextView>(R.id.faq_title).text = title
        val list = view.findViewById<LinearLayout>(R.id.faq_answers)
        list.removeAllViews()
        val inflater = LayoutInflater.from(view.context)
        answers.forEach { answer ->
            val row = inflater.inflate(R.layout.item_subscr_faq_single, list, false)
            row.findViewById<TextView>(R.id.faq_answer).text = answer.text
            list.addView(row)
        }
        view.setOnClickListener { (listener as? MoreQuestionsListener)?.onMoreQuestions() }
    }
}

/** An information row: an icon, a title and its description. */
class SubscriptionInform(
    val icon: Int,
    val title: String,
    val description: String,
) : ResourceBinder {
    override fun getResourceId(): Int = R.layout.item_subscr_single_inform

    override fun bindToHolder(holder: BinderViewHolder, listener: Any?) {
        val view = holder.itemView
        view.findViewById<ImageView>(R.id.inform_icon).setImageResource(icon)
        view.findViewById<TextView>(R.id.inform_title).text = title
        view.findViewById<TextView>(R.id.inform_description).text = description
    }
}

/** A message row. */
class SubscriptionMessage(
    val message: String,
) : ResourceBinder {
    override fun getResourceId(): Int = R.layout.item_subscr_single_message

    override fun bindToHolder(holder: BinderViewHolder, listener: Any?) {
        holder.itemView.findViewById<TextView>(R.id.message).text = message
    }
}
