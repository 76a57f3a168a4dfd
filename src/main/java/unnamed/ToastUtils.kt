package unnamed

import android.widget.Toast
import net.galrevo.booking.App

/**
 * A short toast through the application context; nothing is shown while there is no app.
 */
object ToastUtils {
    fun showToast(message: String) {
        App.instance?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
