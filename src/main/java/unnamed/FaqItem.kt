package unnamed

import android.widget.ImageView
import android.widget.TextView
import net.galrevo.booking.R

/** One question of the support screen's FAQ list, shown with its icon and answer. */
class FaqItem : ResourceBinder {
    var icon: Int = 0
    var question: String = ""
    var answer: String = ""

    override fun getResourceId(): Int = R.layout.item_faq

    override fun bindToHolder(holder: BinderViewHolder, item: Any?) {
        holder.itemView.findViewById<ImageView>(R.id.iv_faq_icon).setImageResource(icon)
        holder.itemView.findViewById<TextView>(R.id.tv_faq_question).text = question
        holder.itemView.findViewById<TextView>(R.id.tv_faq_answer).text = answer
    }
}
