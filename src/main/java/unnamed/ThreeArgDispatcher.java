/*
 * Function reference whose index picks one of four three-argument targets on the stored receiver:
 * a drag start on AndroidComposeView, two BufferedChannel cancellation handlers, and
 * LimitOffsetPagingSource row conversion. Arguments are cast to each target's types, and Unit is
 * returned where the target yields nothing.
 */
package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.room.paging.LimitOffsetPagingSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelResult;

public final class ThreeArgDispatcher extends FunctionReferenceBase implements Function3 {
      /**
       * Values 0 to 2 pick their own case, and any other value runs the paging default.
       */
      public final int $index;

      public ThreeArgDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode, int index) {
         this.$index = index;
         super(arity, receiver, owner, name, signature, flags, mode);
      }

      public final Object invoke(Object first, Object second, Object third) {
         Unit unit = Unit.INSTANCE;
         Object receiver = this.receiver;
         switch (this.$index) {
            case 0: {
               Boolean result = null;
               // The drag path runs only when first is null. A non-null first goes to
               // ErrorSignals.unsupported, and if that returns, the result is null.
               if (first == null) {
                  // Size arrives boxed, so unbox_impl yields its packed long.
                  long size = ((Size)second).unbox_impl();
                  Function1 function = (Function1)third;
                  result = AndroidComposeView._access$startDrag_12SF9DM((AndroidComposeView)receiver, null, size, function);
               } else {
                  ErrorSignals.unsupported();
               }
               return result;
            }
            case 1: {
               // Case 1 passes the element through as is, while case 2 first unboxes it from
               // ChannelResult.
               Throwable error = (Throwable)first;
               CoroutineContext context = (CoroutineContext)third;
               ((BufferedChannel)receiver).onCancellationImplDoNotCall(error, second, context);
               return unit;
            }
            case 2: {
               Throwable error = (Throwable)first;
               Object element = ((ChannelResult)second).unbox_impl();
               CoroutineContext context = (CoroutineContext)third;
               BufferedChannel._access$onCancellationChannelResultImplDoNotCall_5_sEAP8((BufferedChannel)receiver, error, element, context);
               return unit;
            }
            default: {
               LimitOffsetQuery query = (LimitOffsetQuery)first;
               // Count may come as any Number and is narrowed with intValue. The continuation and
               // convertRows' result are passed through unchanged.
               int count = ((Number)second).intValue();
               Continuation continuation = (Continuation)third;
               return ((LimitOffsetPagingSource)receiver).convertRows(query, count, continuation);
            }
         }
      }
   }
