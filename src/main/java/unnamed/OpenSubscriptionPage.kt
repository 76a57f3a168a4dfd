package unnamed

import android.app.Activity
import android.content.Intent
import net.galrevo.booking.ui.view.activities.MainActivity

/**
 * Brings MainActivity back to the top with the subscription action; its onNewIntent then navigates
 * to the subscription plans.
 */
fun MainActivity.Companion.openSubscriptionPage(activity: Activity) {
    val intent = Intent(activity, MainActivity::class.java)
    intent.action = "ACTION_OPEN_SUBSCRIPTION"
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    activity.startActivity(intent)
}
