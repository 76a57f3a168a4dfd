/*
 * Serves one of two callbacks, depending on which constructor built it. Built from a Context and
 * Intent, then hands those values, the flag and the task to FcmBroadcastProcessor. Built from a
 * Sentry transport and envelope, f logs a type mismatch and records the envelope as lost. Each
 * method casts the shared Object fields back to its own types, so it works only on an instance
 * from its matching constructor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FcmBroadcastProcessor;

import io.sentry.util.LogUtils;

public final class FcmProcessorTask implements ThrowingThenAction, io.sentry.util.e {
   public final Object receiver;
   public final Object argument;
   public final boolean flag;

   public FcmProcessorTask(Context receiver, Intent argument, boolean flag) {
      this.receiver = receiver;
      this.argument = argument;
      this.flag = flag;
   }

   @Override
   public void f(Class expectedClass, Object hint) {
      io.sentry.transport.b transport = (io.sentry.transport.b)this.receiver;
      io.sentry.w3 envelope = (io.sentry.w3)this.argument;
      io.sentry.h5 options = transport.w.n_2;
      // A true flag skips both the log and the lost-envelope record, so f then does nothing.
      if (!this.flag) {
         LogUtils.logNotInstanceOf(expectedClass, hint, options.getLogger());
         options.getClientReportRecorder().recordLostEnvelope(io.sentry.clientreport.c.NETWORK_ERROR, envelope);
      }
   }

   @Override
   public Object then(Task task) {
      return FcmBroadcastProcessor.a((Context)this.receiver, (Intent)this.argument, this.flag, task);
   }

   public FcmProcessorTask(io.sentry.transport.b receiver, boolean flag, io.sentry.w3 argument) {
      this.receiver = receiver;
      this.flag = flag;
      this.argument = argument;
   }
}
