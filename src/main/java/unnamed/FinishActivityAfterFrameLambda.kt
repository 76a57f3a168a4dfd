/*
 * Waits for the next frame and marks the activity result as OK. It then either closes the activity
 * or starts MainActivity, asking it to show the subscription dialog.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.android.awaitFrame
import net.galrevo.booking.ui.view.activities.MainActivity

class FinishActivityAfterFrameLambda(
    private val activity: FragmentActivity,
    private val variant: Int
) {
    suspend fun invoke() {
        awaitFrame()

        activity.setResult(Activity.RESULT_OK)

        // Variants 0 to 2 close the screen; any other one opens MainActivity with the subscription dialog
        when (variant) {
            0, 1, 2 -> activity.finish()
            else -> {
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("showSubscriptionDialog", true)
                // This branch starts MainActivity without finishing the current activity, so the
                // current one stays on the back stack.
                activity.startActivity(intent)
            }
        }
    }
}
