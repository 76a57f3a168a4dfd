package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.button.MaterialButton
import net.galrevo.booking.ui.view.customView.v4components.BalanceBoxCustomView

/** The child views of item_customer_status_view that CustomerStatusView looks up when it is built. */
class CustomerStatusViewBinding(
    val balanceBox: BalanceBoxCustomView,
    val btnNote: MaterialButton,
    val btnReminder: MaterialButton,
    val btnSms: MaterialButton,
    val ivReminderRedBadge: ImageView,
    val composeOverallStatus: ComposeView,
    val tvDividedOrCumulative: TextView,
)
