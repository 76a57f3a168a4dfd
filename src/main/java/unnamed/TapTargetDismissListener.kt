/*
 * Tap-target listener that dismisses the view on a dismiss callback. On cancel it runs
 * toolTip.onDismiss at most once, using the passed-in BooleanRef as the guard.
 */
package unnamed

import com.getkeepsafe.taptargetview.TapTargetView
import kotlin.jvm.internal.Ref

public class TapTargetDismissListener(
   private val wasDismissed: Ref.BooleanRef,
   private val toolTip: ToolTip
) : TapTargetListener() {

   override fun onTargetDismissed(targetView: TapTargetView) {
      targetView.dismiss(true)
   }

   override fun onTargetCancel() {
      // Setting the flag before the callback keeps a repeated cancel from running onDismiss twice.
      if (!this.wasDismissed.element) {
         this.wasDismissed.element = true
         val callback: Function0<*>? = this.toolTip.onDismiss
         if (callback != null) {
            callback.invoke()
         }
      }

   }
}
