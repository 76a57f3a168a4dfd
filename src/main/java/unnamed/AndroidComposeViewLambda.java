package unnamed;

import kotlin.jvm.internal.Lambda;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidPlatformTextInputSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * id 0 checks the input mode, 1 moves focus, 2 runs a block on the view's thread, and any other id
 * opens a text input session.
 */
public final class AndroidComposeViewLambda extends Lambda implements Function1 {
   public final int id;
   public final AndroidComposeView view;

   public AndroidComposeViewLambda(AndroidComposeView view, int id) {
      super(1);
      this.id = id;
      this.view = view;
   }

   @Override
   public final Object invoke(Object p1) {
      boolean result = false;
      Unit unit = Unit.INSTANCE;
      AndroidComposeView composeView = this.view;
      switch (this.id) {
         case 0: {
            // Only modes 1 and 2 are handled, and any other value returns false. Mode 2 requests
            // focus from touch only while in touch mode, and otherwise returns true.
            int mode = ((InputModeValue)p1).value;
            if (mode == 1) {
               result = composeView.isInTouchMode();
            } else if (mode == 2) {
               result = composeView.isInTouchMode() ? composeView.requestFocusFromTouch() : true;
            }
            return result;
         }
         case 1: {
            int direction = ((FocusDirectionValue)p1).value;
            // The result of the focus move is dropped, and this branch always returns Unit.
            composeView.getFocusOwner().moveFocus_aToIllA(direction, false);
            return unit;
         }
         case 2: {
            Function0 block = (Function0)p1;
            composeView.getUncaughtExceptionHandler$ui();
            Handler handler = composeView.getHandler();
            // Run directly on the view's thread, otherwise post to its handler.
            if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
               block.invoke();
            } else {
               // The handler is read again. If the view has none, the block is dropped without
               // running.
               Handler currentHandler = composeView.getHandler();
               if (currentHandler != null) {
                  currentHandler.post(new FunctionRunnable(1, block));
               }
            }
            return unit;
         }
         default: {
            CoroutineScope scope = (CoroutineScope)p1;
            // Each call creates a new session, bound to the given scope.
            return new AndroidPlatformTextInputSession(composeView, composeView.getTextInputService(), scope);
         }
      }
   }
}
