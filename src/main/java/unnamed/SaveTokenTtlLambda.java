/*
 * A suspend lambda that writes a token time-to-live in milliseconds into DataStore
 * MutablePreferences, under SessionManager's tokenTTLPreferences key. create makes a fresh
 * instance bound to the given preferences object, and invoke builds one through create and runs it
 * at once. invokeSuspend has no suspension point, so a single call finishes the write.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.RoomDatabases.SessionManager;

public final class SaveTokenTtlLambda extends SuspendLambdaBase implements Function2 {
   /**
    * Set only by create. invokeSuspend dereferences it, so a null here throws when the value is
    * written.
    */
   public Object preferences;
   public final SessionManager sessionManager;
   public final long ttlMillis;

   public SaveTokenTtlLambda(SessionManager sessionManager, long ttlMillis, Continuation continuation) {
      super(2, continuation);
      this.sessionManager = sessionManager;
      this.ttlMillis = ttlMillis;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences state = (MutablePreferences) this.preferences;
      // If the lambda was resumed with a failure, this rethrows it before anything is written.
      ResultKt.throwOnFailure(result);
      // The primitive TTL is boxed to Long to fit the preference value type.
      state.set(this.sessionManager.tokenTTLPreferences, new Long(ttlMillis));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SaveTokenTtlLambda lambda = new SaveTokenTtlLambda(this.sessionManager, this.ttlMillis, continuation);
      lambda.preferences = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      SaveTokenTtlLambda lambda = (SaveTokenTtlLambda) this.create(value, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }
}
