package unnamed

import android.widget.TextView
import net.galrevo.booking.ui.view.customView.v4components.BalanceBoxCustomView

/**
 * The views of res/layout/item_customer_archived_status_view.xml that CustomerArchivedStatusView
 * binds: the balance box and the divided/cumulative toggle label.
 */
class OverallBinding(val balanceBox: BalanceBoxCustomView, val dividedOrCumulative: TextView)
