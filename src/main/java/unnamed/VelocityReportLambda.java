/*
 * A no-argument callback that reads the current velocity from the held tracker, capped at
 * Float.MAX_VALUE on both axes. It then tries to send that velocity through the channel as a
 * VelocityEvent with an unspecified offset and a false flag. Every variant value takes the same
 * steps, so variant does not change what is sent.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.VelocityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VelocityReportLambda extends Lambda implements Function0 {
   public final EventChannel $channel;
   public final VelocityTrackerHolder $velocityTracker;
   public final int variant;

   public VelocityReportLambda(EventChannel channel, VelocityTrackerHolder velocityTracker, int variant) {
      super(0);
      this.variant = variant;
      this.$channel = channel;
      this.$velocityTracker = velocityTracker;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      Unit result = Unit.INSTANCE;
      VelocityTrackerHolder holder = $velocityTracker;
      EventChannel channel = $channel;
      switch (variant) {
         case 0: {
            // A cap of Float.MAX_VALUE on each axis lets any finite velocity through unchanged.
            long velocity = holder.velocityTracker.calculateVelocity_AH228Gc(VelocityKt.Velocity(Float.MAX_VALUE, Float.MAX_VALUE));
            // trySend does not suspend, and its result is not checked, so an event the channel
            // refuses is dropped.
            channel.trySend_JP2dKIU(new VelocityEvent(Offset.Unspecified, velocity, false));
            break;
         }
         default: {
            long velocity = holder.velocityTracker.calculateVelocity_AH228Gc(VelocityKt.Velocity(Float.MAX_VALUE, Float.MAX_VALUE));
            channel.trySend_JP2dKIU(new VelocityEvent(Offset.Unspecified, velocity, false));
         }
      }

      return result;
   }
}
