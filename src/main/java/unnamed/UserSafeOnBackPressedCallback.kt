package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity

/**
 * Back on the home tab: the first press only warns, a second press within two seconds closes
 * MainActivity.
 */
class UserSafeOnBackPressedCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.doubleBackToExitPressedOnce) {
            activity.finish()
            return
        }
        activity.doubleBackToExitPressedOnce = true
        Toast.makeText(activity, R.string.exit_back_press_twice, Toast.LENGTH_SHORT).show()
        Handler(Looper.getMainLooper()).postDelayed({ activity.doubleBackToExitPressedOnce = false }, 2000)
    }
}
