/*
 * Shows one of two snackbar messages on the given host, chosen by switch. show suspends while the
 * snackbar is displayed.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

class SnackbarMessageContinuation(val snackbar: SnackbarHostState, val switch: Int) {
    suspend fun show() {
        // Switch 0 and 2 show the same message with Indefinite duration, so it stays until
        // dismissed. Every other value shows the second message with the default duration.
        if (switch != 0) {
            if (switch != 2) {
                snackbar.showSnackbar(
                    message = "حداکثر تعداد محصول در فاکتور 127 عدد است"
                )
            } else {
                snackbar.showSnackbar(
                    "محصول به فاکتور اضافه شد",
                    null,
                    false,
                    SnackbarDuration.Indefinite
                )
            }
        } else {
            snackbar.showSnackbar(
                "محصول به فاکتور اضافه شد",
                null,
                false,
                SnackbarDuration.Indefinite
            )
        }
    }

}
