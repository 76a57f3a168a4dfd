package net.galrevo.booking.entities

import android.widget.TextView
import androidx.annotation.Keep
import androidx.room.Embedded
import unnamed.ResourceBinder
import unnamed.BinderViewHolder
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar
import kotlin.math.abs
import model.OrderItem
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.StringUtils

@Keep
data class OrderForAdapter(
	@Embedded val order: Order,
	val recordCount: Int,
	val totalPrice: Long,
	/** The order's lines, as the server sends them; the details screen lists them. */
	val items: List<OrderItem> = emptyList()
) : ResourceBinder{
	/** What the orders list does when a row is tapped (the listener FaqAdapter keeps for this class). */
	interface ClickedListener {
		fun onClick(orderForAdapter: OrderForAdapter)
	}

	/**
	 * Every lookup is null-safe, so a null holder binds nothing.
	 */
	override fun bindToHolder(viewHolder: BinderViewHolder?, clickListener: Any?) {
		viewHolder?.itemView?.findViewById<TextView>(R.id.emptor_full_name)?.text = order.emptorName
		// This text is always replaced below, since the when covers every state.
		viewHolder?.itemView?.findViewById<TextView>(R.id.order_state_tv)?.text = order.state.toString()

		val orderStateTv = viewHolder?.itemView?.findViewById<TextView>(R.id.order_state_tv)
		when(order.state){
			Order.OrderState.PENDING -> {
				viewHolder?.itemView?.context?.resources?.getColor(R.color.g4)?.let { orderStateTv?.setBackgroundColor(it) }
				orderStateTv?.text = "در انتظار"
			}
			Order.OrderState.ACCEPTED -> {
				viewHolder?.itemView?.context?.resources?.getColor(R.color.dark_green)?.let { orderStateTv?.setBackgroundColor(it) }
				orderStateTv?.text = "تایید شده"
			}
			Order.OrderState.REJECTED -> {
				viewHolder?.itemView?.context?.resources?.getColor(R.color.red)?.let { orderStateTv?.setBackgroundColor(it) }
				orderStateTv?.text = "رد شده"
			}
		}

		// The creation date is derived from the order id via to13DigitTimeStamp.
		viewHolder?.itemView?.findViewById<TextView>(R.id.order_create_date_tv)?.text = PersianCalendar(StringUtils.to13DigitTimeStamp(order.id)).persianLongDate
		viewHolder?.itemView?.findViewById<TextView>(R.id.order_customer_comment_tv)?.text = order.emptorComment
		viewHolder?.itemView?.findViewById<TextView>(R.id.order_product_count)?.text = "$recordCount محصول"
		// The total in rials, shown in tomans as the details screen shows it. Integer division
		// truncates before abs: 1_234_567 gives 123,456 and -2_500_999 gives 250,099.
		viewHolder?.itemView?.findViewById<TextView>(R.id.orderwi_total_price)?.text = "${StringUtils.separateDecimally(abs(totalPrice/10))} تومان"
		// The click cast throws unless clickListener is a non-null ClickedListener.
		viewHolder?.itemView?.setOnClickListener { (clickListener as ClickedListener).onClick(this) }
	}

	override fun getResourceId(): Int = R.layout.item_order
}
