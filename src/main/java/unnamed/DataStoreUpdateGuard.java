/*
 * Acts as a coroutine context element that records the DataStoreImpl an update runs on, linked
 * through parent to the guard of the enclosing update. checkNotNested walks this chain outward and
 * throws if the given store already appears at any depth. The context operations delegate to
 * CommonUtils2 helpers under the key UpdateGuardKey.KEY.
 */
package unnamed;

import androidx.datastore.core.DataStoreImpl;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DataStoreUpdateGuard implements CoroutineElement {
   public final DataStoreUpdateGuard parent;
   public final DataStoreImpl dataStore;

   public DataStoreUpdateGuard(DataStoreUpdateGuard parent, DataStoreImpl m) {
      super();
      this.parent = parent;
      this.dataStore = m;
   }

   /**
    * Recurses once per nesting level. Example: for a chain B to parent A, checking A's store
    * passes B, matches at A and throws; a null parent ends the walk without error.
    */
   public final void checkNotNested(DataStoreImpl m) {
      if (this.dataStore == m) {
         CompatHelpers.throwIllegalStateMessage("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
      } else {
         DataStoreUpdateGuard outer = this.parent;
         if (outer != null) {
            outer.checkNotNested(m);
         }
      }

   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return CommonUtils2.foldContext(this, initial, operation);
   }

   @Override
   public final CoroutineElement get(Key key) {
      return CommonUtils2.getElementOrNull(this, key);
   }

   @Override
   public final Key getKey() {
      return UpdateGuardKey.KEY;
   }

   @Override
   public final CoroutineContext minusKey(Key key) {
      return CommonUtils2.removeKeyFromContext(this, key);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return CommonUtils2.addContext(context, this);
   }
}
