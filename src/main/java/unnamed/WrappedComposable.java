/*
 * Composable function of composer and changed that dispatches to one of three targets; each
 * constructor fixes kind and fills the shared Object slots with its own argument types. invoke
 * casts the slots back in the order that target expects, so a slot holds different things per
 * kind, such as text being a String for kinds 0 and 1 but a Function2 for kind 2.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.statusChange.presentation.changeChequeStatus.ChequeStatusBottomSheetKt;

public final class WrappedComposable implements Function2 {
   public final int kind;
   public final Object text;
   public final Object titleText;
   public final Object handler;
   public final int flags;
   public final Object extra;
   public final long longValue;

   /**
    * Kind 1: holds the arguments for ComposeViewAdapter.g, with extra holding a Class.
    */
   public WrappedComposable(String text, String titleText, Class extra, int flags, ComposeViewAdapter handler, long longValue) {
      this.kind = 1;
      this.text = text;
      this.titleText = titleText;
      this.extra = extra;
      this.flags = flags;
      this.handler = handler;
      this.longValue = longValue;
   }

   /**
    * Kind 0: holds the arguments for the cheque status bottom sheet; titleText holds a
    * ChequeStatus2 and extra a Function1.
    */
   public WrappedComposable(ChequeStatus2 titleText, Function1 extra, Function0 handler, long longValue, String text, int flags) {
      this.kind = 0;
      this.titleText = titleText;
      this.extra = extra;
      this.handler = handler;
      this.longValue = longValue;
      this.text = text;
      this.flags = flags;
   }

   /**
    * Kind 2: holds the arguments for ModalBottomSheet_androidKt.d; titleText holds a ToggleState3
    * and extra an Animatable.
    */
   public WrappedComposable(Function0 handler, long longValue, ToggleState3 titleText, Animatable extra, Function2 text, int flags) {
      this.kind = 2;
      this.handler = handler;
      this.longValue = longValue;
      this.titleText = titleText;
      this.extra = extra;
      this.text = text;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int kind = this.kind;
      Object text = this.text;
      Object extra = this.extra;
      Object titleText = this.titleText;
      Object handler = this.handler;
      // changed is cast to Integer, so callers must pass a boxed int; any kind other than 0 or 1
      // takes the kind 2 path, though only the constructors set kind.
      switch(kind) {
      case 0:
         return ChequeStatusBottomSheetKt.invokeChequeStatusBottomSheet((ChequeStatus2)titleText, (Function1)extra, (Function0)handler, this.longValue, (String)text, this.flags, (ComposerScope)composer, (Integer)changed);
      case 1:
         return ComposeViewAdapter.g((String)text, (String)titleText, (Class)extra, this.flags, (ComposeViewAdapter)handler, this.longValue, (ComposerScope)composer, (Integer)changed);
      default:
         return ModalBottomSheet_androidKt.d((Function0)handler, this.longValue, (ToggleState3)titleText, (Animatable)extra, (Function2)text, this.flags, (ComposerScope)composer, (Integer)changed);
      }
   }
}
