/*
 * A one-argument function whose behaviour is picked by actionIndex, and every branch is driven by
 * a stored zero-argument callback. Indices 0 to 3 treat the argument as an Offset, fire the
 * callback and return Unit. Index 4 appends the callback's Float to the given list when it is
 * non-null and returns whether it did. Index 5 sets a flag on a semantics target from the
 * callback's Boolean. Any other index returns a boxed IntOffset whose x is the callback's number
 * rounded and whose y is 0.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchableOffsetLambda extends Lambda implements Function1 {
   public final Function0 callback;
   public final int actionIndex;

   public SwitchableOffsetLambda(final int actionIndex, final Function0 callback) {
      super(1);
      this.actionIndex = actionIndex;
      this.callback = callback;
   }

   @Override
   public final Object invoke(final Object o) {
      switch (this.actionIndex) {
         // The Offset unbox only forces the cast, so a wrong argument type fails before the
         // callback fires.
         case 0: {
            ((Offset)o).unbox_impl();
            this.callback.invoke();
            return Unit.INSTANCE;
         }
         case 1: {
            ((Offset)o).unbox_impl();
            this.callback.invoke();
            return Unit.INSTANCE;
         }
         case 2: {
            ((Offset)o).unbox_impl();
            this.callback.invoke();
            return Unit.INSTANCE;
         }
         case 3: {
            ((Offset)o).unbox_impl();
            this.callback.invoke();
            return Unit.INSTANCE;
         }
         case 4: {
            final List list = (List)o;
            final Float n = (Float)this.callback.invoke();
            boolean b;
            if (n != null) {
               list.add(n);
               b = true;
            }
            else {
               b = false;
            }
            return b;
         }
         case 5: {
            final SemanticsTarget target = (SemanticsTarget)o;
            // Unboxing throws NullPointerException if the callback returns null.
            final boolean value = (Boolean)this.callback.invoke();
            ((SemanticsTargetImpl)target).setFlag(value);
            return Unit.INSTANCE;
         }
         default: {
            final Density density = (Density)o;
            // The density argument is cast but not used; only the callback's value shapes the
            // offset.
            return IntOffset.box_impl(IntOffsetKt.IntOffset(CommonUtils2.roundFloat(((Number)this.callback.invoke()).floatValue()), 0));
         }
      }
   }
}
