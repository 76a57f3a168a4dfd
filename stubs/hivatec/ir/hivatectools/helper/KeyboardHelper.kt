// Stand-in for hivatectools (hivatec.ir.hivatectools), which the registry doesn't serve:
// helper.KeyboardHelper, which hides the soft keyboard.
package hivatec.ir.hivatectools.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {
    /** Hides the keyboard of the activity's focused view (or its window when nothing has focus). */
    @JvmStatic
    fun hideKeyboard(context: Context) {
        val activity = context as? Activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        CloseKeyBorad(view)
    }

    /** Hides the keyboard shown for view's window. */
    @JvmStatic
    fun CloseKeyBorad(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
